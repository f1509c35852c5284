/*
 * Supplies rows to a dialog or list view. The view reads getCount and then calls getView for each
 * position it shows. getView inflates dialog_list_icon_row only when it gets no recycled row, then
 * fills the row's icon and text from the EntitiyDialog at that position.
 */
package galmevik.devtros.installmentsbookkeeper.DialogListAndIcon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import galmevik.devtros.installmentsbookkeeper.R;

/**
 * List adapter for AlertDialog.Builder.setAdapter: each row shows the icon and text of one
 * EntitiyDialog. Row positions follow the list order, which the dialog's click handler relies on.
 */
public class DialogListAdaptor extends BaseAdapter {
    Context context;
    ArrayList<EntitiyDialog> list;

    public DialogListAdaptor(Context context, ArrayList<EntitiyDialog> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, since EntitiyDialog carries no id of its own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has this layout, so only a null convertView is inflated; its icon
        // and text are still set below because it showed an earlier entry.
        View v = convertView;
        if (v == null) {
            // Passing parent with attachToRoot false lets the row's layout params resolve against
            // the list, while the list itself adds the view.
            v = LayoutInflater.from(context).inflate(R.layout.dialog_list_icon_row, parent, false);
        }
        ImageView icon = v.findViewById(R.id.dialog_row_icon);
        TextView text = v.findViewById(R.id.dialog_row_text);
        EntitiyDialog item = list.get(position);
        icon.setImageResource(item.getIcon());
        text.setText(item.getText());
        return v;
    }
}
