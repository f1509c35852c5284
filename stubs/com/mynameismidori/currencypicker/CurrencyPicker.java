/*
 * Stand-in for the CurrencyPicker library dialog: a DialogFragment with a title, a filter box
 * and the list of java.util.Currency currencies (name, code, symbol). A tap on a row reports the
 * currency to the CurrencyPickerListener; the caller dismisses the dialog.
 */
package com.mynameismidori.currencypicker;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CurrencyPicker extends DialogFragment {

    private static final String ARG_TITLE = "dialogTitle";

    private CurrencyPickerListener listener;

    public static CurrencyPicker newInstance(String dialogTitle) {
        CurrencyPicker picker = new CurrencyPicker();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, dialogTitle);
        picker.setArguments(args);
        return picker;
    }

    public void setListener(CurrencyPickerListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getArguments() != null) {
            getDialog().setTitle(getArguments().getString(ARG_TITLE));
        }
        final List<Row> all = rows();
        final List<Row> shown = new ArrayList<>(all);
        final ArrayAdapter<Row> adapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_1, shown);

        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        EditText filter = new EditText(requireContext());
        filter.setSingleLine(true);
        content.addView(filter, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(requireContext());
        list.setAdapter(adapter);
        content.addView(list, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String q = s.toString().trim().toLowerCase(Locale.getDefault());
                shown.clear();
                for (Row row : all) {
                    if (row.toString().toLowerCase(Locale.getDefault()).contains(q)) {
                        shown.add(row);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            Row row = shown.get(position);
            if (listener != null) {
                // This stub always passes 0 as flagDrawableResID because it has no flag pictures,
                // unlike the library, which passes the drawable resource of the currency's flag.
                listener.onSelectCurrency(row.name, row.code, row.symbol, 0);
            }
        });
        return content;
    }

    /**
     * Every available currency, by name. The symbol is the shortest one that the English locale
     * of a country paying in that currency writes (e.g. "Rs" for PKR, "$" for USD), or the default
     * locale's when every such locale writes the code.
     */
    private static List<Row> rows() {
        Map<String, String> symbols = new HashMap<>();
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getCountry().length() != 2) {
                continue;
            }
            try {
                Currency currency = Currency.getInstance(locale);
                if (currency == null) {
                    continue;
                }
                String code = currency.getCurrencyCode();
                String symbol = currency.getSymbol(new Locale("en", locale.getCountry()));
                if (!symbol.equals(code)
                        && (!symbols.containsKey(code) || symbol.length() < symbols.get(code).length())) {
                    symbols.put(code, symbol);
                }
            } catch (IllegalArgumentException ignored) {
            }
        }
        List<Row> rows = new ArrayList<>();
        for (Currency currency : Currency.getAvailableCurrencies()) {
            String code = currency.getCurrencyCode();
            String symbol = symbols.containsKey(code) ? symbols.get(code) : currency.getSymbol();
            rows.add(new Row(currency.getDisplayName(), code, symbol));
        }
        Collections.sort(rows, (a, b) -> a.name.compareToIgnoreCase(b.name));
        return rows;
    }

    private static final class Row {
        final String name;
        final String code;
        final String symbol;

        Row(String name, String code, String symbol) {
            this.name = name;
            this.code = code;
            this.symbol = symbol;
        }

        @Override
        public String toString() {
            return name + " (" + code + ")  " + symbol;
        }
    }
}
