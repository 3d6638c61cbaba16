/*
 * Shows the items of a sale being entered as editable rows and keeps each Item's quantity, rate,
 * making rate and computed totals in step with what the user types. Settings are read once in the
 * constructor and fix the hints, the cost formulas and whether making charges are shown. Every
 * text change in a row's three fields calls calculateCosts. That method parses all three fields,
 * works out the totals, writes them and the inputs back into the Item at that row, and then tells
 * the listener through quantityChanged. The list returned by getSoldItems is the same list the
 * rows edit, so a caller reading it sees the latest typed values.
 */
package com.pelnovel.stockmanager.view.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.databinding.SaleEntryItemLayoutBinding;
import com.pelnovel.stockmanager.helpers.BigDecimalHelper;
import com.pelnovel.stockmanager.helpers.FormatHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.misc.DecimalDigitInputFilter;
import com.pelnovel.stockmanager.misc.TextChangeListener;
import com.pelnovel.stockmanager.model.Item;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SaleItemAdapter extends RecyclerView.Adapter<SaleItemAdapter.ViewHolder> {
    /**
     * Live list of rows, edited in place by calculateCosts; setSoldItems swaps the reference
     * rather than copying.
     */
    private List<Item> soldItems = new ArrayList<>();
    private final Context context;
    private final String unit;
    /**
     * Rate mode for the item cost: "%" and "per " plus the unit select fixed formulas in
     * calculateCosts, and any other value divides by calculationQuantity.
     */
    private final String calculationRate;
    private final String makingCalculationRate;
    private final String currency;
    /**
     * Parsed with new BigDecimal only when the rate mode is neither "%" nor "per " + unit, so a
     * non-numeric value matters only in that branch.
     */
    private final String calculationQuantity;
    private final String makingCalculationQuantity;
    private final boolean includeMakingCharges;

    /**
     * All settings are copied once here, so a settings change takes effect only in a newly built
     * adapter.
     */
    public SaleItemAdapter(Context context, SettingsHandler settingsHandler) {
        this.context = context;
        unit = settingsHandler.getUnit();
        calculationRate = settingsHandler.getCalculationRate();
        makingCalculationRate = settingsHandler.getMakingCalculationRate();
        currency = settingsHandler.getCurrency();
        calculationQuantity = settingsHandler.getCalculationQuantity();
        makingCalculationQuantity = settingsHandler.getMakingCalculationQuantity();
        includeMakingCharges = settingsHandler.isIncludeMaking();
    }

    /**
     * Optional; every call site checks for null, so rows work without a listener.
     */
    private ItemAdapterListener listener;

    public interface ItemAdapterListener {
        /**
         * Called after the row is already removed from the list and notified, with the index it
         * had.
         */
        void itemRemoved(int position);

        /**
         * Fired after any of quantity, rate or making rate changes and the totals are recomputed,
         * not only after quantity.
         */
        void quantityChanged();
    }

    public void setListener(ItemAdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SaleEntryItemLayoutBinding binding = SaleEntryItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SaleEntryItemLayoutBinding binding = holder.binding;
        // A non-empty parent name becomes the headline and the item's own name becomes the variant
        // line. Otherwise the name shows alone and the variant line is cleared and hidden, so a
        // recycled view keeps no old variant text.
        Item item = soldItems.get(position);
        String parent = item.getParent();
        binding.tvStockItemName.setText(TextUtils.isEmpty(parent) ? item.getName() : parent);
        if (!TextUtils.isEmpty(parent)) {
            binding.tvVariantName.setText(item.getName());
            binding.tvVariantName.setVisibility(View.VISIBLE);
        } else {
            binding.tvVariantName.setText("");
            binding.tvVariantName.setVisibility(View.GONE);
        }

        // Each null value falls back to zero so the formatting below always has a number.
        BigDecimal totalCost;
        if (item.getTotalCost() != null) {
            totalCost = item.getTotalCost();
        } else {
            totalCost = BigDecimal.ZERO;
        }

        BigDecimal totalMCost;
        if (item.getTotalMakingCost() != null) {
            totalMCost = item.getTotalMakingCost();
        } else {
            totalMCost = BigDecimal.ZERO;
        }

        BigDecimal quantity;
        if (item.getWeight() != null) {
            quantity = item.getWeight();
        } else {
            quantity = BigDecimal.ZERO;
        }

        BigDecimal rate;
        if (item.getSaleRate() != null) {
            rate = item.getSaleRate();
        } else {
            rate = BigDecimal.ZERO;
        }

        BigDecimal mRate;
        if (item.getSaleMakingRate() != null) {
            mRate = item.getSaleMakingRate();
        } else {
            mRate = BigDecimal.ZERO;
        }

        // In "%" mode the total is a quantity in the unit rather than money, so the number comes
        // first and the unit follows; the other modes pass the currency first.
        if (calculationRate.equals("%")) {
            binding.tvTotalCost.setText(context.getString(R.string.cost, FormatHelper.getFormattedString(totalCost), unit));
        } else {
            binding.tvTotalCost.setText(context.getString(R.string.cost, currency, FormatHelper.getFormattedString(totalCost)));
        }

        if (makingCalculationRate.equals("%")) {
            binding.tvTotalMakingCost.setText(context.getString(R.string.cost, FormatHelper.getFormattedString(totalMCost), unit));
        } else {
            binding.tvTotalMakingCost.setText(context.getString(R.string.cost, currency, FormatHelper.getFormattedString(totalMCost)));
        }


        // Setting these texts fires the text watchers added in the ViewHolder, so binding a row
        // also runs calculateCosts and writes the values back into the same Item.
        binding.etQuantity.setText(FormatHelper.getFormattedString(quantity));
        binding.etRate.setText(FormatHelper.getFormattedString(rate));
        binding.etMakingRate.setText(FormatHelper.getFormattedString(mRate));
    }

    @Override
    public int getItemCount() {
        return soldItems.size();
    }

    /**
     * Appends at the end and notifies only that one insertion, at index size minus one.
     */
    public void addItem(Item item) {
        soldItems.add(item);
        notifyItemInserted(soldItems.size() - 1);
    }

    public List<Item> getSoldItems() {
        return soldItems;
    }

    /**
     * Keeps the given list itself, so later row edits change the caller's list, and redraws every
     * row.
     */
    public void setSoldItems(List<Item> list) {
        soldItems = list;
        notifyDataSetChanged();
    }

    /**
     * Non-static so its listeners can read the adapter's settings, list and listener; everything
     * that does not depend on a row's data is wired once here rather than on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        SaleEntryItemLayoutBinding binding;

        public ViewHolder(@NonNull SaleEntryItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.tilQuantity.setHint(context.getString(R.string.quantity_hint, unit));

            // A "%" mode is wrapped in parentheses, giving "Rate (%)"; other modes are appended as
            // they are, so "per kg" gives "Rate per kg".
            if (calculationRate.equals("%")) {
                binding.tilRate.setHint("Rate (" + calculationRate + ")");
            } else {
                binding.tilRate.setHint("Rate " + calculationRate);
            }

            if (makingCalculationRate.equals("%")) {
                binding.tilMakingRate.setHint("Making charges (" + makingCalculationRate + ")");
            } else {
                binding.tilMakingRate.setHint("Making charges " + makingCalculationRate);
            }
            // setFilters replaces any filters from the layout, so each field ends up with only
            // this decimal filter.
            binding.etQuantity.setFilters(new InputFilter[]{new DecimalDigitInputFilter(12, 3)});
            binding.etMakingRate.setFilters(new InputFilter[]{new DecimalDigitInputFilter(12, 3)});
            binding.etRate.setFilters(new InputFilter[]{new DecimalDigitInputFilter(12, 3)});

            // On focus, a lone "0" is cleared so typing does not start after it. On losing focus,
            // an empty field or a bare "." is set back to "0". Each of these setText calls also
            // fires the text watcher, so the totals are recomputed.
            binding.etQuantity.setOnFocusChangeListener((view, hasFocus) -> {
                Editable q = binding.etQuantity.getText();
                String qString;
                if (q == null) {
                    qString = "0";
                } else {
                    qString = q.toString();
                }
                if (hasFocus) {
                    if (TextUtils.equals(qString, "0")) {
                        binding.etQuantity.setText("");
                    }
                } else if (TextUtils.equals(qString, "") || TextUtils.equals(qString, ".")) {
                    binding.etQuantity.setText("0");
                }
            });

            binding.etMakingRate.setOnFocusChangeListener((view, hasFocus) -> {
                Editable editable = binding.etMakingRate.getText();
                String text;
                if (editable == null) {
                    text = "0";
                } else {
                    text = editable.toString();
                }
                if (hasFocus) {
                    if (TextUtils.equals(text, "0")) {
                        binding.etMakingRate.setText("");
                    }
                } else if (TextUtils.equals(text, "") || TextUtils.equals(text, ".")) {
                    binding.etMakingRate.setText("0");
                }
            });

            binding.etRate.setOnFocusChangeListener((view, hasFocus) -> {
                Editable editable = binding.etRate.getText();
                String text;
                if (editable == null) {
                    text = "0";
                } else {
                    text = editable.toString();
                }
                if (hasFocus) {
                    if (TextUtils.equals(text, "0")) {
                        binding.etRate.setText("");
                    }
                } else if (TextUtils.equals(text, "") || TextUtils.equals(text, ".")) {
                    binding.etRate.setText("0");
                }
            });

            // Only the input and the making text block are hidden; calculateCosts separately
            // forces the making total to zero in this mode.
            if (!includeMakingCharges) {
                binding.tilMakingRate.setVisibility(View.GONE);
                binding.layoutMakingText.setVisibility(View.GONE);
            }

            binding.ibRemove.setOnClickListener(view -> {
                // NO_POSITION means the holder is no longer tied to a data index, for example
                // during a removal, so the click is ignored rather than indexing the list with -1.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                soldItems.remove(position);
                notifyItemRemoved(position);
                if (listener != null) {
                    listener.itemRemoved(position);
                }
            });

            // All three watchers follow one pattern: look up the row's current index when the text
            // changes, then recompute that Item from all three fields at once.
            binding.etQuantity.addTextChangedListener(new TextChangeListener() {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    calculateCosts(binding, soldItems.get(position));
                }
            });

            binding.etRate.addTextChangedListener(new TextChangeListener() {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    calculateCosts(binding, soldItems.get(position));

                }
            });

            binding.etMakingRate.addTextChangedListener(new TextChangeListener() {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    calculateCosts(binding, soldItems.get(position));

                }
            });
        }
    }

    /**
     * Reads all three fields, not just the one that changed, so the Item always holds a matching
     * set of inputs and totals. Null text is read as "0" before parsing.
     */
    private void calculateCosts(SaleEntryItemLayoutBinding binding, Item item) {
        Editable qEditable = binding.etQuantity.getText();
        Editable rEditable = binding.etRate.getText();
        Editable mrEditable = binding.etMakingRate.getText();

        String quantityString;
        if (qEditable == null) {
            quantityString = "0";
        } else {
            quantityString = qEditable.toString();
        }
        BigDecimal quantity = BigDecimalHelper.parse(quantityString);

        String mRateString;
        if (mrEditable == null) {
            mRateString = "0";
        } else {
            mRateString = mrEditable.toString();
        }
        BigDecimal mRate = BigDecimalHelper.parse(mRateString);

        String rateString;
        if (rEditable == null) {
            rateString = "0";
        } else {
            rateString = rEditable.toString();
        }
        BigDecimal rate = BigDecimalHelper.parse(rateString);
        BigDecimal totalCost;
        try {
            // With "per " + unit the total is rate times quantity. With "%" it is rate times
            // quantity over 100, so rate 5 and quantity 200 give 1000 over 100, which is 10 in the
            // unit. Any other mode divides rate times quantity by calculationQuantity, so rate
            // 300, quantity 2 and a setting of 10 give 600 over 10, which is 60 in currency.
            if (calculationRate.equals("per " + unit)) {
                totalCost = BigDecimalHelper.Multiply(rate, quantity);
                binding.tvTotalCost.setText(context.getString(R.string.cost, currency, FormatHelper.getFormattedString(totalCost)));
            } else if (calculationRate.equals("%")) {
                totalCost = BigDecimalHelper.Divide(BigDecimalHelper.Multiply(rate, quantity), BigDecimal.valueOf(100));
                binding.tvTotalCost.setText(context.getString(R.string.cost, FormatHelper.getFormattedString(totalCost), unit));
            } else {
                // new BigDecimal throws NumberFormatException for a non-numeric setting; the catch
                // then stores zero and shows "-" instead of a total.
                BigDecimal divisor = new BigDecimal(calculationQuantity);
                totalCost = BigDecimalHelper.Divide(BigDecimalHelper.Multiply(rate, quantity), divisor);
                binding.tvTotalCost.setText(context.getString(R.string.cost, currency, FormatHelper.getFormattedString(totalCost)));
            }
        } catch (NumberFormatException ex) {
            totalCost = BigDecimal.ZERO;
            binding.tvTotalCost.setText("-");
        }
        item.setTotalCost(totalCost);

        BigDecimal totalMCost;
        // With making charges off, no formula runs and the stored making total is zero whatever
        // was typed.
        if (includeMakingCharges) {
            try {
                if (makingCalculationRate.equals("per " + unit)) {
                    totalMCost = BigDecimalHelper.Multiply(mRate, quantity);
                    binding.tvTotalMakingCost.setText(context.getString(R.string.cost, currency, FormatHelper.getFormattedString(totalMCost)));
                } else if (makingCalculationRate.equals("%")) {
                    totalMCost = BigDecimalHelper.Divide(BigDecimalHelper.Multiply(mRate, quantity), BigDecimal.valueOf(100));
                    binding.tvTotalMakingCost.setText(context.getString(R.string.cost, FormatHelper.getFormattedString(totalMCost), unit));
                } else {
                    // Same divisor rule as the item cost, using the making quantity setting.
                    BigDecimal makingDivisor = new BigDecimal(makingCalculationQuantity);
                    totalMCost = BigDecimalHelper.Divide(BigDecimalHelper.Multiply(mRate, quantity), makingDivisor);
                    binding.tvTotalMakingCost.setText(context.getString(R.string.cost, currency, FormatHelper.getFormattedString(totalMCost)));
                }
            } catch (NumberFormatException ex) {
                totalMCost = BigDecimal.ZERO;
                binding.tvTotalMakingCost.setText("-");
            }
        } else {
            totalMCost = BigDecimal.ZERO;
        }
        item.setTotalMakingCost(totalMCost);

        // The parsed inputs are stored after both totals, so the Item's fields match the values
        // the totals were computed from.
        item.setWeight(quantity);
        item.setSaleRate(rate);
        item.setSaleMakingRate(mRate);

        // Fires on every change in any of the three fields, including changes made by setText
        // during binding.
        if (listener != null) {
            listener.quantityChanged();
        }
    }
}
