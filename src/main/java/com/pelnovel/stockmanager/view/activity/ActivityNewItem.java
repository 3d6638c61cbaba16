/*
 * Shows a form for creating an item, creating a variant under a parent item, or editing an
 * existing item's rates. It validates the entered rates and hands them to ItemViewModel. onCreate
 * builds the UI before initializing the view model, because initUI reads the active account name
 * and intent extras that the view model uses. A submit flows through submitItem, the view model,
 * the status LiveData and hideProgress. On success, showAdsIfRequired decides whether an
 * interstitial plays before navigateBack returns the item as JSON with RESULT_OK.
 */
package com.pelnovel.stockmanager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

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
import com.pelnovel.stockmanager.databinding.ActivityNewItemBinding;
import com.pelnovel.stockmanager.helpers.BigDecimalHelper;
import com.pelnovel.stockmanager.helpers.FirebaseHelper;
import com.pelnovel.stockmanager.helpers.FormatHelper;
import com.pelnovel.stockmanager.helpers.GlobalHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.helpers.UIHelpers;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.viewmodels.ItemViewModel;

import dagger.android.support.DaggerAppCompatActivity;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.Locale;

import javax.inject.Inject;

public class ActivityNewItem extends DaggerAppCompatActivity {
    public static int NEW_ITEM_CODE = 1111;
    private static final String TAG = "ActivityNewItem";
    private ItemViewModel viewModel;
    private String activeAccName;
    private AlertDialog adProgressDialog;
    private InterstitialAd mInterAd;
    /**
     * Item being edited, decoded from the "edit-item" extra; null means create mode, which changes
     * the toast text, the view model call and the fields of the returned item.
     */
    private Item editItem;
    private ActivityNewItemBinding binding;
    /**
     * Set by submitItem to the trimmed, then normalized, form values and read back by navigateBack
     * when it builds the result item.
     */
    private String parentItemName, itemName, defaultPurchaseRate, defaultPurchaseMRate, defaultSaleMakingRate, defaultSaleRate;
    /**
     * Decides whether making rates are required and parsed, or forced to zero on submit.
     */
    private boolean isIncludeMaking;
    @Inject
    SettingsHandler settingsHandler;
    @Inject
    Gson gson;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
        //ViewModel initialization
        viewModel = new ViewModelProvider(this).get(ItemViewModel.class);
        // Passes the account name that initUI has just read; before initUI runs, the field is
        // still null.
        viewModel.init(activeAccName, false);
        // Null events and codes other than the three handled are ignored.
        viewModel.getStatus().observe(this, handleableData -> {
            if (handleableData != null) {
                //1 = success, 0 = loading, -1 = error
                switch (handleableData.handle()) {
                    case 1:
                        hideProgress(true);
                        break;
                    case 0:
                        showProgress();
                        break;
                    case -1:
                        hideProgress(false);
                        break;
                }
            }
        });

