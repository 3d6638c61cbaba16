// Stand-in for CurrencyPicker's CurrencyPicker: a dialog listing currencies as "name (code) symbol";
// a tap hands the currency to the listener (the caller dismisses the dialog).
package com.mynameismidori.currencypicker;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its rows from the currency list set before the dialog is created; a tap's position
 * indexes that same list, so the list must not change while the dialog shows, and taps do nothing
 * without a listener.
 */
public class CurrencyPicker extends DialogFragment {

    private static final String ARG_TITLE = "title";

    private List<ExtendedCurrency> currencies = ExtendedCurrency.getAllCurrencies();
    private CurrencyPickerListener listener;

    public static CurrencyPicker newInstance(String title) {
        CurrencyPicker picker = new CurrencyPicker();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        picker.setArguments(args);
        return picker;
    }

    public void setCurrenciesList(List<ExtendedCurrency> currencies) {
        this.currencies = currencies;
    }

    public void setListener(CurrencyPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<String> rows = new ArrayList<>();
        for (ExtendedCurrency c : currencies) {
            rows.add(c.name + " (" + c.code + ") " + c.symbol);
        }
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ExtendedCurrency c = currencies.get(position);
            if (listener != null) {
                listener.onSelectCurrency(c.name, c.code, c.symbol, c.flag);
            }
        });
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(ARG_TITLE))
                .setView(list)
                .create();
    }
}
