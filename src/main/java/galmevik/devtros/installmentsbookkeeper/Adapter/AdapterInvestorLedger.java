/*
 * Fills a BaseAdapter row for each InvestorLedger entry with its amount and date, reusing recycled
 * views and striping rows by position.
 */
package galmevik.devtros.installmentsbookkeeper.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.entities.InvestorLedger;

public class AdapterInvestorLedger extends BaseAdapter {
    private Context context;

    private ArrayList<InvestorLedger> items;

    public AdapterInvestorLedger(Context c, ArrayList<InvestorLedger> list) {
        this.context = c;
        this.items = list;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an entry's id moves whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled convertView skips inflation, so model_ledger is only inflated for fresh rows.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.model_ledger, null);
        // Odd positions get cyan_50 and even ones white; for example, position 3 gives 3 % 2 = 1
        // and is cyan. The color is set on every call, so a reused view never keeps an old stripe.
        if (position % 2 == 1) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.cyan_50));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        InvestorLedger list = (InvestorLedger) getItem(position);
        TextView tvOne = convertView.findViewById(R.id.one);
        TextView tvTwo = convertView.findViewById(R.id.two);
        TextView tvThree = convertView.findViewById(R.id.three);
        TextView tvFour = convertView.findViewById(R.id.four);
        // Only the first two text views are used, with the amount in one and the date in two;
        // three and four are hidden on every call.
        tvTwo.setText("Date: " + list.getDate());
        tvOne.setText("Amount: " + list.getAmount());
        tvThree.setVisibility(View.GONE);
        tvFour.setVisibility(View.GONE);
        // Logs each bound amount under a debug tag.
        Log.d("sdfdsfadapter", list.getAmount() + "");
        return convertView;
    }
}
