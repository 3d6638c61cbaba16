/*
 * Adapts a list of Items to a spinner: the closed spinner shows a one-line label, and each
 * dropdown row shows name, variant, purchase rate and making charge. An item with a parent is
 * shown as a variant of that parent. The rate suffixes are read from the "settings" shared
 * preferences each time a dropdown row is bound. Views are reused when Android passes one back, so
 * every branch resets the visibility it changes.
 */
package com.pelnovel.stockmanager.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.helpers.FormatHelper;
import com.pelnovel.stockmanager.model.Item;

import java.math.BigDecimal;
import java.util.List;

public class ItemDropdownAdapter extends BaseAdapter {

    private List<Item> items;
    private Context context;
    private LayoutInflater inflater;

    public ItemDropdownAdapter(List<Item> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the display label, not the Item, e.g. parent "Ring" and name "Gold" give
        // "Ring-Gold". A caller that needs the Item must index the list by position.
        return items.get(position).getParent() == null ? items.get(position).getName() :
                items.get(position).getParent() + "-" + items.get(position).getName();

    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        TextView textView = convertView.findViewById(android.R.id.text1);
        Item item = this.items.get(position);
        // Same label rule as getItem, shown in the platform's simple_spinner_item text view.
        if (item.getParent() == null) {
            textView.setText(item.getName());
        } else {
            textView.setText(item.getParent() + "-" + item.getName());
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dropdown_layout, parent, false);
        }
        Item item = this.items.get(position);
        setView(convertView, item);
        return convertView;
    }

    private void setView(View convertView, Item item) {
        TextView nameView = convertView.findViewById(R.id.tv_itemName);
        TextView variantView = convertView.findViewById(R.id.tv_variant_name);
        TextView pRateView = convertView.findViewById(R.id.tv_pRate);
        TextView pMakingRateView = convertView.findViewById(R.id.tv_mCost);
        TextView makingLabelView = convertView.findViewById(R.id.tv_making);

        // The variant line is hidden for items without a parent and shown again otherwise, since a
        // reused row may carry the other state.
        if (item.getParent() == null) {
            nameView.setText(item.getName());
            variantView.setVisibility(View.GONE);
        } else {
            nameView.setText(item.getParent());
            variantView.setText(item.getName());
            variantView.setVisibility(View.VISIBLE);
        }
        // The formatted rate is followed directly by the suffix with no separator, e.g. rate 12.5
        // with no saved CalculationRate gives FormatHelper's text for 12.5 followed by "per pcs".
        pRateView.setText(FormatHelper.getFormattedString(new BigDecimal(item.getPRate())) + getCalculationRate());
        if (item.getPMaking() != null) {
            makingLabelView.setText(R.string.making);
            pMakingRateView.setVisibility(View.VISIBLE);
            pMakingRateView.setText(FormatHelper.getFormattedString(new BigDecimal(item.getPMaking())) + getMakingCalculationRate());
        } else {
            makingLabelView.setText("No making charges");
            // INVISIBLE rather than GONE keeps the row's layout space while the label says there
            // is no making charge.
            pMakingRateView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Read on every bind from the "settings" shared preferences, defaulting to "per pcs", so a
     * changed setting shows up on the next dropdown redraw.
     */
    private String getMakingCalculationRate() {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("MakingCalculationRate", "per pcs");
    }

    private String getCalculationRate() {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("CalculationRate", "per pcs");
    }

}
