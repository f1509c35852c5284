/*
 * Stand-in for the CurrencyPicker library's listener: told the name, ISO code and symbol of the
 * currency picked in a CurrencyPicker dialog. The stand-in has no flag pictures, so
 * flagDrawableResID is always 0.
 */
package com.mynameismidori.currencypicker;

public interface CurrencyPickerListener {

    void onSelectCurrency(String name, String code, String symbol, int flagDrawableResID);
}
