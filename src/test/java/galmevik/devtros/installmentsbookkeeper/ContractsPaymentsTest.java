/*
 * Robolectric tests that drive the app's screens by clicks and dialog answers, then check the
 * SQLite tables custom, contracts and increment with raw queries. Every test starts from
 * homeWithCustomer, which gives one customer with one contract. The helpers open the next screen
 * through Screens.next and call Screens.idle after each click, before reading that screen. save
 * types an amount, confirms it and, for payments, answers the SMS question. assertTotals checks
 * that the customer's stored totals match the sums over its rows and the figures on a freshly
 * started home screen.
 */
package galmevik.devtros.installmentsbookkeeper;

import static galmevik.devtros.installmentsbookkeeper.Screens.drain;
import static galmevik.devtros.installmentsbookkeeper.Screens.text;
import static galmevik.devtros.installmentsbookkeeper.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;

@RunWith(RobolectricTestRunner.class)
public class ContractsPaymentsTest {

    /**
     * Computed once when the class loads, so every test uses the same date string, both as the
     * contract date and as the text expected in the SMS body.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());

    private static CharSequence error(Activity a, int id) {
        // A null result means the field shows no error, so assertNotNull on this proves that a
        // validation check ran and marked the field.
        return ((TextView) a.findViewById(id)).getError();
    }

    private static String one(Context c, String sql, String... args) {
        // Each call opens its own DatebaseHelper and reads the database as it is at that moment,
        // without going through any screen.
        Cursor cursor = new DatebaseHelper(c).getReadableDatabase().rawQuery(sql, args);
        try {
            // Returns the first column of the first row as a String, or null when there is no row.
            // An aggregate such as SUM over no rows still gives one row whose value is NULL, which
            // getString returns as null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // Closed in finally, so a failing getString does not leave the cursor open for the
            // next query.
            cursor.close();
        }
    }

    private static float num(Context c, String sql, String... args) {
        String v = one(c, sql, args);
        // No row or a NULL aggregate reads as 0, so a sum over zero increment rows compares as 0
        // instead of failing. A non-numeric value throws NumberFormatException.
        return v == null ? 0f : Float.parseFloat(v);
    }

    /** Home (first run) → FAB → AddCustom with one contract → save; returns the home screen it opens. */
    private static MainActivity homeWithCustomer(String date) {
        // The contract values are a purchase price of 8000, a sale of 12000, a discount of 0, an
        // advance of 2000 and a monthly instalment of 1000. The debt is therefore 12000 - 0 - 2000
        // = 10000, the starting total that the tests check.
        return Screens.addCustomer(Screens.firstRun("Ahmed", "500000"), "Bilal", "03001234567", null, date,
                "TV", "8000", "12000", "0", "2000", "1000");
    }

    private static MainActivity homeWithCustomer() {
        return homeWithCustomer(TODAY);
    }

    /** Opens the swipe menu of the first home row and taps its button number index. */
    private static void swipe(MainActivity main, int index) {
        ListView list = main.findViewById(R.id.lv_Main_showCustom);
        // Calls the long-click listener directly with child 0, so the list must already have laid
        // out at least one row. The tests pass index 1, which leads to AddAmount, or to a contract
        // chooser when the customer has several contracts.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        Screens.idle();
        // The button bar is taken from the most recent popup window recorded by the application's
        // shadow, so it must be the menu opened just above.
        ViewGroup bar = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        bar.getChildAt(index).performClick();
        Screens.idle();
    }

    /** Taps the first home row: the customer's account screen. */
    private static EditCustomer account(MainActivity main) {
        ListView list = main.findViewById(R.id.lv_Main_showCustom);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Screens.idle();
        // The cast fails with ClassCastException if the row tap started any other screen.
        return (EditCustomer) Screens.next(main);
    }

    private static AddAmount addPayment(EditCustomer account) {
        // On the account screen this button opens AddAmount. When the customer's fields were
        // edited, it first asks for a confirmation, as the creditor test shows.
        account.findViewById(R.id.btn_add_process).performClick();
        Screens.idle();
        return (AddAmount) Screens.next(account);
    }

    private static void answer(int which) {
        // Always acts on the latest dialog shown, so the order of calls matters: the save
        // confirmation is answered before the SMS question that follows it.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(which).performClick();
        Screens.idle();
    }

