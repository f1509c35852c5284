/*
 * Shows the firm's archived customers in a swipeable, paged list. prepareList appends one page of
 * `limit` rows, starting at `offset`, to listArchive, and the adapter displays that same list
 * after notifyDataSetChanged. The scroll listener moves offset forward and loads the next page
 * when the last loaded row comes into view, while onResume resets paging and rebuilds the list
 * from the first page. While the search view is open, isSearch is true: paging stops and query
 * changes replace the list with rows returned by db.search. Swipe actions either restore a
 * customer by setting its archives column to "false", or delete it after a confirmation dialog; a
 * menu item deletes every archived customer at once.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk;
import galmevik.devtros.installmentsbookkeeper.entities.CustomAdaptor;
import galmevik.devtros.installmentsbookkeeper.entities.CustomEntity;

public class MainActivityArchives extends BaseActivity {
    protected MaterialSearchView searchView;
    protected SwipeMenuListView listView;
    /**
     * Backing list of the adapter and of the swipe-menu listener. prepareList and search only
     * append to it, so every caller that wants to replace the contents clears it first.
     */
    protected ArrayList<CustomEntity> listArchive = new ArrayList<>();
    protected TextView txShowText;
    private CustomAdaptor adapter;
    protected CustomEntity entity;
    FloatingActionButton floatingActionButton;
    protected LinearLayout linearLayoutBottom, linearLayoutTotalAmount,
            linearLayoutTotal, linearLayoutTotalMonthly;
    LinearLayout linearCurrentMonth, layoutFab;
    /**
     * Sum of the monthly installments from the most recent prepareList or search call only. Each
     * call starts from 0, so after loading the second page it holds just that page's total.
     */
    private float allMonthlyCustom = 0.0f;
    TextView totalCustom, numberCustomInArchives;
    int dayOfMonth = 0;
    /**
     * Shared across instances because it is static; onResume empties it each time.
     */
    static ArrayList<CustomEntity> listLatePayment = new ArrayList<>();
    String idFirm = null, nameFirm = null;
    Toolbar toolbar;
    /**
     * Scroll state of the list, saved in onPause and restored in onResume.
     */
    private Parcelable stateListViewPositionArchive;
    public static Handler handler;
    public static Runnable runnable;
    /**
     * Page size and first row of the next page. With limit 5, offset goes 0, 5, 10 as pages load.
     */
    int limit=5, offset=0;
    /**
     * True while the search view is shown. It turns off paging in onScroll and sends query changes
     * to search.
     */
    boolean isSearch =false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        db = new DatebaseHelper(this);
        dayOfMonth = SettingsObjectOk.getDayOfMonth(this);
        // If reading firm data throws, idFirm and nameFirm stay null and the firm-filtered queries
        // below receive null.
        try {
            // get firm data
            idFirm = Util.firmData(this)[0];
            nameFirm = Util.firmData(this)[1];
        } catch (Exception e) {
            e.printStackTrace();
        }


        // define toolbar
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getText(R.string.theArchives));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        listView = findViewById(R.id.lv_Main_showCustom); // swipe
        linearLayoutBottom = findViewById(R.id.linearAllViewBottom);
        // This screen does not use the bottom summary bar.
        linearLayoutBottom.setVisibility(View.GONE);
        linearLayoutTotal = findViewById(R.id.linearTotal);
        linearLayoutTotalAmount = findViewById(R.id.linearTotalAmount);
        linearLayoutTotalMonthly = findViewById(R.id.linearTotalMonthly);
        floatingActionButton = findViewById(R.id.fab);
        txShowText = findViewById(R.id.tv_Main_showText);
        numberCustomInArchives = findViewById(R.id.textView7);
        totalCustom = findViewById(R.id.tx_Main_totalCustom);
        numberCustomInArchives.setText(R.string.NumberOfClients);
        txShowText.setVisibility(View.VISIBLE);
        // The first page is loaded before the adapter is created. The adapter wraps this same list
        // object, so later appends show up after notifyDataSetChanged.
        prepareList(true, limit, offset);
        adapter = new CustomAdaptor(this, listArchive);
        listView.setAdapter(adapter);
        enableSwipe();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, EditCustomer.class);
            // The position indexes listArchive, which is the list the adapter shows, so the tapped
            // row's data goes into the intent.
            MainActivity.sendDataIntent(listArchive, intent, position);
            startActivityForResult(intent, 71);
        });
        searchView = findViewById(R.id.search_view);
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                isSearch =true;
            }

            @Override
            public void onSearchViewClosed() {
                adapter.notifyDataSetChanged();
                isSearch=false;
            }
        });

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;

            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Trace: "abc" while searching runs search; "" while searching, or null, takes the
                // else branch and reloads page one; any text while not searching does nothing.
                if (newText != null && (!newText.isEmpty() || !isSearch)) {
                    if (isSearch){ // search mode
                        // Cleared first because search appends to the list.
                        listArchive.clear();
                        search(newText, true);

                        adapter.notifyDataSetChanged();
                    }
                } else {
                    listView.clearFocus();
                    listArchive.clear();
                    // Paging restarts at offset 0, so the search results are replaced by the first
                    // page of five.
                    resetPaginationParameters();
                    prepareList(true, limit, offset);
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Read when the listener is created and read again whenever the end of the list is
            // reached.
            int totalCustomersCount = db.getNumberCount("custom", "archives", true, idFirm);
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if(!isSearch) {
                    Log.d("sdfdgfh", firstVisibleItem + ", " + visibleItemCount + ", " + totalItemCount + ", " + totalCustomersCount);
                    // Example: 5 rows loaded, first=0, visible=5, total=5, count 12, so offset
                    // becomes 5 and rows 5–9 load. Next, total 10 < 12 loads the last 2 rows. At
                    // 12 loading stops. The count query runs only when the left side of && is
                    // true.
                    if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount < (totalCustomersCount = db.getNumberCount("custom", "archives", true, idFirm))) {//check if end of the list is reached
                        offset += limit; // skip first result and get data for next page

                        prepareList(true, limit, offset);  // call your method for loading new data
                        adapter.notifyDataSetChanged();
                    }
            }
        }
        });


        // The listener reads its count from db again when the end of the list is reached.
        db.close();
    }

    // Prepare all Data
    public void prepareList(boolean isArchive, int limit, int offset)  {
        DatebaseHelper db = new DatebaseHelper(this);
        Cursor c = null;
        try {
            // Only these exact strings are matched. Account_Asc is compared against the localized
            // resource text. Any other value falls back to NAME ASC.
            String orderBy = SettingsObjectOk.getPrefOrderByCustom(this).trim();
            if (orderBy.equals("Name ASC") || orderBy.equals("Name Desc")||
                    orderBy.equals("id ASC") || orderBy.equals("id DESC")){
                c = db.selectCustom("custom", orderBy, isArchive, idFirm, limit, offset);
            } else if (orderBy.equals("Operate Desc")) {
                c = db.selectCustomByFirstOperate("desc", isArchive, idFirm, limit, offset);
            } else if (orderBy.equals("Operate Asc")) {
                c = db.selectCustomByFirstOperate("asc",isArchive, idFirm, limit, offset);
            }else if(orderBy.contentEquals(getText(R.string.Account_Asc))){
                c = db.selectCustomByAccount(isArchive, idFirm, limit, offset);
            }else {
                c = db.selectCustom("custom", "NAME ASC", isArchive, idFirm, limit, offset);
            }

            float allAmountPaid = 0.0f;
            // This check runs per call, so a page with no rows also takes the else branch and
            // shows the no-clients text.
            if (c.getCount() > 0) {
                // The header shows the total archived count for the firm, not the number of rows
                // in this page.
                String customerNumbers = String.valueOf(db.getNumberCount("custom", "archives", true, idFirm));
                txShowText.setText(getString(R.string.NumberOfClients) + " " + customerNumbers);

                while (c.moveToNext()) {
                    try {
                        // A new entity is made for each row. The entity field ends up holding the
                        // last row read.
                        entity = new CustomEntity();
                        int id = c.getInt(c.getColumnIndex("id"));
                        entity.setId(id);//int id
                        entity.setDate(c.getString(c.getColumnIndex("createDate")));
                        entity.setName(c.getString(c.getColumnIndex("name")));
                        entity.setDate(c.getString(c.getColumnIndex("createDate")));
                        entity.setAge(c.getString(c.getColumnIndex("age")));
                        entity.setAddress(c.getString(c.getColumnIndex("address")));
                        entity.setAccount(c.getString(c.getColumnIndex("account_no")));
                        entity.setCnic(c.getString(c.getColumnIndex("cnic")));
                        entity.setJob(c.getString(c.getColumnIndex("job")));
                        entity.setPhone(c.getString(c.getColumnIndex("phoneNumber")));
                        entity.setAmountCost(c.getString(c.getColumnIndex("amountCost")));
                        entity.setTotal(c.getString(c.getColumnIndex("total")));
                        entity.setMonthlyInstallment(c.getString(c.getColumnIndex("monthlyInstallment")));
                        entity.setInfoDesc(c.getString(c.getColumnIndex("info")));
                        entity.setArchives(c.getString(c.getColumnIndex("archives")));
                        entity.setIdCreditor(c.getInt(c.getColumnIndex("idCreditor")));

                        // Only an empty string is skipped; "12.5" adds 12.5. Non-numeric text or
                        // null throws, which is rethrown to the outer catch and shown as a toast.
                        // Rows added before that point stay in the list.
                        if (!entity.getMonthlyInstallment().isEmpty() ||
                                !entity.getMonthlyInstallment().equals("")) {
                            allAmountPaid += Float.parseFloat(entity.getMonthlyInstallment());
                        }
                        listArchive.add(entity);
                    } catch (Throwable e) {
                        // keep the running total and release the cursor before rethrowing
                        allMonthlyCustom = allAmountPaid;
                        c.close();
                        db.close();
                        throw e;
                    }

                }

            } else {
                txShowText.setText(R.string.There_are_currently_no_archived_clients);
            }
            // This overwrites any earlier page's total with this call's sum.
            allMonthlyCustom = allAmountPaid;
            c.close();
            db.close();
        } catch (Exception e) {
            Util.longToast(MainActivityArchives.this, e.getMessage());
        } finally {
            db.close();
        }
    }

    /**
     * Loads every matching row in a single call, with no limit, offset or firm id. It matches on
     * the name, code, cnic, phoneNumber and account_no columns and appends to listArchive without
     * touching the header text.
     */
    public void search(String q, boolean isArchive) {
        DatebaseHelper db = new DatebaseHelper(this);
        Cursor c = null;
        try {
            c = db.search("custom", "name", "code", "cnic", "phoneNumber", "account_no", q, isArchive);
            float allAmountPaid = 0.0f;
            while (c.moveToNext()) {
                try {
                    entity = new CustomEntity();
                    int id = c.getInt(c.getColumnIndex("id"));
                    entity.setId(id);//int id
                    entity.setDate(c.getString(c.getColumnIndex("createDate")));
                    entity.setName(c.getString(c.getColumnIndex("name")));
                    entity.setDate(c.getString(c.getColumnIndex("createDate")));
                    entity.setAge(c.getString(c.getColumnIndex("age")));
                    entity.setAddress(c.getString(c.getColumnIndex("address")));
                    entity.setAccount(c.getString(c.getColumnIndex("account_no")));
                    entity.setCnic(c.getString(c.getColumnIndex("cnic")));
                    entity.setJob(c.getString(c.getColumnIndex("job")));
                    entity.setPhone(c.getString(c.getColumnIndex("phoneNumber")));
                    entity.setAmountCost(c.getString(c.getColumnIndex("amountCost")));
                    entity.setTotal(c.getString(c.getColumnIndex("total")));
                    entity.setMonthlyInstallment(c.getString(c.getColumnIndex("monthlyInstallment")));
                    entity.setInfoDesc(c.getString(c.getColumnIndex("info")));
                    entity.setArchives(c.getString(c.getColumnIndex("archives")));
                    entity.setIdCreditor(c.getInt(c.getColumnIndex("idCreditor")));

                    if (!entity.getMonthlyInstallment().isEmpty() ||
                            !entity.getMonthlyInstallment().equals("")) {
                        allAmountPaid += Float.parseFloat(entity.getMonthlyInstallment());
                    }
                    Log.d("lateEntity", id + ", " );
                    listArchive.add(entity);
                } catch (Throwable e) {
                    // keep the running total and release the cursor before rethrowing
                    allMonthlyCustom = allAmountPaid;
                    c.close();
                    db.close();
                    throw e;
                }

            }
            allMonthlyCustom = allAmountPaid;
            c.close();
            db.close();
        } catch (Exception e) {
            Util.longToast(MainActivityArchives.this, e.getMessage());
        } finally {
            db.close();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // On this screen the menu shows search, backup, restore, index and delete-all, and hides
        // back and archives.
        getMenuInflater().inflate(R.menu.menu_index, menu);
        // searchView
        MenuItem item = menu.findItem(R.id.men_menu_index_search);
        item.setVisible(true);
        searchView.setMenuItem(item);
        searchView.setHint(getText(R.string.searchC));
        // Main menu
        menu.findItem(R.id.men_menu_index_backUp).setVisible(true);
        menu.findItem(R.id.men_menu_index_reStore).setVisible(true);
        menu.findItem(R.id.men_menu_index_back).setVisible(false);
        menu.findItem(R.id.men_menu_index_archives).setVisible(false);
        menu.findItem(R.id.men_menu_index_index).setVisible(true);
        menu.findItem(R.id.men_menu_archive_delete_all).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.setVisible(true);
        // Reloads every archived customer of this firm into listArchive and deletes them. Each
        // customer's contracts and increment rows are removed before the customer row. The
        // screen then closes.
        if (item.getItemId() == R.id.men_menu_archive_delete_all) { // delete all
            try {
                listArchive.clear();
                // The limit is the full archived count and the offset is 0, so one call loads
                // everything. For example, 12 archived customers means limit 12.
                prepareList(true, db.getNumberCount("custom", "archives", true, idFirm), 0);
                adapter.notifyDataSetChanged();
                if (listArchive.size() > 0) {
                    for (CustomEntity ent : listArchive) {
                        int id = ent.getId();
                        // Rows for the contracts and increment tables are deleted before the
                        // customer row itself.
                        db.deleteRow("contracts", "idCustom", id + "");
                        db.deleteRow("increment", "idc", id + "");
                        db.deleteRow("custom", "id", id + "");
                    }
                    Toast.makeText(MainActivityArchives.this, R.string.deleteOk, Toast.LENGTH_SHORT).show();
                    // Reached only after the loop ends. If any step throws, the catch below
                    // ignores it: rows already deleted stay deleted and the screen stays open.
                    finish();
                } else {
                    Util.longToast(MainActivityArchives.this, getString(R.string.empty));
                }
            } catch (Exception ignored) {
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Each resume rebuilds the list from the first page, for example after returning from
            // EditCustomer.
            resetPaginationParameters();
            listArchive.clear();
            listLatePayment.clear();
            prepareList(true, limit,offset);
            adapter.notifyDataSetChanged();


            searchView.closeSearch();

            linearLayoutTotal.setGravity(Gravity.CENTER);
            linearLayoutTotal.setVerticalGravity(Gravity.CENTER);
            linearLayoutTotal.setHorizontalGravity(Gravity.CENTER);
            linearLayoutTotalAmount.setVisibility(View.GONE);
            linearLayoutTotalMonthly.setVisibility(View.GONE);
            // This screen has no add button.
            floatingActionButton.hide();
            linearLayoutTotalAmount.setVisibility(View.GONE);
            // Restores the scroll state saved in onPause. It stays null on the first resume and
            // when saving failed.
            if (stateListViewPositionArchive != null) {
                listView.onRestoreInstanceState(stateListViewPositionArchive);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Page size is set back to 5 and paging restarts at the top. The limit field is assigned only
     * here.
     */
    public void resetPaginationParameters(){
        this.limit = 5;
        this.offset =0;

    }

    public void enableSwipe() {

        try {
            listView.setMenuCreator(new SwipeMenuCreator() {
                @Override
                public void create(SwipeMenu menu) {
                    // Items are added in this order, so Recovery is index 0 and Delete is index 1,
                    // matching the switch in clickMenuSwipe.
                    SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
                    openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.colorAccent)));
                    openItem.setWidth(200);
                    // set item title
                    openItem.setTitle(getText(R.string.Recovery).toString());
                    // set item title fontsize
                    openItem.setTitleSize(12);
                    openItem.setTitleColor(Color.WHITE);
                    // add to menu
                    menu.addMenuItem(openItem);

                    SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                    deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
                    deleteItem.setWidth(200);
                    // set item title
                    deleteItem.setTitle(getText(R.string.Delete).toString());
                    // set item title fontsize
                    deleteItem.setTitleSize(12);
                    deleteItem.setTitleColor(Color.WHITE);
                    // add to menu
                    menu.addMenuItem(deleteItem);
                    listView.setSwipeDirection(-1);
                }
            });
            // Receives listArchive itself, so swipe positions index the list currently shown.
            clickMenuSwipe(listView, listArchive);
        } catch (Exception ignored) {
        }

    }

    /**
     * Deletes the customer's contracts, then its increment rows, then the customer row, through a
     * separate helper. The position is read before any delete, so it must still index listArchive.
     * The toast appears only when the customer delete does not return -1.
     */
    public void deleteCustom(int position) {
        String id = String.valueOf(listArchive.get(position).getId());
        try {
            DatebaseHelper dp = new DatebaseHelper(this);
            dp.deleteRow("contracts", "idCustom", id);
            dp.deleteRow("increment", "idc", id);

            long x = dp.deleteRow("custom", "id", id);
            if (x != -1) {
                Toast.makeText(MainActivityArchives.this, R.string.deleteOk, Toast.LENGTH_SHORT).show();
            }
            dp.close();
        } catch (Exception ignored) {
        }
    }

    public void clickMenuSwipe(final SwipeMenuListView listView, ArrayList<CustomEntity> arrayList) {
        // Left item click on (Recovery Delete)
        listView.setOnMenuItemClickListener((position, menu, index) -> {
            String id = String.valueOf(arrayList.get(position).getId());
            switch (index) {
                case 0: // Recovery
                    try {
                        DatebaseHelper dp = new DatebaseHelper(MainActivityArchives.this);
                        // The customer is restored by writing the string "false" to its archives
                        // column. MainActivity opens and this screen finishes only when the update
                        // does not return -1.
                        long a = dp.update("custom", new String[]{"archives"}, new String[]{"false"}, "id", id);
                        if (a != -1) {
                            Toast.makeText(MainActivityArchives.this, getText(R.string.successfully_restored), Toast.LENGTH_SHORT).show();
                            dp.close();
                            startActivity(new Intent(MainActivityArchives.this, MainActivity.class));
                            finish();
                        }
                    } catch (Exception ignored) {
                    }
                    break;
                case 1:
                    AlertDialog.Builder myBuilder = new AlertDialog.Builder(this);
                    myBuilder.setMessage(getText(R.string.deleteCustomAlter));
                    myBuilder.setIcon(R.drawable.ic_info_black_24dp);
                    myBuilder.setTitle(R.string.warning);
                    myBuilder.setCancelable(true);

                    // The confirm handler carries the swiped position, so deleteCustom later reads
                    // listArchive at that same index.
                    myBuilder.setPositiveButton(R.string.yes, new ConfirmDeleteListener(MainActivityArchives.this, position));
                    myBuilder.setNegativeButton(R.string.no, new CancelDeleteListener(this));

                    AlertDialog myDialog = myBuilder.create();
                    myDialog.show();
                    break;
            }
            return false;
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // If saving fails, the state becomes null so onResume skips the restore.
            stateListViewPositionArchive = listView.onSaveInstanceState();
        } catch (Exception e) {
            stateListViewPositionArchive = null;
            Log.e("ErrorStateListViewPos", e.getMessage());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stateListViewPositionArchive = null;
    }
}
