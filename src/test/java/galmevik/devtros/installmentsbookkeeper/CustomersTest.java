/*
 * Drives the customer screens of the installment bookkeeping app end to end under Robolectric.
 * Every test starts with a first run, then adds customers through the home screen's add button or
 * form. It then works the lists, forms, long-press popups and dialogs, and checks both what the
 * screens show and what the custom, contracts and increment tables hold. Private helpers wrap the
 * recurring gestures: long-pressing a row and pressing a popup button, opening a customer's
 * account screen, archiving through it, and opening the archive list. Screens are chained by
 * taking the activity each action starts, so after a screen finishes a test must go on with the
 * returned instance.
 */
package galmevik.devtros.installmentsbookkeeper;

import static galmevik.devtros.installmentsbookkeeper.Screens.confirm;
import static galmevik.devtros.installmentsbookkeeper.Screens.daysAgo;
import static galmevik.devtros.installmentsbookkeeper.Screens.names;
import static galmevik.devtros.installmentsbookkeeper.Screens.searchField;
import static galmevik.devtros.installmentsbookkeeper.Screens.text;
import static galmevik.devtros.installmentsbookkeeper.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;

/**
 * Robolectric gives every test a new application, so each test's first run sees empty tables; the
 * zero counts in the form-validation test depend on that.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

    /** Fills the add form with the customer and a TV: purchase 8000, sale 12000, discount 500, advance 1500, monthly 1000. */
    private static void fillContract(Activity add, String name, String phone, String date) {
        // The two nulls between phone and date leave the address and the date to the form's
        // defaults; the debt the form derives from these amounts is 12000 - 1500 - 500 = 10000.
        Screens.fillCustomer(add, name, phone, null, date, "TV", "8000", "12000", "500", "1500", "1000");
    }

    /** Adds a customer with a first contract (sale 12000, discount 500, advance 1500, debt 10000) through the FAB. */
    private static MainActivity addCustomer(MainActivity main, String name, String phone, String date) {
        // Returns the home screen reopened after the save, so callers replace their MainActivity
        // reference with it.
        return Screens.addCustomer(main, name, phone, null, date, "TV", "8000", "12000", "500", "1500", "1000");
    }

    /**
     * Counts the rows a raw query returns, reading the tables directly so a test can tell what a
     * screen action really wrote. The cursor is closed before returning.
     */
    private static int count(Activity a, String sql) {
        Cursor c = new DatebaseHelper(a).getReadableDatabase().rawQuery(sql, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void homeListShowsTheFirmsCustomersWithTotalsAndMarksTheLateOne() {
        // Every test begins from this first-run setup, which creates the firm row that the
        // customers' id_firm and idCreditor columns later point to.
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        // Zara gets today's date and Bilal a date sixty days back, so only Bilal has instalments
        // already due.
        main = addCustomer(main, "Zara", "03011234567", null);
        main = addCustomer(main, "Bilal", "03001234567", daysAgo(60));

        // The list is sorted by name, not by insertion order: Bilal, added second, comes first.
        assertEquals(Arrays.asList("Bilal", "Zara"), names(main.list));
        assertTrue(main.list.get(0).isLate());
        assertFalse(main.list.get(1).isLate());
        assertEquals("2", text(main, R.id.tx_Main_totalCustom));
        // Each customer owes 10000 and pays 1000 a month, so the two debts total 20000 and the two
        // instalments 2000.
        assertEquals("20000", text(main, R.id.tx_Main_totalAmount));
        assertEquals("2000", text(main, R.id.tx_Main_totalMonthly));
        assertEquals("1000", text(main, R.id.tx_Main_remaininginstallments));
        assertEquals("0", text(main, R.id.tx_Main_totalexpenses));
        assertEquals("$", text(main, R.id.tv_Main_currency));
    }

    @Test
    public void scrollingLoadsTheNextPagesUntilAllCustomersShowAndTheFirmTakesNoSixth() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        for (String name : new String[]{"Eman", "Dawood", "Chand", "Bilal", "Asad"}) {
            // The last digit is the name's length, so Chand and Bilal (5) share a number, as do
            // Eman and Asad (4); the list assertion below shows the form accepts repeated phone
            // numbers.
            main = addCustomer(main, name, "0300123456" + name.length(), null);
        }
        assertEquals(Arrays.asList("Asad", "Bilal", "Chand", "Dawood", "Eman"), names(main.list));

        // Pages of two instead of ten, so five customers span three pages.
        main.limit = 2;
        main.offset = 0;
        main.list.clear();
        // The false argument is passed exactly as here on the initial reload; the notify and idle
        // that follow let the ListView lay out the two loaded rows before any scrolling.
        main.prepareList(false, main.limit, main.offset);
        ListView list = main.findViewById(R.id.lv_Main_showCustom);
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        Screens.idle();
        assertEquals(2, main.list.size());
        // Five rows at two per page need offsets 0, 2 and 4, so two scrolls load everything. The
        // loop runs four times to show that scrolling past the end neither adds rows nor moves the
        // offset beyond 4.
        for (int i = 0; i < 4; i++) {
            list.setSelection(list.getCount() - 1);
            Screens.idle();
        }
        assertEquals(Arrays.asList("Asad", "Bilal", "Chand", "Dawood", "Eman"), names(main.list));
        assertEquals(4, main.offset);

        // The free edition stops at five customers: the FAB shows the limit dialog instead of the form.
        assertNull(Screens.addForm(main));
        AlertDialog limit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(limit.isShowing());
        assertEquals(main.getText(R.string.You_have_reached_limit), shadowOf(limit).getMessage());
        // The table count confirms no sixth row was written, not just that no form opened.
        assertEquals(5, count(main, "SELECT id FROM custom"));
    }

    @Test
    public void searchShowsOnlyMatchingCustomersAndClearingBringsAllBack() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        main = addCustomer(main, "Zara", "03011234567", null);
        main = addCustomer(main, "Bilal", "03001234567", null);
        // The search action is run through the toolbar menu by its id. Idling lets the search view
        // appear before searchField looks it up.
        assertTrue(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.men_menu_index_search, 0));
        Screens.idle();
        TextView query = searchField(main);

        // Matching ignores case: the lower-case "zar" finds "Zara".
        query.setText("zar");
        Screens.idle();
        assertEquals(Arrays.asList("Zara"), names(main.list));
        // The phone number matches without its spaces.
        query.setText("3001234");
        Screens.idle();
        assertEquals(Arrays.asList("Bilal"), names(main.list));
        query.setText("nobody");
        Screens.idle();
        assertEquals(0, main.list.size());
        // An empty query restores the full name-sorted list rather than leaving the last filtered
        // result.
        query.setText("");
        Screens.idle();
        assertEquals(Arrays.asList("Bilal", "Zara"), names(main.list));
    }

    @Test
    public void addingACustomerStoresTheCustomerItsContractAndTheFirstDebt() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        // Non-null here means the form opened, which fails once the firm holds five customers.
        AddCustom add = Screens.addForm(main);
        assertNotNull(add);
        fillContract(add, "Bilal", "03001234567", "2026-01-05");
        // The debt is the sale price less the advance and the discount.
        assertEquals("10000", text(add, R.id.ed_AddCustom_total));
        // After the click, idling runs the save; the add screen then shows the addOk toast,
        // finishes, and starts the home screen that Screens.next returns.
        add.findViewById(R.id.btn_AddCustom_add).performClick();
        Screens.idle();
        assertEquals(add.getText(R.string.addOk), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        MainActivity home = (MainActivity) Screens.next(add);
        assertEquals(Arrays.asList("Bilal"), names(home.list));

        DatebaseHelper db = new DatebaseHelper(add);
        // One query fetches every column the add wrote, so the order of columns in this SELECT
        // fixes the getString indexes below.
        Cursor c = db.getReadableDatabase().rawQuery("SELECT id, name, phoneNumber, amountCost, total, monthlyInstallment, idCreditor, id_firm, archives, createDate FROM custom", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        String customId = c.getString(0);
        assertEquals("Bilal", c.getString(1));
        // The typed 03001234567 is stored with its leading 0 replaced by +92 and with spaces, the
        // same form the account screen and the call and SMS intents use later.
        assertEquals("+92 300 1234567", c.getString(2));
        // amountCost holds the sale price of 12000, while total holds the 10000 debt left after
        // the advance and discount.
        assertEquals("12000", c.getString(3));
        assertEquals("10000", c.getString(4));
        assertEquals("1000", c.getString(5));
        // Both the creditor and the firm reference the row created by the first run, which is row
        // 1 in a fresh database.
        assertEquals("1", c.getString(6));
        assertEquals("1", c.getString(7));
        // The archive flag is stored as the text "false", and the archive tests compare it as
        // text.
        assertEquals("false", c.getString(8));
        assertEquals("2026-01-05", c.getString(9));
        c.close();
        c = db.getReadableDatabase().rawQuery("SELECT id, nameContracts, idCustom, monthlyInstallment, contractsCost, purchase_price, discount, advance_amount FROM contracts", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        String contractId = c.getString(0);
        assertEquals("TV", c.getString(1));
        assertEquals(customId, c.getString(2));
        assertEquals("1000", c.getString(3));
        // contractsCost is the debt after advance and discount, not the sale price, while
        // purchase_price keeps the cost of 8000.
        assertEquals("10000", c.getString(4));
        assertEquals("8000", c.getString(5));
        assertEquals("500", c.getString(6));
        assertEquals("1500", c.getString(7));
        c.close();
        // The first ledger entry records the sale price and adds the whole 10000 debt with nothing
        // paid yet. It is linked to both the customer and the contract just read.
        c = db.getReadableDatabase().rawQuery("SELECT amountCost, amountPlus, amountDesc, idc, idContracts FROM increment", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("12000", c.getString(0));
        assertEquals("10000", c.getString(1));
        assertEquals("0", c.getString(2));
        assertEquals(customId, c.getString(3));
        assertEquals(contractId, c.getString(4));
        c.close();
        db.close();
    }

    @Test
    public void theAddFormRefusesMissingOrWrongFieldsAndStoresNothing() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        AddCustom add = Screens.addForm(main);
        fillContract(add, "", "03001234567", null);
        // Calling onClick directly with a null view still runs the save path and its validation.
        add.onClick(null);
        assertNotNull(((TextView) add.findViewById(R.id.ed_AddCustom_name)).getError());

        type(add, R.id.ed_AddCustom_name, "Bilal");
        type(add, R.id.ed_AddCustom_phone, "");
        add.onClick(null);
        assertNotNull(((TextView) add.findViewById(R.id.ed_AddCustom_phone)).getError());

        type(add, R.id.ed_AddCustom_phone, "03001234567");
        type(add, R.id.contract_name, "");
        add.onClick(null);
        assertNotNull(((TextView) add.findViewById(R.id.contract_name)).getError());

        type(add, R.id.contract_name, "TV");
        type(add, R.id.ed_purchase_price, "");
        add.onClick(null);
        assertNotNull(((TextView) add.findViewById(R.id.ed_purchase_price)).getError());

        type(add, R.id.ed_purchase_price, "8000");
        // A lone "." typed into an amount leaves the form open.
        type(add, R.id.ed_discount, ".");
        // A 13000 discount exceeds the 12000 sale price.
        type(add, R.id.ed_discount, "13000");
        add.onClick(null);
        assertEquals(add.getText(R.string.discount_price_not_more_sale), ((TextView) add.findViewById(R.id.ed_discount)).getError());

        type(add, R.id.ed_discount, "500");
        // A 20000 monthly instalment exceeds both the sale price and the 10000 debt.
        type(add, R.id.ed_AddCustom_installmentMonthly, "20000");
        add.onClick(null);
        assertEquals(add.getText(R.string.not_greater_installment), ((TextView) add.findViewById(R.id.ed_AddCustom_installmentMonthly)).getError());

        type(add, R.id.ed_AddCustom_installmentMonthly, "1000");
        // A short number fails with some error; only the longer but still wrong 03001234 is
        // checked for the exact Phone_number_incorrect message.
        type(add, R.id.ed_AddCustom_phone, "0300");
        add.onClick(null);
        assertNotNull(((TextView) add.findViewById(R.id.ed_AddCustom_phone)).getError());
        type(add, R.id.ed_AddCustom_phone, "03001234");
        add.onClick(null);
        assertEquals(add.getText(R.string.Phone_number_incorrect), ((TextView) add.findViewById(R.id.ed_AddCustom_phone)).getError());

        assertFalse(add.isFinishing());
        // After all the refusals, none of the three tables has gained a row.
        assertEquals(0, count(add, "SELECT id FROM custom"));
        assertEquals(0, count(add, "SELECT id FROM contracts"));
        assertEquals(0, count(add, "SELECT id FROM increment"));
    }

    @Test
    public void theLateFlagFollowsTheFixedDaySettingWhenItIsOn() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        main = addCustomer(main, "Zara", "03011234567", null);
        main = addCustomer(main, "Bilal", "03001234567", daysAgo(60));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        // The setting is written with today's day of the month, so the test does not depend on the
        // calendar.
        int today = Util.getCurrentDay();

        // From the set day on, a contract with a balance and no entry this month is late.
        prefs.edit().putBoolean("late_customer_by_day_of_month", true).putString("day_late_customer", String.valueOf(today)).commit();
        // Starting a new home screen makes it read the changed preferences.
        MainActivity home = (MainActivity) Screens.start(new Intent(main, MainActivity.class));
        assertEquals(Arrays.asList("Bilal", "Zara"), names(home.list));
        assertTrue(home.list.get(0).isLate());
        assertFalse(home.list.get(1).isLate());

        // Before the set day nobody is late.
        if (today < 31) {
            prefs.edit().putString("day_late_customer", String.valueOf(today + 1)).commit();
            home = (MainActivity) Screens.start(new Intent(main, MainActivity.class));
            assertFalse(home.list.get(0).isLate());
            assertFalse(home.list.get(1).isLate());
            // Search results follow the same setting.
            assertTrue(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.men_menu_index_search, 0));
            Screens.idle();
            searchField(home).setText("bil");
            Screens.idle();
            assertEquals(Arrays.asList("Bilal"), names(home.list));
            assertFalse(home.list.get(0).isLate());
        }
    }

    /**
     * Long-presses the row at position, passing a null view and id 0 to the listener, then presses
     * button index of the popup that appears. On the home list index 0 is the contact chooser and
     * 2 is edit; on the archive list 0 restores and 1 deletes.
     */
    private static void swipe(Activity a, int position, int index) {
        ListView list = a.findViewById(R.id.lv_Main_showCustom);
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
        ViewGroup bar = (ViewGroup) shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        bar.getChildAt(index).performClick();
        Screens.idle();
    }

    private static EditCustomer openAccount(MainActivity main, int position) {
        // Clicking a row starts the account screen, which Screens.next picks up.
        shadowOf((ListView) main.findViewById(R.id.lv_Main_showCustom)).performItemClick(position);
        return (EditCustomer) Screens.next(main);
    }

    private static String column(Activity a, String column, String name) {
        // Looks a customer up by name, bound as a parameter, and returns null when no row matches,
        // which the delete tests use to prove a row is gone.
        Cursor c = new DatebaseHelper(a).getReadableDatabase().rawQuery("SELECT " + column + " FROM custom WHERE name = ?", new String[]{name});
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return value;
    }

    @Test
    public void editingACustomerFromTheSwipeMenuOrTheAccountScreenSavesTheDetails() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        main = addCustomer(main, "Bilal", "03001234567", null);

        // (a) Swipe item 2 opens the form in edit mode, without the contract part.
        swipe(main, 0, 2);
        AddCustom form = (AddCustom) Screens.next(main);
        assertEquals(View.GONE, form.findViewById(R.id.contract_details).getVisibility());
        assertEquals("Bilal", text(form, R.id.ed_AddCustom_name));
        assertEquals(form.getText(R.string.update), text(form, R.id.btn_AddCustom_add));
        type(form, R.id.ed_AddCustom_name, "Bilal Khan");
        type(form, R.id.ed_AddCustom_address, "Lahore");
        form.findViewById(R.id.btn_AddCustom_add).performClick();
        Screens.idle();
        assertTrue(form.isFinishing());
        // The updated row is found by its new name, showing the rename and the address were saved
        // together.
        assertEquals("Lahore", column(form, "address", "Bilal Khan"));
        assertEquals("10000", column(form, "total", "Bilal Khan"));
        assertEquals(1, count(form, "SELECT id FROM contracts"));

        // (b) The account screen's Edit asks, saves and reopens the screen with the new details.
        main = (MainActivity) Screens.start(new Intent(main, MainActivity.class));
        EditCustomer account = openAccount(main, 0);
        // The address appears in the field with the job id on the account screen.
        assertEquals("Lahore", text(account, R.id.ed_EditCustom_job));
        // An empty name is rejected before any confirmation dialog appears.
        type(account, R.id.ed_EditCustom_name, "");
        account.findViewById(R.id.btn_EditCustom_edit).performClick();
        Screens.idle();
        assertNotNull(((TextView) account.findViewById(R.id.ed_EditCustom_name)).getError());
        type(account, R.id.ed_EditCustom_name, "Bilal Ahmed");
        type(account, R.id.ed_EditCustom_job, "Karachi");
        account.findViewById(R.id.btn_EditCustom_edit).performClick();
        Screens.idle();
        // The valid edit first asks for confirmation, and nothing is checked in the table until
        // confirm() accepts the dialog.
        assertEquals(account.getText(R.string.editAlter), shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        confirm();
        assertEquals("Karachi", column(account, "address", "Bilal Ahmed"));
        assertTrue(account.isFinishing());
        // Saving finishes the account screen and starts a new one, which shows the stored values
        // and the formatted phone number.
        EditCustomer again = (EditCustomer) Screens.next(account);
        assertEquals("Bilal Ahmed", text(again, R.id.ed_EditCustom_name));
        assertEquals("Karachi", text(again, R.id.ed_EditCustom_job));
        assertEquals("+92 300 1234567", text(again, R.id.ed_EditCustom_phone));
    }

    @Test
    public void theAccountScreenShowsTheContractItsEntriesAndTheLateAmount() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        // A date 45 days back means two months have begun since the contract, so two instalments
        // are due.
        main = addCustomer(main, "Bilal", "03001234567", daysAgo(45));
        EditCustomer account = openAccount(main, 0);
        assertEquals("Bilal", account.getTitle().toString());
        assertEquals("Bilal", text(account, R.id.ed_EditCustom_name));
        assertEquals("+92 300 1234567", text(account, R.id.ed_EditCustom_phone));
        Spinner contracts = account.findViewById(R.id.choose_contracts);
        assertEquals(1, contracts.getCount());
        assertEquals("1000", text(account, R.id.tv_monthly));
        assertEquals("0", text(account, R.id.tv_amount_paid));
        // The advance of 1500 is shown apart from the amount paid, which stays 0 until a payment
        // is entered.
        assertEquals("1500", text(account, R.id.tv_advance));
        assertEquals("10000", text(account, R.id.tv_remainig));
        // Two months have begun since the contract: two instalments are due.
        assertEquals("2000", text(account, R.id.tv_late_amount));
        // The remaining 10000 divided by the 1000 instalment gives 10 instalments, shown with two
        // decimals.
        assertEquals("10.00", text(account, R.id.tv_remaining_installments));
        // An active customer's delete button archives; for an archived customer it reads Delete.
        assertEquals(account.getText(R.string.Archives), text(account, R.id.btn_EditCustom_delete));
        ListView entries = account.findViewById(R.id.lv_Main_showCustom);
        // The one entry is the first-debt row written when the customer was added.
        assertEquals(1, entries.getCount());
    }

    @Test
    public void theContactChooserCallsOrWritesTheCustomerWithTheContractAndFirm() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        main = addCustomer(main, "Bilal", "03001234567", null);
        // Installs an app that accepts the messaging intents, so the chooser has somewhere to send
        // them.
        Screens.installSmsApp(main);

        swipe(main, 0, 0);
        // Item 0 of the chooser is call, 1 WhatsApp and 2 SMS.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Screens.idle();
        // The first call asks for the CALL_PHONE permission instead of dialling.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission result is delivered by hand with request code 3 and a grant value of 0
        // (PERMISSION_GRANTED); the screen then places the call.
        main.onRequestPermissionsResult(3, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        assertEquals("tel:+92 300 1234567", Screens.started(main).getDataString());

        swipe(main, 0, 0);
        // With the permission now granted, choosing call starts ACTION_CALL at once, with no
        // second request.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Screens.idle();
        Intent call = Screens.started(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+92 300 1234567", call.getDataString());

        swipe(main, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Screens.idle();
        Intent whatsapp = Screens.started(main);
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        // The jid is the stored number with the plus sign and spaces removed.
        assertEquals("923001234567@s.whatsapp.net", whatsapp.getStringExtra("jid"));
        String text = whatsapp.getStringExtra(Intent.EXTRA_TEXT);
        // The message names the customer, the monthly 1000 and the contract's item. The Acc# part
        // is empty, and the firm name shown is Default.
        assertTrue(text, text.startsWith("Dear Bilal Acc# , please deposit your installment amount 1000 month of "));
        assertTrue(text, text.contains(" of item TV. thank you\n\nDefault\n"));

        swipe(main, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Screens.idle();
        Intent sms = Screens.started(main);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+92 300 1234567", sms.getDataString());
        // The SMS carries exactly the same reminder text as the WhatsApp message.
        assertEquals(text, sms.getStringExtra("sms_body"));

        // With "call" chosen in the settings the swipe calls at once; so does the account screen's icon.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("choseCallByIndex", "1").commit();
        swipe(main, 0, 0);
        assertEquals("tel:+92 300 1234567", Screens.started(main).getDataString());
        EditCustomer account = openAccount(main, 0);
        account.findViewById(R.id.call_phone).performClick();
        Screens.idle();
        assertEquals(Intent.ACTION_CALL, Screens.started(account).getAction());
    }

    /** Archives the customer at the given home row through the account screen; returns a fresh home screen. */
    private static MainActivity archive(MainActivity main, int position) {
        EditCustomer account = openAccount(main, position);
        account.findViewById(R.id.btn_EditCustom_delete).performClick();
        Screens.idle();
        confirm();
        // A new home screen is started because the old instance still lists the archived customer.
        return (MainActivity) Screens.start(new Intent(main, MainActivity.class));
    }

    private static MainActivityArchives openArchives(MainActivity main) {
        // The archive list opens from the home screen's options menu.
        shadowOf(main).clickMenuItem(R.id.men_menu_index_archives);
        return (MainActivityArchives) Screens.next(main);
    }

    @Test
    public void archivingFromTheAccountScreenMovesTheCustomerOutOfTheHomeList() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        main = addCustomer(main, "Zara", "03011234567", null);
        main = addCustomer(main, "Bilal", "03001234567", null);
        EditCustomer account = openAccount(main, 0);
        account.findViewById(R.id.btn_EditCustom_delete).performClick();
        Screens.idle();
        assertEquals(account.getText(R.string.archivesCustomAlter), shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        confirm();
        assertEquals(account.getText(R.string.archivesOk), ShadowToast.getTextOfLatestToast());
        assertTrue(account.isFinishing());
        assertEquals("true", column(account, "archives", "Bilal"));
        assertEquals("false", column(account, "archives", "Zara"));
        // Archiving keeps both customers' contracts; only the flag changes.
        assertEquals(2, count(account, "SELECT id FROM contracts"));

        MainActivity home = (MainActivity) Screens.start(new Intent(main, MainActivity.class));
        assertEquals(Arrays.asList("Zara"), names(home.list));
        // The home total counts only customers that are not archived.
        assertEquals("1", text(home, R.id.tx_Main_totalCustom));
    }

    @Test
    public void theArchiveListShowsOnlyArchivedCustomersSearchesThemAndHidesTheAddButton() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        MainActivityArchives empty = openArchives(main);
        // An empty archive shows a message in place of a count.
        assertEquals(empty.getText(R.string.There_are_currently_no_archived_clients), text(empty, R.id.tv_Main_showText));

        main = addCustomer(main, "Zara", "03011234567", null);
        main = addCustomer(main, "Bilal", "03001234567", null);
        main = addCustomer(main, "Basit", "03021234567", null);
        // Home order is Basit, Bilal, Zara, so archiving row 0 twice archives Basit and then
        // Bilal.
        main = archive(main, 0);
        main = archive(main, 0);
        MainActivityArchives archives = openArchives(main);
        assertEquals(Arrays.asList("Basit", "Bilal"), names(archives.listArchive));
        assertEquals(archives.getString(R.string.NumberOfClients) + " 2", text(archives, R.id.tv_Main_showText));
        // The archive list hides the totals bar and does not show the add button.
        assertEquals(View.GONE, archives.findViewById(R.id.linearAllViewBottom).getVisibility());
        assertNotNull(archives.floatingActionButton);
        assertTrue(archives.floatingActionButton.getVisibility() != View.VISIBLE);

        assertTrue(((Toolbar) archives.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.men_menu_index_search, 0));
        Screens.idle();
        searchField(archives).setText("bil");
        Screens.idle();
        assertEquals(Arrays.asList("Bilal"), names(archives.listArchive));
        // Active customers are not found in the archive.
        searchField(archives).setText("zar");
        Screens.idle();
        assertEquals(0, archives.listArchive.size());
        searchField(archives).setText("");
        Screens.idle();
        assertEquals(Arrays.asList("Basit", "Bilal"), names(archives.listArchive));

        // Row 1 of the archive list is Bilal; his account screen offers Delete instead of
        // Archives.
        shadowOf((ListView) archives.findViewById(R.id.lv_Main_showCustom)).performItemClick(1);
        EditCustomer account = (EditCustomer) Screens.next(archives);
        assertEquals("Bilal", text(account, R.id.ed_EditCustom_name));
        assertEquals(account.getText(R.string.Delete), text(account, R.id.btn_EditCustom_delete));
    }

    @Test
    public void recoveryFromTheArchiveBringsTheCustomerBackHome() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        main = addCustomer(main, "Bilal", "03001234567", null);
        main = archive(main, 0);
        assertEquals(0, main.list.size());
        MainActivityArchives archives = openArchives(main);
        // Button 0 of the archive popup restores the customer with no dialog, then finishes the
        // archive list and starts the home screen.
        swipe(archives, 0, 0);
        assertEquals(archives.getText(R.string.successfully_restored), ShadowToast.getTextOfLatestToast());
        assertEquals("false", column(archives, "archives", "Bilal"));
        assertTrue(archives.isFinishing());
        MainActivity home = (MainActivity) Screens.next(archives);
        assertEquals(Arrays.asList("Bilal"), names(home.list));
    }

    @Test
    public void deletingAnArchivedCustomerRemovesItsContractsAndEntries() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        main = addCustomer(main, "Zara", "03011234567", null);
        main = addCustomer(main, "Bilal", "03001234567", null);
        main = addCustomer(main, "Asad", "03021234567", null);
        // Home order is Asad, Bilal, Zara: row 1 archives Bilal, after which row 0 archives Asad.
        main = archive(main, 1);
        main = archive(main, 0);

        // From the archive list: swipe item 1, then confirm.
        MainActivityArchives archives = openArchives(main);
        assertEquals(Arrays.asList("Asad", "Bilal"), names(archives.listArchive));
        // Button 1 of the archive popup deletes, after a confirmation.
        swipe(archives, 1, 1);
        assertEquals(archives.getText(R.string.deleteCustomAlter), shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        confirm();
        assertEquals(archives.getText(R.string.deleteOk), ShadowToast.getTextOfLatestToast());
        assertNull(column(archives, "id", "Bilal"));
        // Deleting Bilal removes his contract and his ledger entry, leaving 2 of 3 in each table.
        assertEquals(2, count(archives, "SELECT id FROM contracts"));
        assertEquals(2, count(archives, "SELECT id FROM increment"));

        // From the account screen of an archived customer.
        archives = openArchives(main);
        shadowOf((ListView) archives.findViewById(R.id.lv_Main_showCustom)).performItemClick(0);
        EditCustomer account = (EditCustomer) Screens.next(archives);
        account.findViewById(R.id.btn_EditCustom_delete).performClick();
        Screens.idle();
        confirm();
        // Deleting from the account screen of an archived customer removes the row too, leaves
        // only Zara's records, and returns to the home screen.
        assertNull(column(account, "id", "Asad"));
        assertEquals(1, count(account, "SELECT id FROM custom"));
        assertEquals(1, count(account, "SELECT id FROM contracts"));
        assertEquals(1, count(account, "SELECT id FROM increment"));
        assertEquals(MainActivity.class.getName(), Screens.started(account).getComponent().getClassName());
    }

    @Test
    public void deleteAllEmptiesTheArchiveAndFreesRoomUnderTheFiveCustomerLimit() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        for (String name : new String[]{"Eman", "Dawood", "Chand", "Bilal", "Asad"}) {
            main = addCustomer(main, name, "0300123456" + name.length(), null);
        }
        // Home order is Asad, Bilal, Chand, Dawood, Eman, so Asad and Bilal are archived.
        main = archive(main, 0);
        main = archive(main, 0);
        // Archived customers count against the limit too.
        assertNull(Screens.addForm(main));

        MainActivityArchives archives = openArchives(main);
        shadowOf(archives).clickMenuItem(R.id.men_menu_archive_delete_all);
        Screens.idle();
        assertEquals(archives.getText(R.string.deleteOk), ShadowToast.getTextOfLatestToast());
        assertTrue(archives.isFinishing());
        // Deleting all removes only the archived customers, with their contracts and entries,
        // leaving 3 of each.
        assertEquals(3, count(archives, "SELECT id FROM custom WHERE archives = 'false'"));
        assertEquals(0, count(archives, "SELECT id FROM custom WHERE archives = 'true'"));
        assertEquals(3, count(archives, "SELECT id FROM contracts"));
        assertEquals(3, count(archives, "SELECT id FROM increment"));

        archives = openArchives(main);
        // A second delete-all on an empty archive only shows the empty toast and leaves the list
        // open.
        shadowOf(archives).clickMenuItem(R.id.men_menu_archive_delete_all);
        Screens.idle();
        assertEquals(archives.getString(R.string.empty), ShadowToast.getTextOfLatestToast());
        assertFalse(archives.isFinishing());

        // With three customers left the firm is under the limit again, so the form opens.
        assertNotNull(Screens.addForm(main));
    }

    @Test
    public void withSeveralContractsTheReminderNamesTheChosenContractAndItsInstalment() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        main = addCustomer(main, "Asad", "03011234567", null);
        main = addCustomer(main, "Bilal", "03021234567", null);
        main = addCustomer(main, "Chand", "03001234567", null);
        // Row 2 in the sorted order Asad, Bilal, Chand is Chand, who gets a second contract:
        // Fridge, bought for 3000, sold for 5000, no discount, 1000 advance, 500 a month.
        EditCustomer account = openAccount(main, 2);
        AddContracts contract = Screens.addContract(account, "Fridge", "3000", "5000", "0", "1000", "500");
        // Three first contracts plus the Fridge make four.
        assertEquals(4, count(contract, "SELECT id FROM contracts"));
        main = (MainActivity) Screens.start(new Intent(main, MainActivity.class));
        Screens.installSmsApp(main);

        swipe(main, 2, 0);
        // With two contracts a second dialog asks which one to use after the channel is picked.
        // Item 1 there is the Fridge.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Screens.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Screens.idle();
        String text = Screens.started(main).getStringExtra(Intent.EXTRA_TEXT);
        // The reminder uses the chosen contract's 500 instalment and item name, not the first
        // contract's.
        assertTrue(text, text.startsWith("Dear Chand Acc# , please deposit your installment amount 500 month of "));
        assertTrue(text, text.contains(" of item Fridge. thank you"));

        swipe(main, 2, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Screens.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Screens.idle();
        Intent sms = Screens.started(main);
        // The SMS goes to Chand's number and carries the same Fridge reminder as the WhatsApp
        // message.
        assertEquals("smsto:+92 300 1234567", sms.getDataString());
        assertEquals(text, sms.getStringExtra("sms_body"));
    }
}