    /** Types an amount on AddAmount, saves, confirms, and answers the SMS question (payments only). */
    private static void save(AddAmount amount, String value, Integer sms) {
        // A null value leaves the amount field as it is, which the nothing-paid case needs because
        // it types no amount.
        if (value != null) {
            type(amount, R.id.ed_Operation_amount, value);
        }
        amount.findViewById(R.id.btn_Operation_add).performClick();
        Screens.idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Debt entries raise no SMS question, so callers pass null for them. BUTTON_NEGATIVE
        // declines the SMS, and BUTTON_POSITIVE leads to the SENDTO intent.
        if (sms != null) {
            answer(sms);
        }
    }

    /** Taps the given row of the account screen's entry list; null if it opens nothing. */
    private static Activity entry(EditCustomer account, int row) {
        drain(account);
        ListView rows = account.findViewById(R.id.lv_Main_showCustom);
        // The tests treat row 0 as the newest entry and the last row as the contract's opening
        // debt row.
        rows.performItemClick(rows.getChildAt(row), row, 0);
        Screens.idle();
        // Screens.next is null when the tap started nothing, as happens when a debt row is tapped.
        return Screens.next(account);
    }

    private static Activity modifyContract(EditCustomer account) {
        account.findViewById(R.id.btn_modify_contract).performClick();
        Screens.idle();
        return Screens.next(account);
    }

    private static Activity newContract(EditCustomer account, String name, String sale, String discount, String advance, String monthly) {
        // The purchase price is always "100". The form derives the debt as sale - discount -
        // advance; for example, the Fridge contract gives 6000 - 500 - 1000 = 4500.
        return Screens.addContract(account, name, "100", sale, discount, advance, monthly);
    }

    /**
     * The customer's stored totals must equal the sums over its rows, and a fresh home screen must
     * show the sums of the customers' totals.
     */
    private static void assertTotals(Context c, float total, float monthly, float sale) {
        assertEquals(total, num(c, "SELECT total FROM custom WHERE id=1"), 0.01);
        assertEquals(monthly, num(c, "SELECT monthlyInstallment FROM custom WHERE id=1"), 0.01);
        assertEquals(sale, num(c, "SELECT amountCost FROM custom WHERE id=1"), 0.01);
        // Debts add to the total through amountPlus and payments subtract from it through
        // amountDesc, so the stored total must equal their difference.
        assertEquals(total, num(c, "SELECT SUM(amountPlus) - SUM(amountDesc) FROM increment WHERE idc=1"), 0.01);
        assertEquals(monthly, num(c, "SELECT SUM(monthlyInstallment) FROM contracts WHERE idCustom=1"), 0.01);
        assertEquals(sale, num(c, "SELECT SUM(amountCost) FROM increment WHERE idc=1"), 0.01);
        // A new home screen is started so that the figures it shows are read from the database
        // again rather than kept from an earlier screen.
        Activity home = Screens.start(new Intent(c, MainActivity.class));
        assertEquals(total, Float.parseFloat(text(home, R.id.tx_Main_totalAmount)), 0.01);
        // The home screen's monthly figure is expected to be 0 whenever the total is not positive.
        assertEquals(total > 0 ? monthly : 0, Float.parseFloat(text(home, R.id.tx_Main_totalMonthly)), 0.01);
    }

