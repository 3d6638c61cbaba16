/*
 * Startup routing screen that asks AccountsViewModel for the stored accounts. If any exist, the
 * first one becomes the active account through SettingsHandler and MainActivity opens. If none
 * exist, a toast explains this and AccountCreateActivity opens. This screen finishes itself in
 * both cases. While the request runs, a loading layout is shown. An error status swaps in an error
 * layout whose bar, when tapped, repeats the request.
 */
package com.pelnovel.stockmanager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.databinding.ActivityAccountSetupBinding;
import com.pelnovel.stockmanager.helpers.FirebaseHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.helpers.UIHelpers;
import com.pelnovel.stockmanager.viewmodels.AccountsViewModel;

import dagger.android.support.DaggerAppCompatActivity;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;
import javax.inject.Named;

public class AccountSetupActivity extends DaggerAppCompatActivity implements View.OnClickListener {
    private static final String TAG = "AccountSetupActivity";
    AccountsViewModel viewModel;
    ActivityAccountSetupBinding binding;
    @Inject
    @Named("ASA")
    Context context;
    @Inject
    SettingsHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_setup);
        // initUI runs before viewModel is assigned. That works because it only shows the loading
        // layout and registers the retry click, and the click cannot arrive before onCreate has
        // returned.
        initUI();

        viewModel = new ViewModelProvider(this).get(AccountsViewModel.class);
        viewModel.init();
        // Starts the fetch whose result reaches the getData observer. The retry in onClick calls
        // the same method.
        viewModel.getRepoData();

        viewModel.getData().observe(this, accounts -> {
            if (accounts != null && accounts.isNotHandled()) {
                // The first list entry is chosen. For a list of [Shop A, Shop B], Shop A's name is
                // stored and Shop A is passed to setUpAccount.
                if (accounts.handle().size() > 0) {
                    handler.setActiveAccountName(accounts.handle().get(0).getName());
                    handler.setUpAccount(accounts.handle().get(0));
                    startActivity(new Intent(AccountSetupActivity.this, MainActivity.class));
                } else {
                    Toasty.info(this,getString(R.string.no_accounts),Toasty.LENGTH_SHORT,true).show();
                    startActivity(new Intent(AccountSetupActivity.this, AccountCreateActivity.class));
                }

                // Called after either branch, so the user cannot return to this routing screen
                // with Back.
                finish();
            }
        });

        viewModel.getError().observe(this, msg -> {
            if (msg != null && msg.isNotHandled()) {
                // Only FIREBASE_ERROR is mapped to localized text. Every other string is toasted
                // as it arrived.
                if (msg.handle().equals(FirebaseHelper.FIREBASE_ERROR))
                    Toasty.error(this,getString(R.string.server_error),Toasty.LENGTH_SHORT,true).show();
                else
                    Toasty.error(this,msg.handle(),Toasty.LENGTH_SHORT,true).show();
            }
        });

        // Status codes: 0 = loading, -1 = error
        viewModel.getStatus().observe(this, statusHandleableData -> {
            if (statusHandleableData != null) {
                // Only 0 and -1 change the layout. A successful load is handled by the data
                // observer, which leaves the screen, so no status case is needed for it.
                switch (statusHandleableData.handle()) {
                    case 0:
                        showProgress();break;
                    case -1:
                        hideProgress();
                        break;

                }
            }
        });

    }

    private void initUI() {
        UIHelpers.setStatusBar(this);
        showProgress();
        binding.layoutError.bar.setOnClickListener(this);
    }

    /**
     * Despite its name, this swaps the loading layout for the error layout, so the retry bar
     * becomes visible. showProgress is its exact mirror.
     */
    private void hideProgress() {
        binding.layoutLoading.bar.setVisibility(View.GONE);
        binding.layoutLoading.tv.setVisibility(View.GONE);

        binding.layoutError.bar.setVisibility(View.VISIBLE);
        binding.layoutError.tvMsg.setVisibility(View.VISIBLE);
    }

    private void showProgress() {
        binding.layoutLoading.bar.setVisibility(View.VISIBLE);
        binding.layoutLoading.tv.setVisibility(View.VISIBLE);

        binding.layoutError.bar.setVisibility(View.GONE);
        binding.layoutError.tvMsg.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Retrying sends a new request but does not set status 0 itself, so the loading layout
        // returns only once the view model reports 0.
        if (view == binding.layoutError.bar) {
            viewModel.getRepoData();
        }
    }
}
