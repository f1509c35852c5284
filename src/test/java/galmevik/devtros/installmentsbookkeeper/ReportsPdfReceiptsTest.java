/*
 * Drives the receipt, the investor report and the customer statements through the app's own
 * screens under Robolectric, then checks the text that iText reads back from report.pdf. Each test
 * builds its data from a first run onward with the ReportsPdfData and Screens helpers, so nothing
 * carries over between tests. Storage is granted before the first screen so that the PDF can be
 * written. Statements are made on a worker thread and are waited for with awaitScreen, while the
 * payment receipt's viewer is taken straight after the confirm. Expected strings are matched
 * against the flattened text, in the order the table cells come out of the extractor.
 */
package galmevik.devtros.installmentsbookkeeper;

import static galmevik.devtros.installmentsbookkeeper.ReportsPdfData.TODAY;
import static galmevik.devtros.installmentsbookkeeper.ReportsPdfData.awaitScreen;
import static galmevik.devtros.installmentsbookkeeper.ReportsPdfData.flat;
import static galmevik.devtros.installmentsbookkeeper.ReportsPdfData.home;
import static galmevik.devtros.installmentsbookkeeper.ReportsPdfData.openCustomer;
import static galmevik.devtros.installmentsbookkeeper.ReportsPdfData.pay;
import static galmevik.devtros.installmentsbookkeeper.ReportsPdfData.pdfText;
import static galmevik.devtros.installmentsbookkeeper.Screens.addCustomer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowAlertDialog;

/** The entry receipt, the investor's report and the customer statements. */
@RunWith(RobolectricTestRunner.class)
public class ReportsPdfReceiptsTest {

    /** Bilal (account 17) bought a TV today: sale 12000, discount 500, advance 2000, debt 9500. */
    private static MainActivity bilal() {
        // Granted first so that the receipt tests can write report.pdf; the refusal test denies it
        // again afterwards.
        ReportsPdfData.grantStorage();
        // After the date come purchase 8000, sale 12000, discount 500, advance 2000 and
        // installment 1000, so the debt is 12000 - 500 - 2000 = 9500.
        return addCustomer(Screens.firstRun("Ahmed Khan", "500000"), "Bilal Shah", "03001234567", "17", TODAY,
                "TV", "8000", "12000", "500", "2000", "1000");
    }

    /** EditCustomer "Report" → the given item of the choice dialog; returns the viewer it opens. */
    private static Activity statement(Activity customer, int item) throws Exception {
        // The report button checks the form before it shows a choice dialog.
        customer.findViewById(R.id.btn_report).performClick();
        Screens.idle();
        // The item index picks the statement: 0 is the current contract and 1 is all contracts, as
        // the tests below use them.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // The PDF is made off the main thread, so the viewer is polled for, up to 200 tries of 25
        // ms; null means none started.
        return awaitScreen(customer);
    }

    @Test
    public void entryReceiptShowsThePaymentAndIsStampedWhenTheBalanceIsPaid() throws Exception {
        Activity customer = openCustomer(bilal(), "Bilal Shah");

        // Paying 4000 of the 9500 debt with the receipt box ticked leaves 5500.
        AddAmount entry = pay(customer, "4000", TODAY, true);
        Activity viewer = Screens.next(entry);
        assertTrue(viewer instanceof PdfViewer);
        assertEquals("Report Bilal Shah", viewer.getTitle().toString());
        // The path comes from the app, so the entry form's context reads the same report.pdf that
        // the viewer shows.
        String pdf = flat(pdfText(entry));
        assertTrue(pdf, pdf.contains("Account No: 17 Account opening date: " + TODAY));
        assertTrue(pdf, pdf.contains("Name: Bilal Shah Cell: +92 300 1234567"));
        // The extractor gives the header labels before their values, so 12000, 500 and 4000 are
        // checked on their own below.
        assertTrue(pdf, pdf.contains("Total amount: Discount: Amount paid: Contract Advance amount: 2000 Debt: 9500 Remaining amount: 5500 Contract: TV"));
        assertTrue(pdf, pdf.contains("12000 500 4000"));
        assertTrue(pdf, pdf.contains(TODAY + " 4000 No details"));
        // There is no full payment stamp while 5500 is still owed.
        assertFalse(pdf, pdf.contains(entry.getString(R.string.Full_payment)));

        // This payment is exactly the 5500 left, which brings the balance to 0 and stamps the
        // receipt.
        entry = pay(customer, "5500", TODAY, true);
        assertTrue(Screens.next(entry) instanceof PdfViewer);
        pdf = flat(pdfText(entry));
        assertTrue(pdf, pdf.contains("Remaining amount: 0"));
        assertTrue(pdf, pdf.contains(TODAY + " 5500 No details"));
        assertTrue(pdf, pdf.contains(entry.getString(R.string.Full_payment)));
    }

