/*
 * Lists increment entries together with the customer and contract at the same index of two
 * parallel lists, one row per increment. The row count comes only from the increment list, so the
 * customer and contract lists must be at least as long and ordered to match it. A shorter list
 * throws IndexOutOfBoundsException when that row binds. Each row shows a one-based number, the
 * customer's name and id, the contract's name and id, and the increment's date.
 */
package galmevik.devtros.installmentsbookkeeper.entities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import galmevik.devtros.installmentsbookkeeper.R;

public class MoreThanMonthAdaptor extends BaseAdapter {
    Context context;
    ArrayList<CustomEntity> listCustom;
    ArrayList<ContractsEntity> listContracts;
    ArrayList<IncrementEntity> listIncrement;

    public MoreThanMonthAdaptor(Context context, ArrayList<CustomEntity> listCustom,
                                ArrayList<ContractsEntity> listContracts,
                                ArrayList<IncrementEntity> listIncrement) {
        this.context = context;
        this.listCustom = listCustom;
        this.listContracts = listContracts;
        this.listIncrement = listIncrement;
    }

    @Override
    public int getCount() {
        return listIncrement.size();
    }

    @Override
    public Object getItem(int position) {
        return listIncrement.get(position);
    }

    @Override
    public long getItemId(int position) {
        return listIncrement.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = convertView;
        if (convertView == null) {
            v = inflater.inflate(R.layout.model_more_than_month, null);
        }
        TextView name = v.findViewById(R.id.txt_ModelMore_name);
        TextView date = v.findViewById(R.id.txt_ModelMore_date);
        TextView id = v.findViewById(R.id.txt_ModelCustom_id);
        TextView nameContracts = v.findViewById(R.id.txt_ModelMore_nameContracts);
        TextView idContracts = v.findViewById(R.id.txt_ModelMore_idContracts);

        TextView no = v.findViewById(R.id.txt_ModelMore_no);

        // Numbers rows from one: position 0 shows 1.
        no.setText(String.valueOf(position + 1));

        // Reads the customer and contract at this same position, e.g. row 3 pairs increment 3 with
        // customer 3 and contract 3.
        name.setText(listCustom.get(position).getName());
        date.setText(listIncrement.get(position).getCreateDate());
        id.setText(String.valueOf(listCustom.get(position).getId()));
        nameContracts.setText(listContracts.get(position).getName());
        idContracts.setText(String.valueOf(listContracts.get(position).getId()));

        return v;
    }
}
