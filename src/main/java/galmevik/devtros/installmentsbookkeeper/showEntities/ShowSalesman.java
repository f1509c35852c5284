/*
 * Lists salesman rows from the database table "salesman" in a RecyclerView, loading them in
 * growing pages and filtering them with a search box. prepareList refills one shared list from
 * DatebaseHelper.paginate, mapping each row into a SalesmanEntity. The adapter made in onCreate
 * holds that same list, so refreshing is a refill followed by notifyDataSetChanged. Dragging to
 * the last row schedules a reload with a larger limit. The search listeners swap in a new adapter
 * over matching rows or over the full list, and a return from the add or update screen reloads
 * through notifyDataChange.
 */
package galmevik.devtros.installmentsbookkeeper.showEntities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

import galmevik.devtros.installmentsbookkeeper.Adapter.AdapterSalesman;
import galmevik.devtros.installmentsbookkeeper.AddSalesman;
import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityShowSalesmanBinding;
import galmevik.devtros.installmentsbookkeeper.entities.SalesmanEntity;

public class ShowSalesman extends AppCompatActivity {

    /**
     * Request codes for which onActivityResult reloads the list, whatever the result code.
     */
    public static final int ADD_CODE = 1;
    public static final int UPDATE_CODE = 2;
    ActivityShowSalesmanBinding binding;
    boolean isFirm = false;
    /**
     * The one list prepareList clears, refills and returns. Any adapter built over it reflects
     * every reload, and the search cast relies on it holding only SalesmanEntity objects.
     */
    List<Object> list = new ArrayList<>();
    AdapterSalesman adapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * offset stays 0 in this class, so pages always start at the first row; more rows come only
     * from raising limit.
     */
    int offset = 0;
    int limit = 20;
    /**
     * Written on each onScrolled call: rows on screen, rows in the adapter, and the first visible
     * position.
     */
    int currentItems;
    int scrollOutitems;
    int totalItems;
    /**
     * Turned on by a drag and off when a load starts, so reaching the bottom in one drag triggers
     * a single load.
     */
    Boolean isScrolling = false;
    /**
     * Assigned in search(), which onCreate calls; onCreateOptionsMenu depends on it being set.
     */
    protected

    MaterialSearchView searchView;

