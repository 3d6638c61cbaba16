/*
 * Shows the items of one transaction as list rows, each holding the stock item's name, quantity,
 * rate, making charge and the two totals computed from them. Unit, currency and calculation
 * settings are read once in the constructor, so every row uses those values until a new adapter is
 * built. Each bind looks up the stock item whose id equals the transaction item's name and falls
 * back to an empty item, after a Sentry report, when none matches. Field hints are built when a
 * ViewHolder is created, stored on the adapter and exposed through getters.
 */
package com.pelnovel.stockmanager.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.databinding.TransactionDetailItemLayoutBinding;
import com.pelnovel.stockmanager.helpers.BigDecimalHelper;
import com.pelnovel.stockmanager.helpers.CalculationHelper;
import com.pelnovel.stockmanager.helpers.FormatHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.TransactionItem;

import io.sentry.Sentry;

import java.math.BigDecimal;
import java.util.List;

public class TransactionDetailItemAdapter extends RecyclerView.Adapter<TransactionDetailItemAdapter.ViewHolder> {

    /**
     * Held as the reference passed in; getTransactionItems returns this same list.
     */
    private final List<TransactionItem> transactionItems;
    private final List<Item> items;
    private final Context context;
    private final String unit;
    /**
     * Compared with "%" both when formatting the total and when building the rate hint;
     * makingCalculationRate plays the same role for making charges.
     */
    private final String calculationRate;
    private final String makingCalculationRate;
    private final String currency;
    private final String calculationQuantity;
    private final String makingCalculationQuantity;
    private final String accName;
    private final FirebaseAuth mAuth;
    /**
     * type and id serve only as context in the Sentry message.
     */
    private final String type;
    private final String id;
    /**
     * These stay empty strings until the first ViewHolder is created, and each new holder
     * overwrites them.
     */
    private String quantityHint;
    private String rateHint;
    private String makingRateHint;

    public TransactionDetailItemAdapter(Context context, SettingsHandler settingsHandler, List<TransactionItem> transactionItems, List<Item> items, FirebaseAuth mAuth, String type, String id) {
        this.transactionItems = transactionItems;
        this.items = items;
        this.context = context;
        unit = settingsHandler.getUnit();
        calculationRate = settingsHandler.getCalculationRate();
        makingCalculationRate = settingsHandler.getMakingCalculationRate();
        currency = settingsHandler.getCurrency();
        calculationQuantity = settingsHandler.getCalculationQuantity();
        makingCalculationQuantity = settingsHandler.getMakingCalculationQuantity();
        quantityHint = "";
        rateHint = "";
        makingRateHint = "";
        accName = settingsHandler.getActiveAccountName();
        this.mAuth = mAuth;
        this.type = type;
        this.id = id;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TransactionDetailItemLayoutBinding binding = TransactionDetailItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TransactionDetailItemLayoutBinding binding = holder.binding;
        TransactionItem transactionItem = transactionItems.get(position);
        // The transaction item's name field is matched against stock item ids, not names.
        Item stockItem = findItemById(items, transactionItem.getName());
        // A variant shows its parent as the title and its own name below, so an item with parent
        // "P" and name "V" gives title "P" and variant line "V".
        binding.tvStockItemName.setText(TextUtils.isEmpty(stockItem.getParent()) ? stockItem.getName() : stockItem.getParent());
        if (!TextUtils.isEmpty(stockItem.getParent())) {
            binding.tvVariantName.setText(stockItem.getName());
            binding.tvVariantName.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so the variant line must be cleared and hidden or a previous
            // row's variant would remain visible.
            binding.tvVariantName.setText("");
            binding.tvVariantName.setVisibility(View.GONE);
        }
        // Both totals use the same weight; the first takes the rate with the calculation settings,
        // the second the making charge with the making settings.
        BigDecimal total = CalculationHelper.calculateTotal(transactionItem.getRate(), transactionItem.getWeight(), calculationRate, unit, calculationQuantity);
        BigDecimal makingTotal = CalculationHelper.calculateTotal(transactionItem.getMaking(), transactionItem.getWeight(), makingCalculationRate, unit, makingCalculationQuantity);
        BigDecimal weight = BigDecimalHelper.parse(transactionItem.getWeight());
        BigDecimal rate = BigDecimalHelper.parse(transactionItem.getRate());
        BigDecimal making = BigDecimalHelper.parse(transactionItem.getMaking());

        // The same cost string gets its arguments in swapped order: with "%" the formatted total
        // comes first and the unit second; otherwise the currency comes first and the total
        // second.
        if (calculationRate.equals("%")) {
            binding.tvTotalCost.setText(context.getString(R.string.cost, FormatHelper.getFormattedString(total), unit));
        } else {
            binding.tvTotalCost.setText(context.getString(R.string.cost, currency, FormatHelper.getFormattedString(total)));
        }

        if (makingCalculationRate.equals("%")) {
            binding.tvTotalMakingCost.setText(context.getString(R.string.cost, FormatHelper.getFormattedString(makingTotal), unit));
        } else {
            binding.tvTotalMakingCost.setText(context.getString(R.string.cost, currency, FormatHelper.getFormattedString(makingTotal)));
        }
        // All three fields are set on every bind so a recycled row never keeps old values.
        binding.etQuantity.setText(FormatHelper.getFormattedString(weight));
        binding.etRate.setText(FormatHelper.getFormattedString(rate));
        binding.etMakingRate.setText(FormatHelper.getFormattedString(making));
    }

