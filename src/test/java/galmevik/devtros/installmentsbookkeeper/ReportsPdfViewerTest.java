/*
 * Robolectric tests that build one customer with one contract, open that customer's statement
 * report in the PDF viewer, and check what the viewer does with the file: shows its pages, shares
 * it, sends it to WhatsApp and prints it. Each test begins with viewer(), which clears the record
 * of started screens, so each test checks only the intents and services the viewer starts. The
 * renderer shadows count pages with iText and draw nothing. KeepingPrintManager keeps the print
 * adapter in static fields, and the print test then calls the adapter's layout and write steps
 * itself.
 */
package galmevik.devtros.installmentsbookkeeper;

import static galmevik.devtros.installmentsbookkeeper.ReportsPdfData.TODAY;
import static galmevik.devtros.installmentsbookkeeper.ReportsPdfData.awaitScreen;
import static galmevik.devtros.installmentsbookkeeper.ReportsPdfData.openCustomer;
import static galmevik.devtros.installmentsbookkeeper.ReportsPdfData.report;
import static galmevik.devtros.installmentsbookkeeper.Screens.addCustomer;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.itextpdf.text.pdf.PdfReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;

import galmevik.devtros.installmentsbookkeeper.printpdf.PrintJobMonitorService;

/** The PDF viewer and what it does with the report: share, WhatsApp, print. */
@RunWith(RobolectricTestRunner.class)
public class ReportsPdfViewerTest {

    /** The host has no PDF renderer: pages are counted with iText and drawn blank, A4 size. */
    @Implements(PdfRenderer.class)
    public static class PageCountingRenderer {
        /**
         * The framework renderer this shadow backs; openPage passes it to the Page constructor so
         * each page is tied to it.
         */
        @RealObject
        private PdfRenderer real;
        /**
         * Page count read once in the constructor; getPageCount returns it unchanged.
         */
        private int pages;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws java.io.IOException {
            // iText parses the whole PDF from the descriptor just to count pages; a file it cannot
            // parse makes the constructor throw IOException.
            PdfReader reader = new PdfReader(new FileInputStream(input.getFileDescriptor()));
            pages = reader.getNumberOfPages();
            reader.close();
        }

        @Implementation
        protected int getPageCount() {
            return pages;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            // Builds a Page through its constructor with the renderer and index; with BlankPage in
            // the same @Config that constructor does nothing, so the page holds no native
            // resources.
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
        }

        /**
         * Nothing was opened, so there is nothing to release.
         */
        @Implementation
        protected void close() {
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class BlankPage {
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            // 595 by 842 is A4 in PDF points at 72 per inch: 210 mm / 25.4 × 72 ≈ 595, and 297 mm
            // gives ≈ 842.
            return 595;
        }

        @Implementation
        protected int getHeight() {
            return 842;
        }

        /**
         * Leaves the destination untouched, so the viewer shows a blank bitmap of whatever size it
         * made.
         */
        @Implementation
        protected void render(Bitmap destination, Rect clip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }

    /** Keeps the document the app hands to the print manager. */
    @Implements(PrintManager.class)
    public static class KeepingPrintManager {
        /**
         * Static so the test can read the name and adapter after the app's call; nothing here
         * clears them, so each print call overwrites the previous values.
         */
        static String jobName;
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            jobName = name;
            adapter = documentAdapter;
            // The caller gets no PrintJob object back.
            return null;
        }
    }

    /** Bilal's statement of all contracts, open in the viewer. */
    private static PdfViewer viewer() throws Exception {
        // Permissions come first so the report can be written, and the FileProvider cache is
        // cleared so share URIs resolve to this test's folders.
        ReportsPdfData.grantStorage();
        Screens.forgetFileProviderRoots();
        // Arguments follow fillCustomer's order: account 17, date TODAY, contract TV, purchase
        // 8000, sale 12000, discount 500, advance 2000, monthly 1000. The WhatsApp test expects
        // the phone 03001234567 as jid 923001234567.
        MainActivity main = addCustomer(Screens.firstRun("Ahmed Khan", "500000"), "Bilal Shah", "03001234567", "17",
                TODAY, "TV", "8000", "12000", "500", "2000", "1000");
        Activity customer = openCustomer(main, "Bilal Shah");
        customer.findViewById(R.id.btn_report).performClick();
        Screens.idle();
        // Item 1 is the second entry of the report-choice dialog.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        PdfViewer viewer = (PdfViewer) awaitScreen(customer);
        // Only what the viewer starts from here on counts.
        Screens.drain(viewer);
        return viewer;
    }

