/*
 * Runs the main screen of an installment bookkeeping app: a paged list of the current firm's
 * customers, summary totals, search, swipe actions and a repeating reminder while customers are
 * late. onCreate reads the firm, loads the first page into the shared list and binds the adapter
 * to it. Scrolling appends further pages, and search replaces the list's contents in place.
 * onResume recomputes the totals, reloads the list when contract or increment rows were added, and
 * counts late customers in the background before starting or stopping the static Handler-driven
 * notification. Swipe actions and dialogs find their customer through positionOfList.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.facebook.stetho.Stetho;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.DialogListAndIcon.DialogListAdaptor;
import galmevik.devtros.installmentsbookkeeper.DialogListAndIcon.Dialogg;
import galmevik.devtros.installmentsbookkeeper.DialogListAndIcon.EntitiyDialog;
import galmevik.devtros.installmentsbookkeeper.Notification.Notif;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingPreference;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk;
import galmevik.devtros.installmentsbookkeeper.entities.ContractsEntity;
import galmevik.devtros.installmentsbookkeeper.entities.CustomAdaptor;
import galmevik.devtros.installmentsbookkeeper.entities.CustomEntity;
import galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity;

/**
 * Activity for the customer list; the adapter, swipe handlers and intents all index into the same
 * list field.
 */
public class MainActivity extends BaseActivity {

	/**
	 * Preference key for the firm name; changeFirm passes it as both the file and the key
	 * argument.
	 */
	static final String PREF_FIRM = "firm";
	/**
	 * Preference key for the firm id, also read by the call dialog in callPhonee.
	 */
	static final String PREF_ID_FIRM = "id_firm";

	protected SwipeMenuListView listView;
	protected TextView totalCustom, totalAmount, totalMonthly, currencyShowMonthly, remainingInstallments, currencyShowRemaininginstallment, currencyExpense,currencyShow;
	protected MaterialSearchView searchView;
	/**
	 * Holds the loaded customer rows and is mutated in place with clear and add, never replaced,
	 * so the adapter built on it sees each change after notifyDataSetChanged.
	 */
	protected ArrayList<CustomEntity> list = new ArrayList<>();
	/**
	 * Filled with a customer's contracts when the add-amount swipe is used, and cleared again once
	 * the chooser dialog is shown.
	 */
	protected ArrayList<ContractsEntity> listContracts = new ArrayList<>();
	static ArrayList<CustomEntity> listLatePayment = new ArrayList<>();
	protected LinearLayout statisticsLayout,linearLayoutBottom, linearLayoutTotal, linearLayoutTotalMonthly, linearLayoutTotalAmount;
	protected int idToOprDirc;
	/**
	 * Set from settings in onCreate; prepareList and countLateCustomers instead declare locals of
	 * the same name, read from the late-customer day setting.
	 */
	int dayOfMonth = 0;
	/**
	 * Static, so it is shared by every instance; true while the repeating notification runnable is
	 * scheduled.
	 */
	public static Boolean isShowNotification = false;
	/**
	 * Written on every swipe-menu click, then read later by the dialog callbacks in callPhonee to
	 * find the customer in list.
	 */
	int positionOfList = 0;
	protected TextView txShowText, edNo, edName, edJob, edTotal, totalExpenses;
	TextView numberCustomInArchives;
	/**
	 * Number kept so onRequestPermissionsResult can dial it once the CALL_PHONE request comes
	 * back.
	 */
	protected String dialString;
	protected CustomEntity entity;
	/**
	 * Scopes almost every query to one firm; both values stay null if Util.firmData throws.
	 */
	String idFirm = null, nameFirm = null;
	CharSequence contractName = "";
	protected ArrayList<CustomEntity> lstFound;

	private CustomAdaptor adapter;
	/**
	 * Page size and row offset for paging; each page at the bottom adds limit to offset, so pages
	 * start at 0, 10, 20 and so on.
	 */
	int limit = 10;//customers count in a page
	int offset = 0;
	/**
	 * True while the search view is open; it turns off paging on scroll and gates the query
	 * handler.
	 */
	boolean isSearch = false;
	/**
	 * Static count written by countLateCustomers on a background thread and read on the UI thread
	 * by resetNotification and runNotification.
	 */
	public static int numberCustomLate = 0;
	/**
	 * Row-count snapshots taken in onCreate; onResume compares fresh counts against them to decide
	 * whether to reload the list.
	 */
	int noOfContractsRows = 0;
	int noOfIncrementsRows = 0;

	LinearLayout layoutFab;
	FloatingActionButton floatingActionButton;
	Toolbar toolbar;

	/**
	 * Static so a later instance, or onDestroy, can remove callbacks posted by an earlier one.
	 */
	public static Runnable runnable;
	public static Handler handler;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Stetho lets the app's database and views be inspected from Chrome developer tools.
		Stetho.initializeWithDefaults(this);

		dayOfMonth = SettingsObjectOk.getDayOfMonth(MainActivity.this);

		// Index 0 of the firm data is used as the id and index 1 as the name.
		try {
			idFirm = Util.firmData(this)[0];
			nameFirm = Util.firmData(this)[1];
		} catch (Exception e) {
			e.printStackTrace();
		}

		toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(getText(R.string.firm) + ": " + nameFirm);
		setSupportActionBar(toolbar);
		toolbar.setTitleTextColor(getResources().getColor(R.color.white));

		layoutFab = findViewById(R.id.lin_MainActivity_fab);
		listView = findViewById(R.id.lv_Main_showCustom);
		linearLayoutTotal = findViewById(R.id.linearTotal);
		statisticsLayout = findViewById(R.id.statistics);
		linearLayoutBottom = findViewById(R.id.linearAllViewBottom);
		linearLayoutTotalMonthly = findViewById(R.id.linearTotalMonthly);
		linearLayoutTotalAmount = findViewById(R.id.linearTotalAmount);
		// View.findViewById also matches the view itself, so this call returns listView and makes
		// it visible.
		listView.findViewById(R.id.lv_Main_showCustom).setVisibility(View.VISIBLE);
		linearLayoutTotal.setVisibility(View.VISIBLE);
		linearLayoutTotalMonthly.setVisibility(View.VISIBLE);
		linearLayoutTotalAmount.setVisibility(View.VISIBLE);

