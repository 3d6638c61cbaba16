// Stand-in for CurrencyPicker's CurrencyPickerListener: receives the currency picked in the dialog.
package com.mynameismidori.currencypicker;

public interface CurrencyPickerListener {
    void onSelectCurrency(String name, String code, String symbol, int flagDrawableResID);
}
