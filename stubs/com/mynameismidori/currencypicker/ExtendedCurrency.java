// Stand-in for CurrencyPicker's ExtendedCurrency: a currency's code, name, symbol and flag drawable;
// getAllCurrencies lists java.util.Currency's currencies with a plain framework icon as the flag.
package com.mynameismidori.currencypicker;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class ExtendedCurrency {

    String code;
    String name;
    String symbol;
    int flag;

    public ExtendedCurrency(String code, String name, String symbol, int flag) {
        this.code = code;
        this.name = name;
        this.symbol = symbol;
        this.flag = flag;
    }

    /** Every currency the platform knows, sorted by name. */
    public static List<ExtendedCurrency> getAllCurrencies() {
        List<ExtendedCurrency> currencies = new ArrayList<>();
        for (Currency currency : Currency.getAvailableCurrencies()) {
            currencies.add(new ExtendedCurrency(currency.getCurrencyCode(), currency.getDisplayName(),
                    currency.getSymbol(), android.R.drawable.ic_menu_mapmode));
        }
        currencies.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
        return currencies;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
