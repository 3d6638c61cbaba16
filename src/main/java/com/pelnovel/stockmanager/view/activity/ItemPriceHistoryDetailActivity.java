/*
 * Shows the price history of one item that arrives as JSON in the "item" extra. Unit and
 * calculation-rate settings are read from SettingsHandler and passed to the list adapter. History
 * rows are loaded from the Room database on a background thread. When there are none, one entry
 * built from the item's current values is shown so the list is never empty. The adapter is then
 * attached on the UI thread and the progress bar is hidden. Closing and the back button both
 * finish with a slide-down animation.
 */
package com.pelnovel.stockmanager.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.databinding.ActivityItemPriceHistoryDetailBinding;
import com.pelnovel.stockmanager.helpers.BigDecimalHelper;
import com.pelnovel.stockmanager.helpers.FormatHelper;
import com.pelnovel.stockmanager.helpers.GlobalHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.helpers.UIHelpers;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.ItemPriceHistory;
import com.pelnovel.stockmanager.view.adapters.ItemPriceHistoryAdapter;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.List;

import javax.inject.Inject;

public class ItemPriceHistoryDetailActivity extends DaggerAppCompatActivity {
    private ActivityItemPriceHistoryDetailBinding binding;
    @Inject
    SettingsHandler handler;
    /**
     * The unit and rate settings are read once in initUI and passed on to ItemPriceHistoryAdapter.
     */
    private String calculationRate;
    private String makingCalculationRate;
    private String unit;
    private Item item;
    @Inject
    RoomDb localDb;
    @Inject
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityItemPriceHistoryDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }

    private void initUI() {
        UIHelpers.setStatusBar(this);
        if(GlobalHelper.shouldShowAds()){
            AdRequest adRequest = new AdRequest.Builder().build();
            binding.adView.loadAd(adRequest);
            binding.adView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    binding.adView.setVisibility(View.VISIBLE);
                }
            });
        }
        makingCalculationRate = handler.getMakingCalculationRate();
        calculationRate = handler.getCalculationRate();
        unit = handler.getUnit();
        // The "item" extra must be present; every later step reads from this object.
        item = gson.fromJson(getIntent().getStringExtra("item"),Item.class);
        binding.ivClose.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.slide_down);
        });
        // Without a parent, the item's own name is the heading. A variant shows its parent's name
        // as the heading and its own name beneath it.
        if(item.getParent() == null){
            binding.tvStockItemName.setText(item.getName());
            binding.tvVariantName.setVisibility(View.GONE);
        }else {
            binding.tvStockItemName.setText(item.getParent());
            binding.tvVariantName.setText(item.getName());
            binding.tvVariantName.setVisibility(View.VISIBLE);
        }
        // The stock weight string is parsed to BigDecimal, formatted, and combined with the unit
        // through the quantity_unit string resource.
        binding.tvStockItemWeight.setText(getString(R.string.quantity_unit,FormatHelper.getFormattedString(BigDecimalHelper.parse(item.getStockWeight())),unit));

        // The database query runs off the main thread because Room rejects main-thread queries by
        // default.
        new Thread(() -> {
            List<ItemPriceHistory> itemPriceHistoryList = ItemPriceHistory.getItemPriceHistory(localDb,item.getId());
            if(itemPriceHistoryList.isEmpty()){
                // The fallback entry uses the item's getPRate, getPMaking and getStockWeight
                // values and its id.
                itemPriceHistoryList.add(new ItemPriceHistory(item.getPRate(),0L,item.getPMaking(),item.getStockWeight(),item.getId()));
            }
            // Views may only be touched on the UI thread, so the adapter is attached from here.
            runOnUiThread(() ->{
                ItemPriceHistoryAdapter adapter = new ItemPriceHistoryAdapter(ItemPriceHistoryDetailActivity.this,itemPriceHistoryList,unit,calculationRate,makingCalculationRate,null);
                binding.rvItemPriceHistory.setLayoutManager(new LinearLayoutManager(this));
                binding.rvItemPriceHistory.setAdapter(adapter);
                binding.progressBar.setVisibility(View.GONE);
                binding.rvItemPriceHistory.setVisibility(View.VISIBLE);
            });

        }).start();


    }


    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_down);
    }
}
