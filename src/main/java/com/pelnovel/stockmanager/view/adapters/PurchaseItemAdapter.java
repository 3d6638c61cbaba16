/*
 * Shows the items being entered for one purchase as editable rows, one row per entry in a list of
 * Item objects. The settings are read once, in the constructor. Each ViewHolder sets up its hints,
 * input filters, focus handlers and text watchers once. Any edit then runs calculateCosts, which
 * recomputes the two totals from the three fields and writes them, along with the parsed inputs,
 * back into that row's Item. It then calls the listener's quantityChanged. The remove button
 * deletes the Item from the list and reports the position through itemRemoved.
 */
package com.pelnovel.stockmanager.view.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.databinding.PurchaseEntryItemLayoutBinding;
import com.pelnovel.stockmanager.helpers.BigDecimalHelper;
import com.pelnovel.stockmanager.helpers.FormatHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.misc.DecimalDigitInputFilter;
import com.pelnovel.stockmanager.misc.TextChangeListener;
import com.pelnovel.stockmanager.model.Item;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PurchaseItemAdapter extends RecyclerView.Adapter<PurchaseItemAdapter.ViewHolder> {

    private final Context context;
    /**
     * calculationRate and makingCalculationRate select the formula used in calculateCosts: "per "
     * plus unit, "%", or any other value, which means a rate per calculationQuantity (or
     * makingCalculationQuantity) units.
     */
    private final String unit, calculationRate, makingCalculationRate;
    private final String currency;
    /**
     * Not final, because setPurchasedItems swaps in the caller's list by reference, and
     * getPurchasedItems hands back that same list, so row edits reach the caller's Item objects.
     */
    private List<Item> purchasedItems = new ArrayList<>();
    private final String calculationQuantity, makingCalculationQuantity;
    private final boolean includeMakingCharges;

    /**
     * May stay null; every call site checks it first.
     */
    private ItemAdapterListener listener;

    /**
     * The settings are copied into final fields, so a later settings change has no effect on an
     * adapter that already exists.
     */
    public PurchaseItemAdapter(Context context, SettingsHandler settingsHandler) {
        this.context = context;
        unit = settingsHandler.getUnit();
        calculationRate = settingsHandler.getCalculationRate();
        makingCalculationRate = settingsHandler.getMakingCalculationRate();
        currency = settingsHandler.getCurrency();
        calculationQuantity = settingsHandler.getCalculationQuantity();
        makingCalculationQuantity = settingsHandler.getMakingCalculationQuantity();
        includeMakingCharges = settingsHandler.isIncludeMaking();
    }

    public void setListener(ItemAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PurchaseEntryItemLayoutBinding binding = PurchaseEntryItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PurchaseEntryItemLayoutBinding binding = holder.binding;
        Item item = purchasedItems.get(position);
        // For a variant, the parent goes in the main title and the variant name in the subtitle.
        // For example, parent "Ring" and name "Gold" show "Ring" over "Gold". With no parent, the
        // subtitle is cleared and hidden so a recycled row doesn't keep an old variant name.
        binding.tvStockItemName.setText(TextUtils.isEmpty(item.getParent()) ? item.getName() : item.getParent());
        if (!TextUtils.isEmpty(item.getParent())) {
            binding.tvVariantName.setText(item.getName());
            binding.tvVariantName.setVisibility(View.VISIBLE);
        } else {
            binding.tvVariantName.setText("");
            binding.tvVariantName.setVisibility(View.GONE);
        }
        BigDecimal totalCost, totalMakingCost, weight, rate, makingRate;
        // Null fields on a fresh Item are shown as zero.
        totalCost = item.getTotalCost() != null ? item.getTotalCost() : BigDecimal.ZERO;
        totalMakingCost = item.getTotalMakingCost() != null ? item.getTotalMakingCost() : BigDecimal.ZERO;
        weight = item.getWeight() != null ? item.getWeight() : BigDecimal.ZERO;
        rate = item.getPurchaseRate() != null ? item.getPurchaseRate() : BigDecimal.ZERO;
        makingRate = item.getPurchaseMakingRate() != null ? item.getPurchaseMakingRate() : BigDecimal.ZERO;
        // This is the first text shown; the watchers fired below replace it. In "%" mode the total
        // is a quantity, so it is written with unit; every other mode writes a currency amount.
        if (calculationRate.equals("%"))
            binding.tvTotalCost.setText(context.getString(R.string.cost, FormatHelper.getFormattedString(totalCost), unit));
        else
            binding.tvTotalCost.setText(context.getString(R.string.cost, currency, FormatHelper.getFormattedString(totalCost)));

        if (makingCalculationRate.equals("%"))
            binding.tvTotalMakingCost.setText(context.getString(R.string.cost, FormatHelper.getFormattedString(totalMakingCost), unit));
        else
            binding.tvTotalMakingCost.setText(context.getString(R.string.cost, currency, FormatHelper.getFormattedString(totalMakingCost)));

        // Each setText below fires the text watchers added in ViewHolder. They rerun calculateCosts, write
        // the parsed values back into the item and notify the listener. So once etMakingRate is
        // set, the stored totals come from all three fields.
        binding.etQuantity.setText(FormatHelper.getFormattedString(weight));
        // The watcher runs after each of these three setText calls. On the first two calls it
        // still reads etMakingRate from the previous binding of a recycled holder, so it briefly
        // stores mixed values.
        binding.etRate.setText(FormatHelper.getFormattedString(rate));
        binding.etMakingRate.setText(FormatHelper.getFormattedString(makingRate));

    }

    @Override
    public int getItemCount() {
        return purchasedItems.size();
    }

    // Items are compared by name, prefixed with "parent-" for variants
    public boolean containsItem(Item item) {
        if (purchasedItems.size() == 0)
            return false;
        // The keys are rebuilt for every entry, so the lookup is a linear scan. For example, an
        // item with parent "Ring" and name "Gold" matches only an entry whose key is also
        // "Ring-Gold"; an item with a null parent is compared by name alone.
        for (Item purchasedItem : purchasedItems) {
            String itemKey = item.getName(),
                    purchasedKey = purchasedItem.getName();
            if (item.getParent() != null)
                itemKey = item.getParent() + "-" + itemKey;
            if (purchasedItem.getParent() != null)
                purchasedKey = purchasedItem.getParent() + "-" + purchasedKey;
            if (TextUtils.equals(purchasedKey, itemKey))
                return true;
        }
        return false;
    }

    public void addItem(Item item) {
        purchasedItems.add(item);
        // Only the newly appended last position is notified, so the rows already on screen keep
        // their holders and their text.
        notifyItemInserted(purchasedItems.size() - 1);
    }

    public List<Item> getPurchasedItems() {
        return purchasedItems;
    }

    public void setPurchasedItems(List<Item> purchasedItems) {
        // Rebinding every row fires the field watchers, so each Item's totals are rewritten from
        // its own stored weight and rates.
        this.purchasedItems = purchasedItems;
        notifyDataSetChanged();
    }

    /**
     * An Editable that is null is read as "0". Examples, with a weight of 2: in "per gram" mode, a
     * rate of 50 gives 100. In "%" mode, a rate of 92 with a weight of 10 gives 920/100 = 9.2 in
     * unit. In quantity mode, a quantity of "10" and a rate of 500 give 1000/10 = 100.
     */
    private void calculateCosts(Item item, PurchaseEntryItemLayoutBinding binding) {
        BigDecimal totalCost, totalMakingCost, weight, rate, makingRate;
        Editable quantityEditable = binding.etQuantity.getText();
        Editable rateEditable = binding.etRate.getText();
        Editable makingRateEditable = binding.etMakingRate.getText();
        weight = BigDecimalHelper.parse(quantityEditable == null ? "0" : quantityEditable.toString());
        makingRate = BigDecimalHelper.parse(makingRateEditable == null ? "0" : makingRateEditable.toString());
        rate = BigDecimalHelper.parse(rateEditable == null ? "0" : rateEditable.toString());
        // new BigDecimal throws NumberFormatException when the quantity setting is not numeric.
        // The total is then stored as zero and shown as "-".
        try {
            if (calculationRate.equals("per " + unit)) {
                totalCost = BigDecimalHelper.Multiply(rate, weight);
                binding.tvTotalCost.setText(context.getString(R.string.cost, currency, FormatHelper.getFormattedString(totalCost)));
            } else if (calculationRate.equals("%")) {
                totalCost = BigDecimalHelper.Divide(BigDecimalHelper.Multiply(rate, weight), BigDecimal.valueOf(100));
                binding.tvTotalCost.setText(context.getString(R.string.cost, FormatHelper.getFormattedString(totalCost),
                        unit));
            } else {
                BigDecimal quantity = new BigDecimal(calculationQuantity);
                totalCost = BigDecimalHelper.Divide(BigDecimalHelper.Multiply(rate, weight), quantity);
                binding.tvTotalCost.setText(context.getString(R.string.cost, currency, FormatHelper.getFormattedString(totalCost)));
            }
        } catch (NumberFormatException e) {
            totalCost = BigDecimal.ZERO;
            binding.tvTotalCost.setText("-");
        }
        item.setTotalCost(totalCost);
        try {
            // This is the same three-way choice as for the rate, made independently with the
            // making settings, so the two totals can use different modes.
            if (makingCalculationRate.equals("per " + unit)) {
                totalMakingCost = BigDecimalHelper.Multiply(makingRate, weight);
                binding.tvTotalMakingCost.setText(context.getString(R.string.cost, currency, FormatHelper.getFormattedString(totalMakingCost)));
            } else if (makingCalculationRate.equals("%")) {
                totalMakingCost = BigDecimalHelper.Divide(BigDecimalHelper.Multiply(makingRate, weight), BigDecimal.valueOf(100));
                binding.tvTotalMakingCost.setText(context.getString(R.string.cost, FormatHelper.getFormattedString(totalMakingCost),
                        unit));
            } else {
                BigDecimal quantity = new BigDecimal(makingCalculationQuantity);
                totalMakingCost = BigDecimalHelper.Divide(BigDecimalHelper.Multiply(makingRate, weight), quantity);
                binding.tvTotalMakingCost.setText(context.getString(R.string.cost, currency, FormatHelper.getFormattedString(totalMakingCost)));
            }
        } catch (NumberFormatException e) {
            totalMakingCost = BigDecimal.ZERO;
            binding.tvTotalMakingCost.setText("-");
        }
        item.setTotalMakingCost(totalMakingCost);
        // The inputs are written back after both totals are set, and the listener fires last, so
        // it sees an Item whose totals and inputs agree.
        item.setWeight(weight);
        item.setPurchaseRate(rate);
        item.setPurchaseMakingRate(makingRate);
        if (listener != null)
            listener.quantityChanged();
    }

    /**
     * itemRemoved receives the position the item had before it was removed; quantityChanged fires
     * after every recalculation, including those caused by binding.
     */
    public interface ItemAdapterListener {
        void itemRemoved(int position);

        void quantityChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        PurchaseEntryItemLayoutBinding binding;

        public ViewHolder(PurchaseEntryItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The hints depend only on the adapter's fixed settings, so they are set once per
            // holder rather than on every bind.
            binding.tilQuantity.setHint(context.getString(R.string.quantity_hint, unit));
            if (calculationRate.equals("%"))
                binding.tilRate.setHint("Rate (" + calculationRate + ")");
            else
                binding.tilRate.setHint("Rate " + calculationRate);
            if (makingCalculationRate.equals("%"))
                binding.tilMakingRate.setHint("Making charges (" + makingCalculationRate + ")");
            else
                binding.tilMakingRate.setHint("Making charges " + makingCalculationRate);
            binding.etQuantity.setFilters(new InputFilter[]{new DecimalDigitInputFilter(12, 3)});
            binding.etMakingRate.setFilters(new InputFilter[]{new DecimalDigitInputFilter(12, 3)});
            binding.etRate.setFilters(new InputFilter[]{new DecimalDigitInputFilter(12, 3)});
            // On focus, a plain "0" is cleared so the user can type without deleting it first. On
            // blur, "" or a lone "." is put back as "0". Each of these setText calls fires the
            // watcher, so the totals follow.
            binding.etQuantity.setOnFocusChangeListener((view, hasFocus) -> {
                Editable editable = binding.etQuantity.getText();
                String text = editable == null ? "0" : editable.toString();
                if (hasFocus) {
                    if (TextUtils.equals(text, "0"))
                        binding.etQuantity.setText("");
                } else {
                    if (TextUtils.equals(text, "") || TextUtils.equals(text, "."))
                        binding.etQuantity.setText("0");
                }
            });
            // This uses the same focus rules as etQuantity, applied to the making-rate field.
            binding.etMakingRate.setOnFocusChangeListener((view, hasFocus) -> {
                Editable editable = binding.etMakingRate.getText();
                String text = editable == null ? "0" : editable.toString();
                if (hasFocus) {
                    if (TextUtils.equals(text, "0"))
                        binding.etMakingRate.setText("");
                } else {
                    if (TextUtils.equals(text, "") || TextUtils.equals(text, "."))
                        binding.etMakingRate.setText("0");
                }
            });
            // This uses the same focus rules as etQuantity, applied to the rate field.
            binding.etRate.setOnFocusChangeListener((view, hasFocus) -> {
                Editable editable = binding.etRate.getText();
                String text = editable == null ? "0" : editable.toString();
                if (hasFocus) {
                    if (TextUtils.equals(text, "0"))
                        binding.etRate.setText("");
                } else {
                    if (TextUtils.equals(text, "") || TextUtils.equals(text, "."))
                        binding.etRate.setText("0");
                }
            });
            // Only the making inputs are hidden. calculateCosts still reads etMakingRate and
            // stores a making cost.
            if (!includeMakingCharges) {
                binding.tilMakingRate.setVisibility(View.GONE);
                binding.layoutMakingText.setVisibility(View.GONE);
            }
            binding.ibRemove.setOnClickListener(view -> {
                // NO_POSITION means the row is being removed or has not been laid out yet;
                // ignoring the click then avoids removing the wrong entry.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;
                purchasedItems.remove(position);
                notifyItemRemoved(position);
                if (listener != null)
                    listener.itemRemoved(position);
            });
            // The Item is looked up by the holder's current position at edit time rather than
            // captured here, because a recycled holder is bound to different items over its life.
            binding.etQuantity.addTextChangedListener(new TextChangeListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    Item item = purchasedItems.get(position);
                    calculateCosts(item, binding);
                }
            });
            // This uses the same position lookup as the quantity watcher.
            binding.etRate.addTextChangedListener(new TextChangeListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    Item item = purchasedItems.get(position);
                    calculateCosts(item, binding);
                }
            });
            // This uses the same position lookup as the quantity watcher.
            binding.etMakingRate.addTextChangedListener(new TextChangeListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    Item item = purchasedItems.get(position);
                    calculateCosts(item, binding);
                }
            });
        }
    }
}
