/*
 * Shows a generated PDF report in a page viewer and offers ways to pass it on: a general share
 * chooser, a WhatsApp PDF share, conversion of its pages into numbered image files, a WhatsApp
 * share of those images, and system printing. onCreate reads the report kind and contact details
 * from the launching intent, fills cName and phone, and loads report.pdf from
 * FileUtils.getAppPath. The share paths pick the file location by SDK level: from N on a
 * FileProvider content Uri into the app-named folder on external storage, below N a path under
 * FileUtils.getAppPath. Image export and image sharing meet through dirFileName and the
 * report_<n>.<type> naming, so pages must be written before they can be sent.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk;
import galmevik.devtros.installmentsbookkeeper.printpdf.PdfDocumentAdapter;
import galmevik.devtros.installmentsbookkeeper.printpdf.PrintJobMonitorService;

public class PdfViewer extends BaseActivity {

    /**
     * Candidate WhatsApp package names; isPackageExisted compares installed apps only against the
     * first entry, so the order of this array matters.
     */
    public static String[] nameBackage = {"com.whatsapp","com.gbwhatsapp","com.whatsapp.w4b"};
    private PDFViewPager pdfView;
    private String cName;
    private String phone;
    /**
     * Read from settings in onCreate; the image methods take the format as a parameter, and only
     * "png", "jpeg" and "webp" lead to encoded output.
     */
    public String typeImage;
    /**
     * Set only when onCreate runs on KitKat or later; print calls it directly, so printing depends
     * on that branch having run.
     */
    private PrintManager mgr=null;
    /**
     * Absolute path of report.pdf, built in onCreate and handed to the print adapter;
     * getPdfPathOnSDCard rebuilds the same path on its own.
     */
    String nameReport="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_pdf_viewer);

        Toast.makeText(this, getText(R.string.Created), Toast.LENGTH_LONG).show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mgr=(PrintManager)getSystemService(PRINT_SERVICE);
        }


         nameReport =FileUtils.getAppPath(getApplicationContext())+"report.pdf";

        Log.d("namereport",nameReport);


        typeImage = SettingsObjectOk.typeImage(this);
        // The report kind selects which extras are read: 1 reads a creditor name, 2 and 3 read a
        // customer name and phone, 4 uses the Payments string; any other value leaves cName null.
        // The intent must carry extras, since getExtras is used without a check.
        int numbreport = getIntent().getExtras().getInt("checkNumberReport");

        switch (numbreport){
            case 1:
                cName = getIntent().getExtras().getString("creditorName");
                break;

            case 2:
                cName = getIntent().getExtras().getString("customName");
                phone = getIntent().getExtras().getString("iPhone");
                break;
            case 3:
                cName = getIntent().getExtras().getString("customName");
                phone = getIntent().getExtras().getString("iPhone");
                break;
            case 4:
                cName = getText(R.string.Payments).toString();
                break;
        }

        // Normalises the phone for the WhatsApp jid: "+" is removed, then separators are stripped,
        // so "+1 555-0100" becomes "15550100". Cases 1 and 4 set no phone, and String.valueOf
        // turns that null into the text "null".
        phone = PhoneNumberUtils.stripSeparators(String.valueOf(phone).replace("+",""));

        setTitle(getText(R.string.report)+" "+cName);

        pdfView = this.findViewById(R.id.pdfview);

        PDFPagerAdapter adapter = null;

        try {
            // Any exception from building or setting the adapter is logged and toasted, leaving
            // the pager with no adapter set.
            adapter = new PDFPagerAdapter(this, getPdfPathOnSDCard());
            pdfView.setAdapter(adapter);

        } catch (Exception e){
            Log.d("pDFView",e.getLocalizedMessage());
            Util.longToast(PdfViewer.this,
                    e.getMessage());
        }
    }

    /**
     * Returns the absolute path of report.pdf in the FileUtils.getAppPath folder, the same file
     * nameReport points to.
     */
    protected String getPdfPathOnSDCard(){
    String nameReport =FileUtils.getAppPath(getApplicationContext())+"report.pdf";

        File reportFile = new File(nameReport);
        Log.d("getpdfpathonsd",reportFile.getAbsolutePath());
      return reportFile.getAbsolutePath();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    public void onClickBtnShare(View view) {
        // Every failure here, including getUriForFile rejecting the file, is shown as a toast.
        try{
            Log.d("sdfsdfsdf", "click share button");
            String f = Environment.getExternalStorageDirectory() + File.separator+getApplicationContext().getResources().getString(R.string.app_name)+ File.separator;
            Uri pdfUri = FileProvider.getUriForFile(this,
                    "galmevik.devtros.installmentsbookkeeper.freeversion.provider",
                    new File(f, "report.pdf"));

            Log.d("sdfsdfsdf", "after provider");

            // Both branches build the same ACTION_SEND chooser with an empty recipient list and a
            // subject of the report title plus cName; only the attached Uri differs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent .setType("application/pdf");
                emailIntent .putExtra(Intent.EXTRA_EMAIL, new String[] { });
                emailIntent .putExtra(Intent.EXTRA_SUBJECT, ""+getText(R.string.report)+" "+cName);
                emailIntent .putExtra(Intent.EXTRA_STREAM, pdfUri);
                startActivity(Intent.createChooser(emailIntent, getText(R.string.ShareVia)));

            } else {

                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent .setType("application/pdf");
                emailIntent .putExtra(Intent.EXTRA_EMAIL, new String[] { });
                emailIntent .putExtra(Intent.EXTRA_SUBJECT, getText(R.string.report)+" "+cName);
                // Below N a file Uri is used, taken from FileUtils.getAppPath
                // instead of the external folder.
                emailIntent .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(FileUtils.getAppPath(getApplicationContext())+"report.pdf")));
                startActivity(Intent.createChooser(emailIntent, getText(R.string.ShareVia)));

            }

        }catch (Exception ex){
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends report.pdf straight to the WhatsApp package found by isPackageExisted, addressed
     * through the jid extra built from phone. The intent starts as ACTION_MAIN but is switched to
     * ACTION_SEND before launch. If the package is not installed the name is "no package",
     * startActivity throws, and the catch shows no_whatsapp; a FileProvider failure lands in the
     * same toast.
     */
    public void ShareWhatsPdf() {
        try {

            String f = Environment.getExternalStorageDirectory() + File.separator+getResources().getString(R.string.app_name)+ File.separator;
            Uri pdfUri = FileProvider.getUriForFile(this,
                    "galmevik.devtros.installmentsbookkeeper.freeversion.provider",
                    new File(f.toString(), "report.pdf"));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.putExtra("jid", phone + "@s.whatsapp.net");
            intent.putExtra(Intent.EXTRA_STREAM, pdfUri);
            intent.setAction(Intent.ACTION_SEND);
            String pName = isPackageExisted(nameBackage);
            intent.setPackage(pName);
            intent.setType("application/pdf");
            startActivity(intent);

        } else {

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.putExtra("jid", phone + "@s.whatsapp.net");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(FileUtils.getAppPath(getApplicationContext())+"report.pdf"));
            intent.setAction(Intent.ACTION_SEND);
            String pName = isPackageExisted(nameBackage);
            intent.setPackage(pName);
            intent.setType("application/pdf");
            startActivity(intent);
                                }
          } catch (Exception e) {
            Toast.makeText(this, R.string.no_whatsapp, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans installed applications for the first name in the array and returns it when found,
     * otherwise the text "no package"; an empty array also gives "no package".
     */
    @Override
    public String isPackageExisted(String[] nameBackage) {
        final PackageManager pm = getPackageManager();

        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        Boolean valid=false;

        if(nameBackage.length>0){


        for (ApplicationInfo info : apps) {
            Log.d("sdfspackage", "" + valid);

            if (info.packageName.equals(nameBackage[0])){

                valid=true;

                return info.packageName;
                    }

            }

        }

        return "no package";

    }

    /**
     * Renders each page of the PDF into an ARGB_8888 bitmap and returns them in page order. Below
     * Lollipop no renderer is opened and the page count is zero, so the list is empty. On an
     * exception the message is toasted and the pages rendered so far are returned; the finally
     * block closes whatever page, renderer or descriptor is still open, which is why each is set
     * to null after a normal close.
     */
    private ArrayList<Bitmap> pdfToBitmap(File pdfFile) {

        ArrayList<Bitmap> bitmaps = new ArrayList<>();

        PdfRenderer renderer = null;
        ParcelFileDescriptor descriptor = null;
        PdfRenderer.Page page = null;

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);
            }

            Bitmap bitmap;
            final int pageCount;

            pageCount = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? renderer.getPageCount() : 0;

            for (int i = 0; i < pageCount; i++) {

                page = renderer.openPage(i);

                // Scales PDF points (72 per inch) to screen pixels with integer division, so at
                // densityDpi 480 the factor is 6 and a 595-point page is 3570 pixels wide, while
                // at 160 dpi the factor is 2.
                int width = getResources().getDisplayMetrics().densityDpi / 72 * page.getWidth();
                int height = getResources().getDisplayMetrics().densityDpi / 72 * page.getHeight();

                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // the rendered page as a bitmap
                bitmaps.add(bitmap);

                // close the page
                page.close();
                page = null;
            }

                // close the renderer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                renderer.close();
                renderer = null;
                descriptor = null;
             }

          return bitmaps;

        } catch (Exception e) {
            e.printStackTrace();

            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (page != null) {
                    page.close();
                }
                if (renderer != null) {
                    renderer.close();
                } else if (descriptor != null) {
                    try {
                        descriptor.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }

        return bitmaps;
    }

/**
 * Writes each rendered page to report_<n>.<typeImage> in the dirFileName folder, numbering from 1
 * with no gaps, which is the sequence sendPhotoToWhatsApp walks. qualityImage goes to the encoder
 * unchanged. A failure on one page is toasted and the loop moves on to the next page.
 */
public void covertBitmapToImage(File pdfFile, String typeImage, int qualityImage) throws IOException {
        ArrayList<Bitmap> bitmaps =new ArrayList<>();
        bitmaps =pdfToBitmap(pdfFile);

        for (int i=0; i<bitmaps.size(); i++) {

            FileOutputStream out = null;

            try {

                // The file is created before the format is checked, so a type outside the three
                // cases leaves an empty file with that name.
                out = new FileOutputStream(dirFileName(PdfViewer.this,"report")+"_"+(i+1)+"."+typeImage);


                switch (typeImage) {
                    case "png":
                        bitmaps.get(i).compress(Bitmap.CompressFormat.PNG,qualityImage, out);

                        break;
                    case "jpeg":
                        bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, qualityImage, out);

                        break;
                    case "webp":
                        bitmaps.get(i).compress(Bitmap.CompressFormat.WEBP, qualityImage, out);

                        break;
                }



                // PNG is a lossless format, the quality value is ignored for it
            } catch (Exception e) {
                Toast.makeText(PdfViewer.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            } finally {
                // Runs for every page whether or not encoding succeeded; any error while flushing
                // or closing is toasted rather than thrown.
                try {
                    out.flush();
                    out.close();
Log.e("okok",""+bitmaps.get(i).getByteCount());
                } catch (Throwable ignore) {
                    Toast.makeText(PdfViewer.this, ignore.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }



    }


    public void onClickBtnShareWhats(View view) {

        ShareWhatsPdf();

    }

    /**
     * Deletes each file in the dirFileName folder whose name contains "report_", that is the
     * exported page images; report.pdf has no underscore and is kept. If the folder cannot be
     * listed, listFiles gives null and the resulting exception is toasted.
     */
    public void deleteImage() {
        try {
            File[] files = new File(dirFileName(PdfViewer.this,"").getPath()).listFiles();
            for (int i = 0; i < files.length; i++) {
                if(files[i].getName().contains("report_")){
                    files[i].delete();
                }
            }

        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a File for PathR inside the export folder: FileUtils.getAppPath below N, and the
     * app-named folder on external storage from N on, where the folder is created if missing. With
     * PathR "report" callers append "_<n>.<type>" to its path to form page file names. An
     * exception is toasted and the file built so far, possibly null, is returned.
     */
    public static File dirFileName(Context c, String PathR){

        File file = null;

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // this is for less than
                file = new File(FileUtils.getAppPath(c), PathR);

            } else {
                // this is for above
                file = new File(Environment.getExternalStorageDirectory()
                        + File.separator + c.getResources().getString(R.string.app_name) + File.separator, PathR);
                file.getParentFile().mkdirs();

            }
        }catch (Exception ex){
            Toast.makeText(c, ex.getMessage(), Toast.LENGTH_SHORT).show();

        }

        return file;
    }

    /**
     * Collects the exported page images of the given type and sends them all to WhatsApp in one
     * ACTION_SEND_MULTIPLE intent addressed by the jid extra.
     */
    public void sendPhotoToWhatsApp(String typeImage) {
        try {

            ArrayList<Uri> uris = new ArrayList<>();

            uris.clear();

            try {
                //note : report is fixed for share whatsapp

                File f = new File(dirFileName(PdfViewer.this,"report") + "_1." + typeImage);

                int numberpage=0;

                // Walks report_1, report_2 and so on, stopping at the first missing number, so a
                // gap hides every later page; with no report_1 the list is empty and the intent is
                // still sent.
                while (f.exists()) {
                    numberpage++;
                    // From N on the Uri comes from the FileProvider, below N it is a file Uri.
                    uris.add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? FileProvider.getUriForFile(PdfViewer.this,
                                    "galmevik.devtros.installmentsbookkeeper.freeversion.provider", f)
                            : Uri.fromFile(f));
                    f = new File(dirFileName(PdfViewer.this,"report") + "_" + (numberpage+1) + "." + typeImage);
                }
            }catch (Exception ex) {

                Toast.makeText(PdfViewer.this, ex.getMessage(), Toast.LENGTH_SHORT).show();

            }

            // Only the N+ branch adds the read-grant flag, matching its FileProvider Uris; in both
            // branches a missing WhatsApp gives "no package" and ends in the no_whatsapp toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("jid", phone+"@s.whatsapp.net");
                intent.putExtra(Intent.EXTRA_STREAM,uris);
                intent.setPackage(isPackageExisted(nameBackage));
                intent.setType("image/*");
                startActivity(intent);

            } else {
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra("jid", phone+"@s.whatsapp.net");
                intent.putExtra(Intent.EXTRA_STREAM,uris);
                intent.setPackage(isPackageExisted(nameBackage));
                intent.setType("image/*");
                startActivity(intent);

            }


        } catch (Exception e) {
            Toast.makeText(this, R.string.no_whatsapp, Toast.LENGTH_SHORT).show();
            Log.e("error", e.getMessage());
        }
    }

    /**
     * Prints the current report through the system print service.
     */
    public void onClickBtnPrint(View view) {

        // Sends nameReport through PdfDocumentAdapter with default print attributes under the job
        // name "Test PDF"; any exception is only logged, not shown to the user.
        try{

            print("Test PDF",
                    new PdfDocumentAdapter(getApplicationContext(),nameReport),
                    new PrintAttributes.Builder().build());


        }catch (Exception ex){
            Log.e("printError",ex.getMessage());

        }


    }





/** Starts the print job monitor and hands the document to the system print manager.
 */
    private PrintJob print(String name, PrintDocumentAdapter adapter,
                           PrintAttributes attrs) {
        // Started on each print request; starting an already running service again does not create
        // a second instance.
        startService(new Intent(this, PrintJobMonitorService.class));

        return(mgr.print(name, adapter, attrs));
    }

                    /**
                     * If onCreate left the pager without an adapter, getAdapter returns null, the
                     * close call throws, and the catch prints it.
                     */
                    @Override

                    public  void onDestroy() {
                        finish();
                        super.onDestroy();

                        try {
                            //For releasing the reference of PDFView to PdfAdapter
                            ((PDFPagerAdapter) pdfView.getAdapter()).close();
                            //For calling garbage collector
                            Runtime.getRuntime().gc();
                            System.gc();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

   }
