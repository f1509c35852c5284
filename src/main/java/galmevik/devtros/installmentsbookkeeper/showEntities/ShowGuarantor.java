/*
 * Shows the rows of the guarantor table in a RecyclerView, loading more rows as the user scrolls
 * and filtering them by name, CNIC, account or phone. prepareList clears and refills the shared
 * list from the database and toggles an empty-state message. The adapter, the scroll loader,
 * notifyDataChange and the search listeners all read that list. More rows are loaded by doubling
 * the limit while the offset stays 0, so each load re-reads from the first row. The data-bound add
 * button opens the add screen with ADD_CODE, and onActivityResult reloads the list when that
 * screen returns.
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

import galmevik.devtros.installmentsbookkeeper.Adapter.AdapterGuarantor;
import galmevik.devtros.installmentsbookkeeper.AddGuarrantor;
import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityShowGuarantorBinding;
import galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class ShowGuarantor extends AppCompatActivity {

    /**
     * Holds the rows from the last prepareList call. It is cleared and refilled on each load,
     * passed to the adapter at start-up and searched by the query listener.
     */
    List<Object> list = new ArrayList<>();
    ActivityShowGuarantorBinding binding;
    MyClickHandlers handlers;
    /**
     * ADD_CODE is sent when the add screen opens. Either code makes onActivityResult reload the
     * list.
     */
    public static final int ADD_CODE = 1;
    public static final int UPDATE_CODE = 2;
    AdapterGuarantor adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * These are refreshed on each scroll callback to detect that the last row is visible.
     */
    int currentItems, totalItems, scrollOutitems;
    /**
     * Armed by a touch drag and cleared when a load starts, so one drag to the end gives a single
     * load.
     */
    Boolean isScrolling = false;
    /**
     * offset is never advanced. Paging grows limit, so each load asks for rows 0 to limit again.
     */
    int offset = 0, limit = 20;
    protected MaterialSearchView searchView;
    protected ArrayList<Object> listFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_guarantor);
        // Called before the try, so the toolbar is set up even if the list setup throws. The title
        // here is fixed.
        setToolbar();
        try {
            linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.content.recycler.setLayoutManager(linearLayoutManager);
            // The first page, up to 20 rows, is read synchronously. prepareList writes to
            // binding.content, so it runs after setContentView.
            adapter = new AdapterGuarantor(this, this, prepareList(limit, offset));
            binding.content.recycler.setAdapter(adapter);
            handlers = new MyClickHandlers(this, this);
            binding.setHandlers(handlers);


            binding.content.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only a finger drag arms loading. A scroll with no drag leaves isScrolling
                    // false.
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
                    // item count. Example: 5 rows shown from position 15 of 20 gives 5 + 15 = 20,
                    // so fetchData runs.
                    if (isScrolling && (currentItems + scrollOutitems == totalItems)) {
                        isScrolling = false;
                        fetchData();
                    }
                }

                private void fetchData() {
                    binding.content.progressBar.setVisibility(VISIBLE);
                    // The reload runs 500 ms later on this thread's looper while the progress bar
                    // is shown.
                    new Handler().postDelayed(
                            new Runnable() {

                                public void run() {
                                    // Doubles only when the last load filled the limit. With 40
                                    // rows at limit 40 the next query asks for 80. With 33 rows
                                    // the limit stays 40 and the same rows are re-read.
                                    if (list.size() >= limit)
                                        limit = limit + limit;
                                    prepareList(limit, offset);
                                    // This notifies the attached adapter, which may be a search
                                    // adapter rather than the field adapter.
                                    binding.content.recycler.getAdapter().notifyDataSetChanged();
                                    binding.content.progressBar.setVisibility(GONE);
                                }
                            }, 500);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so searchView is set even if the setup above fails. onCreateOptionsMenu
        // depends on it.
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
                // Closing search shows the full list in a new adapter. The field adapter is
                // reattached only by notifyDataChange.
                binding.content.recycler.setAdapter(new AdapterGuarantor(ShowGuarantor.this, ShowGuarantor.this, list));
            }
        });

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Null or empty text restores the full list.
                if (newText != null && !newText.isEmpty()) {
                    listFound = new ArrayList<>();
                    listFound.clear();
                    // The double cast relies on prepareList adding only GuarantorEntity objects to
                    // list.
                    for (GuarantorEntity item : (List<GuarantorEntity>) (List<?>) list) {
                        // Null fields become empty strings on the shared entity. The phone check
                        // below calls replace on getPhone, which would throw on null.
                        if (TextUtils.isEmpty(item.getCnic())) {
                            item.setCnic("");
                        }
                        if (TextUtils.isEmpty(item.getAccount())) {
                            item.setAccount("");
                        }
                        if (TextUtils.isEmpty(item.getName())) {
                            item.setName("");
                        }
                        if (TextUtils.isEmpty(item.getPhone())) {
                            item.setPhone("");
                        }
                        // Name, CNIC and account go through the case-insensitive matcher. The
                        // phone has spaces and dashes removed before a plain contains. Example: a
                        // phone of 0300-123 4567 becomes 03001234567, so the query 3001234
                        // matches.
                        if (Util.matchCaseInsensitive(newText, item.getName()) || Util.matchCaseInsensitive(newText, item.getCnic()) || Util.matchCaseInsensitive(newText, item.getAccount() ) || item.getPhone().replace(" ", "").replace("-","").trim().contains(newText)) {
                            listFound.add(item);
                        }
                    }
                    // Each change of the text builds a new adapter over just the matches.
                    binding.content.recycler.setAdapter(new AdapterGuarantor(ShowGuarantor.this, ShowGuarantor.this, listFound));
                } else {
                    binding.content.recycler.setAdapter(new AdapterGuarantor(ShowGuarantor.this, ShowGuarantor.this, list));
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.men_menu_index_search);
        // searchView was set by search() at the end of onCreate, which runs before the menu is
        // built.
        searchView.setMenuItem(item.setVisible(true));
        searchView.setHint(getText(R.string.searchC));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for these codes whatever the resultCode is, so returning without saving still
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
        // Reattaching the field adapter replaces any search adapter still on the recycler.
        binding.content.recycler.setAdapter(adapter);
        // Uses the current limit, so rows loaded by earlier scrolling are read again rather than
        // dropped.
        adapter.setItems(prepareList(limit, offset));
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears list first, so if the query fails the caller gets an empty list. The limit parameter
     * shadows the field.
     */
    List<Object> prepareList(int limit, int currentOffset) {
        list.clear();
        try {
            DatebaseHelper databaseHelper = new DatebaseHelper(this);
            Cursor res = databaseHelper.paginate("guarantor", "" + limit, "" + currentOffset);
            // The message view is shown only when the query returned no rows.
            if (res.getCount() > 0) {
                binding.content.message.setVisibility(GONE);
            } else {
                binding.content.message.setVisibility(VISIBLE);
            }
            // A row that fails to map is shown in a toast and skipped, and the loop goes on with
            // the next row.
            while (res.moveToNext()) {
                try {
                    GuarantorEntity entity = new GuarantorEntity();
                    entity.setId(res.getInt(res.getColumnIndex("id")));
                    entity.setCreateDate(res.getString(res.getColumnIndex("createDate")));
                    entity.setName(res.getString(res.getColumnIndex("name")));
                    entity.setAge(res.getString(res.getColumnIndex("age")));
                    entity.setJob(res.getString(res.getColumnIndex("job")));
                    entity.setAddress(res.getString(res.getColumnIndex("address")));
                    entity.setCnic(res.getString(res.getColumnIndex("cnic")));
                    entity.setPhone(res.getString(res.getColumnIndex("phoneNumber")));
                    entity.setAccount(res.getString(res.getColumnIndex("account_no")));
                    entity.setImg(res.getString(res.getColumnIndex("image")));
                    entity.setCode(res.getString(res.getColumnIndex("code")));
                    entity.setSonOf(res.getString(res.getColumnIndex("son_of")));
                    // Boolean.valueOf gives true only for the text true in any letter case. Any
                    // other text, or null, gives false.
                    entity.setResOwner(Boolean.valueOf(res.getString(res.getColumnIndex("is_res_owner"))));
                    entity.setMarried(Boolean.valueOf(res.getString(res.getColumnIndex("is_married"))));
                    entity.setOccupation(res.getString(res.getColumnIndex("occupation")));
                    entity.setPhoneOffice(res.getString(res.getColumnIndex("phone_office")));
                    entity.setInfoDesc(res.getString(res.getColumnIndex("info")));
                    entity.setArchives(res.getString(res.getColumnIndex("archives")));

                    list.add(entity);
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
        toolbar.setTitle(getText(R.string.guarantor));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public class MyClickHandlers {
        Context context;
        Activity activity;

        private MyClickHandlers(Activity activity, Context context) {
            this.context = context;
            this.activity = activity;
        }

        /**
         * Opens AddGuarrantor with ADD_CODE, so returning from it reloads the list in
         * onActivityResult.
         */
        public void fab(View view) {
            Util.intentRequestCode(activity, context, AddGuarrantor.class, ADD_CODE);
        }
    }
}
