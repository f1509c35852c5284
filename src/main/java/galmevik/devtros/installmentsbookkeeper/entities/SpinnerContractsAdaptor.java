/*
 * Supplies spinner rows for a list of contracts, each showing the contract's stored id and name.
 * Only getView is overridden, and BaseAdapter's getDropDownView falls back to it, so the open
 * dropdown uses the same layout.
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

public class SpinnerContractsAdaptor extends BaseAdapter {
    Context context;
    ArrayList<ContractsEntity> listContracts;

    public SpinnerContractsAdaptor(Context context, ArrayList<ContractsEntity> listContracts) {
        this.context = context;
        this.listContracts = listContracts;
    }

    @Override
    public int getCount() {
        return listContracts.size();
    }

    @Override
    public Object getItem(int position) {
        return listContracts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the first index of an equal contract, which is the position itself when no
        // earlier entry is equal. It is not the contract's stored id.
        return listContracts.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = convertView;
        if (convertView == null) {
            v = inflater.inflate(R.layout.model_spinner_contracts, null);
        }
        TextView name = v.findViewById(R.id.name_model_stud);
        TextView id = v.findViewById(R.id.id_model_stud);
        // Shows the entity's own id, unlike spinnerCreditorAdaptor, which numbers its rows by
        // position.
        id.setText(String.valueOf(listContracts.get(position).getId()));
        name.setText(listContracts.get(position).getName());
        return v;
    }
}