    /**
     * Linear scan that returns the first item with a matching id, so each bind costs time
     * proportional to the size of the list.
     */
    private Item findItemById(List<Item> list, String id) {
        for (Item item : list) {
            if (TextUtils.equals(item.getId(), id)) {
                return item;
            }
        }

        // On a miss the caller gets an empty item instead of null, so onBindViewHolder can still
        // read its name and parent.
        reportToSentry(id, list.size());
        return Item.emptyItem();
    }

    private void reportToSentry(String id, int size) {
        // With no signed-in user the message shows "N/A" instead of a uid.
        FirebaseUser user = mAuth.getCurrentUser();
        String userId = user == null ? "N/A" : user.getUid();
        Sentry.captureMessage("Item " + id + " not found in a list of size " + size + ".\n Account name is " + accName + ".\n Logged in user is " + userId + ".\n " + type + " id is" + this.id);
    }

    @Override
    public int getItemCount() {
        return transactionItems.size();
    }

    /**
     * Returns the hint built by the most recently created holder, or an empty string before any
     * holder exists.
     */
    public String getQuantityHint() {
        return quantityHint;
    }

    public String getRateHint() {
        return rateHint;
    }

    public String getMakingRateHint() {
        return makingRateHint;
    }

    public List<TransactionItem> getTransactionItems() {
        return transactionItems;
    }

    /**
     * Inner class so its constructor can read the adapter's settings and write the shared hint
     * fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TransactionDetailItemLayoutBinding binding;

        public ViewHolder(TransactionDetailItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            quantityHint = context.getString(R.string.quantity_hint, unit);
            binding.tilQuantity.setHint(quantityHint);

            // A "%" rate is wrapped in parentheses, giving "Rate (%)"; any other value follows
            // after a space, so "X" gives "Rate X".
            if (calculationRate.equals("%")) {
                rateHint = "Rate (" + calculationRate + ")";
            } else rateHint = "Rate " + calculationRate;
            binding.tilRate.setHint(rateHint);
            if (makingCalculationRate.equals("%")) {
                makingRateHint = "Making charges (" + makingCalculationRate + ")";
            } else makingRateHint = "Making charges " + makingCalculationRate;
            binding.tilMakingRate.setHint(makingRateHint);
        }
    }
}