    /**
     * try-with-resources closes the stream even when reading fails.
     */
    private static byte[] read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    @Config(shadows = {PageCountingRenderer.class, BlankPage.class})
    public void viewerShowsEachPageOfTheReport() throws Exception {
        PdfViewer viewer = viewer();
        assertEquals("Report Bilal Shah", viewer.getTitle().toString());
        // The Created toast is the latest toast, so the report file was written before the viewer
        // showed.
        assertEquals(viewer.getString(R.string.Created), ShadowToast.getTextOfLatestToast());
        ViewPager pager = viewer.findViewById(R.id.pdfview);
        // One contract gives a one-page report, so the pager has one page and one ImageView, whose
        // drawable is the blank rendered bitmap.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(1, pager.getChildCount());
        assertNotNull(((ImageView) pager.getChildAt(0)).getDrawable());
    }

    @Test
    public void shareSendsTheReportThroughTheAppsFileProvider() throws Exception {
        PdfViewer viewer = viewer();
        Screens.click(viewer, viewer.getString(R.string.text_share));
        // Because viewer() drained the record, the next started activity is the chooser opened by
        // the share click.
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals("Report Bilal Shah", send.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must come from this FileProvider authority. Reading it back through the
        // content resolver proves the URI resolves to the same bytes as the report file.
        assertEquals("galmevik.devtros.installmentsbookkeeper.freeversion.provider", uri.getAuthority());
        assertArrayEquals(Files.readAllBytes(report(viewer).toPath()),
                read(viewer.getContentResolver().openInputStream(uri)));
    }

    @Test
    public void whatsAppGetsTheReportForTheCustomersNumberOrTheUserIsToldItIsMissing() throws Exception {
        PdfViewer viewer = viewer();
        Application app = RuntimeEnvironment.getApplication();


        // A package named com.whatsapp is registered so the app finds WhatsApp installed.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        Screens.click(viewer, viewer.getString(R.string.text_whatsapp));
        Intent send = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("application/pdf", send.getType());
        assertEquals("923001234567@s.whatsapp.net", send.getStringExtra("jid"));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertArrayEquals(Files.readAllBytes(report(viewer).toPath()),
                read(viewer.getContentResolver().openInputStream(uri)));

        // Without WhatsApp nothing can take the report.
        shadowOf(app.getPackageManager()).deletePackage("com.whatsapp");
        // With checkActivities(true), Robolectric makes startActivity throw when no activity
        // resolves the intent. With WhatsApp removed, the send intent has no receiver, and the
        // no_whatsapp toast is expected.
        shadowOf(app).checkActivities(true);
        Screens.click(viewer, viewer.getString(R.string.text_whatsapp));
        assertEquals(viewer.getString(R.string.no_whatsapp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = {KeepingPrintManager.class})
    public void printHandsTheReportToThePrintManagerAndWatchesTheJob() throws Exception {
        PdfViewer viewer = viewer();
        Screens.click(viewer, viewer.getString(R.string.text_print));

        // The print click starts the monitor service through the application, so the service is
        // read from the application's record, not the viewer's.
        Intent monitor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PrintJobMonitorService.class.getName(), monitor.getComponent().getClassName());
        PrintDocumentAdapter adapter = KeepingPrintManager.adapter;
        assertNotNull(adapter);

        final PrintDocumentInfo[] laidOut = new PrintDocumentInfo[1];
        // Calls the adapter's layout step directly, with no previous attributes and no extras; the
        // callback keeps the PrintDocumentInfo it reports.
        adapter.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                        laidOut[0] = info;
                    }
                }, null);
        // The adapter names the document report.pdf and counts one page, matching the one-contract
        // report.
        assertEquals("report.pdf", laidOut[0].getName());
        assertEquals(1, laidOut[0].getPageCount());

        File printed = File.createTempFile("printed", ".pdf");
        final boolean[] written = new boolean[1];
        // MODE_TRUNCATE makes the temporary file start empty, so any bytes in it afterwards come
        // from onWrite.
        ParcelFileDescriptor destination = ParcelFileDescriptor.open(printed,
                ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, destination, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written[0] = true;
                    }
                });
        // The descriptor is closed before the file is read back.
        destination.close();
        assertTrue(written[0]);
        // Even for ALL_PAGES, the printed output must equal the report file byte for byte.
        assertArrayEquals(Files.readAllBytes(report(viewer).toPath()), Files.readAllBytes(printed.toPath()));

        // With no job waiting, the monitor stops itself at its first check.
        ServiceController<PrintJobMonitorService> service = Robolectric.buildService(PrintJobMonitorService.class, monitor)
                .create().startCommand(0, 1);
        // 3500 ms of main-looper time is enough for the service's first check to run.
        Screens.wait(3500);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
