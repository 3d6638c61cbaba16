/*
 * Lets the user name a new account and hands that name to AccountsViewModel to be saved. The name
 * is checked locally first: it must not be empty and must not contain "/". Three LiveData streams
 * from the view model drive the screen. A created account is recorded as the active account
 * through SettingsHandler, and the screen then moves to MainActivity. Error strings become toasts,
 * and status codes lock or unlock the save button while the progress bar shows.
 */
package com.pelnovel.stockmanager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.databinding.ActivityAccountCreateBinding;
import com.pelnovel.stockmanager.helpers.FirebaseHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.helpers.UIHelpers;
import com.pelnovel.stockmanager.viewmodels.AccountsViewModel;

import dagger.android.support.DaggerAppCompatActivity;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

public class AccountCreateActivity extends DaggerAppCompatActivity implements View.OnClickListener {
    AccountsViewModel viewModel;
    ActivityAccountCreateBinding binding;
    /**
     * Set by AccountCreateActivity_MembersInjector during super.onCreate. It is read only in the
     * created-account observer, to record the new account as the active one.
     */
    @Inject
    SettingsHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first because DaggerAppCompatActivity performs injection there,
        // so handler is filled before any observer below can use it.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_create);
        UIHelpers.setStatusBar(this);
        viewModel = new ViewModelProvider(this).get(AccountsViewModel.class);
        viewModel.init();
        initUI();

        // Acts only when isNotHandled() reports true. It then stores the account name, opens
        // MainActivity and finishes, so Back does not lead to this form again.
        viewModel.getDataObject().observe(this, createdAccount -> {
            if (createdAccount != null && createdAccount.isNotHandled()) {
                handler.setActiveAccountName(createdAccount.handle().getName());
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        });

        viewModel.getError().observe(this, msg -> {
            if (msg != null && msg.isNotHandled()) {
                // Two known FirebaseHelper codes are mapped to localized text, with exist_error
                // formatted with "Account". Any other string is shown as it arrived.
                if (msg.handle().equals(FirebaseHelper.FIREBASE_ERROR))
                    Toasty.error(this,getString(R.string.server_error),Toasty.LENGTH_SHORT,true).show();
                else if (msg.handle().equals(FirebaseHelper.EXIST_ERROR))
                    Toasty.error(this,getString(R.string.exist_error,"Account"),Toasty.LENGTH_SHORT,true).show();
                else
                    Toasty.error(this,msg.handle(),Toasty.LENGTH_SHORT,true).show();
            }
        });

        // Status codes: 0 = loading, 1 = complete, -1 = error
        viewModel.getStatus().observe(this, statusHandleableData -> {
            // A status of 1 and a status of -1 both unlock the form, so after a failed save the
            // user can tap save again. Codes other than 0, 1 and -1 change nothing.
            if (statusHandleableData != null) {
                switch (statusHandleableData.handle()) {
                    case 0:showLoading();break;
                    case -1:
                    case 1:hideLoading();break;

                }
            }
        });
    }

    private void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Disabling the button while a save runs stops a second tap from submitting the same name
        // twice.
        binding.bSave.setEnabled(false);
    }

    private void hideLoading() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the form does not
        // shift when loading ends.
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.bSave.setEnabled(true);
    }

    private void initUI() {
        binding.bSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The text is not trimmed, so "  " passes the empty check. A name such as "Shop/Main"
        // fails the slash check. Either failure puts the message on the field and returns without
        // calling the view model.
        if (view == binding.bSave) {
            String name = binding.etAccountName.getText().toString();
            if (name.isEmpty()) {
                binding.etAccountName.setError("Cannot be empty");
                return;
            }


            //check if name contains front slash
            if (name.contains("/")) {
                binding.etAccountName.setError("Account name cannot contain front slash (/)");
                return;
            }

            //Save account
            viewModel.saveAccount(name);
        }
    }

}