		// INVISIBLE rather than GONE keeps the statistics area's space in the layout when
		// statistics are turned off.
		if (SettingsObjectOk.isShowStatistics(MainActivity.this)) {
			statisticsLayout.setVisibility(View.VISIBLE);
		} else {
			statisticsLayout.setVisibility(View.INVISIBLE);
		}

		// Loads rows 0 to 9 into list before the adapter is created, so the first draw already has
		// data.
		prepareList(false, limit, offset);

		adapter = new CustomAdaptor(MainActivity.this, list);
		listView.setAdapter(adapter);
		// Installs the swipe menu and its click handler on the same list the adapter shows.
		enableSwipe();

		// handle item click
		listView.setOnItemClickListener((adapterView, view, i, l) -> {
			Intent intent = new Intent(MainActivity.this, EditCustomer.class);
			sendDataIntent(list, intent, i);
			startActivityForResult(intent, 71);
		});

		searchView = findViewById(R.id.search_view);
		searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
			@Override
			public void onSearchViewShown() {
				isSearch = true;
			}

			@Override
			public void onSearchViewClosed() {
				// Only redraws here; list contents are not reloaded in this callback.
				adapter.notifyDataSetChanged();
				isSearch = false;
			}
		});

		searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Clearing the query while the search view is open restores normal paging: list is
				// cleared, offset goes back to 0 and the first 10 rows are reloaded.
				if (newText == null || (newText.isEmpty() && isSearch)) {
					listView.clearFocus();
					list.clear();
					resetPaginationParameters();
					prepareList(false, limit, offset);
					adapter.notifyDataSetChanged();
				} else {
					// Non-empty text replaces list with every match, unpaged; text changes while
					// the search view is closed change nothing.
					if (isSearch) {
						list.clear();
						search(newText, false);
						adapter.notifyDataSetChanged();
					}
				}
				return false;
			}
		});

		// View lookups are wrapped so a failure shows its message as a toast instead of ending
		// onCreate.
		try {
			totalCustom = findViewById(R.id.tx_Main_totalCustom);
			totalAmount = findViewById(R.id.tx_Main_totalAmount);
			edNo = findViewById(R.id.tv_Main_no);
			edName = findViewById(R.id.tv_Main_name);
			edJob = findViewById(R.id.tv_Main_job);
			edTotal = findViewById(R.id.tv_Main_total);
			txShowText = findViewById(R.id.tv_Main_showText);
			currencyShow = findViewById(R.id.tv_Main_currency);
			totalMonthly = findViewById(R.id.tx_Main_totalMonthly);
			totalExpenses = findViewById(R.id.tx_Main_totalexpenses);
			currencyShowMonthly = findViewById(R.id.tv_Main_currency_Monthly);
			remainingInstallments = findViewById(R.id.tx_Main_remaininginstallments);
			currencyShowRemaininginstallment = findViewById(R.id.tv_Main_currency_remaining);
			currencyExpense = findViewById(R.id.tv_Main_currency_expense);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}

		// This helper is still open when the scroll listener below is built, because the
		// listener's field initializer runs at construction, before db.close.
		DatebaseHelper db = new DatebaseHelper(this);

		// load more list view scroll listener
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			// Counted once when the listener is created, so this cap on paging does not rise for
			// customers added later while the activity lives.
			int totalCustomersCount = db.getNumberCount("custom", "archives", false, idFirm);

			@Override
			public void onScrollStateChanged(AbsListView absListView, int i) {
			}

			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (!isSearch) {
					// Loads the next page when the last loaded row is on screen and fewer rows are
					// loaded than exist. Example: 10 loaded, first visible 2, 8 visible gives
					// 2+8=10, so offset becomes 10 and rows 10 to 19 are appended.
					if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount < totalCustomersCount) {
						// Now your listview has hit the bottom
						offset += limit;
						prepareList(false, limit, offset);
						adapter.notifyDataSetChanged();
					}
				}
			}
		});

		// Baseline counts for the growth check in onResume.
		noOfContractsRows = db.getNumberCount("contracts", "id");
		noOfIncrementsRows = db.getNumberCount("increment", "id");

		db.close();
	}

	/*
	Here you will put the contents of the list to be shown on main Activity
	 */
	public void prepareList(boolean value, int limit, int offset) {

		boolean isFixedLateCustomer = SettingsObjectOk.getSettingLateCustomer(this);
		// Parsed before the try, so a non-numeric day setting throws out of prepareList instead of
		// showing a toast.
		int dayOfMonth = Integer.parseInt(SettingsObjectOk.getLateCustomerDay(MainActivity.this));
		int currentDay = Util.getCurrentDay();

		DatebaseHelper db = new DatebaseHelper(MainActivity.this);
		Cursor res = null;

		try {

			// Four fixed sort strings go to selectCustom, two go to the first-operation ordering,
			// one matches the localized account string, and any other value falls back to name
			// ascending.
			String s = SettingsObjectOk.getPrefOrderByCustom(this).trim();
			if (s.equals("Name ASC") || s.equals("Name Desc") || s.equals("id ASC") || s.equals("id DESC")) {
				res = db.selectCustom("custom", s, value, idFirm, limit, offset);
			} else if (s.equals("Operate Desc")) {
				res = db.selectCustomByFirstOperate("desc", value, idFirm, limit, offset);
			} else if (s.equals("Operate Asc")) {
				res = db.selectCustomByFirstOperate("asc", value, idFirm, limit, offset);
			} else if (s.contentEquals(this.getText(R.string.Account_Asc))) {
				res = db.selectCustomByAccount(value, idFirm, limit, offset);
			} else {
				res = db.selectCustom("custom", "NAME ASC", value, idFirm, limit, offset);
			}

			// Each cursor row becomes a new CustomEntity; entity is a field, so after the loop it
			// refers to the last row read.
			while (res.moveToNext()) {

				entity = new CustomEntity();
				int idCus = res.getInt(res.getColumnIndex("id"));
				entity.setId(idCus);
				entity.setDate(res.getString(res.getColumnIndex("createDate")));
				entity.setName(res.getString(res.getColumnIndex("name")));
				entity.setDate(res.getString(res.getColumnIndex("createDate")));
				entity.setAge(res.getString(res.getColumnIndex("age")));
				entity.setAddress(res.getString(res.getColumnIndex("address")));
				entity.setAccount(res.getString(res.getColumnIndex("account_no")));
				entity.setCnic(res.getString(res.getColumnIndex("cnic")));
				entity.setJob(res.getString(res.getColumnIndex("job")));
				entity.setPhone(res.getString(res.getColumnIndex("phoneNumber")));
				entity.setAmountCost(res.getString(res.getColumnIndex("amountCost")));
				entity.setTotal(res.getString(res.getColumnIndex("total")));
				entity.setMonthlyInstallment(res.getString(res.getColumnIndex("monthlyInstallment")));
				entity.setInfoDesc(res.getString(res.getColumnIndex("info")));
				entity.setArchives(res.getString(res.getColumnIndex("archives")));
				entity.setIdCreditor(res.getInt(res.getColumnIndex("idCreditor")));
				Cursor rs = null;

				// In fixed-day mode a customer can only be late on or after the configured day.
				// Example: day 10, today 5 leaves rs null and the customer not late; today 12 runs
				// the query. Otherwise the more-than-a-month query decides.
				if (isFixedLateCustomer) {
					if (currentDay == dayOfMonth || currentDay > dayOfMonth)
						rs = db.dayOfMonthLateCustomer1(idFirm, String.valueOf(idCus));
				} else {
					rs = db.moreFromMonth1(idFirm, String.valueOf(idCus));
				}

				// Any row returned by the late query marks the customer late.
				if (rs != null && rs.getCount() > 0) {
					entity.setLate(true);
				}

				if (rs != null)
					rs.close();

				list.add(entity);
			}
		} catch (Exception e) {
			Util.longToast(MainActivity.this, e.getMessage());
		} finally {
			if (res != null)
				res.close();
			db.close();
		}

	}

	/**
	 * Appends every customer matching value in name, code, cnic, phoneNumber or account_no, with
	 * no paging. The caller clears list first. Late flags follow the same settings as prepareList.
	 */
	public void search(String value, boolean isArchives) {

		DatebaseHelper db = new DatebaseHelper(MainActivity.this);
		Cursor res = null;

		try {

			// The five column names tell the helper which fields to match against value; the last
			// argument selects archived or active customers.
			res = db.search("custom", "name", "code", "cnic", "phoneNumber", "account_no", value, isArchives);

			while (res.moveToNext()) {

				entity = new CustomEntity();
				int idCus = res.getInt(res.getColumnIndex("id"));
				entity.setId(idCus);
				entity.setDate(res.getString(res.getColumnIndex("createDate")));
				entity.setName(res.getString(res.getColumnIndex("name")));
				entity.setDate(res.getString(res.getColumnIndex("createDate")));
				entity.setAge(res.getString(res.getColumnIndex("age")));
				entity.setAddress(res.getString(res.getColumnIndex("address")));
				entity.setAccount(res.getString(res.getColumnIndex("account_no")));
				entity.setCnic(res.getString(res.getColumnIndex("cnic")));
				entity.setJob(res.getString(res.getColumnIndex("job")));
				entity.setPhone(res.getString(res.getColumnIndex("phoneNumber")));
				entity.setAmountCost(res.getString(res.getColumnIndex("amountCost")));
				entity.setTotal(res.getString(res.getColumnIndex("total")));
				entity.setMonthlyInstallment(res.getString(res.getColumnIndex("monthlyInstallment")));
				entity.setInfoDesc(res.getString(res.getColumnIndex("info")));
				entity.setArchives(res.getString(res.getColumnIndex("archives")));
				entity.setIdCreditor(res.getInt(res.getColumnIndex("idCreditor")));

				// Unlike prepareList, the settings are read again for every row, and a bad day
				// value is caught by the surrounding try and shown as a toast.
				if (SettingsObjectOk.getSettingLateCustomer(this)) {
					if (Util.getCurrentDay() >= Integer.parseInt(SettingsObjectOk.getLateCustomerDay(this))) {
						if (db.isLateDayOfMonth(idFirm, String.valueOf(idCus)))
							entity.setLate(true);
					}
				} else {
					if (db.isLateMoreFromMonth(idFirm, String.valueOf(idCus)))
						entity.setLate(true);
				}

				list.add(entity);
			}
		} catch (Exception e) {
			Util.longToast(MainActivity.this, e.getMessage());
		} finally {
			if (res != null)
				res.close();
			db.close();
		}
	}

        /**
         * Builds the firm names, ordered by id descending, for the change-firm dialog; a single
         * GuarantorEntity is reused as a holder for each row.
         */
        List<String> prepareFirmList() {

            List<String> tempList = new ArrayList<>();
            DatebaseHelper db = new DatebaseHelper(MainActivity.this);
            Cursor res = db.selectAll("firm", "id", "DESC");
            GuarantorEntity entity = new GuarantorEntity();

            while (res.moveToNext()) {
                try {
                    entity.setId(res.getInt(res.getColumnIndex("id")));
                    entity.setName(res.getString(res.getColumnIndex("name")));
                    tempList.add(entity.getName());
                } catch (Exception e) {
                    Util.longToast(MainActivity.this, e.getMessage());
                }

            }
			// An empty name is always appended as the last entry; changeFirm ignores empty names,
			// so picking it changes nothing.
			entity.setName("");
			tempList.add(entity.getName());
            res.close();
            db.close();

            return tempList;
        }

	/**
	 * Maps the backup-frequency setting to a timer: -1 cancels it, each listed value starts the
	 * timer with that interval, any other number does nothing, and non-numeric text makes
	 * Integer.valueOf throw.
	 */
	public void doBackup() {

		String value = SettingsObjectOk.getBackupFrequency(this);
		int interval = Integer.valueOf(value);

		switch (interval) {
			case -1:
				Util.cancelTimer(this);
				break;
			case 15:
				Util.startTimer(this, 15);
				break;
			case 30:
				Util.startTimer(this, 30);
				break;
			case 60:
				Util.startTimer(this, 60);
				break;
			case 180:
				Util.startTimer(this, 180);
				break;
			case 360:
				Util.startTimer(this, 360);
				break;
		}
	}

	/**
	 * Sums what is still due this month over the firm's payable contracts, monthly amount minus
	 * this month's payments. Example: monthly 500 and paid 200 adds 300; paid 600 adds nothing
	 * because overpayments are skipped. Any error shows a toast and returns 0.
	 */
	float getCurrentMonthRemaining() {

		float totalRemaining = 0;
		DatebaseHelper db = new DatebaseHelper(this);
		Cursor c = null;

		try {

			c = db.getCurrentMonthPayableContracts(idFirm);
			if (c.moveToFirst()) {
				while (!c.isAfterLast()) {

					String contractId = c.getString(c.getColumnIndex("idcontracts"));
					String nameCustomer = c.getString(c.getColumnIndex("nameCustomer"));
					double contractsMonthly = c.getDouble(c.getColumnIndex("contractsMonthly"));
					// The empty-string concatenation passes the contract id as a String.
					double paid = db.getCurrentMonthAmountDesc1("" + contractId, idFirm);

					if (paid <= contractsMonthly) {
						double remaining = contractsMonthly - paid;
						totalRemaining += remaining;
					}

					c.moveToNext();
				}
			}

			c.close();
		} catch (Exception e) {
			Log.d("firmerror", e.getMessage() + " current month remaining");
			Util.longToast(MainActivity.this, e.getMessage());
			return 0;
		} finally {
			db.close();
		}

		return totalRemaining;
	}

    /**
     * Contacts a customer according to the call-method setting: "1" calls directly, "2" opens
     * WhatsApp with the stripped number, "3" shows a chooser, and any other value returns without
     * acting.
     */
    public void callPhonee(final String phoneNumber, final String name) {
		dialString = phoneNumber;

		final DatebaseHelper db = new DatebaseHelper(MainActivity.this);

		try {
			String stripPhone = "";
			// Separators, plus signs and spaces are removed only for the WhatsApp path; direct
			// calls use the number as given.
			stripPhone = PhoneNumberUtils.stripSeparators(phoneNumber).replace("+", "").replace(" ", "");
			String choice = SettingsObjectOk.getChoseCallBy(MainActivity.this);
			if (choice.contentEquals("1")) {
				try {
					// Below Android M the permission is granted at install, so the call goes ahead
					// without a runtime check.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest
							.permission.CALL_PHONE) ==
							PackageManager.PERMISSION_GRANTED) {
						Util.call(MainActivity.this, phoneNumber);
					} else {
						// Request code 3 is handled in onRequestPermissionsResult, which dials
						// dialString.
						requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 3);
					}
				} catch (Exception e) {

				}
				db.close();
				return;
			} else if (choice.contentEquals("2")) {
				openWhatsappContact(stripPhone);
				db.close();
				return;
			} else if (!choice.contentEquals("3")) {
				db.close();
				return;
			}

			// Items are added as call, WhatsApp, message, so the click indices 0, 1 and 2 below
			// match this order, not the order the entries are declared.
			ArrayList<EntitiyDialog> lstDialog = new ArrayList<>();
			final EntitiyDialog callDialog = new EntitiyDialog(R.drawable.call, this.getText(R.string.contact_customer).toString());
			final EntitiyDialog messageDialog = new EntitiyDialog(R.drawable.sms, this.getText(R.string.Send_message).toString());
			final EntitiyDialog whatsappDialog = new EntitiyDialog(R.drawable.whatsapp, this.getText(R.string.Send_message_to_whatsaap).toString());
			lstDialog.add(callDialog);
			lstDialog.add(whatsappDialog);
			lstDialog.add(messageDialog);
			// With an empty number no chooser dialog is shown.
			if (!phoneNumber.isEmpty()) {
				DialogListAdaptor adaptor = new DialogListAdaptor(this, lstDialog);
				AlertDialog.Builder alertCopyBook = new AlertDialog.Builder(this);
				alertCopyBook.setTitle(this.getText(R.string.choseMethodCall) + " " + name);

				alertCopyBook.setAdapter(adaptor, (dialog, which) -> {

					// This local idFirm is read from the id_firm preference at click time and
					// shadows the field; the firm's details are fetched fresh for the message.
					String idFirm = SettingPreference.getStringPreferences(MainActivity.this, "id_firm", "id_firm");
					String nameFirm = db.getValueInColumByWhere("firm", "name", "id", idFirm);
					String addressFirm = db.getValueInColumByWhere("firm", "address", "id", idFirm);
					String phoneNumberFirm = db.getValueInColumByWhere("firm", "phone", "id", idFirm);
					String cnicFirm = db.getValueInColumByWhere("firm", "cnic", "id", idFirm);
					String accountFirm = db.getValueInColumByWhere("firm", "account_no", "id", idFirm);

					if (which == 0) { // call

						try {

							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest
									.permission.CALL_PHONE) ==
									PackageManager.PERMISSION_GRANTED) {

								Util.call(MainActivity.this, phoneNumber);
							} else {

								requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 3);
							}

						} catch (Exception e) {

						}
					} else if (which == 1) {

						try {

							// positionOfList was set by the swipe click that opened this dialog
							// and identifies the customer.
							ArrayList<ContractsEntity> listC = db.getContractsByIdCustom(list.get(positionOfList).getId(), false);
							int noOfContacts = db.getNumberContractsToCustom(list.get(positionOfList).getId());

							// With one contract its name and monthly installment are sent
							// directly; with none, get(0) throws and the catch shows the
							// no-WhatsApp toast.
							if (noOfContacts <= 1) {

								String contractName = listC.get(0).getName();
								String monthlyInstallment = listC.get(0).getMonthlyInstallment();
								Util.sendWhatsapp(MainActivity.this, phoneNumber, name,
										list.get(positionOfList).getAccount(), monthlyInstallment,
										Util.getMonth(), Util.getYear(), contractName.toString(),
										nameFirm, addressFirm, phoneNumberFirm, cnicFirm, accountFirm);
							} else {

								// With several contracts the user picks a name, and the chosen
								// index is used against a fresh getContractsByIdCustom list, which
								// relies on both queries listing contracts in the same order.
								List contractName = db.getContractName(list.get(positionOfList).getId(), false);

								final CharSequence[] cs = (CharSequence[]) contractName.toArray(new CharSequence[contractName.size()]);
								AlertDialog.Builder contractBuilder = new AlertDialog.Builder(this);
								contractBuilder.setTitle(R.string.Choose_the_contract);
								contractBuilder.setIcon(R.drawable.ic_info_black_24dp);
								contractBuilder.setItems(cs, (contractDialog, contractWhich) -> {

									Log.d("cosndf", cs[contractWhich].toString());

									CharSequence sss = cs[contractWhich];

									String bb = db.getContractsByIdCustom(list.get(MainActivity.this.positionOfList).getId(), false).get(contractWhich).getMonthlyInstallment();
									Util.sendWhatsapp(MainActivity.this, phoneNumber, name,
											list.get(positionOfList).getAccount(), bb, Util.getMonth(),
											Util.getYear(), sss.toString(), nameFirm, addressFirm, phoneNumberFirm, cnicFirm, accountFirm);
								});
								AlertDialog alert = contractBuilder.create();
								alert.show();
								// Clearing is safe once the dialog is shown because cs is a
								// separate array copied by toArray.
								contractName.clear();
							}

							listC.clear();

						} catch (Exception e) {
							Util.longToast(MainActivity.this, MainActivity.this.getText(R.string.no_whatsapp).toString());
						}
					} else if (which == 2) {

						try {

							ArrayList<ContractsEntity> transfrCon = db.getContractsByIdCustom(list.get(positionOfList).getId(), false);
							int noOfContacts = db.getNumberContractsToCustom(list.get(positionOfList).getId());

							if (noOfContacts <= 1) {

								String contractName = transfrCon.get(0).getName();
								String monthlyInstallment = transfrCon.get(0).getMonthlyInstallment();
								Util.sendMessage(MainActivity.this, phoneNumber, name,
										list.get(positionOfList).getAccount(), monthlyInstallment,
										Util.getMonth(), Util.getYear(), contractName,
										nameFirm, addressFirm, phoneNumberFirm, cnicFirm, accountFirm);
							} else {

								// The SMS chooser uses the contract entities themselves, so the
								// installment is looked up by the chosen contract's id and does
								// not depend on list order.
								final List<ContractsEntity> listHash = db.getContractsByIdCustom(list.get(positionOfList).getId(), false);

								ArrayAdapter<ContractsEntity> transefrContract = new ArrayAdapter<ContractsEntity>(getApplicationContext(), R.layout.alert_layout, listHash) {

									// One holder field serves the whole adapter and is reassigned
									// on every getView call.
									ViewHolder holder;

									@NonNull
									@Override
									public View getView(int position, View convertView, @NonNull ViewGroup parent) {

										final LayoutInflater inflater2 = (LayoutInflater) getApplicationContext()
												.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

										final View view;
										// A null convertView means a new row is inflated and
										// tagged with its holder; otherwise the recycled row's
										// holder is reused.
										if (convertView == null) {

											view = inflater2.inflate(R.layout.alert_layout, null);

											holder = new ViewHolder();
											holder.title = view.findViewById(R.id.title);
											view.setTag(holder);
											Log.d("sdfsdfsdf", listHash.get(position).getName() + ",, " + listHash.get(position).getId());
										} else {
											view = convertView;
											Log.d("sdfsdfsdf", listHash.get(position).getName() + ",,, " + listHash.get(position).getId());
											holder = (ViewHolder) view.getTag();
										}

										Log.d("sdfsdfsdf", listHash.get(position).getName() + ",,,, " + listHash.get(position).getId());

										holder.title.setText(listHash.get(position).getName());
										return view;
									}

									class ViewHolder {
										TextView title;
									}
								};

								AlertDialog.Builder transferBuilder = new AlertDialog.Builder(MainActivity.this);
								transferBuilder.setTitle(R.string.Choose_the_contract);
								transferBuilder.setIcon(R.drawable.ic_info_black_24dp);
								transferBuilder.setAdapter(transefrContract, (contractDialog, transfrWhich) -> {

									Log.d("sdfsdfsdf", listHash.get(transfrWhich).getName() + ", " + listHash.get(transfrWhich).getId());

									String monthlyInstallment = db.getValueInColumByWhere("contracts", "monthlyInstallment", "id", listHash.get(transfrWhich).getId() + "");
									Util.sendMessage(MainActivity.this, phoneNumber, name,
											list.get(positionOfList).getAccount(), monthlyInstallment,
											Util.getMonth(), Util.getYear(), listHash.get(transfrWhich).getName(),
											nameFirm, addressFirm, phoneNumberFirm, cnicFirm, accountFirm);
								});
								AlertDialog alert = transferBuilder.create();
								alert.show();
							}

							transfrCon.clear();
						} catch (Exception e) {
							// Any failure in the SMS branch, including having no contracts, shows
							// the messaging-not-installed toast.
							Util.longToast(MainActivity.this, MainActivity.this.getText(R.string.messaging_not_installed).toString());
						}
					}
				});
				AlertDialog alertD = alertCopyBook.create();
				alertD.show();
			}
		} catch (Exception e) {

			Util.longToast(MainActivity.this, e.getMessage());
		} finally {

			db.close();
		}
	}

	/**
	 * For request code 3 a grant places the call with ACTION_CALL. A denial shows a toast and
	 * opens the dialer prefilled through ACTION_DIAL, which needs no permission, so the user can
	 * still call.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 3: {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:" + dialString));
					startActivity(callIntent);
				} else {

					Toast.makeText(getApplicationContext(), R.string.phoneAccess, Toast.LENGTH_LONG).show();
					// use the stock dialer
					String uriString = "tel:" + Uri.encode(dialString);
					startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(uriString)));
				}
			}
		}
	}

	/**
	 * Column headers are shown only when lst has rows; the placeholder text is GONE then, and
	 * INVISIBLE along with the headers when lst is empty.
	 */
	public void showAndHideTitle(ArrayList<CustomEntity> lst) {

		if (!lst.isEmpty()) {
			edNo.setVisibility(View.VISIBLE);
			edName.setVisibility(View.VISIBLE);
			edJob.setVisibility(View.VISIBLE);
			edTotal.setVisibility(View.VISIBLE);
			txShowText.setVisibility(View.GONE);

		} else {

			edNo.setVisibility(View.INVISIBLE);
			edName.setVisibility(View.INVISIBLE);
			edJob.setVisibility(View.INVISIBLE);
			edTotal.setVisibility(View.INVISIBLE);
			txShowText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Receive data from another Activity
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Codes 71 (edit), 112 (add amount) and 236 refresh the screen on RESULT_OK by calling
		// onResume directly; the system also calls onResume when the activity returns to the
		// foreground.
		switch (requestCode) {

			case 71:

				if (resultCode == RESULT_OK) {

					onResume();
				}
				break;

			case 112:

				if (resultCode == RESULT_OK) {

					onResume();
				}
				break;

			case 236:

				if (resultCode == RESULT_OK) {

					onResume();
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	/**
	 * Must run after onCreate because it binds the search menu item to searchView, which onCreate
	 * looks up.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_index, menu);

		MenuItem item = menu.findItem(R.id.men_menu_index_search);
		item.setVisible(true);

		searchView.setMenuItem(item);
		searchView.setHint(this.getText(R.string.searchC));

		menu.findItem(R.id.men_menu_index_backUp).setVisible(true);
		menu.findItem(R.id.men_menu_index_reStore).setVisible(true);
		menu.findItem(R.id.men_menu_index_back).setVisible(false);
		menu.findItem(R.id.men_menu_index_archives).setVisible(true);
		menu.findItem(R.id.men_menu_index_index).setVisible(false);
		menu.findItem(R.id.change_firm).setVisible(true);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		// Forces the selected item visible before dispatching on its id.
		item.setVisible(true);

		switch (item.getItemId()) {

			case R.id.men_menu_index_archives:

				Intent intentMainArch = new Intent(MainActivity.this, MainActivityArchives.class);
				startActivity(intentMainArch);
				break;

			case R.id.change_firm:

				// Passes the firm names and a localized title to Dialogg.
				Dialogg dia = new Dialogg(MainActivity.this, this.prepareFirmList(),
						this.getText(R.string.select_firm).toString());
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Switches to another firm by name: empty names and the current name are ignored. The new name
	 * is saved, its id is looked up by name and saved, and the activity is recreated only when an
	 * id was found, so onCreate reloads everything for that firm.
	 */
	public void changeFirm(String name) {
		DatebaseHelper db = new DatebaseHelper(MainActivity.this);
		try {

			if (!TextUtils.isEmpty(name)) {
				if (!name.equals(nameFirm)) {

					Util.longToast(MainActivity.this, "Firm is changing to: " + name);
					SettingPreference.setStringPreferences(this, PREF_FIRM, PREF_FIRM, name);
					nameFirm = SettingPreference.getStringPreferences(this, PREF_FIRM, PREF_FIRM);

					// This local variable holds the firm's id, read from the id column where name
					// matches, despite being called nameFirm.
					String nameFirm = db.getValueInColumByWhere("firm", "id", "name", name);
					SettingPreference.setStringPreferences(this, PREF_ID_FIRM, PREF_ID_FIRM, nameFirm);

					if (!TextUtils.isEmpty(nameFirm)) {
						recreate();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Shows the customer count and the sum of their total column for the archive flag value;
	 * errors in the inner block are swallowed, so they never reach the outer toast.
	 */
	public void setTotalAndNumber(boolean value) {
		DatebaseHelper db = new DatebaseHelper(MainActivity.this);
		try {
			try {
				int numberCustom = db.getNumberCount("custom", "archives",
						value, idFirm);
				totalCustom.setText(String.valueOf(numberCustom));
				float sumAmount = db.sumTotalAmount("custom", "total",
						"archives", value, idFirm);
				totalAmount.setText(Util.notScientific(sumAmount));
			} catch (Exception e) {

			} finally {
				db.close();
			}
		} catch (Exception e) {

			Util.longToast(MainActivity.this, e.getMessage());

		} finally {
			db.close();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			DatebaseHelper db = new DatebaseHelper(MainActivity.this);

			int noOfContractsRow = db.getNumberCount("contracts", "id");
			int noOfIncrementRow = db.getNumberCount("increment", "id");

			// Only growth triggers a reload. Example: contracts going from 5 to 6 reloads from
			// page one and updates both snapshots; deletions leave the snapshots and list as they
			// are.
			if (noOfContractsRows < noOfContractsRow || noOfIncrementsRows < noOfIncrementRow) {

				noOfContractsRows = noOfContractsRow;
				noOfIncrementsRows = noOfIncrementRow;
				resetPaginationParameters();
				list.clear();
				prepareList(false, limit, offset);
				adapter.notifyDataSetChanged();
			}
			db.close();

			// Closing the search on every resume keeps isSearch from blocking paging after
			// returning from another screen.
			searchView.closeSearch();

			// Counting runs in the background; onPostExecute then decides on the notification on
			// the UI thread.
			LateCustomerNotification lateCustomerNotification = new LateCustomerNotification();
			lateCustomerNotification.execute();

			setCreditorToEditText();
			setTotalAndNumber(false);
			showAndHideTitle(list);
			float totalInstallments = db.getTotalInstallments(idFirm);
			totalMonthly.setText(Util.notScientific(totalInstallments));
			float expense = calcTotalExpense();
			totalExpenses.setText(Util.notScientific(expense));
			float monthRemaining = getCurrentMonthRemaining();
			remainingInstallments.setText(Util.notScientific(monthRemaining));
			String jobOr = SettingsObjectOk.getStringJobOROther(this);
			edJob.setText(jobOr);
			// Restores the scroll position saved in onPause; the state is static, so it can come
			// from an earlier instance.
			if (MainActivity.stateListViewPosition != null)
				listView.onRestoreInstanceState(MainActivity.stateListViewPosition);
		} catch (Exception e) {

			Util.longToast(this, e.getMessage() + " from resume");
		}
	}

	/**
	 * Counts the firm's late customers into the static numberCustomLate. In fixed-day mode before
	 * the configured day no query runs, so c stays null and the previous count is kept rather than
	 * reset to 0.
	 */
	void countLateCustomers() {

		Cursor c = null;
		DatebaseHelper db = new DatebaseHelper(this);
		boolean isFixedLateCustomer = SettingsObjectOk.getSettingLateCustomer(this);
		if (isFixedLateCustomer) {
			int dayOfMonth = Integer.parseInt(SettingsObjectOk.getLateCustomerDay(MainActivity.this));
			int currentDay = Util.getCurrentDay();
			if (currentDay == dayOfMonth || currentDay > dayOfMonth) {
				c = db.dayOfMonthLateCustomer(idFirm);
				Log.d("latecustomersetting", "late customer shown");
			} else {
				Log.d("googledrivebackup", "not late customer");
			}
		} else {
			c = db.moreFromMonth(idFirm);
		}

		if (c != null) {
			numberCustomLate = c.getCount();
			c.close();
		}
		db.close();
	}

	/**
	 * Sums the amount column of expenses whose firm column equals idFirm.
	 */
	float calcTotalExpense() {

		float total = 0;
		DatebaseHelper db = new DatebaseHelper(this);
		total = db.sumBywhereContracts("expenses", "amount"
				, "firm", idFirm);
		db.close();
		return total;

	}

	/*
	 * Swipe Item for main List View
	 * */
	public void enableSwipe() {

		try {

			SwipeMenuCreator creator = new SwipeMenuCreator() {
				@Override
				public void create(SwipeMenu swipeMenu) {

					SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
					openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.colorAccent)));
					// Width is in pixels as the swipe library takes it; each item is 200 wide.
					openItem.setWidth(200);
					openItem.setTitleSize(12);
					openItem.setTitleColor(Color.WHITE);
					openItem.setIcon(R.drawable.ic_phone_in_talk_35dp);
					swipeMenu.addMenuItem(openItem);

					SwipeMenuItem addAmount = new SwipeMenuItem(getApplicationContext());
					addAmount.setBackground(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
					addAmount.setWidth(200);
					addAmount.setTitleSize(12);
					addAmount.setTitleColor(Color.WHITE);
					addAmount.setIcon(R.drawable.ic_plus_35dp);
					swipeMenu.addMenuItem(addAmount);

					SwipeMenuItem updateCustomer = new SwipeMenuItem(getApplicationContext());
					updateCustomer.setBackground(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
					updateCustomer.setWidth(200);
					updateCustomer.setTitleSize(12);
					updateCustomer.setTitleColor(Color.WHITE);
					updateCustomer.setIcon(R.drawable.ic_update_black_24dp);
					swipeMenu.addMenuItem(updateCustomer);
					listView.setSwipeDirection(SwipeMenuListView.DIRECTION_RIGHT);
				}
			};

			listView.setMenuCreator(creator);
			clickMenuSwipe(listView, list);
		} catch (Exception e) {

		}
	}

	/**
	 * Returns paging to the first page of 10 rows; callers clear list before reloading.
	 */
	public void resetPaginationParameters() {
		limit = 10;//customers count in a page
		offset = 0;
	}

	/**
	 * Writes the firm's creditor currency into all four currency labels; with several creditor
	 * rows the last one read wins, and a failing row is skipped.
	 */
	public void setCreditorToEditText() {

		DatebaseHelper db = new DatebaseHelper(MainActivity.this);
		try {

			Cursor creditCurr = db.selectCreditor("creditor", idFirm);
			while (creditCurr.moveToNext()) {

				try {

					String currencyShow1 = creditCurr.getString(creditCurr.getColumnIndex("Currency"));
					currencyShow.setText(currencyShow1);
					currencyShowMonthly.setText(currencyShow1);
					currencyShowRemaininginstallment.setText(currencyShow1);
					currencyExpense.setText(currencyShow1);

				} catch (Exception e) {

				}
			}

			creditCurr.close();
		} catch (Exception e) {

			Util.longToast(MainActivity.this, e.getMessage());

		} finally {
			db.close();
		}
	}


	/**
	 * start addCustom Activity
	 * param view
	 */
	public void onClickFloat(View view) {

		// When packageName equals this string, the FAB defers to checkNumberCustom with this
		// activity.
		if (BaseActivity.packageName.equals("galmevik.devtros.installmentsbookkeeper.freeversion")) {
			checkNumberCustom(this);
		} else if (BaseActivity.packageName.equals("galmevik.devtros.installmentsbookkeeper.freeversion")) {
			Intent intent = new Intent(this, AddCustom.class);
			startActivity(intent);
		}

	}

	/**
	 * Handle click for listview
	 *
	 * @param listView
	 */
	public void clickMenuSwipe(SwipeMenuListView listView, final ArrayList<CustomEntity> list) {

		final DatebaseHelper db = new DatebaseHelper(MainActivity.this);
		try {
			listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

				@Override
				public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {

					// Stored first so dialogs opened by callPhonee can find this customer later.
					positionOfList = position;
					switch (index) {
						case 0:
							String num = list.get(position).getPhone();
							String na = list.get(position).getName();
							callPhonee(num, na);
							break;
						case 1:

							try {

								listContracts = db.getContractsByIdCustom(list.get(position).getId(), false);
								int noOfContacts = db.getNumberContractsToCustom(list.get(position).getId());

								// With one contract AddAmount opens for it directly; with none,
								// get(0) throws and its message is shown as a toast.
								if (noOfContacts <= 1) {

									Intent intent3 = new Intent(MainActivity.this, AddAmount.class);
									sendDataIntent(list, intent3, position);
									intent3.putExtra("requestCodeFromMain", 112);
									intent3.putExtra("isSelectedIdContracts", listContracts.get(0).getId());
									startActivityForResult(intent3, 112);
								} else {

									ArrayList<String> names = new ArrayList<>();
									for (ContractsEntity c : listContracts) {
										// Labels take the form id- name so the chosen contract id
										// can be parsed back out of the label.
										names.add(c.getId() + "- " + c.getName());
									}
									AlertDialog.Builder builderSingle = new AlertDialog.Builder(MainActivity.this);
									builderSingle.setTitle(R.string.Choose_the_contract);
									builderSingle.setIcon(R.drawable.ic_info_black_24dp);

									final String strings[] = new String[names.size()];

									builderSingle.setItems(names.toArray(strings), (dialog, which) -> {

										String nameSelected = strings[which].toString();
										int indexOfdashpojo = 0;

										// Finds the first dash. Example: "12- Fridge" gives index
										// 2, substring(0, 2) is "12" and the id 12 goes to
										// AddAmount.
										for (int i = 0; i < nameSelected.length(); i++) {
											String st = String.valueOf(nameSelected.charAt(i));
											if (st.matches("-")) {
												indexOfdashpojo = i;
												break;
											}
										}

										Intent transferIntent = new Intent(MainActivity.this, AddAmount.class);
										sendDataIntent(list, transferIntent, position);
										transferIntent.putExtra("requestCodeFromMain", 112);
										int selId = Integer.valueOf(nameSelected.substring(0, indexOfdashpojo));
										transferIntent.putExtra("isSelectedIdContracts", selId);
										startActivityForResult(transferIntent, 112);
									});

									AlertDialog dialogContractSelect = builderSingle.create();
									dialogContractSelect.show();
									// The dialog reads the strings array, so clearing the contract
									// list after show does not affect it.
									listContracts.clear();
								}
							} catch (Exception e) {
								Util.longToast(MainActivity.this, e.getMessage());
							}
							break;

						case 2:
							Intent intent2 = new Intent(MainActivity.this, AddCustom.class);
							sendDataIntent(list, intent2, position);
							// Request code 113 is not among the codes onActivityResult refreshes
							// on.
							startActivityForResult(intent2, 113);
							break;

						default:
							Util.longToast(MainActivity.this, index + "");
							break;
					}
					// return false : close the menu; true : not close the menu
					return false;
				}
			});

		} catch (Exception e) {

			Util.longToast(MainActivity.this, e.getMessage());
		} finally {
			db.close();
		}
	}

	/**
	 * Static so onResume can restore the scroll position, including across instances; onDestroy
	 * clears it.
	 */
	public static Parcelable stateListViewPosition;

	/* Save the list view state to restore it in onResume */
	@Override
	public void onPause() {
		super.onPause();

		// save listView
		try {
			// Saved on every pause so that returning from another screen keeps the list's scroll
			// position.
			stateListViewPosition = listView.onSaveInstanceState();
		} catch (Exception e) {
			stateListViewPosition = null;
			Log.e("ErrorStateListViewPos", e.getMessage());
		}
	}

	@Override
	public void onRestart() {

		super.onRestart();
	}

	/**
	 * Show a repeating notification while there are late customers
	 */
	public void runNotification(final Context context) {
		Log.e("lateVar_runNoti", "" + numberCustomLate);
		final Notif notification = new Notif(context);
		if (!isShowNotification && numberCustomLate > 0) {

			isShowNotification = true;
			handler = new Handler();
			// Assigning runnable inside the call lets run() repost itself; the first run comes
			// after 13000 ms, then each run schedules the next one at the settings interval before
			// sending the notification.
			handler.postDelayed(runnable = new Runnable() {
				@Override
				public void run() {

					Log.d("lateVar_restNoti", "run called");
					handler.postDelayed(runnable, SettingsObjectOk.getWhenNotification(context));
					notification.notiTime(context);
					Log.d("sdfdf", "run notificaiton");
				}
			}, 13000);
		} else if (isShowNotification && numberCustomLate < 1) {

			handler.removeCallbacks(runnable);
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context
					.NOTIFICATION_SERVICE);
			notificationManager.cancel(Notif.NOTIFICATION_ID_1);
			isShowNotification = false;
		}
	}

	/*
	Remove the notification when no customer is late, otherwise start it
	 */
	public void resetNotification(Context context) {

		try {
			Log.e("lateVar_restNoti", "" + numberCustomLate);
			if (isShowNotification && numberCustomLate < 1) {

				handler.removeCallbacks(runnable);
				NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context
						.NOTIFICATION_SERVICE);
				notificationManager.cancel(Notif.NOTIFICATION_ID_1);
				isShowNotification = false;
			} else {
				Log.d("lateVar_restNoti", "ready for run notification");
				runNotification(context);
				Log.d("lateVar_restNoti", "run notification");
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Put the data of the customer at the given position into the intent
	 *
	 * @param list
	 * @param intent
	 * @param position
	 */
	public static void sendDataIntent(ArrayList<CustomEntity> list, Intent intent, int position) {

		int id = list.get(position).getId();
		String name = list.get(position).getName();
		String age = list.get(position).getAge();
		String job = list.get(position).getJob();
		String phone = list.get(position).getPhone();
		String date = list.get(position).getDate();
		String address = list.get(position).getAddress();
		String account = list.get(position).getAccount();
		String cnic = list.get(position).getCnic();
		String amountCost = list.get(position).getAmountCost();
		String total = list.get(position).getTotal();
		String monthlyInstallment = list.get(position).getMonthlyInstallment();
		String infoDesc = list.get(position).getInfoDesc();
		int creditor = list.get(position).getIdCreditor();

		intent.putExtra("iid", id);
		intent.putExtra("iName", name);
		intent.putExtra("iAge", age);
		intent.putExtra("iJob", job);
		intent.putExtra("iDate", date);
		intent.putExtra("iPhone", phone);
		intent.putExtra("iAddress", address);
		intent.putExtra("iAccount", account);
		intent.putExtra("icnic", cnic);
		intent.putExtra("iAmountCost", amountCost);
		intent.putExtra("iTotal", total);
		intent.putExtra("iMonthly", monthlyInstallment);
		intent.putExtra("iInfoDesc", infoDesc);
		intent.putExtra("iIdCreditor", creditor);
		Log.d("iIdCreditor", "" + monthlyInstallment);
	}

	/**
	 * Called from onDestroy to empty both lists held by this activity.
	 */
	private void clearAllList() {
		list.clear();
		listContracts.clear();
	}

	/**
	 * Reads the query and the archive flag from the first Search passed to execute, not from this
	 * instance's fields, then redraws on the UI thread.
	 */
	private final class Search extends AsyncTask<Search, Void, String> {

		String query;
		boolean value;

		Search(String query, boolean value) {
			this.query = query;
			this.value = value;
		}

		@Override
		protected String doInBackground(Search... searchRecords) {
			String query = searchRecords[0].query;
			boolean value = searchRecords[0].value;
			search(query, value);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			Log.d("searchresult", "result");
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Ensures numberCustomLate is updated in the background before resetNotification reads it on
	 * the UI thread.
	 */
	private final class LateCustomerNotification extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... searchRecords) {
			countLateCustomers();
			return "Executed";
		}

		@Override
		protected void onPostExecute(String result) {
			resetNotification(MainActivity.this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Requests garbage collection when the screen stops; freeMemory only reports free bytes
		// and its result is discarded.
		Runtime.getRuntime().gc();
		System.gc();
		Runtime.getRuntime().freeMemory();
	}

	/**
	 * Drops list data and the saved scroll state, and stops the repeating runnable and clears the
	 * flag so that a later instance can start it again.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		clearAllList();
		MainActivity.stateListViewPosition = null;
		if (handler != null) {
			handler.removeCallbacks(runnable);
			runnable = null;
			isShowNotification = false;
		}
	}
}