    @Test
    public void paymentFromTheHomeSwipeMenuIsStoredAndTheTotalsFollow() {
        MainActivity main = homeWithCustomer();
        assertTotals(main, 10000, 1000, 12000);

        swipe(main, 1);
        AddAmount amount = (AddAmount) Screens.next(main);
        assertFalse(amount.isFinishing());
        // A payment of 500, with the SMS offer declined.
        save(amount, "500", DialogInterface.BUTTON_NEGATIVE);

        // Row 1 is the contract's opening debt row, so the first payment becomes row 2, with
        // amountPlus set to 0.
        assertEquals("500", one(main, "SELECT amountDesc FROM increment WHERE id=2 AND idc=1 AND idContracts=1 AND amountPlus=0"));
        // Only the total moves: 10000 - 500 = 9500. The monthly instalment and the sale sum stay
        // the same.
        assertTotals(main, 9500, 1000, 12000);

        // Back leaves for a new home screen.
        drain(amount);
        amount.onBackPressed();
        assertTrue(amount.isFinishing());
        // Screens.started returns the intent that the finishing screen launched, here a new
        // MainActivity.
        Intent back = Screens.started(amount);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void debtAndNothingPaidFromTheAccountScreen() {
        MainActivity main = homeWithCustomer();
        EditCustomer account = account(main);

        // A debt: sale price and debt amount go into one entry, the screen returns its result.
        AddAmount amount = addPayment(account);
        // Switches the entry to a debt, which also takes a sale price.
        amount.findViewById(R.id.rb_Operation_plus).performClick();
        type(amount, R.id.ed_Operation_amountCost, "3000");
        // Debts raise no SMS question, so nothing is answered after the confirmation.
        save(amount, "2500", null);
        assertTrue(amount.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(amount).getResultCode());
        assertEquals("2500", one(main, "SELECT amountPlus FROM increment WHERE id=2 AND amountCost='3000' AND idContracts=1"));
        // The total becomes 10000 + 2500 = 12500 and the sale sum 12000 + 3000 = 15000. The
        // monthly instalment does not change.
        assertTotals(main, 12500, 1000, 15000);

        // Nothing paid: an entry with the marker, totals unchanged.
        amount = addPayment(account);
        amount.findViewById(R.id.checkBox_operation_noPaid).performClick();
        // With the nothing-paid box checked no amount is typed, and the stored marker text leaves
        // every sum unchanged.
        save(amount, null, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Nothing paid", one(main, "SELECT amountDesc FROM increment WHERE id=3 AND idContracts=1"));
        assertTotals(main, 12500, 1000, 15000);

        // A long amount is listed as it was typed, not rounded.
        amount = addPayment(account);
        amount.findViewById(R.id.rb_Operation_plus).performClick();
        type(amount, R.id.ed_Operation_amountCost, "1234567.89");
        save(amount, "1234567.89", null);
        // The account screen is opened again so that its list includes the new entry.
        account = account(main);
        drain(account);
        assertTrue(Screens.texts(account.findViewById(R.id.lv_Main_showCustom)).contains("1234567.89"));
    }

    @Test
    public void paymentAfterEditingTheCustomerOnTheAccountScreenGoesToTheContract() {
        MainActivity main = homeWithCustomer();
        // Adding an investor gives the creditor spinner a second item, so selection 1 is stored as
        // idCreditor 2.
        InvestorsTest.addInvestor(main, "Kashif", "5000");
        EditCustomer account = account(main);
        type(account, R.id.ed_EditCustom_name, "Bilal Khan");
        ((Spinner) account.findViewById(R.id.spinner_AddCustom_choseCreditor)).setSelection(1);
        Screens.idle();
        // Saving the edited name and creditor needs the confirmation below. After it, the same
        // button goes on to open AddAmount for the customer's contract.
        account.findViewById(R.id.btn_add_process).performClick();
        Screens.idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Bilal Khan|2", String.join("|", one(main, "SELECT name FROM custom WHERE id=1"),
                one(main, "SELECT idCreditor FROM custom WHERE id=1")));

        AddAmount amount = (AddAmount) Screens.next(account);
        assertFalse(amount.isFinishing());
        save(amount, "300", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("300", one(main, "SELECT amountDesc FROM increment WHERE id=2 AND idContracts=1"));
        // The total becomes 10000 - 300 = 9700.
        assertTotals(main, 9700, 1000, 12000);
    }

    @Test
    public void paymentReceivedSmsCarriesTheEntry() {
        MainActivity main = homeWithCustomer();
        Screens.installSmsApp(main);

        swipe(main, 1);
        AddAmount amount = (AddAmount) Screens.next(main);
        drain(amount);
        // BUTTON_POSITIVE accepts the SMS question, so the screen starts an SMS intent instead of
        // returning home.
        save(amount, "750", DialogInterface.BUTTON_POSITIVE);

        Intent sent = Screens.started(amount);
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        // The stored number 03001234567 arrives in the +92 form.
        assertEquals("smsto:+92 300 1234567", sent.getData().toString());
        String body = sent.getStringExtra("sms_body");
        // The body must carry the customer's name, the amount, today's date, the item name and the
        // text "Default".
        assertTrue(body, body.contains("Bilal") && body.contains("750") && body.contains(TODAY)
                && body.contains("of item TV") && body.contains("Default"));
    }

    @Test
    public void editAPaymentEntryRewritesItAndTheTotals() {
        MainActivity main = homeWithCustomer();
        EditCustomer account = account(main);
        // The account screen is opened again after the payment so that its list shows the new row.
        save(addPayment(account), "400", DialogInterface.BUTTON_NEGATIVE);
        account = account(main);

        // Row 0 is the newest: the payment.
        editAmount edit = (editAmount) entry(account, 0);
        assertEquals("400", text(edit, R.id.ed_EditAmount_amount));
        // 9600 + 400 - 450 = 9550, the total checked below.
        type(edit, R.id.ed_EditAmount_amount, "450");
        edit.findViewById(R.id.btn_EditAmount_edit).performClick();
        Screens.idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(edit.isFinishing());
        assertEquals("450", one(main, "SELECT amountDesc FROM increment WHERE id=2"));
        assertTotals(main, 9550, 1000, 12000);

        // Turned into "nothing paid": the payment no longer counts.
        account = account(main);
        edit = (editAmount) entry(account, 0);
        // Checking nothing-paid replaces the amount with the marker, so the total goes back to
        // 10000.
        edit.findViewById(R.id.checkBox_editAmount_noPaid).performClick();
        edit.findViewById(R.id.btn_EditAmount_edit).performClick();
        Screens.idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Nothing paid", one(main, "SELECT amountDesc FROM increment WHERE id=2"));
        assertTotals(main, 10000, 1000, 12000);
    }

    @Test
    public void deleteAPaymentEntry() {
        MainActivity main = homeWithCustomer();
        EditCustomer account = account(main);
        save(addPayment(account), "400", DialogInterface.BUTTON_NEGATIVE);
        assertTotals(main, 9600, 1000, 12000);
        account = account(main);

        editAmount edit = (editAmount) entry(account, 0);
        edit.findViewById(R.id.btn_EditAmount_delete).performClick();
        Screens.idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(edit.isFinishing());
        // The row is gone, so one returns null.
        assertNull(one(main, "SELECT id FROM increment WHERE id=2"));
        assertTotals(main, 10000, 1000, 12000);
    }

    @Test
    public void addAContract() {
        MainActivity main = homeWithCustomer();
        Activity form = newContract(account(main), "Fridge", "6000", "500", "1000", "700");
        // The form shows the derived debt 6000 - 500 - 1000 = 4500 after saving.
        assertEquals("4500", text(form, R.id.ed_AddContracts_amountDept));
        assertTrue(form.isFinishing());
        // contractsCost holds the debt of 4500, not the sale price of 6000.
        assertEquals("Fridge|4500|700|1000|500", one(main,
                "SELECT nameContracts||'|'||contractsCost||'|'||monthlyInstallment||'|'||advance_amount||'|'||discount FROM contracts WHERE id=2 AND idCustom=1"));
        assertEquals("6000|4500", one(main, "SELECT amountCost||'|'||amountPlus FROM increment WHERE idContracts=2 AND idc=1"));
        // The totals become 10000 + 4500 = 14500, 1000 + 700 = 1700 and 12000 + 6000 = 18000.
        assertTotals(main, 14500, 1700, 18000);
    }

    @Test
    public void editAContract() {
        MainActivity main = homeWithCustomer();
        EditCustomer account = account(main);
        Activity form = modifyContract(account);
        assertNotNull(form);
        assertEquals("TV", text(form, R.id.ed_AddContracts_name));
        assertEquals("12000", text(form, R.id.ed_AddContracts_amountCost));
        // 12000 - 0 - 2000 = 10000.
        assertEquals("10000", text(form, R.id.ed_AddContracts_amountDept));

        // With the advance of 2000 kept, the new debt is 13000 - 2000 = 11000.
        type(form, R.id.ed_AddContracts_amountCost, "13000");
        type(form, R.id.ed_AddContracts_monthly, "900");
        Screens.idle();
        form.findViewById(R.id.btn_AddContracts_add).performClick();
        Screens.idle();
        assertTrue(form.isFinishing());
        assertEquals("11000|900", one(main, "SELECT contractsCost||'|'||monthlyInstallment FROM contracts WHERE id=1"));
        // The contract's opening row, increment id 1, is rewritten in place rather than replaced.
        assertEquals("13000|11000", one(main, "SELECT amountCost||'|'||amountPlus FROM increment WHERE id=1"));
        // The form's result comes back under 153, the code BaseActivity also reads as a Drive
        // import: with no data nothing is imported.
        account.onActivityResult(EditCustomer.REQUEST_CODE_EDIT_CONTRACTS, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // The totals are checked only after the result has been handed to the account screen.
        assertTotals(main, 11000, 900, 13000);
    }

    @Test
    public void deleteAContractIsRefusedWhileTheCustomerHasOnlyOne() {
        MainActivity main = homeWithCustomer();
        Activity form = modifyContract(account(main));
        form.findViewById(R.id.btn_AddContracts_delete).performClick();
        Screens.idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Unable to delete because one customer should have 1 contract", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the contract in place.
        assertEquals("1", one(main, "SELECT COUNT(*) FROM contracts"));
        assertTotals(main, 10000, 1000, 12000);

        newContract(account(main), "Fridge", "6000", "500", "1000", "700");
        EditCustomer account = account(main);
        // The payment of 400 is booked to the TV contract, the one selected by default, which the
        // deletion below then removes.
        save(addPayment(account), "400", DialogInterface.BUTTON_NEGATIVE);
        form = modifyContract(account(main));
        assertEquals("TV", text(form, R.id.ed_AddContracts_name));
        form.findViewById(R.id.btn_AddContracts_delete).performClick();
        Screens.idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(form.isFinishing());
        assertEquals("2", one(main, "SELECT GROUP_CONCAT(id) FROM contracts"));
        // Deleting the TV contract removes its opening row 1 and its payment row 3, leaving only
        // the Fridge row 2.
        assertEquals("2", one(main, "SELECT GROUP_CONCAT(id) FROM increment"));
        // Only the Fridge contract is left: a debt of 4500, a monthly instalment of 700 and a sale
        // of 6000.
        assertTotals(main, 4500, 700, 6000);
    }

    @Test
    public void withSeveralContractsTheSwipeMenuAsksWhichOneAndTheAccountScreenPaysTheSelectedOne() {
        MainActivity main = homeWithCustomer();
        newContract(account(main), "Fridge", "6000", "500", "1000", "700");

        swipe(main, 1);
        AlertDialog chooser = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, chooser.getListView().getCount());
        // Each chooser item reads as the contract id, a dash and the contract name.
        assertEquals("2- Fridge", chooser.getListView().getAdapter().getItem(1).toString());
        shadowOf(chooser).clickOnItem(1);
        Screens.idle();
        save((AddAmount) Screens.next(main), "200", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("2", one(main, "SELECT idContracts FROM increment WHERE amountDesc=200"));

        // Selecting spinner item 1 on the account screen switches it to the Fridge contract.
        EditCustomer account = account(main);
        ((Spinner) account.findViewById(R.id.choose_contracts)).setSelection(1);
        Screens.idle();
        // The Fridge debt of 4500 minus the payment of 200 made through the chooser.
        assertEquals("4300", text(account, R.id.tv_remainig));
        save(addPayment(account), "300", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("2", one(main, "SELECT idContracts FROM increment WHERE amountDesc=300"));
        // The total is 14500 - 200 - 300 = 14000.
        assertTotals(main, 14000, 1700, 18000);
    }

    @Test
    public void homeRemainingThisMonthIsTheUnpaidPartOfOlderContracts() {
        Calendar twoMonthsAgo = Calendar.getInstance();
        twoMonthsAgo.add(Calendar.MONTH, -2);
        // The contract is dated two months back, so its instalments are already due.
        MainActivity main = homeWithCustomer(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(twoMonthsAgo.getTime()));
        // One whole monthly instalment of 1000 is unpaid this month.
        assertEquals("1000", text(Screens.start(new Intent(main, MainActivity.class)), R.id.tx_Main_remaininginstallments));

        swipe(main, 1);
        save((AddAmount) Screens.next(main), "300", DialogInterface.BUTTON_NEGATIVE);
        // After a payment of 300, 1000 - 300 = 700 is left.
        assertEquals("700", text(Screens.start(new Intent(main, MainActivity.class)), R.id.tx_Main_remaininginstallments));
    }

    @Test
    public void entryFormsRefuseMissingOrWrongAmounts() {
        MainActivity main = homeWithCustomer();
        EditCustomer account = account(main);

        // AddAmount: empty and zero amounts get an error and no confirmation.
        AddAmount amount = addPayment(account);
        amount.findViewById(R.id.btn_Operation_add).performClick();
        Screens.idle();
        assertNotNull(error(amount, R.id.ed_Operation_amount));
        // No confirmation dialog appears, so nothing is saved.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The error is cleared with setError(null) before the retry, so a non-null error
        // afterwards proves the zero check set it again.
        type(amount, R.id.ed_Operation_amount, "0");
        ((TextView) amount.findViewById(R.id.ed_Operation_amount)).setError(null);
        amount.findViewById(R.id.btn_Operation_add).performClick();
        Screens.idle();
        assertNotNull(error(amount, R.id.ed_Operation_amount));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // AddAmount opened for a contract that is not the customer's leaves at once.
        Intent foreign = new Intent(main, AddAmount.class).putExtra("iid", 1).putExtra("isSelectedIdContracts", 99);
        // Contract 99 does not belong to customer 1, so the screen finishes as soon as it starts.
        assertTrue(Screens.start(foreign).isFinishing());

        // editAmount: empty and zero amounts are refused.
        save(amount, "400", DialogInterface.BUTTON_NEGATIVE);
        editAmount edit = (editAmount) entry(account(main), 0);
        type(edit, R.id.ed_EditAmount_amount, "");
        edit.findViewById(R.id.btn_EditAmount_edit).performClick();
        assertNotNull(error(edit, R.id.ed_EditAmount_amount));
        type(edit, R.id.ed_EditAmount_amount, "0");
        edit.findViewById(R.id.btn_EditAmount_edit).performClick();
        assertNotNull(error(edit, R.id.ed_EditAmount_amount));
        assertFalse(edit.isFinishing());
        // Both refusals left the stored amount as it was.
        assertEquals("400", one(main, "SELECT amountDesc FROM increment WHERE id=2"));

        // A debt row does not open the entry editor.
        account = account(main);
        // Row 1 is the contract's opening debt row. Tapping it starts nothing and shows a toast
        // instead.
        assertNull(entry(account, 1));
        assertEquals(account.getText(R.string.click_modify_btn_for_edit_paidup).toString(), ShadowToast.getTextOfLatestToast());
        // Only the payment of 400 counts: 10000 - 400 = 9600.
        assertTotals(main, 9600, 1000, 12000);
    }

    @Test
    public void contractFormRefusesMissingOrInconsistentAmounts() {
        MainActivity main = homeWithCustomer();
        EditCustomer account = account(main);
        account.findViewById(R.id.btn_new_contract).performClick();
        Screens.idle();
        Activity form = Screens.next(account);
        // Every field but the name holds a valid value, so the first save can fail only on the
        // missing name.
        type(form, R.id.ed_purchase_price, "100");
        type(form, R.id.ed_AddContracts_amountCost, "1000");
        type(form, R.id.ed_discount, "0");
        type(form, R.id.ed_AddContracts_advance, "0");
        type(form, R.id.ed_AddContracts_monthly, "100");
        Screens.idle();

        form.findViewById(R.id.btn_AddContracts_add).performClick();
        assertNotNull(error(form, R.id.ed_AddContracts_name));
        type(form, R.id.ed_AddContracts_name, "Fridge");

        // A purchase price of 1500, above the sale price of 1000, is refused.
        type(form, R.id.ed_purchase_price, "1500");
        form.findViewById(R.id.btn_AddContracts_add).performClick();
        assertNotNull(error(form, R.id.ed_purchase_price));
        type(form, R.id.ed_purchase_price, "100");

        type(form, R.id.ed_discount, ".");
        // A discount of 1200, above the sale price of 1000, is refused.
        type(form, R.id.ed_discount, "1200");
        form.findViewById(R.id.btn_AddContracts_add).performClick();
        assertNotNull(error(form, R.id.ed_discount));
        type(form, R.id.ed_discount, "0");

        // Debt 1000 - 950 = 50 is less than one monthly instalment of 100.
        type(form, R.id.ed_AddContracts_advance, "950");
        Screens.idle();
        assertEquals("50", text(form, R.id.ed_AddContracts_amountDept));
        form.findViewById(R.id.btn_AddContracts_add).performClick();
        assertNotNull(error(form, R.id.ed_AddContracts_monthly));

        assertFalse(form.isFinishing());
        // Every refusal left both tables with only the first contract's rows.
        assertEquals("1", one(main, "SELECT COUNT(*) FROM contracts"));
        assertEquals("1", one(main, "SELECT COUNT(*) FROM increment"));
    }
}
