/*
 * Stand-in for the SearchableSpinner library widget: a Spinner that, when tapped, opens a dialog
 * with its title, a filter box and the adapter's items (by toString()); picking one selects it.
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchableSpinner extends AppCompatSpinner {

    private String title;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null) {
            return super.performClick();
        }
        final List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            labels.add(item == null ? "" : item.toString());
        }
        // Positions in the spinner of the rows shown in the dialog, in the same order.
        final List<Integer> shown = new ArrayList<>();
        final ArrayAdapter<String> shownAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, new ArrayList<String>());

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        EditText filter = new EditText(getContext());
        filter.setSingleLine(true);
        content.addView(filter, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(getContext());
        list.setAdapter(shownAdapter);
        content.addView(list, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        fill(labels, "", shown, shownAdapter);
        filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                fill(labels, s.toString(), shown, shownAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        list.setOnItemClickListener((parent, view, position, id) -> {
            setSelection(shown.get(position));
            dialog.dismiss();
        });
        dialog.show();
        return true;
    }

    private static void fill(List<String> labels, String query, List<Integer> shown,
                             ArrayAdapter<String> shownAdapter) {
        String q = query.trim().toLowerCase(Locale.getDefault());
        shown.clear();
        shownAdapter.clear();
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).toLowerCase(Locale.getDefault()).contains(q)) {
                shown.add(i);
                shownAdapter.add(labels.get(i));
            }
        }
    }
}
