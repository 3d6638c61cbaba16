/*
 * Lists saved purchases, one read-only row per Purchase, with totals computed at bind time from
 * the rate and quantity settings read in the constructor. A Purchase with a name holds a single
 * item's weight, rate and making on itself. Otherwise the Purchase's item list is totalled entry
 * by entry. Tapping a row serializes its Purchase to JSON with Gson and starts
 * TransactionDetailActivity. updateList replaces the list and rebinds every row.
 */
package com.pelnovel.stockmanager.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.databinding.PurchaseLayoutBinding;
import com.pelnovel.stockmanager.helpers.BigDecimalHelper;
import com.pelnovel.stockmanager.helpers.CalculationHelper;
import com.pelnovel.stockmanager.helpers.FormatHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.model.Purchase;
import com.pelnovel.stockmanager.model.TransactionItem;
import com.pelnovel.stockmanager.view.activity.TransactionDetailActivity;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.List;

public class PurchaseListAdapter extends RecyclerView.Adapter<PurchaseListAdapter.ViewHolder> {

    private List<Purchase> purchaseArray;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * These settings are copied once, so rows use the settings in force when the adapter was
     * built.
     */
    private final String unit, calculationRate, calculationQuantity, makingCalculationRate,
            makingCalculationQuantity;
    private final String currency;

    public PurchaseListAdapter(List<Purchase> purchaseArray, Context context, SettingsHandler settingsHandler) {
        this.purchaseArray = purchaseArray;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        unit = settingsHandler.getUnit();
        calculationRate = settingsHandler.getCalculationRate();
        calculationQuantity = settingsHandler.getCalculationQuantity();
        makingCalculationRate = settingsHandler.getMakingCalculationRate();
        makingCalculationQuantity = settingsHandler.getMakingCalculationQuantity();
        currency = settingsHandler.getCurrency();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PurchaseLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.purchase_layout,
                parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PurchaseLayoutBinding binding = holder.binding;
        Purchase purchase = purchaseArray.get(position);
        if (TextUtils.isEmpty(purchase.getClientName()))
            binding.tvClientName.setVisibility(View.GONE);
        else {
            binding.tvClientName.setText(purchase.getClientName());
            binding.tvClientName.setVisibility(View.VISIBLE);
        }
        // A non-null name marks the single-item form. The count is fixed at 1, and the quantity,
        // rate and making are read from the Purchase itself.
        if (purchase.getName() != null) {
            // single item
            binding.tvItemCount.setText(context.getString(R.string.number, 1));
            binding.tvItemQuantity.setText(context.getString(R.string.quantity_unit,
                    FormatHelper.getFormattedString(purchase.getWeight()), unit));
            // Both totals go through CalculationHelper with the same mode strings and quantities
            // as the entry screen. Each total is then formatted as a currency amount or a unit
            // quantity according to its own mode.
            BigDecimal grandTotal = CalculationHelper.calculateTotal(purchase.getRate(), purchase.getWeight(),
                    calculationRate, unit, calculationQuantity);
            BigDecimal totalMakingCost = CalculationHelper.calculateTotal(purchase.getMaking(), purchase.getWeight(),
                    makingCalculationRate, unit, makingCalculationQuantity);
            binding.tvGrandTotal.setText(FormatHelper.getFormattedTotal(grandTotal, calculationRate, unit, currency));
            binding.tvMaking.setText(FormatHelper.getFormattedTotal(totalMakingCost, makingCalculationRate, unit, currency));
        } else {
            // multiple items
            binding.tvItemCount.setText(context.getString(R.string.number, purchase.getItems().size()));
            binding.tvItemQuantity.setText(context.getString(R.string.quantity_unit,
                    FormatHelper.getFormattedString(purchase.getTotalQuantity()), unit));
            BigDecimal grandTotal, totalMakingCost;
            grandTotal = totalMakingCost = BigDecimal.ZERO;
            // Each item is totalled on its own and the results are then added. For example, 2
            // units at 50 and 1 unit at 60 in per-unit mode give 100 + 60 = 160. Using the summed
            // weight of 3 with a single rate could not express the two different rates.
            for (TransactionItem transactionItem : purchase.getItems()) {
                //totaling individual items
                BigDecimal itemTotal = CalculationHelper.calculateTotal(transactionItem.getRate(), transactionItem.getWeight(),
                        calculationRate, unit, calculationQuantity);
                BigDecimal itemMakingCost = CalculationHelper.calculateTotal(transactionItem.getMaking(),
                        transactionItem.getWeight(), makingCalculationRate, unit, makingCalculationQuantity);
                grandTotal = BigDecimalHelper.Add(grandTotal, itemTotal);
                totalMakingCost = BigDecimalHelper.Add(totalMakingCost, itemMakingCost);
            }
            binding.tvGrandTotal.setText(FormatHelper.getFormattedTotal(grandTotal, calculationRate, unit, currency));
            binding.tvMaking.setText(FormatHelper.getFormattedTotal(totalMakingCost, makingCalculationRate, unit, currency));
        }
        // A medium date in the device's default locale.
        String formattedDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(purchase.getDou());
        binding.tvDate.setText(formattedDate);
        String comments = purchase.getcName();
        // Empty comments collapse their whole block with GONE.
        if (TextUtils.isEmpty(comments))
            binding.llComments.setVisibility(View.GONE);
        else {
            binding.tvComments.setText(comments);
            binding.llComments.setVisibility(View.VISIBLE);
        }
        String billNum = purchase.getBillNum();
        // A missing bill number uses INVISIBLE, which keeps its space in the row, unlike GONE for
        // the comments.
        if (TextUtils.isEmpty(billNum))
            binding.tvBillNum.setVisibility(View.INVISIBLE);
        else {
            binding.tvBillNum.setText(context.getString(R.string.bill_num, billNum));
            binding.tvBillNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return purchaseArray.size();
    }

    public void updateList(List<Purchase> purchaseArray) {
        this.purchaseArray = purchaseArray;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        PurchaseLayoutBinding binding;

        ViewHolder(PurchaseLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click listener is set once per holder and looks up the Purchase by position when
            // clicked, so it follows whatever the holder is bound to at that moment.
            binding.getRoot().setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;
                Purchase purchase = purchaseArray.get(position);
                //redirect to new activity
                Intent intent = new Intent(context, TransactionDetailActivity.class);
                // The Purchase travels as a JSON string under "data", with "type" set to
                // "purchase".
                intent.putExtra("data", new Gson().toJson(purchase));
                intent.putExtra("type", "purchase");
                context.startActivity(intent);
            });
        }
    }
}
