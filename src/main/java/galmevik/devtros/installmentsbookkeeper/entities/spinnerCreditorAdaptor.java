/*
 * Supplies spinner rows for a list of creditor entities, each showing a row number and the
 * creditor's name. The dropdown rows are built by the same getView.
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

public class spinnerCreditorAdaptor extends BaseAdapter {
    Context context;
    ArrayList<CreditorEntity> listCreditor;

    public spinnerCreditorAdaptor(Context context, ArrayList<CreditorEntity> listCreditor) {
        this.context = context;
        this.listCreditor = listCreditor;
    }

    @Override
    public int getCount() {
        return listCreditor.size();
    }

    @Override
    public Object getItem(int position) {
        return listCreditor.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Gives the list index found by indexOf, not the creditor's own id, so callers that need
        // the stored id must read it from getItem.
        return listCreditor.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = convertView;
        if (convertView == null) {
            v = inflater.inflate(R.layout.model_spinner_creditor, null);
        }
        TextView name = v.findViewById(R.id.name_model_stud);
        TextView id = v.findViewById(R.id.id_model_stud);
        // Shows the one-based position, not the creditor's id: the third creditor shows 3 whatever
        // its id is.
        id.setText(String.valueOf(position+1));
        name.setText(listCreditor.get(position).getNameCreditor());
        return v;
    }
}
