/*
 * Robolectric tests that drive the expense screens as a user would: the home screen's menu opens
 * the Expense list, its add button opens AddExpense, and the form's result code is fed back to the
 * list by hand. The static helpers openExpenses, add and addExpense each start from a live screen,
 * and other test classes reuse them to create expenses. Each test begins with a home screen from
 * Screens.firstRun. It then checks what the list shows (names, total text, empty message) and what
 * was stored, read back through FirmsTest.rows.
 */
package galmevik.devtros.installmentsbookkeeper;

import static galmevik.devtros.installmentsbookkeeper.Screens.confirm;
import static galmevik.devtros.installmentsbookkeeper.Screens.drain;
import static galmevik.devtros.installmentsbookkeeper.Screens.recycler;
import static galmevik.devtros.installmentsbookkeeper.Screens.shownNames;
import static galmevik.devtros.installmentsbookkeeper.Screens.typeAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Expenses: Main ⋮ expenses → Expense → AddExpense. */
@RunWith(RobolectricTestRunner.class)
public class ExpensesTest {

    /**
     * Calls drain on the home screen before the menu click, then casts whatever screen the click
     * started to Expense, so a ClassCastException fails the test if a different screen opened.
     */
    static Expense openExpenses(Activity main) {
        drain(main);
        shadowOf(main).clickMenuItem(R.id.men_menu_index_expense);
        return (Expense) Screens.next(main);
    }

