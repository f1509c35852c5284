/*
 * Binds a list of increment entities to rows showing a one-based number, the date, the two amounts
 * and an info icon. Amounts that Util.isNumber accepts are reformatted through Util.notScientific,
 * and other text passes through unchanged. When an entry has info text, tapping its icon opens a
 * dialog showing that text.
 */
package galmevik.devtros.installmentsbookkeeper.entities;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;

public class IncrementAdaptor extends BaseAdapter {
    Context context;
    ArrayList<IncrementEntity> list;

    public IncrementAdaptor(Context context, ArrayList<IncrementEntity> list) {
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
        // Returns the first index of an equal element, which matches the position unless an
        // earlier entry is equal.
        return list.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = convertView;
        if (convertView == null) {
            v = inflater.inflate(R.layout.model_increment, null);
        }
        TextView no = v.findViewById(R.id.txt_ModelIncrement_no);
        TextView amountPlus = v.findViewById(R.id.txt_ModelIncrement_amountPlus);
        TextView amountDesc = v.findViewById(R.id.txt_ModelIncrement_amountDesc);
        ImageView info = v.findViewById(R.id.txt_ModelIncrement_info);
        TextView date = v.findViewById(R.id.txt_ModelIncrement_date);

        date.setText(list.get(position).getCreateDate());

        String infoText = list.get(position).getInfo();
        String amountPlusText = list.get(position).getAmountPlus();
        String amountDescText = list.get(position).getAmountDesc();
        // Checks the text before Double.valueOf so that non-numeric amounts are shown as typed
        // instead of being parsed.
        if (Util.isNumber(amountPlusText)){
            amountPlus.setText(Util.notScientific(Double.valueOf(list.get(position).getAmountPlus())));
        }else {
            amountPlus.setText(list.get(position).getAmountPlus());
        }

        if (Util.isNumber(amountDescText)){
            amountDesc.setText(Util.notScientific(Double.valueOf(list.get(position).getAmountDesc())));
        } else {
            amountDesc.setText(list.get(position).getAmountDesc());
        }

        no.setText(String.valueOf(position + 1));

        // An empty info string hides the icon. A non-empty one shows it and sets a new listener
        // that captures this row's text, replacing any listener a recycled view held.
        if (infoText.length() > 0) {
            info.setVisibility(View.VISIBLE);
            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(R.drawable.ic_info_outline_black_32dp);
                    builder.setTitle(R.string.description);
                    // Uses the infoText captured when the row was bound, so the dialog shows the
                    // text of the entity at that position at bind time.
                    builder.setMessage(infoText);
                    builder.show();
                }
            });
        } else {
            info.setVisibility(View.INVISIBLE);
        }

        return v;
    }

}
