/*
 * Shows the customer rows of the creditor picked in EditCreditor, five per page, and opens
 * EditCustomer with the tapped row's fields passed as extras. onResume and setMenuVisibility both
 * call load. load resets paging, fetches the first page, switches between the table header and a
 * no-data message, and installs a new scroll listener. That listener reads its row count once,
 * when it is created, and appends pages while fewer rows than that count are loaded. onDestroyView
 * nulls the view fields, and setMenuVisibility checks one of them before it reloads.
 */
package galmevik.devtros.installmentsbookkeeper.fragmentCreditor;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.EditCreditor;
import galmevik.devtros.installmentsbookkeeper.EditCustomer;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk;
import galmevik.devtros.installmentsbookkeeper.entities.CustomAdaptor;
import galmevik.devtros.installmentsbookkeeper.entities.CustomEntity;

public class FragmentCustomTab1 extends Fragment {
    public View view;
    public LinearLayout linNameTableCustom;
    public ListView listView;
    public TextView showMessageNoneData;
    TextView tvJob;

    /**
     * This is the adapter's backing list; prepareList appends to it, so load clears it first.
     */
    public ArrayList<CustomEntity> listCustom = new ArrayList<>();
    CustomAdaptor adaptor;

    int idCreditor = 0;
    /**
     * limit is the page size and offset is the first row of the next page; each page loaded by
     * scrolling adds 5 to offset.
     */
    int limit = 5, offset = 0;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_custom_tab1, container, false);

        linNameTableCustom = view.findViewById(R.id.lin_EditCreditor_nameTableCustom);
        listView = view.findViewById(R.id.listView_EditCreditor_Customer);
        tvJob = view.findViewById(R.id.tv_Main_job);
        // The job column label comes from the settings helper rather than a fixed string.
        tvJob.setText(SettingsObjectOk.getStringJobOROther(getContext()));

        showMessageNoneData = view.findViewById(R.id.tv_EditCreditor_showText);

        return view;
    }


    public void load() {
        idCreditor = ((EditCreditor) getActivity()).idSelectCreditor;

        resetPagination();
        listCustom.clear();
        prepareList(idCreditor, limit, offset);

        // A new adapter and click listener are set only when the first page has rows; otherwise
        // the header is hidden and the empty message is shown. The adapter is replaced on every
        // load.
        if (listCustom.size() > 0) {
            linNameTableCustom.setVisibility(View.VISIBLE);
            showMessageNoneData.setVisibility(View.GONE);
            adaptor = new CustomAdaptor(getActivity(), listCustom);
            listView.setAdapter(adaptor);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), EditCustomer.class);
                    sendDataIntent(listCustom, intent, position);
                    startActivityForResult(intent, 71);
                }
            });
        } else {
            linNameTableCustom.setVisibility(View.GONE);
            showMessageNoneData.setVisibility(View.VISIBLE);
        }

        DatebaseHelper db = new DatebaseHelper(getContext());
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // This field initializer runs while load builds the listener, before db.close below.
            // It counts the custom rows with archives "false" for this creditor. With 12 rows,
            // pages at offsets 0, 5 and 10 load, and then scrolling stops because 12 is not below
            // 12.
            int coun = db.getNumberCount("custom", "archives", "false", "idCreditor", idCreditor + "");

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int lastInScreen=firstVisibleItem+visibleItemCount;
                Log.d("onscroll", ""+lastInScreen);
                // The next page is fetched only when the last loaded row is visible and fewer rows
                // than coun are loaded.
                if(lastInScreen==totalItemCount && totalItemCount < coun){
                    offset += limit;
                    prepareList(idCreditor, limit, offset);
                    adaptor.notifyDataSetChanged();
                }
            }
        });


        db.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    /**
     * Copies the fields of the entry at position into extras under the "i"-prefixed keys, so the
     * receiving activity has to read the same key names.
     */
    public void sendDataIntent(ArrayList<CustomEntity> list, Intent intent, int position) {
        int id = list.get(position).getId();
        String name = list.get(position).getName();
        String age = list.get(position).getAge();
        String job = list.get(position).getJob();
        String phone = list.get(position).getPhone();
        String amountCost = list.get(position).getAmountCost();
        String total = list.get(position).getTotal();
        String monthlyInstallment = list.get(position).getMonthlyInstallment();
        String infoDesc = list.get(position).getInfoDesc();
        int idCreditor = list.get(position).getIdCreditor();

        intent.putExtra("iid", id);
        intent.putExtra("iName", name);
        intent.putExtra("iAge", age);
        intent.putExtra("iJob", job);
        intent.putExtra("iPhone", phone);
        intent.putExtra("iAmountCost", amountCost);
        intent.putExtra("iTotal", total);
        intent.putExtra("iMonthly", monthlyInstallment);
        intent.putExtra("iInfoDesc", infoDesc);
        intent.putExtra("iIdCreditor", idCreditor);
    }

    /**
     * Appends one page of customer rows for the given creditor, selected with the false flag and
     * the given limit and offset. A row whose read throws an Exception is skipped and the loop
     * goes on; any other Throwable closes the cursor and is rethrown. The parameters shadow the
     * fields of the same name.
     */
    public void prepareList(int idCreditor, int limit, int offset) {

        DatebaseHelper myDb = new DatebaseHelper(getActivity());
        Cursor cursor = myDb.selectCustomInEditCreditor(idCreditor, false, limit, offset);
        while (cursor.moveToNext()) {
            try {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String age = cursor.getString(cursor.getColumnIndex("age"));
                String jobe = cursor.getString(cursor.getColumnIndex("job"));
                String phoneNumber = cursor.getString(cursor.getColumnIndex("phoneNumber"));
                String amountCost = cursor.getString(cursor.getColumnIndex("amountCost"));
                String total = cursor.getString(cursor.getColumnIndex("total"));
                String monthly = cursor.getString(cursor.getColumnIndex("monthlyInstallment"));
                String desc = cursor.getString(cursor.getColumnIndex("info"));

                int idCreditorCustom = cursor.getInt(cursor.getColumnIndex("idCreditor"));

                CustomEntity ce = new CustomEntity();
                ce.setId(id);
                ce.setName(name);
                ce.setAge(age);
                ce.setJob(jobe);
                ce.setPhone(phoneNumber);
                ce.setAmountCost(amountCost);
                ce.setTotal(total);
                ce.setMonthlyInstallment(monthly);
                ce.setInfoDesc(desc);
                ce.setIdCreditor(idCreditorCustom);

                listCustom.add(ce);
            } catch (Exception er) {
                // rows that cannot be read are skipped
            } catch (Throwable er) {
                cursor.close();
                throw er;
            }
        }
        cursor.close();
        myDb.close();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Brings paging back to the first page of five rows before a full reload.
     */
    void resetPagination() {
        limit = 5;
        offset = 0;
    }

    /**
     * Nulling listView here makes setMenuVisibility skip load while no view exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view=null;
        linNameTableCustom=null;
        listView=null;
        showMessageNoneData=null;
    }

    /**
     * Reloads only when the page becomes visible, load has already set a creditor id and the list
     * view still exists.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {

            if (visible) {
                if (idCreditor > 0) {
                    if(listView!=null) {
                        load();
                    }
                }
            }
            super.setMenuVisibility(visible);
    }

}
