/*
 * Records a new stock purchase or edits an existing one. The user picks a date, items through
 * ItemsActivity, an optional client, a name and a bill number. Submitting merges the chosen items
 * into TransactionItem entries, which PurchaseViewModel saves or updates. Edit mode starts when
 * the launching intent carries a Purchase as JSON under "editData"; its items are rebuilt from the
 * local database on a background thread and posted to the adapter. Settings read once in initUI
 * (unit, currency, calculation modes, making-charge flag) drive every total and label. A
 * successful save passes through the ad countdown, which ends by returning to MainActivity.
 */
package com.pelnovel.stockmanager.view.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.databinding.ActivityPurchaseBinding;
import com.pelnovel.stockmanager.helpers.BigDecimalHelper;
import com.pelnovel.stockmanager.helpers.CalculationHelper;
import com.pelnovel.stockmanager.helpers.FirebaseHelper;
import com.pelnovel.stockmanager.helpers.FormatHelper;
import com.pelnovel.stockmanager.helpers.GlobalHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.helpers.UIHelpers;
import com.pelnovel.stockmanager.model.Client;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.Purchase;
import com.pelnovel.stockmanager.model.TransactionItem;
import com.pelnovel.stockmanager.view.adapters.PurchaseItemAdapter;
import com.pelnovel.stockmanager.viewmodels.PurchaseViewModel;

import dagger.android.support.DaggerAppCompatActivity;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Listens to the item adapter, so that removing an item or changing a quantity recomputes the
 * totals shown below the list.
 */
public class PurchaseActivity extends DaggerAppCompatActivity implements PurchaseItemAdapter.ItemAdapterListener {

    private final static String TAG = "PurchaseActivity";
    /**
     * Request codes that onActivityResult uses to tell an item-picker result from a client-picker
     * result.
     */
    private static final int ITEM_PICK_CODE = 100;
    private static final int SELECT_CLIENT_CODE = 200;

    /**
     * Injected fields are assigned while super.onCreate runs, so initUI and everything after it
     * can use them.
     */
    @Inject
    Gson gson;
    @Inject
    RoomDb localDb;
    @Inject
    PurchaseItemAdapter adapter;
    @Inject
    SettingsHandler settingsHandler;

    private PurchaseViewModel purchaseViewModel;
    private ActivityPurchaseBinding binding;
    /**
     * Taken from settings. When false, new items and transaction items get a making rate of zero,
     * making totals are not summed, and the making section is hidden.
     */
    private boolean includeMakingCharges;

    /**
     * Stays null until the interstitial loads, and is cleared again once it is shown, so one
     * loaded ad is shown at most once.
     */
    private InterstitialAd mInterAd;

    private String currency;
    private String unit;

    /**
     * Calculation modes from settings, passed to CalculationHelper and FormatHelper; a value of
     * "%" also switches how calculateGrandTotal formats a total.
     */
    private String calculationRate;
    private String calculationQuantity;
    private String calculationMakingRate;
    private String makingCalculationQuantity;

    private DateFormat dateFormat;
    private Calendar calendar;

    /**
     * Non-null only in edit mode. It decides between update and save, and which success message is
     * shown.
     */
    private Purchase editPurchase;

    private Context context;
    private AlertDialog adProgressDialog;

