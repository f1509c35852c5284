/*
 * Shows the ledger rows of the "investorledger" table for the creditor picked in the hosting
 * EditCreditor activity, five rows per page, and deletes a row once the user confirms it in a
 * dialog. load reads the creditor id and that creditor's row count, resets paging, clears the list
 * and fetches the first page. The scroll listener then appends further pages while fewer rows are
 * loaded than that count. The list, limit, offset and coun fields are shared by load, the delete
 * handler and the scroll listener. Because prepareList only appends, every full reload clears the
 * list first.
 */
package galmevik.devtros.installmentsbookkeeper.fragmentCreditor;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;

import galmevik.devtros.installmentsbookkeeper.Adapter.AdapterInvestorLedger;
import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.EditCreditor;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;
import galmevik.devtros.installmentsbookkeeper.entities.InvestorLedger;

public class Fragment4 extends Fragment {

    public View view;

    SwipeMenuListView listView;

    AdapterInvestorLedger adapter;
    /**
     * This is the adapter's backing list, filled in place by prepareList, so notifyDataSetChanged
     * is enough to show new rows.
     */
    protected ArrayList<InvestorLedger> list = new ArrayList<>();
    /**
     * limit is the page size and offset is the first row of the next page to fetch; after two
     * scroll loads offset is 10.
     */
    int limit = 5, offset = 0;
    int idCreditor = 0;
    /**
     * This is the ledger row count for idCreditor, which caps how far scrolling keeps fetching
     * pages.
     */
    int coun = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_4, container, false);

        listView = view.findViewById(R.id.listView);

        adapter = new AdapterInvestorLedger(getActivity(), list);

        // load sets the adapter on listView, so it has to run after listView and adapter are
        // assigned.
        load();

        DatebaseHelper db= new DatebaseHelper(getContext());

        listView.setOnItemClickListener((parent, view, position, id) -> {
            new AlertDialog.Builder(getContext())

                    .setTitle("Confirm delete?")
                    .setIcon(R.drawable.warning)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        String idStr = "" + list.get(position).getId();
                        db.deleteRow("investorledger", "id", idStr);
                        // After a delete the count is read again and the list is rebuilt from
                        // offset 0, so pages that scrolling had added are dropped until the user
                        // scrolls again.
                        coun = db.getCount("investorledger", idCreditor + "");
                        resetPagination();
                        list.clear();
                        prepareList(limit, offset);
                        adapter.notifyDataSetChanged();
                        Util.longToast(getContext(), getString(R.string.successfullyDeleted));

                    })
                    .setNegativeButton(android.R.string.no, null).show();
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // coun is read again whenever load runs and after each delete, using the current
            // idCreditor, so paging stops at the current count.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                // The last loaded row is on screen when lastInScreen equals totalItemCount. For
                // example, with 5 rows loaded, firstVisibleItem 1 and 4 visible give 5 == 5; if
                // coun is 12, the page at offset 5 is fetched.
                int lastInScreen=firstVisibleItem+visibleItemCount;
                if(lastInScreen==totalItemCount && totalItemCount < coun){
                    offset += limit;
                    prepareList(limit, offset);
                    adapter.notifyDataSetChanged();
                }
            }
        });


        db.close();
        return view;
    }

    public void load() {
        // The cast requires the host activity to be EditCreditor.
        idCreditor = ((EditCreditor) getActivity()).idSelectCreditor;

        DatebaseHelper countDb = new DatebaseHelper(getContext());
        coun = countDb.getCount("investorledger", idCreditor + "");
        countDb.close();

        resetPagination();
        list.clear();
        prepareList(limit, offset);
        listView.setAdapter(adapter);
    }


    /**
     * Queries one page of ledger rows where investor_id equals idCreditor and appends each row as
     * an InvestorLedger. Any exception is shown as a toast, and the cursor and helper are closed
     * in finally. The parameters shadow the fields of the same name.
     */
    public void prepareList(int limit, int offset) {
        Cursor cursor = null;
        DatebaseHelper myDb = new DatebaseHelper(getContext());
        try {
            cursor = myDb.getWherePaging("investorledger", "investor_id", "" + idCreditor, limit, offset);
            while (cursor.moveToNext()) {
                InvestorLedger myInvest = new InvestorLedger();
                myInvest.setId(cursor.getInt(cursor.getColumnIndex("id")));
                myInvest.setDate(cursor.getString(cursor.getColumnIndex("createDate")));
                myInvest.setAmount(cursor.getFloat(cursor.getColumnIndex("amount")));
                myInvest.setInvestorId(cursor.getInt(cursor.getColumnIndex("investor_id")));
                list.add(myInvest);
            }
        } catch (Exception e) {
            Util.longToast(getContext(), e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            myDb.close();
        }
    }


    void resetPagination() {
        limit = 5;
        offset = 0;
    }

    /**
     * Reloads only when the page becomes visible, a creditor id was set by an earlier load and the
     * list view exists. Any exception here is caught and ignored.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        try {
            if (visible) {
                if (idCreditor > 0 && listView != null) {
                    load();
                }
            }
            super.setMenuVisibility(visible);
        } catch (Exception ex) {
        }
    }


}
