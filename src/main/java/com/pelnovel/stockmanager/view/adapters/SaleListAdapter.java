/*
 * Lists past sales as summary cards showing client, item count, total quantity, sale and making
 * totals, date, comment and bill number, and opens a sale's detail screen when its card is tapped.
 * Totals are not read from the sale but recomputed on every bind through
 * CalculationHelper.calculateTotal, using the rate settings captured in the constructor. A sale
 * with a non-null name is treated as a single-item sale and read from its own fields; otherwise
 * its items list is summed. A tap passes the whole sale to TransactionDetailActivity as JSON.
 */
package com.pelnovel.stockmanager.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.databinding.PurchaseLayoutBinding;
import com.pelnovel.stockmanager.helpers.BigDecimalHelper;
import com.pelnovel.stockmanager.helpers.CalculationHelper;
import com.pelnovel.stockmanager.helpers.FormatHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.model.Sale;
import com.pelnovel.stockmanager.model.TransactionItem;
import com.pelnovel.stockmanager.view.activity.TransactionDetailActivity;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.List;

public class SaleListAdapter extends RecyclerView.Adapter<SaleListAdapter.ViewHolder> {
    /**
     * Replaced wholesale by updateList; the adapter keeps the caller's list rather than a copy.
     */
    private List<Sale> saleArray;
    private final Context context;
    private final LayoutInflater inflater;
    private final String unit;
    private final String calculationRate;
    private final String makingCalculationRate;
    private final String currency;
    private final String calculationQuantity;
    private final String makingCalculationQuantity;

    /**
     * Settings are read once, so a changed unit, rate mode or currency shows only after a new
     * adapter is built.
     */
    public SaleListAdapter(List<Sale> saleArray, Context context, SettingsHandler settingsHandler) {
        this.saleArray = saleArray;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        unit = settingsHandler.getUnit();
        calculationRate = settingsHandler.getCalculationRate();
        calculationQuantity = settingsHandler.getCalculationQuantity();
        makingCalculationRate = settingsHandler.getMakingCalculationRate();
        makingCalculationQuantity = settingsHandler.getMakingCalculationQuantity();
        currency = settingsHandler.getCurrency();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PurchaseLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.purchase_layout, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PurchaseLayoutBinding binding = holder.binding;
        Sale sale = saleArray.get(position);

        String clientName = sale.getClientName();
        // GONE when there is no client name, so the line takes no space; set VISIBLE again
        // otherwise because views are recycled.
        if (TextUtils.isEmpty(clientName)) {
            binding.tvClientName.setVisibility(View.GONE);
        } else {
            binding.tvClientName.setText(clientName);
            binding.tvClientName.setVisibility(View.VISIBLE);
        }

        // A non-null name marks a sale recorded as one item. The count is fixed at 1, and the
        // totals come from the sale's own rate, making and weight.
        if (sale.getName() != null) {
            binding.tvItemCount.setText(context.getString(R.string.number, 1));
            binding.tvItemQuantity.setText(context.getString(R.string.quantity_unit, FormatHelper.getFormattedString(sale.getWeight()), unit));

            BigDecimal total = CalculationHelper.calculateTotal(sale.getRate(), sale.getWeight(), calculationRate, unit, calculationQuantity);
            BigDecimal mcTotal = CalculationHelper.calculateTotal(sale.getMaking(), sale.getWeight(), makingCalculationRate, unit, makingCalculationQuantity );

            binding.tvGrandTotal.setText(FormatHelper.getFormattedTotal(total, calculationRate, unit, currency));
            binding.tvMaking.setText(FormatHelper.getFormattedTotal(mcTotal, makingCalculationRate, unit, currency));

        } else {
            // For a multi-item sale, the count is the size of the items list and each item's sale
            // and making totals are added up; an empty list leaves both totals at zero.
            binding.tvItemCount.setText(context.getString(R.string.number, sale.getItems().size()));
            binding.tvItemQuantity.setText(context.getString(R.string.quantity_unit, FormatHelper.getFormattedString(sale.getTotalQuantity()), unit));
            BigDecimal grandTotal = BigDecimal.ZERO;
            BigDecimal mcTotal = BigDecimal.ZERO;
            for (TransactionItem saleItem : sale.getItems()) {
                BigDecimal total = CalculationHelper.calculateTotal(saleItem.getRate(), saleItem.getWeight(), calculationRate, unit, calculationQuantity);
                BigDecimal mcTotalIndividual = CalculationHelper.calculateTotal(saleItem.getMaking(), saleItem.getWeight(), makingCalculationRate, unit, makingCalculationQuantity );
                grandTotal = BigDecimalHelper.Add(grandTotal, total);
                mcTotal = BigDecimalHelper.Add(mcTotal, mcTotalIndividual);
            }
            binding.tvGrandTotal.setText(FormatHelper.getFormattedTotal(grandTotal, calculationRate, unit, currency));
            binding.tvMaking.setText(FormatHelper.getFormattedTotal(mcTotal, makingCalculationRate, unit, currency));
        }
        // Medium date style in the default locale; a new formatter is built on each bind.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String date = dateFormat.format(sale.getDou());

        binding.tvDate.setText(date);

        // The getcName value is what this card shows as its comment; the block is hidden when it
        // is empty.
        String comment = sale.getcName();

        if (TextUtils.isEmpty(comment)) {
            binding.llComments.setVisibility(View.GONE);
        } else {
            binding.tvComments.setText(comment);
            binding.llComments.setVisibility(View.VISIBLE);
        }

        String billNum = sale.getBillNum();
        if (TextUtils.isEmpty(billNum)) {
            // INVISIBLE rather than GONE, so the bill number's space stays reserved and the card
            // layout does not shift.
            binding.tvBillNum.setVisibility(View.INVISIBLE);
        } else {
            binding.tvBillNum.setText(context.getString(R.string.bill_num, billNum));
            binding.tvBillNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return saleArray.size();
    }

    public void updateList(List<Sale> items) {
        saleArray = items;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        PurchaseLayoutBinding binding;

        ViewHolder(PurchaseLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder; the sale is looked up by the holder's current index at click
            // time, so it follows list updates, and NO_POSITION is skipped.
            binding.getRoot().setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Sale sale = saleArray.get(position);
                Intent intent = new Intent(context, TransactionDetailActivity.class);
                // The detail screen receives the sale serialized with Gson under "data" and the
                // marker "sale" under "type".
                intent.putExtra("data", new Gson().toJson(sale));
                intent.putExtra("type", "sale");
                context.startActivity(intent);
            });
        }
    }

}
