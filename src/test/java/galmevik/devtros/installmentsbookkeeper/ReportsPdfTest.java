/*
 * Generates each report of the Reports screen from the shared shop data and checks what iText
 * reads back from report.pdf. A test opens the screen from the main menu and presses a generate
 * button found by its label and position. It then waits with awaitScreen for the viewer that the
 * report's worker thread starts, and matches the flattened PDF text. The expected headers start at
 * TODAY, so only records dated today fall in range, and Sara's contract from two months ago drops
 * out of the contract-based reports. The last test shows that bad date ranges stop before any file
 * is written, and how the date pickers fill their fields.
 */
package galmevik.devtros.installmentsbookkeeper;

import static galmevik.devtros.installmentsbookkeeper.ReportsPdfData.TODAY;
import static galmevik.devtros.installmentsbookkeeper.ReportsPdfData.awaitScreen;
import static galmevik.devtros.installmentsbookkeeper.ReportsPdfData.flat;
import static galmevik.devtros.installmentsbookkeeper.ReportsPdfData.pdfText;
import static galmevik.devtros.installmentsbookkeeper.ReportsPdfData.report;
import static galmevik.devtros.installmentsbookkeeper.ReportsPdfData.shop;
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
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The six reports of Main ⋮ Reports, read back from report.pdf. */
@RunWith(RobolectricTestRunner.class)
public class ReportsPdfTest {

