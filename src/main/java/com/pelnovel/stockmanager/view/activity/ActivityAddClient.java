/*
 * Form for adding a client or editing one, which reports the result back to the activity that
 * launched it. A JSON "editData" extra switches the form to edit mode. A JSON "contact-client"
 * extra fills in the fields instead. With neither extra the form starts blank. Submitting checks
 * that a name was given and calls saveClient or updateClient. When the status observer sees
 * success, it runs the ad pacing in showAdsIfRequired, and every path from there ends in
 * navigateBack. navigateBack returns the client as JSON with RESULT_OK.
 */
package com.pelnovel.stockmanager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.databinding.ActivityAddClientBinding;
import com.pelnovel.stockmanager.helpers.GlobalHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.helpers.UIHelpers;
import com.pelnovel.stockmanager.model.Client;
import com.pelnovel.stockmanager.viewmodels.ClientViewModel;

import dagger.android.support.DaggerAppCompatActivity;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

public class ActivityAddClient extends DaggerAppCompatActivity {
    private static final String TAG = "ActivityAddClient";
    private ActivityAddClientBinding binding;
    private ClientViewModel viewModel;
    @Inject
    SettingsHandler settingsHandler;
    @Inject
    Gson gson;
    /**
     * submitClient fills these and navigateBack reads them again, so the returned client carries
     * exactly the trimmed text that was submitted.
     */
    private String name,companyName,address,phoneNumber,email;
    /**
     * Non-null means edit mode. It decides update versus save, the success toast text, where the
     * returned id comes from, and the isClientUpdated flag.
     */
    private Client editClient;
    private AlertDialog adProgressDialog;
    /**
     * Stays null until an interstitial loads. It is set back to null on a failed load or once the
     * ad is shown, so each loaded ad is shown at most once.
     */
    private InterstitialAd mInterAd;
    public static int NEW_CLIENT_CODE = 1112,UPDATE_CLIENT_CODE = 1113;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddClientBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
        viewModel = new ViewModelProvider(this).get(ClientViewModel.class);
        viewModel.init(false);
        // Status codes: 0 = loading, 1 = complete, -1 = error
        viewModel.getStatus().observe(this, status -> {
            if (status != null) {
                // A status of 0 hides the submit button. A status of 1 starts the success path
                // that ends the activity. A status of -1 brings the button back so the user can
                // try again.
                switch (status.handle()) {
                    case 0:showProgress();break;
                    case 1:hideProgress(true);break;
                    case -1:hideProgress(false);break;
                }
            }
        });

