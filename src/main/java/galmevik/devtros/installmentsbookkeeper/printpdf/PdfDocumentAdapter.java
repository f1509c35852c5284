/*
 * Both callbacks read the file at the path given at construction, so that file must stay in place
 * from layout until the write completes. iText's PdfReader is used only to count pages; the bytes
 * the printer receives come straight from the file.
 */
package galmevik.devtros.installmentsbookkeeper.printpdf;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import com.itextpdf.text.pdf.PdfReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands an existing PDF file to the print framework. The file is already laid out, so onLayout
 * only reports its name and page count, and onWrite copies the file unchanged into the
 * destination the framework supplies.
 */
public class PdfDocumentAdapter extends PrintDocumentAdapter {

    Context context;
    String path;

    public PdfDocumentAdapter(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        // Checked before any file access, so a cancelled layout does no work.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        File file = new File(path);
        // A missing file fails the layout at once, with the path in the message.
        if (!file.exists()) {
            callback.onLayoutFailed("File not found: " + path);
            return;
        }

        // If PdfReader cannot open or parse the file, the count stays PAGE_COUNT_UNKNOWN and
        // layout still finishes, so printing can go on without a known page count.
        int pages = PrintDocumentInfo.PAGE_COUNT_UNKNOWN;
        PdfReader reader = null;
        try {
            reader = new PdfReader(path);
            pages = reader.getNumberOfPages();
        } catch (Exception e) {
            Log.e("PdfDocumentAdapter", "page count: " + e.getMessage());
        } finally {
            // The reader is closed whether or not counting threw.
            if (reader != null)
                reader.close();
        }

        PrintDocumentInfo info = new PrintDocumentInfo.Builder(file.getName())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(pages)
                .build();
        // The content depends only on the file, so only changed attributes count as a change.
        callback.onLayoutFinished(info, oldAttributes == null || !oldAttributes.equals(newAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(path);
            out = new FileOutputStream(destination.getFileDescriptor());

            // Copies in 16 KiB blocks; a read of -1 ends the loop, and the cancel check between
            // blocks can stop partway, leaving a partial copy that is then reported as cancelled.
            byte[] buf = new byte[16384];
            int size;
            while ((size = in.read(buf)) >= 0 && !cancellationSignal.isCanceled()) {
                out.write(buf, 0, size);
            }

            // The requested page ranges are ignored: the whole file is written, and ALL_PAGES
            // tells the framework so.
            if (cancellationSignal.isCanceled())
                callback.onWriteCancelled();
            else
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

        } catch (Exception e) {
            Log.e("PdfDocumentAdapter", "write: " + e.getMessage());
            // Any open or copy failure, including a bad destination descriptor, is reported with
            // the exception message, which may be null.
            callback.onWriteFailed(e.getMessage());
        } finally {
            // Errors while closing are only logged, since the callback has already been given the
            // outcome.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception e) {
                Log.e("PdfDocumentAdapter", "close: " + e.getMessage());
            }
        }
    }
}
