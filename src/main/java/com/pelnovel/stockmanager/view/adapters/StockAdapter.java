/*
 * Lists stock items with their current stock quantity and unit, showing a variant's parent as the
 * title and the variant's own name beneath it. Tapping a row sends that item as JSON to
 * ItemPriceHistoryDetailActivity with a slide-up transition. The unit is read from shared
 * preferences on every bind, not captured once.
 */
package com.pelnovel.stockmanager.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.databinding.StockItemLayoutBinding;
import com.pelnovel.stockmanager.helpers.BigDecimalHelper;
import com.pelnovel.stockmanager.helpers.FormatHelper;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.view.activity.ItemPriceHistoryDetailActivity;

import java.util.List;

public class StockAdapter extends RecyclerView.Adapter<StockAdapter.ViewHolder> {
    private List<Item> stockArray;
    private final LayoutInflater inflater;
    /**
     * Kept as an Activity rather than a plain Context because showItemPriceHistory calls
     * overridePendingTransition.
     */
    private final Activity ctx;

    public StockAdapter(List<Item> stockArray, Activity ctx) {
        this.stockArray = stockArray;
        this.ctx = ctx;
        this.inflater = LayoutInflater.from(ctx);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StockItemLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.stock_item_layout, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Item item = stockArray.get(position);
        StockItemLayoutBinding binding = holder.binding;

        // Stock weight is held as a string and parsed before formatting.
        binding.tvStockItemWeight.setText(ctx.getString(R.string.quantity_unit,
                FormatHelper.getFormattedString(BigDecimalHelper.parse(item.getStockWeight())), getUnit()));

        // Only a null parent means a plain item. A variant shows its parent as the title and its
        // own name in the variant line, which is set VISIBLE again for recycled views.
        if (item.getParent() == null) {
            binding.tvStockItemName.setText(item.getName());
            binding.tvVariantName.setVisibility(View.GONE);
        } else {
            binding.tvStockItemName.setText(item.getParent());
            binding.tvVariantName.setText(item.getName());
            binding.tvVariantName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the "Unit" key from the private "settings" preferences on every call, falling back to
     * "pcs".
     */
    private String getUnit() {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return sharedPreferences.getString("Unit", "pcs");
    }

    @Override
    public int getItemCount() {
        return stockArray.size();
    }

    public void updateList(List<Item> items) {
        stockArray = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        StockItemLayoutBinding binding;

        ViewHolder(StockItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The index is taken at click time so it follows list updates; NO_POSITION is skipped.
            binding.getRoot().setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Item item = stockArray.get(position);
                showItemPriceHistory(item);
            });
        }
    }

    private void showItemPriceHistory(Item item) {
        Intent intent = new Intent(ctx, ItemPriceHistoryDetailActivity.class);
        intent.putExtra("item", new Gson().toJson(item));
        ctx.startActivity(intent);
        // Called right after startActivity so the slide-up and fade-out apply to this transition.
        ctx.overridePendingTransition(R.anim.slide_up, android.R.anim.fade_out);
    }
}
