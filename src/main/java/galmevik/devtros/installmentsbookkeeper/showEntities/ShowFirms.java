/*
 * Shows the rows of either the firm table or the Guarantee table in a RecyclerView, loading more
 * rows as the user scrolls and filtering them by name. A boolean read under the FIRM key picks the
 * table, and it also sets the toolbar title and the search hint. prepareList clears and refills
 * the shared list from the database and shows or hides the empty-state message. The adapter, the
 * scroll loader, notifyDataChange and the search listeners all work from that same list. The
 * data-bound add button opens the add screen for a result, and onActivityResult reloads the list
 * when that screen returns.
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
import android.widget.AbsListView;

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

import galmevik.devtros.installmentsbookkeeper.Adapter.AdapterFirm;
import galmevik.devtros.installmentsbookkeeper.AddFirm;
import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityShowFirmsBinding;
import galmevik.devtros.installmentsbookkeeper.entities.FirmEntity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class ShowFirms extends AppCompatActivity {

    /**
     * Holds the rows from the last prepareList call. It is cleared and refilled on each load,
     * given to the adapter at start-up and used as the source for search.
     */
    List<Object> list = new ArrayList<>();
    public static final String IS_EDIT = "is_edit";
    public static final String FIRM = "firm";
    /**
     * ADD_CODE is sent when the add screen opens. Both ADD_CODE and UPDATE_CODE make
     * onActivityResult reload the list.
     */
    public static final int ADD_CODE = 1;
    public static final String ADD = "add";
    public static final String UPDATE = "update";
    public static final int VIEW_CODE = 3;
    public static final int UPDATE_CODE = 2;
    ActivityShowFirmsBinding binding;
    MyClickHandlers handlers;
    AdapterFirm adapterFirm;
    LinearLayoutManager linearLayoutManager;
    /**
     * These are refreshed from the layout manager on each scroll callback to tell when the last
     * row is on screen.
     */
    int currentItems, totalItems, scrollOutitems;
    /**
     * Set by a touch drag and cleared as soon as a load starts, so one drag to the end starts one
     * load rather than one per scroll callback.
     */
    Boolean isScrolling = false;
    /**
     * offset stays 0. Paging grows limit instead, so each load re-reads from the first row.
     */
    int offset = 0, limit = 20;
    /**
     * True selects the firm table and false the Guarantee table. It also picks the toolbar title
     * and the search hint.
     */
    boolean isFirm = false;
    protected MaterialSearchView searchView;
    protected ArrayList<Object> listFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_firms);
        try {
            linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.content.recycler.setLayoutManager(linearLayoutManager);
            // Read before setToolbar and prepareList, because both use it to choose the title and
            // the table.
            isFirm = Util.getBoolBundle(this, FIRM);
            setToolbar();


            // The first page, up to 20 rows, is read synchronously here. prepareList writes to
            // binding.content, so it has to run after setContentView.
            adapterFirm = new AdapterFirm(this, this, prepareList(limit, offset), isFirm);
            binding.content.recycler.setAdapter(adapterFirm);
            handlers = new MyClickHandlers(this, this);
            binding.setHandlers(handlers);


            binding.content.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only a finger drag arms loading. A scroll that starts without a drag does
                    // not.
                    if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                        isScrolling = true;
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    currentItems = linearLayoutManager.getChildCount();
                    totalItems = linearLayoutManager.getItemCount();
                    scrollOutitems = linearLayoutManager.findFirstVisibleItemPosition();

                    // Bottom check: visible children plus the first visible position equals the
                    // item count. Example: 8 rows shown from position 12 of 20 gives 8 + 12 = 20,
                    // so a load starts.
                    if (isScrolling && (currentItems + scrollOutitems == totalItems)) {
                        isScrolling = false;
                        fetchData();
                    }
                }

                private void fetchData() {
                    binding.content.progressBar.setVisibility(VISIBLE);
                    // The reload runs 500 ms later on this thread's looper, with the progress bar
                    // shown in the meantime.
                    new Handler().postDelayed(
                            new Runnable() {

                                public void run() {
                                    // The limit doubles only when the last load filled it. With 20
                                    // rows at limit 20, the next query asks for 40. With 15 rows
                                    // it stays 20 and the same rows are read again.
                                    if (list.size() >= limit)
                                        limit = limit + limit;
                                    prepareList(limit, offset);
                                    // This notifies whichever adapter is attached, which may be a
                                    // search adapter rather than adapterFirm.
                                    binding.content.recycler.getAdapter().notifyDataSetChanged();
                                    binding.content.progressBar.setVisibility(GONE);
                                }
                            }, 500);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so searchView is set even if the list setup throws.
        // onCreateOptionsMenu relies on it being set.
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
                // Closing search shows the full list in a new adapter. adapterFirm is reattached
                // only by notifyDataChange.
                binding.content.recycler.setAdapter(new AdapterFirm(ShowFirms.this, ShowFirms.this, list, isFirm));
            }
        });

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Null or empty text shows the full list instead of filtering.
                if (newText != null && !newText.isEmpty()) {
                    listFound = new ArrayList<>();
                    listFound.clear();
                    // The double cast relies on prepareList putting only FirmEntity objects into
                    // list.
                    for (FirmEntity item : (List<FirmEntity>) (List<?>) list) {
                        // A null or empty name is replaced by an empty string on the shared
                        // entity, so the matcher never receives null.
                        if (TextUtils.isEmpty(item.getName())) {
                            item.setName("");
                        }
                        if (Util.matchCaseInsensitive(newText, item.getName())) {
                            listFound.add(item);
                        }
                    }
                    // Each change of the text builds a new adapter over just the matches.
                    binding.content.recycler.setAdapter(new AdapterFirm(ShowFirms.this, ShowFirms.this, listFound, isFirm));
                } else {
                    binding.content.recycler.setAdapter(new AdapterFirm(ShowFirms.this, ShowFirms.this, list, isFirm));
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.men_menu_index_search);
        // searchView was found in search(), which ran at the end of onCreate, before the menu is
        // built.
        searchView.setMenuItem(item.setVisible(true));
        if (isFirm)
            searchView.setHint(getText(R.string.serarch_firm));
        else
            searchView.setHint(getText(R.string.serarch_guarantor));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs for these codes whatever the resultCode is, so a cancelled add still
        // re-queries.
        if (requestCode == ADD_CODE || requestCode == UPDATE_CODE) {
            try {
                notifyDataChange();
                Log.d("ibactivytresult", "updated");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void notifyDataChange() {
        // Reattaching adapterFirm first replaces any search adapter left on the recycler.
        binding.content.recycler.setAdapter(adapterFirm);
        // Uses the current limit, so rows already loaded by scrolling stay loaded after an add or
        // edit.
        adapterFirm.setItems(prepareList(limit, offset));
        adapterFirm.notifyDataSetChanged();
    }

    /**
     * Clears list first, so a database failure leaves the caller with an empty list. The limit
     * parameter shadows the field of the same name.
     */
    List<Object> prepareList(int limit, int currentOffset) {
        list.clear();
        try {
            DatebaseHelper databaseHelper = new DatebaseHelper(this);
            Cursor res;
            if (isFirm)
                res = databaseHelper.paginate("firm", "" + limit, "" + currentOffset);
            else
                res = databaseHelper.paginate("Guarantee", "" + limit, "" + currentOffset);
            // The message view is shown only when the query returned no rows.
            if (res.getCount() > 0) {
                binding.content.message.setVisibility(GONE);
            } else {
                binding.content.message.setVisibility(VISIBLE);
            }
            // A row that fails to map is reported in a toast and skipped, and the remaining rows
            // still load.
            while (res.moveToNext()) {
                try {
                    FirmEntity firm = new FirmEntity();
                    firm.setId(res.getInt(res.getColumnIndex("id")));
                    firm.setName(res.getString(res.getColumnIndex("name")));
                    firm.setAddress(res.getString(res.getColumnIndex("address")));
                    firm.setCnic(res.getString(res.getColumnIndex("cnic")));
                    firm.setPhone(res.getString(res.getColumnIndex("phone")));
                    firm.setAccount_no(res.getString(res.getColumnIndex("account_no")));
                    firm.setImg(res.getString(res.getColumnIndex("img")));
                    list.add(firm);
                } catch (Exception e) {
                    Util.longToast(this, e.getMessage());
                }
            }
            res.close();
            databaseHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title follows isFirm, so this method must run after that flag is read.
        if (isFirm)
            toolbar.setTitle(getText(R.string.firms));
        else
            toolbar.setTitle(getText(R.string.guarantor));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Bound into the layout through binding.setHandlers. fab is its click method.
     */
    public class MyClickHandlers {
        Context context;
        Activity activity;

        private MyClickHandlers(Activity activity, Context context) {
            this.context = context;
            this.activity = activity;
        }

        public void fab(View view) {
            Log.d("sdfsdfsd", isFirm+" shwo gurrente");
            // Passes the current mode under FIRM to AddFirm and starts it with ADD_CODE, so
            // returning triggers a reload in onActivityResult.
            Util.intentBundleRequestCode(activity, context, AddFirm.class, Util.bundleBool(FIRM, isFirm), ADD_CODE);
        }
    }
}
