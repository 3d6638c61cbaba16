/*
 * Handles the sign-in entry screen. onCreate first checks FirebaseAuth: a signed-in user is sent
 * on and the activity finishes before any layout is set. Otherwise it shows an intro pager and a
 * sign-in button. signIn checks the two fields, shows progress, and after a successful e-mail
 * sign-in records a first login in SettingsHandler and opens AccountSetupActivity. The injected
 * fields are filled during super.onCreate of DaggerAppCompatActivity.
 */
package com.pelnovel.stockmanager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.firebase.auth.FirebaseAuth;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.databinding.ActivityLoginBinding;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.helpers.UIHelpers;
import com.pelnovel.stockmanager.view.adapters.SliderPagerAdapter;

import dagger.android.support.DaggerAppCompatActivity;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

/**
 * The launcher: shows the intro pages and signs the user in with e-mail and password. A user who
 * is already signed in skips it.
 */
public class LoginActivity extends DaggerAppCompatActivity {
    private ActivityLoginBinding binding;
    private FirebaseAuth mAuth;
    @Inject
    SettingsHandler handler;
    @Inject
    RoomDb localDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens in this call, so handler can be used only after it.
        super.onCreate(savedInstanceState);
        mAuth = FirebaseAuth.getInstance();
        if (mAuth.getCurrentUser() != null) {
            // Without an active account, AccountSetupActivity picks one.
            startActivity(new Intent(this, handler.getActiveAccountName() != null
                    ? MainActivity.class : AccountSetupActivity.class));
            finish();
            // Returns before binding is assigned, so none of the view setup below runs for a
            // signed-in user.
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        UIHelpers.setStatusBar(this);
        // Only the visible intro page is resumed; the other pages stay in the started state.
        binding.vpIntro.setAdapter(new SliderPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        binding.bSignIn.setOnClickListener(view -> signIn());
    }

    private void signIn() {
        // The e-mail is trimmed but the password is not, so spaces count as part of the password.
        String email = binding.etEmail.getText().toString().trim();
        String password = binding.etPassword.getText().toString();
        // The checks stop at the first empty field, so at most one error shows at a time.
        if (TextUtils.isEmpty(email)) {
            binding.etEmail.setError("Cannot be empty");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            binding.etPassword.setError("Cannot be empty");
            return;
        }
        // Disables the button so a second tap cannot start another sign-in while this one is
        // running.
        setProgress(true);
        mAuth.signInWithEmailAndPassword(email, password)
                .addOnSuccessListener(result -> {
                    // The intros run once after each new sign-in.
                    handler.setFirstLogin(true);
                    // Always goes to AccountSetupActivity, even when an account is already active,
                    // unlike the signed-in path in onCreate.
                    startActivity(new Intent(this, AccountSetupActivity.class));
                    finish();
                })
                .addOnFailureListener(e -> {
                    // Re-enables the button so the user can correct the fields and try again.
                    setProgress(false);
                    // String.valueOf turns a null message into the text "null" instead of passing
                    // null to the toast.
                    Toasty.error(this, String.valueOf(e.getMessage()), Toasty.LENGTH_SHORT, true).show();
                });
    }

    /**
     * Shows the progress bar and disables the button together, or does the reverse.
     */
    private void setProgress(boolean inProgress) {
        binding.progressBar.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        binding.bSignIn.setEnabled(!inProgress);
    }
}