    /**
     * Current search results, rebuilt as a fresh list whenever a non-empty query arrives.
     */
    protected ArrayList<Object> listFound;
    MyClickHandlers handlers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is needed before prepareList, which shows or hides the empty message through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_salesman);

        setToolbar();
        try {
            linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.content.recycler.setLayoutManager(linearLayoutManager);
            // The first load fills the shared list with up to limit rows, 20 at start, and the
            // adapter keeps that list.
            adapter = new AdapterSalesman(this, this, prepareList(limit, offset));
            binding.content.recycler.setAdapter(adapter);
            handlers = new MyClickHandlers(this, this);
            binding.setHandlers(handlers);

            binding.content.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                        isScrolling = true;

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The last row is in view when rows on screen plus the first visible position
                    // equal the total; for example 6 + 14 == 20.
                    currentItems = linearLayoutManager.getChildCount();
                    totalItems = linearLayoutManager.getItemCount();
                    scrollOutitems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (isScrolling && (currentItems + scrollOutitems == totalItems)) {
                        isScrolling = false;
                        fetchData();
                    }
                }

                private void fetchData() {
                    // The progress bar is hidden again by the reload posted below, 500 ms later.
                    binding.content.progressBar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Doubles the row count on each load that filled the limit: 20, 40, 80, 160.
                            if (list.size() >= limit)
                                limit += limit;
                            // If the list held 20 rows with limit 20, the limit becomes 40 and up
                            // to 40 rows are read from the first row. The list is refilled in
                            // place, so the returned reference is not needed.
                            prepareList(limit, offset);
                            binding.content.recycler.getAdapter().notifyDataSetChanged();
                            binding.content.progressBar.setVisibility(View.GONE);
                        }
                    }, 500);
                }
            });
        } catch (Exception e) {
            // Setup errors are only printed; the search box is still wired up below.
            e.printStackTrace();
        }

        search();
    }

    void search() {
        searchView = findViewById(R.id.search_view);
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
                // Closing search restores an adapter over the whole shared list.
                binding.content.recycler.setAdapter(new AdapterSalesman(ShowSalesman.this, ShowSalesman.this, list));

            }
        });

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // A null or empty query restores the full list. Other text filters only rows
                // already loaded, not the whole table.
                if (query != null && !query.isEmpty()) {

                    listFound = new ArrayList<>();
                    listFound.clear();

                    for (SalesmanEntity entity : (List<SalesmanEntity>) (List) list) {
                        // Null or empty fields become "" on the shared entities, so the checks
                        // below never get null.
                        if (TextUtils.isEmpty(entity.getCnic())) entity.setCnic("");
                        if (TextUtils.isEmpty(entity.getAccount())) entity.setAccount("");
                        if (TextUtils.isEmpty(entity.getName())) entity.setName("");
                        if (TextUtils.isEmpty(entity.getPhone())) entity.setPhone("");

                        // Name, CNIC and account go through Util.matchCaseInsensitive. The phone
                        // has its spaces and hyphens removed and then uses a plain contains, which
                        // is case-sensitive. Example: "0300-123 4567" becomes "03001234567", which
                        // contains "1234", but the query itself is not stripped, so "123-4" finds
                        // nothing.
                        if (Util.matchCaseInsensitive(query, entity.getName())
                                || Util.matchCaseInsensitive(query, entity.getCnic())
                                || Util.matchCaseInsensitive(query, entity.getAccount())
                                || entity.getPhone().replace(" ", "").replace("-", "").trim().contains(query)) {
                            listFound.add(entity);
                        }
                    }

                    // A new adapter is built over the results on every query change.
                    binding.content.recycler.setAdapter(new AdapterSalesman(ShowSalesman.this, ShowSalesman.this, listFound));

                } else {
                    binding.content.recycler.setAdapter(new AdapterSalesman(ShowSalesman.this, ShowSalesman.this, list));

                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem item = menu.findItem(R.id.men_menu_index_search);
        // setVisible returns the item it was called on, which is then given to the search view.
        searchView.setMenuItem(item.setVisible(true));


        // The hint text comes from the searchC string resource.
        searchView.setHint(getText(R.string.searchC));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is ignored, so even a cancelled add screen reloads the list.
        if (requestCode == ADD_CODE || requestCode == UPDATE_CODE) {
            try {
                notifyDataChange();
                Log.d("ibactivytresult", "updated");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bound to the layout via binding.setHandlers. fab opens AddSalesman with ADD_CODE, so its
     * return reaches onActivityResult and reloads the list.
     */
    public class MyClickHandlers {
        Context context;
        Activity activity;

        private MyClickHandlers(Activity a, Context c) {
            this.context = c;
            this.activity = a;
        }

        public void fab(View view) {
            Log.d("sdfsdfsd", isFirm + " shwo gurrente");
            Util.intentRequestCode(this.activity, this.context, AddSalesman.class, ADD_CODE);
        }
    }

    public void notifyDataChange() {
        // The original adapter is put back before reloading, replacing any search-results adapter
        // so the refreshed full list is what shows.
        binding.content.recycler.setAdapter(adapter);
        adapter.setItems(prepareList(limit, offset));
        adapter.notifyDataSetChanged();

    }

    /**
     * Reads up to limt salesman rows from offset into the cleared shared list and returns it. On
     * an error before or during the query the list stays empty or partial and the error is
     * printed. A row that throws raises a toast with the message and is left out.
     */
    List<Object> prepareList(int limt, int offset) {
        list.clear();

        try {
            DatebaseHelper db = new DatebaseHelper(this);
            Cursor cursor = db.paginate("salesman", "" + limt, "" + offset);

            // Zero rows shows the empty-state message; any rows hide it.
            if (cursor.getCount() > 0) {

                binding.content.message.setVisibility(View.GONE);
                while (cursor.moveToNext()) {
                    try {
                        SalesmanEntity entity = new SalesmanEntity();

                        entity.setId(cursor.getInt(cursor.getColumnIndex("id")));
                        entity.setCreateDate(cursor.getString(cursor.getColumnIndex("createDate")));
                        entity.setName(cursor.getString(cursor.getColumnIndex("name")));
                        entity.setAge(cursor.getString(cursor.getColumnIndex("age")));
                        entity.setJob(cursor.getString(cursor.getColumnIndex("job")));
                        entity.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                        entity.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                        entity.setPhone(cursor.getString(cursor.getColumnIndex("phoneNumber")));
                        entity.setAccount(cursor.getString(cursor.getColumnIndex("account_no")));
                        entity.setImg(cursor.getString(cursor.getColumnIndex("image")));
                        entity.setCode(cursor.getString(cursor.getColumnIndex("code")));
                        entity.setSonOf(cursor.getString(cursor.getColumnIndex("son_of")));
                        // Boolean.valueOf(String) gives true only for "true" in any letter case;
                        // null or any other text such as "1" gives false.
                        entity.setResOwner(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("is_res_owner"))));
                        entity.setMarried(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("is_married"))));
                        entity.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                        entity.setPhoneOffice(cursor.getString(cursor.getColumnIndex("phone_office")));
                        entity.setInfoDesc(cursor.getString(cursor.getColumnIndex("info")));
                        entity.setArchives(cursor.getString(cursor.getColumnIndex("archives")));

                        list.add(entity);
                    } catch (Exception e) {
                        Util.longToast(this, e.getMessage());
                    }

                }
            } else binding.content.message.setVisibility(View.VISIBLE);

            cursor.close();
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Reached through the up arrow that setToolbar enables; it finishes this activity.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getText(R.string.salesman));

        // The toolbar has to be installed as the action bar before getSupportActionBar is called
        // below.
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

}