    @Test
    public void receiptBoxAsksForStorageAndIsClearedWhenTheUserRefuses() throws Exception {
        Activity customer = openCustomer(bilal(), "Bilal Shah");
        // Denied after bilal() granted it, so ticking the box has to ask again.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        customer.findViewById(R.id.btn_add_process).performClick();
        Screens.idle();
        AddAmount entry = (AddAmount) Screens.next(customer);
        CheckBox receipt = entry.findViewById(R.id.checkbox_Operation_report);
        receipt.setChecked(true);
        // Ticking the box is enough to send the request; no save is needed.
        ShadowActivity.PermissionsRequest request = shadowOf(entry).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The denial is handed to the form directly, since Robolectric shows no system dialog.
        entry.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(receipt.isChecked());
        assertEquals(entry.getString(R.string.Sorry_approve_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void investorReportListsTheInvestorsCustomersWithWhatWasPaidAndWhatRemains() throws Exception {
        // Two customers, payments of 9500 and 700 made today, and an expense of 300.
        MainActivity main = ReportsPdfData.shop();
        shadowOf(main).clickMenuItem(R.id.men_menu_index_editCreditor);
        Activity investor = Screens.next(main);
        Screens.click(investor, investor.getString(R.string.Investor_report));
        Activity viewer = Screens.next(investor);
        assertEquals("Report Ahmed Khan", viewer.getTitle().toString());
        String pdf = flat(pdfText(investor));
        // Paid is 9500 + 700 = 10200. Remaining is Sara's debt of 6000 - 1000 = 5000, less 700,
        // which gives 4300, while Bilal owes 0.
        assertTrue(pdf, pdf.contains("Ahmed Khan Paid 10200.0 Remaining 4300.0"));
        assertTrue(pdf, pdf.contains("1.TV 1 Bilal Shah 12000.0 0.0 1000.0"));
        assertTrue(pdf, pdf.contains("1.Fridge 2 Sara Malik 6000.0 4300.0 500.0"));
        // The 500 due this month is Sara's installment alone, because Bilal's contract is paid
        // off.
        assertTrue(pdf, pdf.contains("Installments receivable this month: 500 Total residual: 4300"));
    }

    @Test
    public void statementOfTheCurrentContractListsItsEntriesAndIsStampedWhenPaid() throws Exception {
        MainActivity main = bilal();
        // The whole 9500 debt is paid without a receipt, then the customer is reopened from a
        // fresh home screen so that the form is built after the payment.
        pay(openCustomer(main, "Bilal Shah"), "9500", TODAY, false);
        Activity customer = openCustomer(home(), "Bilal Shah");

        // A statement needs a valid phone.
        TextView phone = customer.findViewById(R.id.ed_EditCustom_phone);
        String number = phone.getText().toString();
        // Kept so that assertSame can show the refused click opened no new dialog.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        phone.setText("12");
        customer.findViewById(R.id.btn_report).performClick();
        Screens.idle();
        // A two-digit phone marks the field and stops before the choice dialog.
        assertNotNull(phone.getError());
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
        // Restored so that the next click passes the check.
        phone.setText(number);

        Activity viewer = statement(customer, 0);
        assertEquals("Report Bilal Shah", viewer.getTitle().toString());
        String pdf = flat(pdfText(customer));
        assertTrue(pdf, pdf.contains("Total amount: Discount: Amount paid: Contract Advance amount: 2000 Debt: 9500 Remaining amount: 0 Contract: TV"));
        assertTrue(pdf, pdf.contains(TODAY + " 9500 No details"));
        // The balance is 0, so the statement is stamped.
        assertTrue(pdf, pdf.contains(customer.getString(R.string.Full_payment)));
    }

    @Test
    public void statementOfAllContractsTotalsThemAndShowsTheBalance() throws Exception {
        MainActivity main = bilal();
        pay(openCustomer(main, "Bilal Shah"), "3000", TODAY, false);
        // Item 1 asks for the statement of all the customer's contracts.
        Activity viewer = statement(openCustomer(home(), "Bilal Shah"), 1);
        assertEquals("Report Bilal Shah", viewer.getTitle().toString());
        String pdf = flat(pdfText(viewer));
        assertTrue(pdf, pdf.contains("Account No: 17 Account opening date: " + TODAY));
        // The row columns are number, date, contract, sale, installment, advance, discount and
        // paid.
        assertTrue(pdf, pdf.contains("1 " + TODAY + " TV 12000.0 1000.0 2000.0 500.0 3000.0"));
        // 12000 - 2000 - 500 - 3000
        assertTrue(pdf, pdf.contains("Total payable Total advance Total discount Total amount paid Total installments Balance 12000.0 2000.0 500.0 3000.0 1000.0 6500.0"));
        // 6500 is still owed, so there is no stamp.
        assertFalse(pdf, pdf.contains(viewer.getString(R.string.Full_payment)));
    }
}