    /** The list's add button → AddExpense, category picked from the spinner, saved; result handed back. */
    static void add(Expense list, String category, String name, String amount) {
        drain(list);
        list.findViewById(R.id.fab).performClick();
        // The started intent is kept because receiveResult below must be given the same request
        // intent for the list to take the form's result as an answer to it.
        Intent request = Screens.started(list);
        AddExpense add = (AddExpense) Screens.start(request);
        Spinner spinner = add.findViewById(R.id.category_spinner);
        // Matches the category by its label rather than by position; if no label matches, the
        // spinner keeps its initial selection, which is "Rent" per the second test.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (category.equals(spinner.getItemAtPosition(i).toString())) {
                spinner.setSelection(i);
            }
        }
        // Idles so the spinner's selection is applied before the text fields are typed.
        Screens.idle();
        typeAndIdle(add, R.id.name, name);
        typeAndIdle(add, R.id.amount, amount);
        // Details are always filled here, so every expense added through this helper has non-empty
        // details.
        typeAndIdle(add, R.id.details, "paid in cash");
        add.findViewById(R.id.btn_AddExpense_add).performClick();
        Screens.idle();
        // The form finishes only when every check passed; a refused save leaves it open and fails
        // here rather than later.
        assertTrue(add.isFinishing());
        // Only the result code is passed back, with null data, so the list can learn only that a
        // save happened.
        shadowOf(list).receiveResult(request, shadowOf(add).getResultCode(), null);
        Screens.idle();
    }

    /** Adds one expense from the home screen's menu; the list screen is closed again. */
    static void addExpense(Activity main, String name, String amount) {
        // Always files the expense under "Rent", then finishes the list so the next menu click
        // starts again from the home screen.
        Expense list = openExpenses(main);
        add(list, "Rent", name, amount);
        list.finish();
    }

    /**
     * Returns the total exactly as displayed, for example "2000.0" after amounts 1200 and 800.
     */
    static String total(Expense list) {
        return Screens.text(list, R.id.total_expense);
    }

    @Test
    public void listShowsExpensesNewestFirstAndTheTotalCountsOnlyTheCurrentFirm() {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        Expense list = openExpenses(main);
        assertEquals(android.view.View.VISIBLE, list.findViewById(R.id.message).getVisibility());
        // With no rows, the empty-list message is visible and the total reads "0.0", with one
        // decimal place like the other totals.
        assertEquals("0.0", total(list));
        add(list, "Salaries", "Imran", "1200");
        add(list, "Rent", "Shop", "800");
        assertEquals(android.view.View.GONE, list.findViewById(R.id.message).getVisibility());
        // "Shop" was added after "Imran" but is shown first, so the list is ordered newest first.
        assertEquals(List.of("Shop", "Imran"), shownNames(list));
        assertEquals("2000.0", total(list));

        // Another firm made current: its total starts from nothing.
        FirmsTest.addThroughFab(FirmsTest.openList(main, true), "Star Traders", "NTN-1");
        // Item 0 of the change-firm dialog is the newly added firm; FirmsTest asserts the same
        // dialog order.
        shadowOf(main).clickMenuItem(R.id.change_firm);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Screens.idle();
        Expense other = openExpenses(main);
        assertEquals("0.0", total(other));
        add(other, "Transport", "Fuel", "300");
        assertEquals("300.0", total(other));
        // Default has id 1 and the new firm id 2; the new firm's total is 300, not 2300, because
        // only that firm's expenses are summed.
        assertEquals(List.of("Fuel|2", "Imran|1", "Shop|1"), FirmsTest.rows("SELECT name, firm FROM expenses ORDER BY name", main));
    }

    @Test
    public void addStoresTheSpinnersCategoryAndRefusesAMissingNameAmountOrDate() {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        Expense list = openExpenses(main);
        list.findViewById(R.id.fab).performClick();
        AddExpense add = (AddExpense) Screens.next(list);
        Spinner spinner = add.findViewById(R.id.category_spinner);
        // The spinner holds six categories and opens on "Rent".
        assertEquals(6, spinner.getCount());
        assertEquals("Rent", spinner.getSelectedItem().toString());
        String today = ((TextView) add.findViewById(R.id.ed_AddCustom_date)).getText().toString();
        // The date field is prefilled in yyyy-MM-dd form, so a save without touching it has a
        // date.
        assertTrue(today, today.matches("\\d{4}-\\d{2}-\\d{2}"));

        typeAndIdle(add, R.id.amount, "500");
        add.findViewById(R.id.btn_AddExpense_add).performClick();
        assertEquals("Expense name or amount should not be empty.", ShadowToast.getTextOfLatestToast());
        typeAndIdle(add, R.id.name, "Bill");
        // An amount of one space is refused with the same toast as a missing name, so blank text
        // counts as empty.
        typeAndIdle(add, R.id.amount, " ");
        add.findViewById(R.id.btn_AddExpense_add).performClick();
        assertEquals("Expense name or amount should not be empty.", ShadowToast.getTextOfLatestToast());
        typeAndIdle(add, R.id.amount, "500");
        // An empty date is flagged on the field itself, not by a toast.
        typeAndIdle(add, R.id.ed_AddCustom_date, "");
        add.findViewById(R.id.btn_AddExpense_add).performClick();
        assertTrue(((TextView) add.findViewById(R.id.ed_AddCustom_date)).getError() != null);
        assertFalse(add.isFinishing());
        // None of the three refused saves wrote a row.
        assertTrue(FirmsTest.rows("SELECT id FROM expenses", main).isEmpty());

        typeAndIdle(add, R.id.ed_AddCustom_date, "2024-02-01");
        // Position 2 is "Electricity", as the stored row shows.
        spinner.setSelection(2);
        Screens.idle();
        add.findViewById(R.id.btn_AddExpense_add).performClick();
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The details column between the two pipes is empty text; a NULL would have come out as
        // "null" from FirmsTest.rows.
        assertEquals(List.of("2024-02-01|Electricity|Bill|500||1"),
                FirmsTest.rows("SELECT date, category, name, amount, details, firm FROM expenses", main));
    }

    @Test
    public void deleteAfterConfirmationRemovesTheRowAndLowersTheTotal() {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        Expense list = openExpenses(main);
        add(list, "Salaries", "Imran", "1200");
        add(list, "Rent", "Shop", "800");

        // Index 1 is "Imran" because the list is newest first; deleting it should leave "Shop"
        // with its 800.
        recycler(list).getChildAt(1).performClick();
        Screens.idle();
        // Item 0 of the row's dialog leads to the delete confirmation.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Screens.idle();
        // Cancelling the confirmation keeps both rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, FirmsTest.rows("SELECT id FROM expenses", main).size());

        recycler(list).getChildAt(1).performClick();
        Screens.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Screens.idle();
        confirm();
        assertEquals(list.getString(R.string.successfullyDeleted), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Shop"), FirmsTest.rows("SELECT name FROM expenses", main));
        assertEquals(List.of("Shop"), shownNames(list));
        // 2000 minus Imran's 1200 leaves 800.
        assertEquals("800.0", total(list));
    }
}
