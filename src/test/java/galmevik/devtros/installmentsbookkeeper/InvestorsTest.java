/*
 * Robolectric tests for investors, stored in the creditor table. Investors are added through
 * AddCreditor, and EditCreditor shows them in a spinner, choseCreditor, above a ViewPager with
 * four tabs: 0 lists the investor's customers, 1 shows statistics, 2 records a payment, and 3
 * lists payment history. The tests read EditCreditor's fields choseCreditor, listArrayCreditor and
 * idSelectCreditor directly. The helpers select an investor by name, switch tabs and save
 * payments. Figures are checked both on screen and in the creditor and investorledger tables
 * through FirmsTest.rows.
 */
package galmevik.devtros.installmentsbookkeeper;

import static galmevik.devtros.installmentsbookkeeper.Screens.confirm;
import static galmevik.devtros.installmentsbookkeeper.Screens.drain;
import static galmevik.devtros.installmentsbookkeeper.Screens.text;
import static galmevik.devtros.installmentsbookkeeper.Screens.typeAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Investors: AddCreditor, EditCreditor and its four tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvestorsTest {

    @Before
    public void forgetFileProviderRoots() {
        Screens.forgetFileProviderRoots();
    }

    /** Main ⋮ add investor → AddCreditor, filled and saved; the result goes back to the caller. */
    static void addInvestor(Activity from, String name, String equity) {
        // Unlike the other add helpers, this one also forwards the form's result intent, so the
        // caller can learn which investor was added.
        drain(from);
        shadowOf(from).clickMenuItem(R.id.men_menu_index_addCreditor);
        Intent request = Screens.started(from);
        Activity add = Screens.start(request);
        typeAndIdle(add, R.id.ed_AddCreditor_name, name);
        typeAndIdle(add, R.id.ed_AddCreditor_EquityCapital, equity);
        // The currency symbol is typed straight into the field instead of being chosen in the
        // picker.
        typeAndIdle(add, R.id.currency_creditor, "$");
        Screens.click(add, "Save");
        assertTrue(add.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Screens.idle();
    }

    /** Main ⋮ investors → EditCreditor, with the first investor of the firm selected. */
    static EditCreditor openInvestors(Activity main) {
        // The screen opens with the firm's first investor selected.
        drain(main);
        shadowOf(main).clickMenuItem(R.id.men_menu_index_editCreditor);
        return (EditCreditor) Screens.next(main);
    }

    /**
     * Assumes spinner position i matches entry i of listArrayCreditor. It selects the first
     * investor whose name matches and fails with an AssertionError if none does.
     */
    static void select(EditCreditor ed, String name) {
        for (int i = 0; i < ed.choseCreditor.getCount(); i++) {
            if (name.equals(ed.listArrayCreditor.get(i).getNameCreditor())) {
                ed.choseCreditor.setSelection(i);
                Screens.idle();
                return;
            }
        }
        throw new AssertionError("no investor " + name);
    }

    /**
     * Moves the pager to the given tab index and idles so that tab's views are filled.
     */
    static void tab(EditCreditor ed, int index) {
        ((ViewPager) ed.findViewById(R.id.pager)).setCurrentItem(index);
        Screens.idle();
    }

    /** Tab 2: types the amount and saves a payment to the selected investor. */
    static void pay(EditCreditor ed, String amount) {
        // Types into the amount field of tab 2 and clicks save; the caller checks any error.
        typeAndIdle(ed, R.id.ledger_amount, amount);
        ed.findViewById(R.id.ledger_save).performClick();
        Screens.idle();
    }

    @Test
    public void investorAddedFromTheMenuAndFromTheInvestorScreenIsStoredAndSelected() {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        addInvestor(main, "Bilal", "5000");
        // The second investor gets id 2 and, like the first, belongs to firm 1.
        assertEquals(List.of("Bilal|5000|$|1"),
                FirmsTest.rows("SELECT name_Creditor, equityCapital, Currency, id_firm FROM creditor WHERE id = 2", main));

        // "Add investor" on the investor screen comes back with the new investor selected.
        EditCreditor ed = openInvestors(main);
        assertEquals(2, ed.choseCreditor.getCount());
        ed.findViewById(R.id.btn_EditCreditor_add).performClick();
        Intent request = Screens.started(ed);
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // EditCreditor is paused before the form starts and resumed after the result arrives, the
        // order the system uses when another screen covers it.
        system.callActivityOnPause(ed);
        Activity add = Screens.start(request);
        typeAndIdle(add, R.id.ed_AddCreditor_name, "Kashif");
        typeAndIdle(add, R.id.ed_AddCreditor_EquityCapital, "7000");
        typeAndIdle(add, R.id.currency_creditor, "$");
        typeAndIdle(add, R.id.mobile_no, "0300");
        typeAndIdle(add, R.id.account_no, "ACC-1");
        typeAndIdle(add, R.id.registration_no, "REG-1");
        typeAndIdle(add, R.id.address_no, "Mall Road");
        Screens.click(add, "Save");
        shadowOf(ed).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        system.callActivityOnResume(ed);
        Screens.idle();
        assertEquals(3, ed.choseCreditor.getCount());
        assertEquals("Kashif", text(ed, R.id.ed_EditCreditor_name));
        // After the result, the new investor, id 3, is both shown and selected.
        assertEquals(3, ed.idSelectCreditor);
        assertEquals(List.of("Kashif|7000|0300|ACC-1|REG-1|Mall Road"), FirmsTest.rows(
                "SELECT name_Creditor, equityCapital, mobile_no, account_no, registrationNO, address FROM creditor WHERE id = 3", main));
    }

    @Test
    public void investorFormsRefuseAMissingOrMalformedNameEquityOrCurrency() {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        shadowOf(main).clickMenuItem(R.id.men_menu_index_addCreditor);
        Activity add = Screens.next(main);
        TextView name = add.findViewById(R.id.ed_AddCreditor_name);
        TextView equity = add.findViewById(R.id.ed_AddCreditor_EquityCapital);
        TextView currency = add.findViewById(R.id.currency_creditor);
        // Five cases, each wrong in one field only: empty name, name with a double space, empty
        // equity, equity with a space, and empty currency; flagged names the field expected to
        // show the error.
        String[][] refused = {
                {"", "5000", "$"}, {"Bilal  Khan", "5000", "$"}, {"Bilal", "", "$"}, {"Bilal", "5 000", "$"}, {"Bilal", "5000", ""}};
        TextView[] flagged = {name, name, equity, equity, currency};
        for (int i = 0; i < refused.length; i++) {
            // Errors left from the previous case are cleared, so each assertion sees only the
            // error from its own save.
            name.setError(null);
            equity.setError(null);
            currency.setError(null);
            name.setText(refused[i][0]);
            equity.setText(refused[i][1]);
            currency.setText(refused[i][2]);
            Screens.click(add, "Save");
            assertNotNull("case " + i, flagged[i].getError());
        }
        assertFalse(add.isFinishing());
        // No case saved anything; only the first-run investor exists.
        assertEquals(1, FirmsTest.rows("SELECT id FROM creditor", main).size());

        // The investor screen's update checks the same fields and writes nothing when one fails.
        EditCreditor ed = openInvestors(main);
        typeAndIdle(ed, R.id.ed_EditCreditor_name, "");
        ed.findViewById(R.id.btn_EditCreditor_edit).performClick();
        assertNotNull(((TextView) ed.findViewById(R.id.ed_EditCreditor_name)).getError());
        typeAndIdle(ed, R.id.ed_EditCreditor_name, "Ahmed Khan");
        typeAndIdle(ed, R.id.ed_EditCreditor_equityCap, "1 000");
        ed.findViewById(R.id.btn_EditCreditor_edit).performClick();
        assertNotNull(((TextView) ed.findViewById(R.id.ed_EditCreditor_equityCap)).getError());
        // No confirmation dialog was created, so a failed check stops before the update is
        // offered.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of("Ahmed|1000"), FirmsTest.rows("SELECT name_Creditor, equityCapital FROM creditor", main));
    }

    @Test
    public void investorScreenListsTheCustomersOfTheSelectedInvestorAndOpensTheirAccount() {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        main = FirmsTest.addCustomer(main, "Zara");
        addInvestor(main, "Bilal", "5000");
        EditCreditor ed = openInvestors(main);
        // The first-run investor Ahmed is selected, and Zara's contract is listed under him.
        assertEquals("Ahmed", text(ed, R.id.ed_EditCreditor_name));
        ListView customers = ed.findViewById(R.id.listView_EditCreditor_Customer);
        assertEquals(1, customers.getAdapter().getCount());
        assertTrue(Screens.texts(customers).contains("Zara"));

        shadowOf(customers).performItemClick(0);
        Intent account = Screens.started(ed);
        assertEquals(EditCustomer.class.getName(), account.getComponent().getClassName());
        assertEquals("Zara", account.getStringExtra("iName"));
        // The account screen gets the customer's name in "iName" and the investor's id, 1, in
        // "iIdCreditor".
        assertEquals(1, account.getIntExtra("iIdCreditor", 0));

        // Bilal has no customers, so tab 0 shows its message, hides the table header, and the list
        // is empty.
        select(ed, "Bilal");
        assertEquals("5000", text(ed, R.id.ed_EditCreditor_equityCap));
        android.view.View tab0 = ((android.view.View) customers.getParent());
        assertEquals(android.view.View.VISIBLE, tab0.findViewById(R.id.tv_EditCreditor_showText).getVisibility());
        assertEquals(android.view.View.GONE, tab0.findViewById(R.id.lin_EditCreditor_nameTableCustom).getVisibility());
        assertEquals(0, customers.getAdapter().getCount());
    }

    @Test
    public void updateAfterConfirmationRewritesTheSelectedInvestor() {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        addInvestor(main, "Bilal", "5000");
        EditCreditor ed = openInvestors(main);
        select(ed, "Bilal");
        typeAndIdle(ed, R.id.ed_EditCreditor_name, "Bilal Khan");
        typeAndIdle(ed, R.id.ed_EditCreditor_equityCap, "6500");
        typeAndIdle(ed, R.id.mobile_no, "0311");
        typeAndIdle(ed, R.id.address_no, "Canal Road");
        ed.findViewById(R.id.btn_EditCreditor_edit).performClick();
        confirm();
        assertEquals(ed.getString(R.string.editOk), ShadowToast.getTextOfLatestToast());
        // Row 1 stays as it was; the extra '' column in its query only adds the trailing pipe.
        assertEquals(List.of("Ahmed|1000|", "Bilal Khan|6500|0311|Canal Road"), List.of(
                FirmsTest.rows("SELECT name_Creditor, equityCapital, '' FROM creditor WHERE id = 1", main).get(0),
                FirmsTest.rows("SELECT name_Creditor, equityCapital, mobile_no, address FROM creditor WHERE id = 2", main).get(0)));
    }

    @Test
    public void deleteAfterConfirmationRemovesOnlyTheSelectedInvestor() {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        addInvestor(main, "Bilal", "5000");
        EditCreditor ed = openInvestors(main);
        select(ed, "Bilal");
        ed.findViewById(R.id.btn_EditCreditor_delete).performClick();
        Screens.idle();
        // Cancelling the confirmation keeps both investors.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, FirmsTest.rows("SELECT id FROM creditor", main).size());

        ed.findViewById(R.id.btn_EditCreditor_delete).performClick();
        confirm();
        assertEquals(ed.getString(R.string.deleteCreditorOk), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Ahmed"), FirmsTest.rows("SELECT name_Creditor FROM creditor", main));
        EditCreditor again = openInvestors(main);
        // A newly opened screen lists only the remaining investor.
        assertEquals(1, again.choseCreditor.getCount());
    }

    @Test
    public void statisticsTabSumsTheInvestorsSalesLedgerAndExpensesAndSharesAScreenshot() {
        // Equity is 20000 so the worked statistics below can be checked by hand.
        MainActivity main = Screens.firstRun("Ahmed", "20000");
        Screens.grantStorage();
        main = FirmsTest.addCustomer(main, "Zara");
        ExpensesTest.addExpense(main, "Rent", "700");
        EditCreditor ed = openInvestors(main);
        tab(ed, 2);
        pay(ed, "300");
        tab(ed, 1);
        // Sale 12000 (purchase 8000, discount 500, advance 1500, debt 10000), 300 paid to the
        // investor, 700 of firm expenses, equity 20000.
        assertEquals(List.of("Number of clients:", "1", "Equity capital", "20000", "Purchase price", "8000",
                "Remaining wallet", "12000", "Total cost", "12000", "Total discount", "500", "Total advance", "1500.0",
                "Debt", "10000", "Total amount paid", "0", "Total amount remaining", "10000", "Net benefit", "3500",
                "Profit ratio", "30.43%", "Total expenses", "700.0", "Paid to investor", "300", "Cash in hand", "12500"),
                Screens.texts(ed.findViewById(R.id.linearLayout)));

        drain(ed);
        Screens.click(ed, "Share");
        Intent chooser = Screens.started(ed);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(ed.getString(R.string.ledger), send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("galmevik.devtros.installmentsbookkeeper.freeversion.provider", stream.getAuthority());
        File shot = new File(android.os.Environment.getExternalStorageDirectory(), "Screenshots/screenshot.png");
        // The screenshot is written to Screenshots/screenshot.png under external storage, which is
        // why storage is granted above.
        assertTrue(shot.length() > 0);
    }

    @Test
    public void ledgerTabRecordsAPaymentToTheSelectedInvestorAndRefusesABadAmount() {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        addInvestor(main, "Bilal", "5000");
        EditCreditor ed = openInvestors(main);
        select(ed, "Bilal");
        tab(ed, 2);
        assertEquals("Bilal", text(ed, R.id.ledger_investor_name));
        TextView amount = ed.findViewById(R.id.ledger_amount);
        // Empty, non-numeric, zero and negative amounts are each refused on the amount field.
        for (String bad : new String[]{"", "abc", "0", "-5"}) {
            amount.setError(null);
            pay(ed, bad);
            assertNotNull("amount " + bad, amount.getError());
        }
        // With a valid amount, an empty date is still refused, and no ledger row is written.
        typeAndIdle(ed, R.id.ledger_date, "");
        pay(ed, "250");
        assertNotNull(((TextView) ed.findViewById(R.id.ledger_date)).getError());
        assertTrue(FirmsTest.rows("SELECT id FROM investorledger", main).isEmpty());

        typeAndIdle(ed, R.id.ledger_date, "2024-03-05");
        pay(ed, "250");
        pay(ed, "100.5");
        assertEquals(ed.getString(R.string.addOk), ShadowToast.getTextOfLatestToast());
        // After a successful save, the amount field is cleared for the next entry.
        assertEquals("", amount.getText().toString());
        assertEquals(List.of("2024-03-05|250|2", "2024-03-05|100.5|2"),
                FirmsTest.rows("SELECT createDate, amount, investor_id FROM investorledger ORDER BY id", main));
        // The total paid is shown with two decimals: 250 + 100.5 = 350.50.
        assertEquals(ed.getString(R.string.ledger_total_paid) + " 350.50", text(ed, R.id.ledger_total_paid));
    }

    @Test
    public void historyTabListsTheSelectedInvestorsEntriesNewestFirstAndDeletesATappedOne() {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        addInvestor(main, "Bilal", "5000");
        EditCreditor ed = openInvestors(main);
        tab(ed, 2);
        // This payment is made before Bilal is selected, so it goes to the first investor, id 1,
        // and must not appear in Bilal's history.
        pay(ed, "40");
        select(ed, "Bilal");
        for (int i = 1; i <= 6; i++) {
            pay(ed, "" + (i * 100));
        }
        tab(ed, 3);
        ListView history = ed.findViewById(R.id.listView);
        // Bilal has six payments but the history shows five, newest first, so 600 heads the list.
        assertEquals(5, history.getAdapter().getCount());
        assertEquals("Amount: 600.0", ((TextView) history.getAdapter().getView(0, null, history).findViewById(R.id.one)).getText().toString());

        // Position 1 is the 500 entry; cancelling keeps all seven rows, and confirming deletes
        // only that entry.
        shadowOf(history).performItemClick(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(7, FirmsTest.rows("SELECT id FROM investorledger", main).size());
        shadowOf(history).performItemClick(1);
        confirm();
        assertEquals(ed.getString(R.string.successfullyDeleted), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("40|1", "100|2", "200|2", "300|2", "400|2", "600|2"),
                FirmsTest.rows("SELECT amount, investor_id FROM investorledger ORDER BY id", main));
        assertEquals(5, history.getAdapter().getCount());
        // The list still shows five entries, now 600, 400, 300, 200 and 100, so position 1 reads
        // 400.
        assertEquals("Amount: 400.0", ((TextView) history.getAdapter().getView(1, null, history).findViewById(R.id.one)).getText().toString());
    }
}