        viewModel.getError().observe(this, message -> {
            if (message != null) {
                // The exist-error constant becomes a readable duplicate message; any other text is
                // shown as received.
                if (message.handle().equals(FirebaseHelper.EXIST_ERROR)) {
                    Toasty.error(ActivityNewItem.this, getString(R.string.exist_error, "Item"), Toast.LENGTH_SHORT, true).show();
                } else {
                    Toasty.error(ActivityNewItem.this, message.handle(), Toast.LENGTH_SHORT, true).show();
                }
            }
        });
    }

    private void initUI() {
        UIHelpers.setStatusBar(this);
        adProgressDialog = UIHelpers.createProgressDialog(this, "Please wait...");
        // Banner and interstitial are requested only when ads are enabled; otherwise mInterAd
        // stays null.
        if (GlobalHelper.shouldShowAds()) {
            loadBannerAd();
            InterstitialAd.load(
                    this,
                    "ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // Kept for showAdsIfRequired and cleared there once the ad is
                            // displayed.
                            mInterAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            mInterAd = null;
                        }
                    });
        }

        // Read here, before the view model init in onCreate, and passed with every save or update.
        activeAccName = settingsHandler.getActiveAccountName();
        // Present only when adding a variant; null or empty means a top-level item.
        parentItemName = getIntent().getStringExtra("parent-item");
        String editItemJson = getIntent().getStringExtra("edit-item");
        // Edit mode fills the form from the decoded item; the variant labels below are applied
        // afterwards whenever a parent-item extra is present.
        if (!TextUtils.isEmpty(editItemJson)) {
            editItem = gson.fromJson(editItemJson, Item.class);
            setEditMode();
        }
        if (!TextUtils.isEmpty(parentItemName)) {
            binding.tvFormLabel.setText(getString(R.string.variant_detail_label));
            binding.tilName.setHint(getString(R.string.variant_name));
            binding.tvTitle.setText(getString(R.string.new_variant));
            binding.tvParentItemName.setText(parentItemName);
            binding.llParent.setVisibility(View.VISIBLE);
        }
        //Hide the making fields according to the app setting
        isIncludeMaking = settingsHandler.isIncludeMaking();
        if (editItem != null) {
            //Keep making fields for items that already have a making charge
            isIncludeMaking = isIncludeMaking || BigDecimalHelper.parse(editItem.getPMaking()).doubleValue() != 0.0;
        }
        if (!isIncludeMaking) {
            binding.tilPMakingRate.setVisibility(View.GONE);
            binding.tilSaleMakingRate.setVisibility(View.GONE);
        } else {
            binding.tilPMakingRate.setVisibility(View.VISIBLE);
            //Setting default making calc rate
            final String defMakingCalcRate = settingsHandler.getMakingCalculationRate();
            // A "%" calculation rate gets a bracketed label; any other unit string is appended as
            // is.
            if (defMakingCalcRate.equals("%")) {
                binding.tilPMakingRate.setHint("Default Purchase Making Rate (%)");
            } else {
                binding.tilPMakingRate.setHint("Default Purchase Making Rate " + defMakingCalcRate);
            }
        }
        //Setting default rate calc rate
        final String defRateCalcRate = settingsHandler.getCalculationRate();
        if (defRateCalcRate.equals("%")) {
            binding.tilPRate.setHint("Default Purchase Rate (%)");
        } else {
            binding.tilPRate.setHint("Default Purchase Rate " + defRateCalcRate);
        }

        binding.bSubmit.setOnClickListener(view -> {
            submitItem();
        });
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adViewItem.loadAd(adRequest);
        binding.adViewItem.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                binding.adViewItem.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Requires editItem to be decoded already. The name field is disabled, so an edit can only
     * change rates, and updateItem receives no new name.
     */
    private void setEditMode() {
        if (TextUtils.isEmpty(editItem.getParent())) {
            binding.tvTitle.setText(getString(R.string.edit_item));
        } else {
            binding.tvFormLabel.setText(getString(R.string.variant_detail_label));
            binding.tilName.setHint(getString(R.string.variant_name));
            binding.tvTitle.setText(getString(R.string.edit_variant));
            binding.tvParentItemName.setText(editItem.getParent());
            binding.llParent.setVisibility(View.VISIBLE);
        }
        binding.etName.setEnabled(false);
        binding.etName.setText(editItem.getName());
        binding.etPurchaseRate.setText(FormatHelper.getFormattedString(editItem.getDefaultPurchaseRate()));
        binding.etMakingRate.setText(FormatHelper.getFormattedString(editItem.getDefaultPurchaseMRate()));
        //Sale rate and sale making may be empty; show "0" then
        binding.etSaleRate.setText(TextUtils.isEmpty(editItem.getDefaultSaleRate()) ? "0" : FormatHelper.getFormattedString(editItem.getDefaultSaleRate()));
        binding.etSaleMakingRate.setText(!TextUtils.isEmpty(editItem.getDefaultSaleMRate()) ? FormatHelper.getFormattedString(editItem.getDefaultSaleMRate()) : "0");
    }

    /**
     * On success the submit button stays hidden because the screen closes through
     * showAdsIfRequired; on failure it is restored so the user can retry.
     */
    private void hideProgress(boolean success) {
        binding.progress.setVisibility(View.INVISIBLE);
        if (success) {
            Toasty.success(ActivityNewItem.this, (editItem == null) ? "Successfully added item!" : "Successfully updated item!", Toast.LENGTH_SHORT, true).
                    show();
            binding.progress.setVisibility(View.INVISIBLE);
            showAdsIfRequired();
        } else {
            binding.bSubmit.setVisibility(View.VISIBLE);
            binding.bSubmit.setEnabled(true);
        }
    }

    /**
     * Hiding and disabling the button while loading stops the same form from being submitted
     * twice.
     */
    private void showProgress() {
        binding.bSubmit.setEnabled(false);
        binding.bSubmit.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
    }

    /**
     * Reads and trims every field, then validates in order and stops at the first failure with a
     * toast. Empty sale fields default to "0.00" before parsing.
     */
    private void submitItem() {
        itemName = binding.etName.getText().toString().trim();
        defaultPurchaseRate = binding.etPurchaseRate.getText().toString().trim();
        defaultPurchaseMRate = binding.etMakingRate.getText().toString().trim();
        final String saleDefRate = binding.etSaleRate.getText().toString().trim();
        defaultSaleRate = saleDefRate.isEmpty() ? "0.00" : saleDefRate;
        final String saleDefMRate = binding.etSaleMakingRate.getText().toString().trim();
        defaultSaleMakingRate = saleDefMRate.isEmpty() ? "0.00" : saleDefMRate;
        if (TextUtils.isEmpty(itemName)) {
            Toasty.error(ActivityNewItem.this, "Please enter item name", Toast.LENGTH_SHORT, true).show();
            return;
        }

        if (itemName.contains("/")) {
            Toasty.error(ActivityNewItem.this, "Item name cannot contain front slash (/)", Toast.LENGTH_SHORT, true).show();
            return;
        }

        // TextUtils.equals treats a null parent as different from any name, so plain items pass
        // this check.
        if (TextUtils.equals(parentItemName, itemName)) {
            Toasty.error(ActivityNewItem.this, "Item name and variant name cannot be same", Toast.LENGTH_SHORT, true).show();
            return;
        }

        if (TextUtils.isEmpty(defaultPurchaseRate)) {
            Toasty.error(ActivityNewItem.this, "Please enter item purchase rate", Toast.LENGTH_SHORT, true).show();
            return;
        }

        if (isIncludeMaking && TextUtils.isEmpty(defaultPurchaseMRate)) {
            Toasty.error(ActivityNewItem.this, "Please enter making charges", Toast.LENGTH_SHORT, true).show();
            return;
        }
        //Ensure that the entered amount is actual amount and not an invalid expression
        try {
            // BigDecimal rejects text such as "1+2" or "abc" with a NumberFormatException, which
            // is caught below. When making is excluded, both making rates become zero whatever was
            // typed.
            final BigDecimal dpR = new BigDecimal(defaultPurchaseRate);
            final BigDecimal dpMR = isIncludeMaking ? new BigDecimal(defaultPurchaseMRate) : BigDecimal.ZERO;
            final BigDecimal dsR = new BigDecimal(defaultSaleRate);
            final BigDecimal dsMR = isIncludeMaking ? new BigDecimal(defaultSaleMakingRate) : BigDecimal.ZERO;
            // Normalizes to three decimals with a dot separator whatever the device locale. For
            // example, "12.5" becomes "12.500" and "7" becomes "7.000".
            defaultPurchaseRate = String.format(Locale.ENGLISH, "%.3f", dpR);
            defaultPurchaseMRate = String.format(Locale.ENGLISH, "%.3f", dpMR);
            defaultSaleRate = String.format(Locale.ENGLISH, "%.3f", dsR);
            defaultSaleMakingRate = String.format(Locale.ENGLISH, "%.3f", dsMR);
            // Create passes the parent name, which is null for a plain item; update passes the
            // edited item itself.
            if (editItem == null) {
                viewModel.saveItem(
                        activeAccName,
                        itemName,
                        defaultPurchaseRate,
                        defaultPurchaseMRate,
                        parentItemName,
                        defaultSaleRate,
                        defaultSaleMakingRate);
            } else {
                viewModel.updateItem(
                        editItem,
                        activeAccName,
                        defaultPurchaseRate,
                        defaultPurchaseMRate,
                        defaultSaleRate,
                        defaultSaleMakingRate);
            }
        } catch (NumberFormatException e) {
            Toasty.error(ActivityNewItem.this, "Please enter valid rates", Toast.LENGTH_SHORT, true).show();
        }
    }

    /**
     * Counts every successful save, then checks a countdown stored in settings. Each save without
     * an ad decrements the countdown; once it is zero or below an ad is shown and the countdown is
     * reset to 3. Example: 3 → 2 → 1 → 0, so the fourth save shows the ad. If no interstitial is
     * loaded, the countdown is left as is and the next save tries again.
     */
    private void showAdsIfRequired() {
        settingsHandler.setUsageCount(settingsHandler.getUsageCount() + 1);
        int diff = settingsHandler.getAdsDiff();
        if (diff <= 0 && GlobalHelper.shouldShowAds()) {
            if (mInterAd != null) {
                // navigateBack is deferred to the dismiss or failure callback, so the result is
                // set only once the ad closes or cannot show.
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
                        // Clearing the reference makes later checks treat the ad as unavailable;
                        // the progress dialog shown here is dismissed when the ad closes.
                        mInterAd = null;
                        adProgressDialog.show();
                    }
                });
                mInterAd.show(this);
                settingsHandler.setAdsDiffCount(3);
            } else {
                //Go back if no ad is loaded
                navigateBack();
            }
        } else {
            settingsHandler.setAdsDiffCount(--diff);
            navigateBack();
        }
    }

    /**
     * Builds a fresh Item from the normalized rate strings and returns it as JSON under
     * "returnItem". "isItemUpdated" tells the caller whether the item was edited or created.
     */
    private void navigateBack() {
        Intent intent = new Intent();
        Item item = new Item();
        //When editing, keep name, parent and stock weight of the edited item
        item.setName(editItem == null ? itemName : editItem.getName());
        item.setParent(editItem == null ? parentItemName : editItem.getParent());
        item.setStockWeight(editItem == null ? "0.00" : editItem.getStockWeight());
        item.setDefaultPurchaseRate(defaultPurchaseRate);
        item.setDefaultPurchaseMRate(defaultPurchaseMRate);
        item.setDefaultSaleRate(defaultSaleRate);
        item.setDefaultSaleMRate(defaultSaleMakingRate);
        //Set same rate in default value for new item
        if(editItem==null) {
            item.setPRate(defaultPurchaseRate);
            item.setPMaking(defaultPurchaseMRate);
            // The id joins parent and name with a dash, e.g. parent "Ring" and variant "Gold" give
            // "Ring-Gold"; a plain item uses its name alone.
            item.setId(parentItemName != null ? parentItemName + "-" + itemName : itemName);
            item.setAccName(activeAccName);
        }
        // Serialized with a new Gson instance rather than the injected one.
        intent.putExtra("returnItem", new Gson().toJson(item));
        intent.putExtra("isItemUpdated", editItem != null);
        setResult(RESULT_OK, intent);
        finish();
    }
}