        viewModel.getError().observe(this, msg -> {
            // Unlike the status path, this toasts every non-null delivery, without an isNotHandled
            // check.
            if (msg != null) {
               Toasty.error(this,msg.handle(),Toasty.LENGTH_SHORT,true).show();
            }
        });
    }

    private void initUI() {
        UIHelpers.setStatusBar(this);
        adProgressDialog = UIHelpers.createProgressDialog(this,"Please wait...");

        // The banner and the interstitial are both requested only when ads are enabled. The
        // interstitial is loaded early so it is ready by the time a save completes.
        if (GlobalHelper.shouldShowAds()) {
            loadBannerAd();
            InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    mInterAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    mInterAd = null;
                }
            });
        }

        String editData = getIntent().getStringExtra("editData");
        String contactClient = getIntent().getStringExtra("contact-client");
        // editData is checked first, so it wins when both extras are present.
        if (!TextUtils.isEmpty(editData)) {
            editClient = gson.fromJson(editData,Client.class);
            setEditMode();
        } else if (!TextUtils.isEmpty(contactClient)) {
            setContactClient(gson.fromJson(contactClient,Client.class));
        }

        binding.bSubmit.setOnClickListener(view -> submitClient());

        binding.ivBack.setOnClickListener(view -> finish());
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adViewClients.loadAd(adRequest);

        // The banner is made visible only from onAdLoaded. A failed load leaves it as the layout
        // set it.
        binding.adViewClients.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                binding.adViewClients.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setContactClient(Client client) {
        // Only non-empty values are written, so a contact without an email, for example, leaves
        // that field blank.
        if (!TextUtils.isEmpty(client.getName())) {
            binding.etName.setText(client.getName());
        }
        if (!TextUtils.isEmpty(client.getCompanyName())) {
            binding.etClientCompany.setText(client.getCompanyName());
        }
        if (!TextUtils.isEmpty(client.getAddress())) {
            binding.etClientAddress.setText(client.getAddress());
        }
        if (!TextUtils.isEmpty(client.getEmail())) {
            binding.etClientEmail.setText(client.getEmail());
        }
        if (!TextUtils.isEmpty(client.getPhoneNumber())) {
            binding.etClientNumber.setText(client.getPhoneNumber());
        }
    }

    private void setEditMode() {
        binding.tvTitle.setText(getString(R.string.edit_client));
        // Name, address, email and number are written whether or not they are empty. Only company
        // is guarded.
        binding.etName.setText(editClient.getName());
        if (!TextUtils.isEmpty(editClient.getCompanyName())) {
            binding.etClientCompany.setText(editClient.getCompanyName());
        }
        binding.etClientAddress.setText(editClient.getAddress());
        binding.etClientEmail.setText(editClient.getEmail());
        binding.etClientNumber.setText(editClient.getPhoneNumber());
    }

    private void hideProgress(boolean isSuccessful) {
        binding.progress.setVisibility(View.INVISIBLE);
        // On success the submit button stays hidden and disabled, so the same client cannot be
        // submitted twice while the ad or the return is pending.
        if (isSuccessful) {
            Toasty.success(this,editClient == null ? "Successfully added client!" : "Successfully updated client!",Toasty.LENGTH_SHORT,true).show();
            binding.progress.setVisibility(View.INVISIBLE);
            showAdsIfRequired();
        } else {
            binding.bSubmit.setVisibility(View.VISIBLE);
            binding.bSubmit.setEnabled(true);
        }
    }

    private void showProgress() {
        binding.bSubmit.setEnabled(false);
        binding.bSubmit.setVisibility(View.GONE);

        binding.progress.setVisibility(View.VISIBLE);
    }

    private void submitClient() {
        // Everything is trimmed and only the name is required. The other fields may reach the view
        // model as empty strings.
        name = binding.etName.getText().toString().trim();
        companyName = binding.etClientCompany.getText().toString().trim();
        address = binding.etClientAddress.getText().toString().trim();
        phoneNumber = binding.etClientNumber.getText().toString().trim();
        email = binding.etClientEmail.getText().toString().trim();

        //Check for empty field
        if (TextUtils.isEmpty(name)) {
            Toasty.error(this, "Please enter client name", Toasty.LENGTH_SHORT, true).show();
            return;
        }


        //Save Client
        if (editClient == null) {
            viewModel.saveClient(name, phoneNumber, email, address, companyName);
        } else {
            viewModel.updateClient(editClient,name,phoneNumber,email,address,companyName);
        }
    }

    /**
     * Paces interstitials with a countdown kept in SettingsHandler. For example, a stored value of
     * 3 drops to 2, 1 and 0 over three successful saves with no ad, and the fourth save shows the
     * ad and resets the count to 3. If no ad is loaded at that point, the count is not reset, so
     * the next save tries again. With ads disabled, the count keeps falling below zero.
     */
    private void showAdsIfRequired() {

        //Increase counter
        settingsHandler.setUsageCount(settingsHandler.getUsageCount() + 1);

        int adsDiff = settingsHandler.getAdsDiff();

        if (adsDiff <= 0 && GlobalHelper.shouldShowAds()) {
            if (mInterAd != null) {
                // When the ad shows, the reference is cleared and a progress dialog opens. When
                // the ad is dismissed, the dialog closes and the form returns. If the ad fails to
                // show, the form returns straight away.
                mInterAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        adProgressDialog.dismiss();
                        navigateBack();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        navigateBack();

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        mInterAd = null;
                        adProgressDialog.show();
                    }
                });
                mInterAd.show(this);
                //Reset ad count
                settingsHandler.setAdsDiffCount(3);
            } else {
                navigateBack();
            }
        } else {
            //Decrease it
            adsDiff--;
            settingsHandler.setAdsDiffCount(adsDiff);
            navigateBack();
        }
    }

    private void navigateBack() {
        //Return the added or updated client
        Intent intent = new Intent();
        Client returnClient = new Client();
        returnClient.setName(name);
        returnClient.setAddress(address);
        returnClient.setEmail(email);
        returnClient.setPhoneNumber(phoneNumber);
        returnClient.setCompanyName(companyName);
        if (editClient != null) {
            // In edit mode the existing id is kept. For a new client, the id is taken from the
            // client currently held in the view model's getClient() LiveData.
            returnClient.setId(editClient.getId());
        } else
            returnClient.setId(viewModel.getClient().getValue().handle().getId());
        // The caller receives the client as JSON under "returnClient", plus "isClientUpdated",
        // which is true only in edit mode.
        intent.putExtra("returnClient",new Gson().toJson(returnClient));
        intent.putExtra("isClientUpdated",editClient != null);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
