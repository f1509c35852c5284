/*
 * Lists expenses and shows the current firm's total expense. onCreate sets up a RecyclerView whose
 * adapter is fed by prepareList. prepareList refills the shared list field from the "expenses"
 * table on each call. A scroll listener raises the row limit when the last row comes into view,
 * then reloads. calcTotalExpense reads the sum separately, and after AddExpense returns with
 * ADD_EXPENSE_REQUEST_CODE, both the list and the total are reloaded.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import galmevik.devtros.installmentsbookkeeper.Adapter.AdapterExpense;
import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityExpenseBindingImpl;
import galmevik.devtros.installmentsbookkeeper.entities.ExpenseEntity;

public class Expense extends AppCompatActivity {
    public static final int UPDATE_CODE = 2;
    ActivityExpenseBindingImpl binding;
    AdapterExpense adapterFirm;
    /**
     * Snapshot of the layout manager's counts, rewritten on each scroll event and read only there.
     */
    int currentItems, totalItems, scrollOutitems;
    // Store a member variable for the listener
    LinearLayoutManager linearLayoutManager;
    List<Object> list = new ArrayList<>();
    /**
     * Set when a touch scroll starts and cleared when a load fires, so one drag triggers at most
     * one load.
     */
    Boolean isScrolling = false;
    /**
     * offset stays 0 and only limit grows, so each load reads from the first row with a larger
     * limit.
     */
    int offset = 0, limit = 20;
    String idFirm = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_expense);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The first element of the stored firm data is used as the firm id for the total.
        idFirm = Util.firmData(this)[0];
        try {
            linearLayoutManager = new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL, false);
            binding.content.recycler.setLayoutManager(linearLayoutManager);
            adapterFirm = new AdapterExpense(this, this, prepareList(limit, offset));
            binding.content.recycler.setAdapter(adapterFirm);
            binding.content.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only this scroll state arms loading; other state changes leave isScrolling
                    // as it was.
                    if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                        isScrolling = true;
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    currentItems = linearLayoutManager.getChildCount();
                    totalItems = linearLayoutManager.getItemCount();
                    scrollOutitems = linearLayoutManager.findFirstVisibleItemPosition();
                    // True when the last item is in view: with 20 items, first visible position 12
                    // and 8 visible children, 8 + 12 == 20.
                    if (isScrolling && (currentItems + scrollOutitems == totalItems)) {
                        isScrolling = false;
                        fetchData();
                    }
                }

                private void fetchData() {
                    binding.content.progressBar.setVisibility(View.VISIBLE);
                    // The reload runs 500 ms later on the handler of the thread that created it,
                    // so the progress bar stays visible in the meantime.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Doubles the limit on each load (20, then 40, then 80), and
                            // prepareList then rebuilds the list from the first row up to the new
                            // limit.
                            limit += limit;
                            prepareList(limit, offset);
                            adapterFirm.notifyDataSetChanged();

                            binding.content.progressBar.setVisibility(View.GONE);
                        }
                    }, 500);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        //calculate the expenses
        calcTotalExpense();

    }

    public void notifyDataChange() {
        // Reloads with the current limit, so the list keeps its grown size after an add.
        adapterFirm.setItems(prepareList(limit, offset));
        adapterFirm.notifyDataSetChanged();
    }

    public void calcTotalExpense() {
        DatebaseHelper db = new DatebaseHelper(this);
        // The helper sums the amount column over rows whose firm matches idFirm, and the result is
        // turned to text as returned.
        String total = String.valueOf(db.sumBywhereContracts("expenses", "amount", "firm", idFirm));
        db.close();

        binding.content.totalExpense.setText(total);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            // The result code is not checked, so returning from AddExpense by any means reloads
            // the list and the total.
            if (requestCode == Util.ADD_EXPENSE_REQUEST_CODE) {
                notifyDataChange();
                calcTotalExpense();
                Log.d("ibactivytresult", "updated");

            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    List<Object> prepareList(int limit, int offset) {
        // Clearing first keeps repeated calls from piling up duplicates, since the same list
        // object is returned every time.
        list.clear();
        try {
            DatebaseHelper db = new DatebaseHelper(this);
            Cursor res = db.paginate1("expenses", (limit + ""), (offset + ""));

            // An empty result shows the message view and leaves the list empty, while any rows
            // hide it.
            if (res.getCount() > 0) {
                binding.content.message.setVisibility(View.GONE);
                while (res.moveToNext()) {
                    try {
                        ExpenseEntity firmEntity = new ExpenseEntity();

                        firmEntity.setId(res.getInt(res.getColumnIndex("id")));
                        firmEntity.setDate(res.getString(res.getColumnIndex("date")));
                        firmEntity.setName(res.getString(res.getColumnIndex("name")));
                        firmEntity.setCategory(res.getString(res.getColumnIndex("category")));
                        firmEntity.setDetails(res.getString(res.getColumnIndex("details")));
                        firmEntity.setAmount(res.getString(res.getColumnIndex("amount")));

                        list.add(firmEntity);

                    } catch (Exception e) {
                        // A row that fails to read is skipped with a toast, and the remaining rows
                        // are still added.
                        Util.longToast(this, e.getMessage());
                    }
                }
            } else {
                binding.content.message.setVisibility(View.VISIBLE);
            }
            res.close();
            db.close();
        } catch (Exception e) {
            // If opening or querying fails, the returned list holds only what was added before the
            // error.
            e.printStackTrace();
        }

        return list;
    }

    public void addExpense(View view) {
        // Starts AddExpense with the request code that onActivityResult listens for.
        Util.intentRequestCode(this, this, AddExpense.class, Util.ADD_EXPENSE_REQUEST_CODE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up arrow closes this screen, and the event still goes to the superclass.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
