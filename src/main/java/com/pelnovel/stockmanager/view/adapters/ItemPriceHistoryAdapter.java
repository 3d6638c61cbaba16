/*
 * Lists past prices of one item, each row showing quantity, rate and making rate followed by unit
 * labels given by the caller, and hands a tapped entry to the selection listener. The list and
 * labels are fixed at construction. With a null listener, rows get no click handler.
 */
package com.pelnovel.stockmanager.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.databinding.PurchaseHistoryItemBinding;
import com.pelnovel.stockmanager.helpers.BigDecimalHelper;
import com.pelnovel.stockmanager.helpers.FormatHelper;
import com.pelnovel.stockmanager.model.ItemPriceHistory;

import java.util.List;

public class ItemPriceHistoryAdapter extends RecyclerView.Adapter<ItemPriceHistoryAdapter.ViewHolder> {
    /**
     * May be null, in which case rows are display only.
     */
    private final ItemPriceHistorySelectionListener listener;
    private final List<ItemPriceHistory> histories;
    private final String unit;
    private final String calculationRate;
    private final String makingCalculationRate;
    private final Context context;

    public interface ItemPriceHistorySelectionListener {
        void onItemPriceSelected(ItemPriceHistory history);
    }

    public ItemPriceHistoryAdapter(Context context, List<ItemPriceHistory> histories, String unit,
                                   String calculationRate, String makingCalculationRate, ItemPriceHistorySelectionListener listener) {
        this.listener = listener;
        this.histories = histories;
        this.unit = unit;
        this.calculationRate = calculationRate;
        this.makingCalculationRate = makingCalculationRate;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the parent view's context, while the stored context is used only
        // for string formatting.
        PurchaseHistoryItemBinding binding = PurchaseHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each value goes through BigDecimalHelper.parse and FormatHelper before its unit label is
        // added, in the same quantity_unit format ItemListAdapter uses.
        final ItemPriceHistory history = histories.get(position);
        PurchaseHistoryItemBinding binding = holder.binding;
        binding.tvStockItemWeight.setText(context.getString(R.string.quantity_unit,
                FormatHelper.getFormattedString(
                        BigDecimalHelper.parse(history.getQuantity())
                ), unit));
        binding.tvPRate.setText(context.getString(R.string.quantity_unit,
                FormatHelper.getFormattedString(
                        BigDecimalHelper.parse(history.getRate())
                ), calculationRate));
        binding.tvMCost.setText(context.getString(R.string.quantity_unit,
                FormatHelper.getFormattedString(
                        BigDecimalHelper.parse(history.getMakingRate())
                ), makingCalculationRate));
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        PurchaseHistoryItemBinding binding;
        public ViewHolder(final @NonNull PurchaseHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            if(listener != null) {
                this.binding.getRoot().setOnClickListener((v) -> {
                    // The position is read at click time and checked, since a row being removed
                    // has none.
                    int pos = getAdapterPosition();
                    if(pos == RecyclerView.NO_POSITION) {
                        return ;
                    }
                    listener.onItemPriceSelected(histories.get(pos));
                });
            }
        }
    }
}
