/*
 * Feeds a list view with one row per customer entity from the list handed in, building each row in
 * getView from the entity's fields plus one database query. The constructor opens a DatebaseHelper
 * on the same context. getView asks it for the customer's contract count on every bind, so
 * scrolling runs one count per row shown. The list is kept by reference, so changes the caller
 * makes show up once the view redraws.
 */
package galmevik.devtros.installmentsbookkeeper.entities;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk;
import galmevik.devtros.installmentsbookkeeper.Util;

public class CustomAdaptor extends BaseAdapter {
    DatebaseHelper db;
    Context context;
    ArrayList<CustomEntity> listCustom;

    public CustomAdaptor(Context context, ArrayList<CustomEntity> listCustom) {
        this.context = context;
        this.listCustom = listCustom;
        this.db = new DatebaseHelper(context);
    }

    @Override
    public int getCount() {
        return listCustom.size();
    }

    @Override
    public Object getItem(int position) {
        return listCustom.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Looks the item up again with indexOf, so the id is the first index of an equal element,
        // which is the position itself when no earlier element is equal.
        return listCustom.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = convertView;
        // A recycled row is reused as is, so every widget below is set on each call to overwrite
        // what the previous entity left there.
        if (convertView == null) {
            v = inflater.inflate(R.layout.model_main, null);

        }

        // Stripes the rows: position 0 is white, position 1 cyan, position 2 white again.
        if (position % 2 == 1) {
            v.setBackgroundColor(context.getResources().getColor(R.color.cyan_50));
        } else {
            v.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        TextView no = v.findViewById(R.id.txt_Model_no);
        TextView name = v.findViewById(R.id.txt_Model_name);
        TextView age = v.findViewById(R.id.txt_Model_age);
        TextView job = v.findViewById(R.id.txt_Model_job);
        TextView total = v.findViewById(R.id.txt_Model_total);
        TextView monthlyInstallment =
                (TextView) v.findViewById(R.id.txt_Model_monthlyAllContracts);
        TextView numberContracts = v.findViewById(R.id.txt_Model_numberContracts);

        ImageView warning = v.findViewById(R.id.warning);
        TextView account = v.findViewById(R.id.account_no);

        name.setText(listCustom.get(position).getName());
        age.setText(listCustom.get(position).getAge());
        if (TextUtils.isEmpty(listCustom.get(position).getJob())) {
            job.setText(R.string.without);
        } else {
            job.setText(listCustom.get(position).getJob());
        }

        // The total is stored as text and parsed here, so a value that is not a number throws
        // instead of showing.
        total.setText(Util.notScientific(
                Float.parseFloat(listCustom.get(position).getTotal())));

        if (TextUtils.isEmpty(listCustom.get(position).getAccount())){
            account.setText("-");
        }else {
            account.setText(listCustom.get(position).getAccount());
        }
        // Both branches set the visibility, so a recycled row from a late customer doesn't keep
        // its warning icon.
        if (listCustom.get(position).isLate()) {
            warning.setVisibility(View.VISIBLE);
        } else {
            warning.setVisibility(View.INVISIBLE);
        }
        // When the setting orders by name, the first column shows the name's first letter.
        // Otherwise it shows the one-based row number, e.g. position 4 shows 5.
        if (SettingsObjectOk.orderByName(context)) {
            no.setText(String.valueOf(listCustom.get(position).getName().charAt(0)));
        } else {
            no.setText("" + (position + 1));
        }
        // An empty installment shows the literal 0.0 instead of being parsed, since parsing an
        // empty string would throw.
        if (listCustom.get(position).getMonthlyInstallment().equals("") ||
                listCustom.get(position).getMonthlyInstallment().isEmpty()) {
            monthlyInstallment.setText("0.0");
        } else {
            monthlyInstallment.setText(Util.notScientific(
                    Float.parseFloat(listCustom.get(position).getMonthlyInstallment())));
        }
        // Runs a database count for this customer's id on each bind rather than reading a stored
        // value.
        numberContracts.setText(String.valueOf(db.getNumberContractsToCustom(
                listCustom.get(position).getId())));
        return v;
    }

}