    private static Reports reports(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.men_menu_index_Reports);
        return (Reports) Screens.next(main);
    }

    /** Clicks the n-th "Generate report" button: 0 payments, 1 sales, 2 cash flow, 3 profit. */
    private static void generate(Reports reports, int n) {
        // The four generate buttons share one label, so the n-th match in the depth-first walk of
        // the decor view is taken. The index therefore rests on their order in the layout, and get
        // fails if fewer are found.
        ReportsPdfData.allWithText(reports.getWindow().getDecorView(),
                reports.getString(R.string.text_generate_report)).get(n).performClick();
    }

    @Test
    public void paymentsReportListsEveryPaymentOfTheRangeWithItsGrossTotal() throws Exception {
        Reports reports = reports(shop());
        generate(reports, 0);
        Activity viewer = awaitScreen(reports);
        assertTrue(viewer instanceof PdfViewer);
        assertEquals("Report Payments", viewer.getTitle().toString());
        String pdf = flat(pdfText(reports));
        // The end of the range is read back from the end field rather than assumed.
        assertTrue(pdf, pdf.contains("Payments from " + TODAY + " to " + text(reports, R.id.ed_Reports_endDate)));
        assertTrue(pdf, pdf.contains("Bilal Shah 17 TV " + TODAY + " 9500"));
        assertTrue(pdf, pdf.contains("Sara Malik 5 Fridge " + TODAY + " 700"));
        // The gross total is 9500 + 700 = 10200.
        assertTrue(pdf, pdf.contains("Gross Total: 10200"));

        // Sorted by account number when the setting asks for it.
        PreferenceManager.getDefaultSharedPreferences(reports).edit().putBoolean("report_sort", true).commit();
        generate(reports, 0);
        assertTrue(awaitScreen(reports) instanceof PdfViewer);
        pdf = flat(pdfText(reports));
        // Rows are numbered and ordered by account, so Sara's 5 comes before Bilal's 17.
        assertTrue(pdf, pdf.contains("1 Sara Malik 5 Fridge " + TODAY + " 700 2 Bilal Shah 17 TV " + TODAY + " 9500"));
    }

    @Test
    public void cashFlowReportTakesAdvanceAndPaymentsInAndThePurchaseOut() throws Exception {
        Reports reports = reports(shop());
        generate(reports, 2);
        assertTrue(awaitScreen(reports) instanceof PdfViewer);
        String pdf = flat(pdfText(reports));
        assertTrue(pdf, pdf.contains("Cash flow from " + TODAY + " to " + text(reports, R.id.cashflow_enddate)));
        // Only the contract made in the range: cash in 2000 + 9500, out 8000.
        assertTrue(pdf, pdf.contains(TODAY + " Bilal Shah 17 TV 11500 8000 3500"));
        // Sara paid 700 today, but her contract dates from two months ago, so she is left out.
        assertFalse(pdf, pdf.contains("Sara Malik"));
        // The benefit is 11500 - 8000 = 3500, and taking off the 300 expense leaves a net of 3200.
        assertTrue(pdf, pdf.contains("Total cash in Total cash out Total Expense Total benefit Net benefit 11500 8000 300 3500 3200"));
    }

    @Test
    public void salesReportSumsSalesPurchasesAdvancesDiscountsAndTakesTheExpensesOffTheProfit() throws Exception {
        Reports reports = reports(shop());
        generate(reports, 1);
        assertTrue(awaitScreen(reports) instanceof PdfViewer);
        String pdf = flat(pdfText(reports));
        assertTrue(pdf, pdf.contains("Sales from " + TODAY + " to " + text(reports, R.id.total_cost_enddate)));
        // After the contract come sale, purchase, advance and discount.
        assertTrue(pdf, pdf.contains(TODAY + " Bilal Shah 17 TV 12000 8000 2000 500"));
        assertFalse(pdf, pdf.contains("Sara Malik"));
        // Sale 12000, purchase 8000, advance 2000, discount 500, expense 300:
        // gross 12000 - 8000 - 300, net 12000 - 500 - 8000 - 300.
        assertTrue(pdf, pdf.contains("Total Total Total Total Sale: Total Expense: Purchase: Advance: Discount: 12000 300 8000 2000 500"));
        assertTrue(pdf, pdf.contains("Gross Profit: Net Profit: 3700 3200"));
    }

    @Test
    public void profitReportAskedWithoutStorageIsWrittenOnceTheUserAllowsIt() throws Exception {
        MainActivity main = shop();
        // Storage is denied after shop() granted it, so the profit report has to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Reports reports = reports(main);
        generate(reports, 3);
        ShadowActivity.PermissionsRequest request = null;
        // The request comes from the report's own path, so it is polled for like a viewer, up to
        // 200 tries of 25 ms.
        for (int i = 0; i < 200 && request == null; i++) {
            Thread.sleep(25);
            Screens.idle();
            request = shadowOf(reports).getLastRequestedPermission();
        }
        assertNotNull(request);
        // No report.pdf exists while the request waits for an answer.
        assertFalse(report(reports).exists());

        // Granted in the shadow first, so that the write following the answer is allowed.
        ReportsPdfData.grantStorage();
        reports.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(awaitScreen(reports) instanceof PdfViewer);
        String pdf = flat(pdfText(reports));
        assertTrue(pdf, pdf.contains("Profit from " + TODAY + " to " + text(reports, R.id.profit_enddate)));
        assertTrue(pdf, pdf.contains(TODAY + " Bilal Shah 17 TV 12000 8000 2000 500"));
        // These are the same totals as the sales report: 12000 - 8000 - 300 = 3700, and 3700 less
        // the 500 discount is 3200.
        assertTrue(pdf, pdf.contains("Gross Profit: Net Profit: 3700 3200"));
    }

    @Test
    public void fullyPaidReportListsOnlyContractsWithNothingRemaining() throws Exception {
        Reports reports = reports(shop());
        // This report has its own button, found by its label instead of by position.
        Screens.click(reports, reports.getString(R.string.report_of_zero_remainings));
        assertTrue(awaitScreen(reports) instanceof PdfViewer);
        String pdf = flat(pdfText(reports));
        assertTrue(pdf, pdf.contains("Bilal Shah 17 " + TODAY + " TV 12000 8000 500"));
        assertFalse(pdf, pdf.contains("Sara Malik"));
        assertTrue(pdf, pdf.contains("Total Sale: Total Purchase: Total Discount: 12000 8000 500"));
        // Gross is 12000 - 8000 = 4000 and net is 4000 - 500 = 3500; unlike the sales report, the
        // 300 expense is not taken off.
        assertTrue(pdf, pdf.contains("Gross Profit (including discount): 4000 Net Profit (excluding discount): 3500"));
    }

    @Test
    public void currentMonthReportListsContractsFromEarlierMonthsStillOwing() throws Exception {
        Reports reports = reports(shop());
        Screens.click(reports, reports.getString(R.string.report_of_current_month_payment_remaining));
        assertTrue(awaitScreen(reports) instanceof PdfViewer);
        // The phone cell wraps, and its two parts come out on either side of the row, which the
        // pattern allows for. The late amount is matched as any digits.
        String pdf = flat(pdfText(reports));
        // Bilal's contract is from this month and paid off, so he is left out.
        assertFalse(pdf, pdf.contains("Bilal Shah"));
        // Monthly 500, paid this month 700: -200 remains this month, then the late amount and
        // the 5000 - 700 the contract still owes.
        assertTrue(pdf, pdf.matches(".*\\+92 321 1 Sara Malik 5 Fridge 500 700 -200 \\d+ 4300 1234567.*"));
    }

    @Test
    public void reversedOrEmptyDateRangeShowsItsErrorAndWritesNothing() throws Exception {
        ReportsPdfData.grantStorage();
        // A first run with no customers, so only the date checks can stop a report.
        Reports reports = reports(Screens.firstRun("Ahmed Khan", "500000"));

        // A start after the end.
        type(reports, R.id.ed_Reports_startDate, "2030-02-01");
        // The start of 2030-02-01 typed above is after this end.
        type(reports, R.id.ed_Reports_endDate, "2030-01-01");
        generate(reports, 0);
        // No viewer starts within the wait.
        assertNull(awaitScreen(reports));
        assertNotNull(((TextView) reports.findViewById(R.id.ed_Reports_endDate)).getError());
        // The latest dialog is not left showing after the refused run.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(report(reports).exists());

        // An empty start.
        type(reports, R.id.total_cost_startDate, "");
        generate(reports, 1);
        assertNull(awaitScreen(reports));
        // The empty sales start shows a toast and marks that section's end field.
        assertEquals("From date is empty", ShadowToast.getTextOfLatestToast());
        assertNotNull(((TextView) reports.findViewById(R.id.total_cost_enddate)).getError());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(report(reports).exists());

        // The end picker refuses a day before the start and puts today back.
        type(reports, R.id.cashflow_startDate, "2030-02-01");
        reports.findViewById(R.id.cashflow_enddate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so this is 2030-01-01, a month before the start.
        picker.updateDate(2030, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // The refused pick puts today back in the end field and marks it.
        assertEquals(TODAY, text(reports, R.id.cashflow_enddate));
        assertNotNull(((TextView) reports.findViewById(R.id.cashflow_enddate)).getError());

        // A later pick of a valid end day clears that error.
        reports.findViewById(R.id.cashflow_enddate).performClick();
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // This is 2030-03-01, after the start, so the pick is accepted.
        picker.updateDate(2030, 2, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertNull(((TextView) reports.findViewById(R.id.cashflow_enddate)).getError());

        // A start picker closed without a pick leaves the next end pick to the end field.
        reports.findViewById(R.id.cashflow_startDate).performClick();
        // The start picker is closed without a pick.
        ShadowDialog.getLatestDialog().cancel();
        reports.findViewById(R.id.cashflow_enddate).performClick();
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2030, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // The start keeps 2030-02-01 and the end takes 2030-03-15, since month 2 is March.
        assertEquals("2030-02-01|2030-03-15", text(reports, R.id.cashflow_startDate) + "|" + text(reports, R.id.cashflow_enddate));
    }
}
