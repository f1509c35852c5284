/*
 * Stand-in for the PDFViewPager library's PDFPagerAdapter: opens a PDF file with
 * android.graphics.pdf.PdfRenderer and gives one page per position, drawn to a bitmap as wide as
 * the screen. close() releases the file.
 */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

public class PDFPagerAdapter extends PagerAdapter {

    private final Context context;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;

    /**
     * @throws IOException when the file is missing or is not a PDF
     */
    public PDFPagerAdapter(Context context, String pdfPath) throws IOException {
        // Unlike the library's constructor, which throws no checked exception, this stub throws
        // IOException when the file cannot be opened or rendered, so callers must catch it.
        this.context = context;
        try {
            descriptor = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (LinkageError e) {
            // A runtime without file descriptor support cannot show the file.
            throw new IOException("Cannot open " + pdfPath, e);
        }
        try {
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            descriptor.close();
            descriptor = null;
            throw e;
        } catch (LinkageError e) {
            descriptor.close();
            descriptor = null;
            throw new IOException("Cannot render " + pdfPath, e);
        }
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setAdjustViewBounds(true);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.setBackgroundColor(Color.WHITE);
        if (renderer != null) {
            PdfRenderer.Page pdfPage = renderer.openPage(position);
            try {
                int width = Math.max(context.getResources().getDisplayMetrics().widthPixels, 1);
                int height = Math.max((int) ((long) width * pdfPage.getHeight() / Math.max(pdfPage.getWidth(), 1)), 1);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.setImageBitmap(bitmap);
            } finally {
                pdfPage.close();
            }
        }
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ImageView page = (ImageView) object;
        container.removeView(page);
        Drawable drawable = page.getDrawable();
        page.setImageDrawable(null);
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().recycle();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void close() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
    }
}
