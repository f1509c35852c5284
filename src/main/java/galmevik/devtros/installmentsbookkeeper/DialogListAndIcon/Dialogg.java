/*
 * Shows the firm chooser as soon as the constructor runs. Non-empty names are copied into items,
 * and the firm stored under file "firm", key "firm" picks the pre-checked row. A tap dismisses the
 * dialog and passes items.get(which) on, so the array shown and the items list must keep the same
 * order.
 */
package galmevik.devtros.installmentsbookkeeper.DialogListAndIcon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import galmevik.devtros.installmentsbookkeeper.MainActivity;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingPreference;

/**
 * Firm chooser. Building it shows a single-choice list of the given firm names with the current
 * firm checked; picking a name passes it to MainActivity.changeFirm. Empty names are left out.
 */
public class Dialogg {
    Context context;
    List<String> items;

    public Dialogg(final Context context, List<String> items, String title) {
        this.context = context;
        this.items = new ArrayList<>();
        for (String item : items) {
            if (!TextUtils.isEmpty(item))
                this.items.add(item);
        }

        String current = SettingPreference.getStringPreferences(context, "firm", "firm");
        // indexOf gives -1 for a name not in the list, and -1 leaves no row checked. For example,
        // stored "B" with items [A, B] checks row 1.
        int checked = current == null ? -1 : this.items.indexOf(current);

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(this.items.toArray(new CharSequence[0]), checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only a MainActivity host switches firm; from any other context a tap
                        // just closes the dialog.
                        if (context instanceof MainActivity)
                            ((MainActivity) context).changeFirm(Dialogg.this.items.get(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