    /**
     * Null until a client is picked, and "" after one is removed; it is copied into the purchase
     * as it is.
     */
    private String selectedClientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initUI, because initUI wires listeners onto its views.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_purchase);
        context = this;

        initUI();

        // Observers are attached after initUI, so the progress and result handlers always find the
        // views and settings ready.
        purchaseViewModel = new ViewModelProvider(this).get(PurchaseViewModel.class);
        purchaseViewModel.init();

        // status: 0 = in progress, 1 = success, -1 = error
        purchaseViewModel.getStatus().observe(this, handleable -> {
            if(handleable!=null){
                switch (handleable.handle()){
                    case 0:showProgress();break;
                    case 1:hideProgress(true);break;
                    case -1:hideProgress(false);break;
                }
            }
        });

        purchaseViewModel.getError().observe(this, handleable -> {
            if(handleable!=null){
                // Both checks must pass before the toast shows; short-circuiting means handle()
                // runs only for an error that has not been handled yet.
                if(handleable.isNotHandled() && TextUtils.equals(FirebaseHelper.FIREBASE_ERROR,handleable.handle())){
                    Toasty.error(context,getString(R.string.server_save_error, "purchase"),Toast.LENGTH_SHORT,true).show();
                }
            }
        });
    }

    /**
     * On success the submit button stays hidden, so the purchase cannot be sent again while the ad
     * flow navigates away. On failure the button comes back so the user can retry.
     */
    private void hideProgress(boolean isSuccess) {
        binding.progress.setVisibility(View.INVISIBLE);

        if(isSuccess){
            Toasty.success(this,
                    editPurchase == null ? "Successfully added purchase!" : "Successfully updated purchase!",
                    Toast.LENGTH_SHORT,
                    true).show();

            binding.progress.setVisibility(View.INVISIBLE);
            showAdsIfRequired();
        }else {
            binding.bSubmit.setVisibility(View.VISIBLE);
            binding.bSubmit.setEnabled(true);
        }
    }

    /**
     * Hides and disables submit while the view model saves, which blocks duplicate submissions.
     */
    private void showProgress() {
        binding.bSubmit.setEnabled(false);
        binding.bSubmit.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
    }

    /**
     * Validates the list, then folds its items into TransactionItems keyed by name, rate and
     * making rate. Example: item "Gold" with parent "Bar" is added twice at the same rates with
     * weights 2 and 3. The result is one entry "Bar-Gold" of weight 5 and a total quantity of 5.
     * If the two rates differ, the same item yields two separate entries.
     */
    private void submitPurchase() {
        List<Item> purchasedItems = adapter.getPurchasedItems();

        if(purchasedItems.size()==0){
            UIHelpers.showError(context,"Please add at least one item");
        }
        else if(itemsContainZeroQuantity(purchasedItems)){
            UIHelpers.showError(context,"Quantity of all selected items must be greater than zero");
        }
        else {
            // The calendar holds today's date, the date chosen in the picker, or the date restored
            // in edit mode.
            Date transactionDate = calendar.getTime();

            Purchase purchase = new Purchase();
            purchase.setDou(transactionDate);

            List<TransactionItem> items = new ArrayList<>();
            BigDecimal totalQuantity = BigDecimal.ZERO;

            for(Item item:purchasedItems){
                String itemKey = item.getName();
                // Prefixing the parent keeps same-named children of different parents apart.
                if(item.getParent()!=null)
                    itemKey = item.getParent() + "-" +itemKey;

                int index = findTransactionItem(items,itemKey,item);
                if(index!=-1){
                    TransactionItem transactionItem = items.get(index);

                    // A stored weight is kept as a string, so it is parsed before the new weight
                    // is added to it.
                    BigDecimal quantityExisting = BigDecimalHelper.parse(transactionItem.getWeight());
                    BigDecimal totalQuantityItem = BigDecimalHelper.Add(quantityExisting,item.getWeight());
                    transactionItem.setWeightFromBigDecimal(totalQuantityItem);

                    items.set(index,transactionItem);
                }else {
                    TransactionItem transactionItem = new TransactionItem(
                            itemKey,
                            item.getPurchaseRate(),
                            includeMakingCharges?item.getPurchaseMakingRate():BigDecimal.ZERO,
                            item.getWeight());

                    items.add(transactionItem);
                }
                // The total counts every item's weight, whether or not that item was merged into
                // an existing entry.
                totalQuantity = BigDecimalHelper.Add(totalQuantity,item.getWeight());
            }

            purchase.setTotalQuantity(FormatHelper.getFormattedString(totalQuantity));
            purchase.setItems(items);

            //client data
            purchase.setClientId(selectedClientId);

            Editable customerName = binding.etCName.getText();
            Editable billNum = binding.etBillNum.getText();

            // Input is trimmed, and blank input leaves the field unset instead of storing empty
            // text.
            if(customerName!=null && !customerName.toString().trim().isEmpty()){
                purchase.setcName(customerName.toString().trim());
            }

            if(billNum!=null && !billNum.toString().trim().isEmpty()){
                purchase.setBillNum(billNum.toString().trim());
            }

            if(editPurchase !=null){
                // Update passes both the rebuilt purchase and the original being edited.
                purchaseViewModel.updatePurchase(settingsHandler.getActiveAccountName(),purchase, editPurchase);
            }else {
                purchaseViewModel.savePurchase(settingsHandler.getActiveAccountName(),purchase);
            }
        }
    }

    /**
     * Builds a candidate TransactionItem exactly as submitPurchase does, so rate and making are
     * compared in the same string form the stored entries use. It returns the first index whose
     * name, rate and making all match, or -1 if none does; weight is ignored.
     */
    private int findTransactionItem(List<TransactionItem> transactionItems, String itemKey, Item item){
        TransactionItem transactionItem = new TransactionItem(
                itemKey,
                item.getPurchaseRate(),
                includeMakingCharges?item.getPurchaseMakingRate():BigDecimal.ZERO,
                item.getWeight());

        for(int i=0;i< transactionItems.size();i++){
            TransactionItem findItem = transactionItems.get(i);
            if(TextUtils.equals(transactionItem.getName(),findItem.getName()) &&
                    TextUtils.equals(transactionItem.getRate(),findItem.getRate()) &&
                    TextUtils.equals(transactionItem.getMaking(),findItem.getMaking())
            ){
                return i;
            }
        }
        return -1;
    }

    private boolean itemsContainZeroQuantity(List<Item> purchasedItems) {
        for(Item item: purchasedItems){
            // Comparing through doubleValue treats 0.00 as zero, which BigDecimal.equals against
            // ZERO would not.
            if(item.getWeight()==null || item.getWeight().doubleValue() ==0){
                return true;
            }
        }
        return false;
    }

    private void initUI() {
        UIHelpers.setStatusBar(this);
        binding.ivBack.setOnClickListener(v -> finish());

        adProgressDialog = UIHelpers.createProgressDialog(this, "Please wait...");
        // The interstitial is loaded up front so it is ready by the time a save succeeds. If
        // loading fails it stays null, and showAdsIfRequired then navigates straight back.
        if(GlobalHelper.shouldShowAds()){
            loadBannerAd();
            InterstitialAd.load(this,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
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

        // The calendar starts at today and is shared by the date field, the picker and
        // submitPurchase.
        calendar = Calendar.getInstance();
        dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String date = dateFormat.format(calendar.getTime());
        binding.etPDate.setText(date);

        // DatePicker months are zero-based like Calendar.MONTH, so they are stored without
        // conversion.
        DatePickerDialog.OnDateSetListener onDateSetListener = (datePickerView, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);

            binding.etPDate.setText(dateFormat.format(calendar.getTime()));
        };

        // The picker opens at whatever date the calendar currently holds.
        binding.etPDate.setOnClickListener(v->
            new DatePickerDialog(context, onDateSetListener,
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)).show()
        );

        // Settings are read once here; changes made while the screen is open are not picked up.
        unit = settingsHandler.getUnit();
        currency = settingsHandler.getCurrency();
        calculationRate = settingsHandler.getCalculationRate();
        calculationMakingRate = settingsHandler.getMakingCalculationRate();
        calculationQuantity = settingsHandler.getCalculationQuantity();
        makingCalculationQuantity = settingsHandler.getMakingCalculationQuantity();

        includeMakingCharges = settingsHandler.isIncludeMaking();
        if(!includeMakingCharges){
            binding.layoutMakingText.setVisibility(View.GONE);
        }

        binding.bSubmit.setOnClickListener(v -> submitPurchase());

        binding.tvAddItem.setOnClickListener(v -> {
            // Purchases are capped at 20 entries, counted by the adapter's rows.
            if(adapter.getItemCount() >= 20) {
                Toasty.info(context,
                        "You can only add 20 items in a single purchase",
                        Toast.LENGTH_SHORT,
                        true).show();
            }
            else {
                // These extras open ItemsActivity for picking; the chosen item comes back through
                // onActivityResult with ITEM_PICK_CODE.
                Intent intent = new Intent(this, ItemsActivity.class);
                intent.putExtra("selectionMode",true);
                intent.putExtra("isPurchaseEntry",true);
                startActivityForResult(intent, ITEM_PICK_CODE);
            }
        });

        adapter.setListener(this);
        binding.rvSelectedItems.setLayoutManager(new LinearLayoutManager(context));
        binding.rvSelectedItems.setHasFixedSize(false);
        binding.rvSelectedItems.setNestedScrollingEnabled(false);
        binding.rvSelectedItems.setAdapter(adapter);

        // Edit data is applied last because setEditMode needs the calendar, the date format, the
        // adapter and the settings fields assigned above.
        String data = getIntent().getStringExtra("editData");
        if(!TextUtils.isEmpty(data)){
            editPurchase = gson.fromJson(data,Purchase.class);
            setEditMode();
        }

        binding.llClient.setOnClickListener(v -> {
            Intent intent = new Intent(this, ClientListActivity.class);
            intent.putExtra("selectionMode",true);
            startActivityForResult(intent, SELECT_CLIENT_CODE);
        });
    }

    /**
     * The banner view is shown only once an ad has actually loaded.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        binding.adViewPurchases.loadAd(adRequest);
        binding.adViewPurchases.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                binding.adViewPurchases.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills the form from editPurchase right away. The item list is filled asynchronously, with a
     * spinner shown until the background thread posts the results.
     */
    private void setEditMode() {
        binding.itemProgressBar.setVisibility(View.VISIBLE);
        binding.tvNoItems.setVisibility(View.GONE);

        binding.tvTitle.setText(R.string.edit_purchase);

        calendar.setTime(editPurchase.getDou());
        String date = dateFormat.format(calendar.getTime());
        binding.etPDate.setText(date);

        if(!TextUtils.isEmpty(editPurchase.getBillNum())){
            binding.etBillNum.setText(editPurchase.getBillNum());
        }

        // A client is restored only when both an id and a name are present.
        if(!TextUtils.isEmpty(editPurchase.getClientId()) && !TextUtils.isEmpty(editPurchase.getClientName())){
            Client client = new Client();
            client.setId(editPurchase.getClientId());
            client.setName(editPurchase.getClientName());

            setSelectedClient(client);
        }

        // Reads items from the database off the main thread; the view updates are posted back
        // through runOnUiThread.
        new Thread(() -> {
            List<Item> items = Item.getList(localDb,settingsHandler.getActiveAccountName());
            List<Item> purchaseItems = new ArrayList<>();

            BigDecimal totalCost = BigDecimal.ZERO;
            BigDecimal totalMakingCost = BigDecimal.ZERO;

            // A purchase with a non-null name holds a single item in its own rate, making and
            // weight fields. Otherwise its items come from getItems().
            if(editPurchase.getName()!=null){
                Item dbItem = findByItemId(items,editPurchase.getName());
                if(dbItem!=null){
                    totalCost = CalculationHelper.calculateTotal(editPurchase.getRate(),editPurchase.getWeight(),calculationRate,unit,calculationQuantity);
                    totalMakingCost = CalculationHelper.calculateTotal(editPurchase.getMaking(),editPurchase.getWeight(),calculationMakingRate,unit,makingCalculationQuantity);

                    dbItem.setTotalCost(totalCost);
                    dbItem.setTotalMakingCost(totalMakingCost);
                    dbItem.setWeight(BigDecimalHelper.parse(editPurchase.getWeight()));

                    dbItem.setPurchaseRate(BigDecimalHelper.parse(editPurchase.getRate()));
                    dbItem.setPurchaseMakingRate(BigDecimalHelper.parse(editPurchase.getMaking()));
                    purchaseItems.add(dbItem);
                }
            }else {
                for(TransactionItem transactionItem: editPurchase.getItems()){

                    // The stored name is looked up as an item id. Entries with no matching
                    // database item are dropped from the rebuilt list and from the totals.
                    Item dbItem = findByItemId(items,transactionItem.getName());
                    if(dbItem!=null){
                        BigDecimal itemTotalCost = CalculationHelper.calculateTotal(transactionItem.getRate(),transactionItem.getWeight(),calculationRate,unit,calculationQuantity);
                        BigDecimal itemTotalMakingCost = CalculationHelper.calculateTotal(transactionItem.getMaking(),transactionItem.getWeight(),calculationMakingRate,unit,makingCalculationQuantity);

                        dbItem.setTotalCost(itemTotalCost);
                        dbItem.setTotalMakingCost(itemTotalMakingCost);
                        dbItem.setWeight(BigDecimalHelper.parse(transactionItem.getWeight()));

                        dbItem.setPurchaseRate(BigDecimalHelper.parse(transactionItem.getRate()));
                        dbItem.setPurchaseMakingRate(BigDecimalHelper.parse(transactionItem.getMaking()));
                        purchaseItems.add(dbItem);

                        // Running sums over the matched items. Example: item costs of 100 and 50
                        // give a total cost of 150.
                        totalCost = BigDecimalHelper.Add(totalCost,itemTotalCost);
                        totalMakingCost = BigDecimalHelper.Add(totalMakingCost,itemTotalMakingCost);
                    }
                }
            }

            // Effectively final copies so the UI lambda can capture them.
            BigDecimal finalTotalCost = totalCost;
            BigDecimal finalTotalMakingCost = totalMakingCost;

            runOnUiThread(() -> {
                adapter.setPurchasedItems(purchaseItems);

                binding.tvTotalCost.setText(FormatHelper.getFormattedTotal(finalTotalCost, calculationRate,unit,currency));
                binding.tvTotalMakingCost.setText(FormatHelper.getFormattedTotal(finalTotalMakingCost, calculationMakingRate,unit,currency));

                String cName = editPurchase.getcName();
                if(!TextUtils.isEmpty(cName)){
                    binding.etCName.setText(cName);
                }

                binding.itemProgressBar.setVisibility(View.GONE);
                binding.rvSelectedItems.setVisibility(View.VISIBLE);
            });
        }).start();
    }

    /**
     * Returns new Item(item) built from the first item whose id equals the given id, or null when
     * none matches.
     */
    private Item findByItemId(List<Item> items, String id) {
        for(Item item: items){
            if(item.getId().equals(id)){
                return new Item(item);
            }
        }
        return null;
    }

    /**
     * CLEAR_TOP brings back an existing MainActivity instead of stacking a new one; the "from"
     * extra tells it the screen came from a purchase.
     */
    private void navigateBack() {
        Intent intent = new Intent(PurchaseActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", "purchase");
        startActivity(intent);
        finish();
    }

    // Shows an interstitial ad when the ads counter reaches 0, otherwise counts down and goes back
    private void showAdsIfRequired() {
        // Every successful save raises the usage count. Example: ads diff 2 is stored as 1 and the
        // screen goes back. The next save stores 0. On the save after that, with an ad loaded, the
        // ad shows and the counter resets to 3.
        settingsHandler.setUsageCount(settingsHandler.getUsageCount()+1);

        int adDiffCount = settingsHandler.getAdsDiff();
        if(adDiffCount <= 0 && GlobalHelper.shouldShowAds()){
            if(mInterAd!= null){
                mInterAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.i(TAG, "onAdShowedFullScreenContent: ");
                        // Clearing the reference stops the same ad object from being shown again;
                        // the progress dialog covers the screen while the ad is up.
                        mInterAd = null;
                        adProgressDialog.show();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.i(TAG, "onAdDismissedFullScreenContent: ");
                        // Navigation waits until the ad is dismissed.
                        adProgressDialog.dismiss();
                        navigateBack();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.i(TAG, "onAdFailedToShowFullScreenContent: ");
                        navigateBack();
                    }
                });
                mInterAd.show(this);
                // The countdown is reset right after show is requested.
                settingsHandler.setAdsDiffCount(3);
            }else {
                // No ad is loaded, so the counter stays at or below zero and the next successful
                // save tries again.
                Intent intent = new Intent(PurchaseActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "purchase");
                startActivity(intent);
                finish();
            }
        }else {
            // Also reached when ads are disabled; the counter then keeps going below zero.
            adDiffCount=adDiffCount-1;
            settingsHandler.setAdsDiffCount(adDiffCount);
            Intent intent = new Intent(PurchaseActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from", "purchase");
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == ITEM_PICK_CODE && resultCode == Activity.RESULT_OK && data != null){
            String json = data.getStringExtra("item");
            //noinspection ConstantConditions
            Item item = gson.fromJson(json,Item.class);
            // A picked item starts at its default purchase rates; the making rate is forced to
            // zero when making charges are excluded.
            item.setPurchaseRate(BigDecimalHelper.parse(item.getDefaultPurchaseRate()));
            item.setPurchaseMakingRate(includeMakingCharges?BigDecimalHelper.parse(item.getDefaultPurchaseMRate()):BigDecimal.ZERO);

            adapter.addItem(item);
            manageItemListVisibility();
        }

        if(requestCode == SELECT_CLIENT_CODE && resultCode == Activity.RESULT_OK && data != null){
            String json = data.getStringExtra("client");

            //noinspection ConstantConditions
            Client client = gson.fromJson(json, Client.class);
            setSelectedClient(client);
        }
    }

    /**
     * Turns the option icon into a delete button that clears the client.
     */
    private void setSelectedClient(Client client) {
        selectedClientId = client.getId();

        binding.tvClient.setText(client.getName());
        binding.tvClient.setTextColor(ContextCompat.getColor(context, android.R.color.black));

        binding.ivClientOption.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete));
        binding.ivClientOption.setOnClickListener(v -> removeClient());
        binding.ivClientOption.setEnabled(true);
    }

    private void removeClient() {
        // Sets "" rather than null, so a later submit sends an empty client id.
        selectedClientId = "";

        binding.tvClient.setText(getString(R.string.select_client_optional));
        binding.tvClient.setTextColor(ContextCompat.getColor(context, R.color.colorGrey));

        binding.ivClientOption.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_next));
        binding.ivClientOption.setOnClickListener(null);
        binding.ivClientOption.setEnabled(false);
    }

    /**
     * Switches between the list and the empty-state text based on the adapter's row count.
     */
    private void manageItemListVisibility(){
        if(adapter.getItemCount()>0){
            binding.rvSelectedItems.setVisibility(View.VISIBLE);
            binding.tvNoItems.setVisibility(View.GONE);
        }else {
            binding.rvSelectedItems.setVisibility(View.GONE);
            binding.tvNoItems.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void itemRemoved(int position) {
        manageItemListVisibility();
        calculateGrandTotal();
    }

    @Override
    public void quantityChanged() {
        calculateGrandTotal();
    }

    /**
     * Sums the per-item totals kept by the adapter, treating a null total as zero. An empty list
     * shows dashes. With making charges excluded, the making label is left unchanged.
     */
    private void calculateGrandTotal() {
        List<Item> items = adapter.getPurchasedItems();

        if(items.size()==0){
            binding.tvTotalCost.setText(getString(R.string.dash));
            binding.tvTotalMakingCost.setText(getString(R.string.dash));

            return;
        }

        BigDecimal totalCost = BigDecimal.ZERO;
        BigDecimal totalMakingCost = BigDecimal.ZERO;

        for(Item item: items){

            totalCost = BigDecimalHelper.Add(item.getTotalCost()==null? BigDecimal.ZERO:item.getTotalCost(),totalCost);
            if(!includeMakingCharges){
                continue;
            }

            totalMakingCost = BigDecimalHelper.Add(item.getTotalMakingCost()==null?BigDecimal.ZERO:item.getTotalMakingCost(),totalMakingCost);
        }

        // The same string resource is filled in two orders: "%" mode shows the amount followed by
        // the unit, and otherwise the currency precedes the amount.
        if(calculationRate.equals("%")){
            binding.tvTotalCost.setText(context.getString(R.string.cost, FormatHelper.getFormattedString(totalCost),unit));
        }else {
            binding.tvTotalCost.setText(context.getString(R.string.cost, currency,FormatHelper.getFormattedString(totalCost)));
        }

        if(includeMakingCharges){
            if(calculationMakingRate.equals("%")){
                binding.tvTotalMakingCost.setText(context.getString(R.string.cost, FormatHelper.getFormattedString(totalMakingCost),unit));
            }else {
                binding.tvTotalMakingCost.setText(context.getString(R.string.cost, currency,FormatHelper.getFormattedString(totalMakingCost)));
            }
        }
    }
}
