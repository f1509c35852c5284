/*
 * Static helpers shared across the app for toasts and dialogs, for starting activities, and for
 * formatting dates and numbers. Activities can be started plainly, with a Bundle, with an object
 * serialized by Gson under the "obj" extra, or for a result. Other helpers compose installment
 * reminders and payment receipts for messaging intents, run a repeating alarm that broadcasts to
 * BackupReciever, copy the database file and share files. They also build iText table cells,
 * report headers and a watermark stamper for PDF reports. The only shared state is the static
 * alarmManager and pendingIntent pair, which startTimer and cancelTimer overwrite. Report headers
 * call firmTable, which reads the "id_firm" preference that firmData fills in when the stored firm
 * name is empty.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.github.paolorotolo.appintro.model.SliderPage;
import com.google.gson.Gson;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ArabicLigaturizer;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfGState;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingPreference;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk;
import galmevik.devtros.installmentsbookkeeper.entities.ContractsEntity;
import galmevik.devtros.installmentsbookkeeper.entities.CreditorEntity;

public class Util {
static int ADD_EXPENSE_REQUEST_CODE = 1;
    /**
     * Holds whatever the most recent startTimer or cancelTimer call fetched; each call replaces
     * it, and nothing else here reads it.
     */
    static AlarmManager alarmManager;
    static PendingIntent pendingIntent;

    public static void shortToast(Context context, String data) {
        Toast.makeText(context, data, Toast.LENGTH_SHORT).show();

    }

    public static void longToast(Context context, String data) {
        Toast.makeText(context, data, Toast.LENGTH_LONG).show();

    }

    /**
     * SimpleDateFormat is built per call, so no formatter state is shared between threads. The
     * default locale decides the digits, and dashes separate every field.
     */
    public static String currentTimeStamp() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyy-HH-mm-ss");
        String strDate = simpleDateFormat.format(new Date());
        return strDate;
    }


    /**
     * The result returns to activity.onActivityResult with the same code; context is only used to
     * build the explicit Intent.
     */
    public static void intentResult(Activity activity, Context context, Class nextActivity, int code) {
        Intent intent = new Intent(context, nextActivity);
        activity.startActivityForResult(intent, code);
    }

    public static void intentResultBundle(Activity activity, Context context, Class nextActivity, int code, Bundle bundle) {
        Intent intent = new Intent(context, nextActivity);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, code);
    }

    public static void intent(Context context, Class cl) {
        Intent intent = new Intent(context, cl);
        context.startActivity(intent);
    }

    /**
     * With an empty default region, the parser can only take a country code that the number spells
     * out itself, as with a leading plus. Any other input throws NumberParseException, which is
     * swallowed, so the preset value is returned.
     */
    public static int getCountryCode(Context context, String phone) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(context);
        int countryCode = 92;
        try {
            countryCode = phoneNumberUtil.parse(phone, "").getCountryCode();
        } catch (NumberParseException e) {
        }
        return countryCode;
    }

    /**
     * Pattern.quote makes pat literal, so "a.b" matches "XA.BY" but not "axb". find() accepts a
     * match anywhere in str, so an empty pat always returns true.
     */
    public static boolean matchCaseInsensitive(String pat, String str) {
        Pattern pattern = Pattern.compile(Pattern.quote(pat), Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    /**
     * Linear scan that casts every item to CreditorEntity, so an adapter holding other types
     * throws ClassCastException. The first case-insensitive name match wins. When nothing matches,
     * 0 is returned, which callers cannot tell apart from a match in the first position.
     */
    public static int getIndexByString(Spinner spinner, String str) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {

            if (((CreditorEntity) spinner.getItemAtPosition(i)).getNameCreditor().equalsIgnoreCase(str)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Same scan and same 0 fallback as getIndexByString, but it compares each item's toString(),
     * so it works with any adapter item type.
     */
    public static int getIndexSpinner(Spinner spinner, String str) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {

            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(str)) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * Same scan as getIndexByString over ContractsEntity items, compared by getName(); a null name
     * throws NullPointerException.
     */
    public static int getIndexByStringContract(Spinner spinner, String str) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (((ContractsEntity) spinner.getItemAtPosition(i)).getName().equalsIgnoreCase(str)) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * Matches by exact int id rather than by name, and still falls back to 0 when no creditor has
     * that id.
     */
    public static int getIndexById(Spinner spinner, int id) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {

            if (((CreditorEntity) spinner.getItemAtPosition(i)).getId() == id) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * interval is in minutes and becomes milliseconds in int arithmetic, so 30 gives 1,800,000.
     * Values above 35,791 overflow to a negative period before the call sees it. The first trigger
     * is the current elapsed time, so the broadcast fires at once and the device is woken for it.
     * Because the Intent and request code are fixed, the PendingIntent is the same one each time,
     * and a new call replaces the earlier alarm rather than adding a second one.
     */
    public static void startTimer(Context context, int interval) {
        Intent alarmIntent = new Intent(context, BackupReciever.class);
        pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 234, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime(), interval * 60 * 1000, pendingIntent);

    }

    /**
     * The same request code and intent give back the PendingIntent that startTimer scheduled, also
     * after the process has restarted, so its alarm is cancelled.
     */
    public static void cancelTimer(Context context) {
        Intent alarmIntent = new Intent(context, BackupReciever.class);
        pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 234, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Builds a content Uri for <external storage>/<app_name>/fileName through FileProvider and
     * offers it in a chooser as a PDF attachment.
     */
    public static void share(Context context, String fileName) {

        try {

            Log.d("sdfsdfsdf", "click share button");
            // getUriForFile throws IllegalArgumentException when no provider has this authority or
            // the path lies outside its configured roots. The catch at the end then shows the
            // exception message as a long toast. The Uri is computed before the SDK check, so the
            // older-SDK branch also needs it to succeed.
            Uri shareFile = FileProvider.getUriForFile(
                    context,
                    "galmevik.devtros.installmentsbookkeeper.freeversion.provider",
                    new File(Environment.getExternalStorageDirectory() + File.separator + context.getResources().getString(R.string.app_name) + File.separator, fileName));

            Log.d("sdfsdfsdf", "after provider");

            if (Build.VERSION.SDK_INT >= 24) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("application/pdf");
                // An empty recipient array leaves the address field blank for the user to fill in.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{});
                String subject = context.getText(R.string.report) + " ";
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_STREAM, shareFile);

                context.startActivity(Intent.createChooser(emailIntent, context.getText(R.string.ShareVia)));
            } else {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("application/pdf");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{});
                String subject = context.getText(R.string.report) + " ";
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // Below SDK 24 the stream is a Uri parsed from the plain path that
                // FileUtils.getAppPath builds, instead of the provider Uri.
                emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(FileUtils.getAppPath(context) + fileName));
                context.startActivity(Intent.createChooser(emailIntent, context.getText(R.string.ShareVia)));
            }
        } catch (Exception ex) {
            longToast(context, ex.getMessage());


        }


    }


    /**
     * Returns true when today is on or after the given day. month is 0-based as GregorianCalendar
     * expects, so 0 is January. Both dates are formatted as yyyyMMdd and parsed as ints, so
     * comparing the ints follows calendar order. Despite their names, intDateFromCal holds today
     * and intCurrentDate holds the given day. Adding 0 days leaves the calendar unchanged.
     */
    public static boolean expireApp(int day, int month, int year, Activity activity) {

        boolean status = false;
        String currentDate = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());

        Calendar mCalendar = new GregorianCalendar(year, month, day);
        mCalendar.add(Calendar.DAY_OF_WEEK, 0);
        String resultExistDate = new SimpleDateFormat("yyyyMMdd").format(mCalendar.getTime());

        int intDateFromCal = Integer.parseInt(currentDate);
        int intCurrentDate = Integer.parseInt(resultExistDate);

        if (intDateFromCal == intCurrentDate || intDateFromCal > intCurrentDate) {
            status = true;
        }

        return status;

    }

    /**
     * On API 23 and up, a missing grant starts the permission request (request code 1) and returns
     * false at once. The user's answer arrives later in the activity's onRequestPermissionsResult,
     * so the caller has to try again after that callback.
     */
    public static boolean isStoragePermissionGranted(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("googledrivebackup", "Permission is granted");
                return true;
            } else {

                Log.v("googledrivebackup", "Permission is revoked");
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("googledrivebackup", "Permission is granted");
            return true;
        }
    }

    /**
     * setPackage limits ACTION_GET_CONTENT to one fixed package. The picked item comes back to
     * activity.onActivityResult with the given code.
     */
    public static void openFilePicker(Activity activity, int code) {

        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT).setPackage("com.google.android.apps.docs");
        photoPickerIntent.setType("application/db");
        photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, "application/db");
        activity.startActivityForResult(Intent.createChooser(photoPickerIntent, "Choose a database file..."), code);
    }

    /**
     * The provider Uri is set both as the intent data and as EXTRA_STREAM, and the intent is
     * limited to one fixed package. message fills both the text extra and the chooser title.
     */
    public static void shareOnDrive(Activity activity, String fileUrl, String subject, String message) {

        Uri FILES_SHARING_URI = FileProvider.getUriForFile(activity, "galmevik.devtros.installmentsbookkeeper.freeversion.provider", new File(fileUrl));
        Intent intent = new Intent(Intent.ACTION_SEND, FILES_SHARING_URI);
        intent.setPackage("com.google.android.apps.docs");
        intent.putExtra(Intent.EXTRA_STREAM, FILES_SHARING_URI);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        activity.startActivity(Intent.createChooser(intent, message));
    }

    /**
     * Copies the database file "Qas" to db_backup.db under the app path and returns that path.
     * Opening the FileOutputStream truncates any earlier backup, so each call overwrites it. Any
     * failure, including a missing database file, returns null, so callers must check for null.
     */
    public static String saveDB(Activity activity) {
        try {
            String dbPathString = activity.getDatabasePath("Qas").toString();
            String newPathString = FileUtils.getAppPath(activity) + "db_backup.db";
            Log.d("savedb", dbPathString + "\n" + newPathString);
            File dbFile = new File(dbPathString);
            File newFile = new File(newPathString);
            FileInputStream fileInputStream = new FileInputStream(dbFile);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(newFile);
                // Copies from position 0 for the full size of the source channel, so the whole
                // file is copied in one call.
                fileOutputStream.getChannel().transferFrom(fileInputStream.getChannel(), 0, fileInputStream.getChannel().size());
            } finally {
                // Nested finally blocks close the output first and still close the input when
                // closing the output throws.
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } finally {
                    fileInputStream.close();
                }
            }
            return newPathString;
        } catch (Exception e) {

            return null;
        }
    }

    /**
     * Both listeners are empty, and AlertDialog dismisses itself on a button press, so each button
     * only closes the dialog.
     */
    public static void showDialog(Context context, String message) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setMessage(message)
                .setPositiveButton(R.string. ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).setNegativeButton(R.string. cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        AlertDialog alert11 = builder1.create();

        alert11.show();
    }

    /**
     * setCancelable(false) also blocks the back button, so the caller owns the returned dialog and
     * must dismiss it, because nothing in the UI can.
     */
    public static ProgressDialog showProgressDialog(Context context, String title, String message) {

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog

        progressDialog.show();
        return progressDialog;
    }

    /**
     * setLeading(fixed, multiplied) gives a line height of 1.35 plus 1.35 times the font size, so
     * a 10 pt font gets 14.85 pt between lines.
     */
    public static PdfPCell addCellValue(String title, Font fontCustom) {
        PdfPCell cell = new PdfPCell(new Phrase(title, fontCustom));
        cell.setLeading(1.35f, 1.35f);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorderColor(BaseColor.BLACK);
        return cell;
    }

    /**
     * Main cell builder for the report headers: the same 1.35/1.35 leading and centering, with a
     * caller-chosen column span and border width and 5 pt of bottom padding.
     */
    public static PdfPCell cell(String str, Font fontCustomHeader, int colspan, float borderWidthValue) {
        PdfPCell cell = new PdfPCell(new Phrase(str, fontCustomHeader));

        cell.setPaddingBottom(5);
        cell.setLeading(1.35f, 1.35f);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setColspan(colspan);
        cell.setBorderWidth(borderWidthValue);
        return cell;
    }

    /**
     * Uses a larger bottom padding (14) and NO_BORDER, so it suits free text placed outside a
     * boxed table.
     */
    public static PdfPCell addCellValueWithoutBorder(String title, Font fontCustom) {
        PdfPCell cell = new PdfPCell(new Phrase(title, fontCustom));
        cell.setPaddingBottom(14);

        cell.setLeading(1.35f, 1.35f);
        cell.setVerticalAlignment(Element.ALIGN_CENTER);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Like addCellValueWithoutBorder but keeps a black border and spans colspan columns.
     */
    public static PdfPCell addCellValueWithColspan(String title, Font fontCustom, int colspan) {
        PdfPCell cell = new PdfPCell(new Phrase(title, fontCustom));
        cell.setPaddingBottom(14);
        cell.setLeading(1.35f, 1.35f);
        cell.setVerticalAlignment(Element.ALIGN_CENTER);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setColspan(colspan);
        cell.setBorderColor(BaseColor.BLACK);
        return cell;
    }

    /**
     * Header cell with a light gray, fully opaque background (alpha 255) and 10 pt bottom padding.
     * It sets no leading, so iText's default applies.
     */
    public static PdfPCell addCellTitle(String title, Font fontCustom) {

        Phrase phraseTitle = new Phrase(title, fontCustom);

        BaseColor color = new BaseColor(216, 216, 213, 255);

        PdfPCell cellTitle = new PdfPCell(phraseTitle);
        cellTitle.setBackgroundColor(color);
        cellTitle.setPaddingBottom(10);
        cellTitle.setVerticalAlignment(Element.ALIGN_CENTER);
        cellTitle.setHorizontalAlignment(Element.ALIGN_CENTER);
        return cellTitle;
    }

    /**
     * Starts cl with every key from extras copied onto the Intent, without waiting for a result.
     */
    public static void sendBundle(Context context, Bundle extras, Class cl) {
        Intent intent = new Intent(context, cl);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * Builds a one-key Bundle, ready for sendBundle or the intent helpers further down.
     */
    public static Bundle bundleBool(String key, boolean value) {
        Bundle extras = new Bundle();
        extras.putBoolean(key, value);
        return extras;
    }

    public static Bundle bundleString(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        return extras;
    }

    /**
     * Returns false in three cases: when the launching Intent has no extras, when the key is
     * absent (getBoolean's default) and when any exception occurs, which is only logged.
     */
    public static boolean getBoolBundle(Activity activity, String key) {
        boolean value = false;
        try {

            Bundle extras = activity.getIntent().getExtras();
            if (extras != null) {

                value = (boolean) extras.getBoolean(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * Returns null when there are no extras or the key is absent.
     */
    static String getStringBundle(Activity activity, String key) {
        String value = null;
        try {

            Bundle extras = activity.getIntent().getExtras();
            if (extras != null) {

                value = extras.getString(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Parses with the default locale and a lenient parser, so an out-of-range month or day rolls
     * forward instead of failing. Text after a valid date is ignored, and ParseException is thrown
     * only when the start does not match yyyy-MM-dd.
     */
    static Date dateFormat(String strDate) throws ParseException {

        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(strDate);
        return date;
    }

    /**
     * Locale.US keeps ASCII digits on any device, so the output is the same yyyy-MM-dd shape that
     * dateFormat(String) and currentDatee use.
     */
    static String dateFormat(Date date) {
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        return formattedDate;
    }

    /**
     * Calendar.add carries into the month and year, so adding 1 to the last day of a month gives
     * the first of the next month. A negative days value moves backward.
     */
    public static Date addDays(Date d, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DATE, days);
        return c.getTime();
    }

    /**
     * Divides by ten until the value fits in -9..9, then drops the sign. 4721 goes 472, 47, 4, and
     * -385 goes -38, -3 and gives 3; 0 gives 0.
     */
    public static int firstDigit(int n) {
        int r = n;
        while (r < -9 || 9 < r) {
            r /= 10;
        }
        return Math.abs(r);
    }

    /**
     * Returns the digits after the first '.' in Float.toString, read as an int: 12.75f gives "75"
     * and 75, and 3.0f gives 0. Float.toString uses exponent form at or above 10^7 and below
     * 10^-3, which leaves text such as "0E7", and parseInt then throws NumberFormatException.
     */
    public static int getDecimal(Float decimal) {
        String decimal_str = decimal.toString();

        String remainderStr = decimal_str.substring(decimal_str.indexOf('.') + 1, decimal_str.length());

        int decimalInt = Integer.parseInt(remainderStr);

        return decimalInt;
    }

    /**
     * US symbols make the decimal point a '.', and turning grouping off removes thousands
     * separators; both are needed so Float.parseFloat can read the text back. DecimalFormat rounds
     * half-even, so 1.25f at one place gives "1.2", and 7.0f gives "7", then 7.0.
     */
    static Float decimalPlaces(float value, int decimalPlaceQty) {

        DecimalFormat df = new DecimalFormat();
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        df.setGroupingUsed(false);

        df.setMaximumFractionDigits(decimalPlaceQty);

        float returnValue = Float.parseFloat(df.format(value));

        return returnValue;

    }

    /**
     * Closes a report document that is still open, then its output stream.
     */
    public static void closeReport(Document document, FileOutputStream outputStream) {
        try {
            if (document != null && document.isOpen())
                document.close();
        } catch (Exception e) {
            Log.d("createPdf: Error: ", String.valueOf(e.getMessage()));
        }
        // Kept in its own try so the stream still gets closed when closing the document throws.
        try {
            if (outputStream != null)
                outputStream.close();
        } catch (IOException e) {
            Log.d("createPdf: Error: ", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Returns {id_firm, firm} from preferences, or null if anything throws. When the stored firm
     * name is empty, the name of firm row 1 is saved, then the id of the row with that name is
     * saved. Both are read back from preferences, so the returned pair is exactly what was stored.
     * A non-empty stored name skips the database entirely.
     */
    public static String[] firmData(Context context) {
        try {
            String firm = SettingPreference.getStringPreferences(context, "firm", "firm");
            String id_firm = SettingPreference.getStringPreferences(context, "id_firm", "id_firm");
            if (TextUtils.isEmpty(firm)) {
                DatebaseHelper db = new DatebaseHelper(context);
                String name = db.getValueInColumByWhere("firm", "name", "id", "1");
                SettingPreference.setStringPreferences(context, "firm", "firm", name);
                firm = SettingPreference.getStringPreferences(context, "firm", "firm");
                SettingPreference.setStringPreferences(context, "id_firm", "id_firm", db.getValueInColumByWhere("firm", "id", "name", name));
                id_firm = SettingPreference.getStringPreferences(context, "id_firm", "id_firm");
                db.close();

            }

            String[] data = new String[]{id_firm, firm};
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Sends an installment reminder as plain text to one fixed messaging package. The "jid" extra
     * carries the number with plus signs and spaces stripped, followed by a fixed suffix. A null
     * num throws NullPointerException before any catch applies.
     */
    public static void sendWhatsapp(Context context, String num, String name, String acc, String installment, String month, String year, String item, String firm, String address, String noty, String ntn, String accNo) {

        String pNum = num.replace("+", "");
        pNum = pNum.replace(" ", "");
        // The action set in the constructor is replaced by ACTION_SEND two lines below, so SEND is
        // the one that takes effect.
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.putExtra("jid", pNum + "@s.whatsapp.net");
        intent.setAction(Intent.ACTION_SEND);
        intent.setPackage("com.whatsapp");
        intent.setType("text/plain");

        // The two language branches differ only in the opening line: the Urdu branch uses fixed
        // escaped text, the other builds the line from string resources. Both interpolate name,
        // acc, installment, month, year and item, then add the firm line.
        if (SettingsObjectOk.isLanguageUrdu(context)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("\u0645\u0639\u0632\u0632 " + name + " , \u0627\u06a9\u0627\u0624\u0646\u0679# " + acc + ",  \u0645\u06c1\u0631\u0628\u0627\u0646\u06cc \u0641\u0631\u0645\u0627 \u06a9\u0631 \u0627\u067e\u0646\u06cc \u0627\u0646\u0633\u0679\u0627\u0644\u0644\u0645\u0646\u0679 \u06a9\u06cc \u0631\u0642\u0645 " + installment + " \u0631\u0648\u067e\u06d2, \u0628\u062a\u0627\u0631\u06cc\u062e " + month + " " + year + " , \u0622\u0626\u0679\u0645 " + item + " \u062c\u0645\u0639 \u06a9\u0631\u0648\u0627 \u062f\u06cc\u06ba. \u0634\u06a9\u0631\u06cc\u06c1 \n\n ");
            stringBuilder.append(firm);
            stringBuilder.append("\n");

            // Each optional line is added only when non-empty. A null value makes isEmpty throw
            // NullPointerException, which is caught and logged, so that line is left out and the
            // message still goes out.
            try {
                if (!address.isEmpty()) {
                    stringBuilder.append("Address: " + address);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!noty.isEmpty()) {
                    stringBuilder.append("Phone: " + noty);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!ntn.isEmpty()) {
                    stringBuilder.append("NTN: " + ntn);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The account number is added only when non-null and, unlike the lines above, gets no
            // trailing newline, so it always ends the message.
            if (accNo != null) {
                try {


                    stringBuilder.append("Account no.: " + accNo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            intent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(context.getText(R.string.dear).toString() + " " + name + " Acc# " + acc + ", " + context.getText(R.string.deposit_installment).toString() + " amount " + installment + " month of " + month + " " + year + " of item " + item + ". thank you\n\n");
            stringBuilder.append(firm);
            stringBuilder.append("\n");

            try {
                if (!address.isEmpty()) {
                    stringBuilder.append("Address: " + address);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!noty.isEmpty()) {
                    stringBuilder.append("Phone: " + noty);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                if (!ntn.isEmpty()) {
                    stringBuilder.append("NTN: " + ntn);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (accNo != null) {
                try {


                    stringBuilder.append("Account no.: " + accNo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            intent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
        }

        // If the target package is not installed, the ActivityNotFoundException is only logged, so
        // the user gets no on-screen feedback.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the same reminder body as sendWhatsapp but hands it to any SMS app through an smsto:
     * Uri, with the text in the "sms_body" extra. item is a CharSequence, and string concatenation
     * turns it into text through toString().
     */
    public static void sendMessage(Context context, String num, String name, String acc, String installment, String month, String year, CharSequence item, String firm, String address, String noty, String ntn, String accNo) {

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);

        // The number is inserted into the Uri as given, without the stripping that sendWhatsapp
        // applies.
        smsIntent.setData(Uri.parse("smsto:" + num));

        Log.d("sendsms", SettingsObjectOk.isLanguageUrdu(context) + "");
        if (SettingsObjectOk.isLanguageUrdu(context)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("\u0645\u0639\u0632\u0632 " + name + " , \u0627\u06a9\u0627\u0624\u0646\u0679# " + acc + ",  \u0645\u06c1\u0631\u0628\u0627\u0646\u06cc \u0641\u0631\u0645\u0627 \u06a9\u0631 \u0627\u067e\u0646\u06cc \u0627\u0646\u0633\u0679\u0627\u0644\u0644\u0645\u0646\u0679 \u06a9\u06cc \u0631\u0642\u0645 " + installment + " \u0631\u0648\u067e\u06d2, \u0628\u062a\u0627\u0631\u06cc\u062e " + month + " " + year + " , \u0622\u0626\u0679\u0645 " + item + " \u062c\u0645\u0639 \u06a9\u0631\u0648\u0627 \u062f\u06cc\u06ba. \u0634\u06a9\u0631\u06cc\u06c1 \n\n ");
            stringBuilder.append(firm);
            stringBuilder.append("\n");

            try {
                if (!address.isEmpty()) {
                    stringBuilder.append("Address: " + address);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!noty.isEmpty()) {
                    stringBuilder.append("Phone: " + noty);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!ntn.isEmpty()) {
                    stringBuilder.append("NTN: " + ntn);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (accNo != null) {
                try {


                    stringBuilder.append("Account no.: " + accNo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            smsIntent.putExtra("sms_body", stringBuilder.toString());
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(context.getText(R.string.dear).toString() + " " + name + " Acc# " + acc + ", " + context.getText(R.string.deposit_installment).toString() + " amount " + installment + " month of " + month + " " + year + " of item " + item + ". thank you\n\n");
            stringBuilder.append(firm);
            stringBuilder.append("\n");

            try {
                if (!address.isEmpty()) {
                    stringBuilder.append("Address: " + address);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!noty.isEmpty()) {
                    stringBuilder.append("Phone: " + noty);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!ntn.isEmpty()) {
                    stringBuilder.append("NTN: " + ntn);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (accNo != null) {
                try {


                    stringBuilder.append("Account no.: " + accNo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            smsIntent.putExtra("sms_body", stringBuilder.toString());
        }

        // resolveActivity returns null when no app handles smsto:, and the send is then skipped
        // silently instead of throwing.
        if (smsIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(smsIntent);

        }
    }

    /**
     * Receipt for a payment already made. It follows sendMessage's layout, but takes a single date
     * string instead of month and year, and the non-Urdu branch uses the thankyou_paid_up text.
     */
    public static void sendPaidMessage(Context context, String num, String name, String acc, String installment, String date, CharSequence item, String firm, String address, String noty, String ntn, String accNo) {

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);

        smsIntent.setData(Uri.parse("smsto:" + num));

        // As in sendMessage, only the first line depends on the language; the firm, address,
        // phone, NTN and account lines follow the same null and empty rules.
        if (SettingsObjectOk.isLanguageUrdu(context)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("\u0645\u0639\u0632\u0632  " + name + " , \u0627\u06a9\u0627\u0624\u0646\u0679# " + acc + ",  \u0622\u067e\u06a9\u06cc \u0627\u0646\u0633\u0679\u0627\u0644\u0644\u0645\u0646\u0679 \u06a9\u06cc \u0631\u0642\u0645 \u06a9\u0627\u0645\u06cc\u0627\u0628\u06cc \u06a9\u06d2 \u0633\u0627\u062a\u06be \u0627\u062f\u0627 \u06c1\u0648 \u06af\u0626\u06cc \u06c1\u06d2-  \u0631\u0642\u0645 :  " + installment + " , \u0628\u062a\u0627\u0631\u06cc\u062e :  " + date + " , \u0622\u0626\u0679\u0645 : " + item + ". \u0634\u06a9\u0631\u06cc\u06c1\n\n");
            stringBuilder.append(firm);
            stringBuilder.append("\n");

            try {
                if (!address.isEmpty()) {
                    stringBuilder.append("Address: " + address);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!noty.isEmpty()) {
                    stringBuilder.append("Phone: " + noty);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!ntn.isEmpty()) {
                    stringBuilder.append("NTN: " + ntn);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (accNo != null) {
                try {


                    stringBuilder.append("Account no.: " + accNo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            smsIntent.putExtra("sms_body", stringBuilder.toString());
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(context.getText(R.string.dear).toString() + " " + name + " Acc# " + acc + ", " + context.getText(R.string.thankyou_paid_up).toString() + " of amount " + installment + " dated " + date + " of item " + item + ". thank you\n\n");
            stringBuilder.append(firm);
            stringBuilder.append("\n");

            try {
                if (!address.isEmpty()) {
                    stringBuilder.append("Address: " + address);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!noty.isEmpty()) {
                    stringBuilder.append("Phone: " + noty);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!ntn.isEmpty()) {
                    stringBuilder.append("NTN: " + ntn);
                    stringBuilder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (accNo != null) {
                try {


                    stringBuilder.append("Account no.: " + accNo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            smsIntent.putExtra("sms_body", stringBuilder.toString());
        }

        if (smsIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(smsIntent);

        }
    }

    /**
     * ACTION_CALL dials immediately instead of opening the dialer. Without the CALL_PHONE runtime
     * permission, startActivity throws SecurityException, and this method does not catch it.
     */
    public static void call(Context context, String num) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + num));
        context.startActivity(callIntent);
    }

    /**
     * The dialog cannot be cancelled, so the user has to pick a button. The positive button opens
     * the store listing for the same package id that paidApplicationId returns; the negative
     * button only dismisses the dialog.
     */
    public static void featureRestrictedDialog(final Activity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton(R.string. Full_Version, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=galmevik.devtros.installmentsbookkeeper"));
                activity.startActivity(intent);//Full version
            }
        });
        builder.setNegativeButton(R.string. cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        builder.show();
    }

    /**
     * Calendar.MONTH is 0-based, so adding 1 gives the 1-based value that getMonth(int) expects.
     */
    public static String getMonth() {
        String month = Util.getMonth(Calendar.getInstance(TimeZone.getDefault()).get(Calendar.MONTH) + 1);

        return month;
    }

    public static int getCurrentDay() {
        int currentDay = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.DATE);

        return currentDay;
    }

    public static String getYear() {
        String year = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.YEAR) + "";

        return year;
    }

    /**
     * Looks up the full month name for the default locale; 1 maps to index 0. A value of 0 or
     * below throws ArrayIndexOutOfBoundsException.
     */
    public static String getMonth(int month) {
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();


        return months[month - 1];
    }

    /**
     * Fills one intro slide from the given strings, an image resource id and a background color.
     */
    public static SliderPage slide(String title, String description, int image, int bgColor) {
        SliderPage slide = new SliderPage();
        slide.setTitle(title);
        slide.setDescription(description);
        slide.setImageDrawable(image);
        slide.setBgColor(bgColor);

        return slide;
    }

    /**
     * Calendar.add clamps the day to the target month's length, so the 31st plus one month in a
     * 30-day month gives the 30th.
     */
    public static Date onMonthAdvanceDate() {

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 1);
        Date currentDatePlusOne = cal.getTime();
        return currentDatePlusOne;
    }


    /**
     * Uses the default locale with a short month name and a 12-hour clock with an AM/PM marker.
     * firmTable prints this in the report header.
     */
    public static String currentDate() {
        DateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa", Locale.getDefault());

        Date today = Calendar.getInstance().getTime();
        String currentDate = df.format(today);
        return currentDate;
    }


    /**
     * yyyy-MM-dd with Locale.US digits, the same shape that dateFormat(String) parses.
     */
    public static String currentDatee() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String formattedDate = sdf.format(c.getTime());
        return formattedDate;
    }


    /**
     * Formats beginCal with patternDate and compares it with the start field's text through
     * BaseActivity.operateBetweenDate. Both branches write endCal into the end field; only a
     * result of zero or less also clears the error on the start field.
     */
    public static void updateLabelStart(String patternDate, EditText startDate, EditText entDate, Calendar beginCal, Calendar endCal) {
        String myFormat = patternDate;
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        String startDateString = startDate.getText().toString();
        String endDateString = sdf.format(beginCal.getTime());


        if (BaseActivity.operateBetweenDate(startDateString, endDateString) > 0) {

            entDate.setText(sdf.format(endCal.getTime()));

        } else {

            startDate.setError(null);
            entDate.setText(sdf.format(endCal.getTime()));

        }
    }

    /**
     * When operateBetweenDate gives zero or more, endCal is written to the end field. Otherwise
     * the end field gets calendar's date, an error and the focus, and the same message appears as
     * a toast.
     */
    public static void updateLabelEnd(String patternDate, EditText endDateField, EditText startDateField, Calendar beginCal, Calendar endCal, Context context, Calendar calendar) {
        String myFormat = patternDate;
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);


        String startDateString = startDateField.getText().toString();
        String endDateFieldString = sdf.format(beginCal.getTime());


        if (BaseActivity.operateBetweenDate(startDateString, endDateFieldString) >= 0) {


            endDateField.setText(sdf.format(endCal.getTime()));
            // Calls operateBetweenDate again with the same two strings, purely for the log line.
            Log.e("betweenDay", BaseActivity.operateBetweenDate(startDateString, sdf.format(beginCal.getTime())) + "");

            Log.d("updatelabelend", "4");

        } else {

            endDateField.setText(sdf.format(calendar.getTime()));
            endDateField.setError(context.getText(R.string. This_date_must_be_after_the_start_date_or_same_day));
            endDateField.setFocusable(true);
            endDateField.setFocusableInTouchMode(true);
            endDateField.requestFocus();
            Toast.makeText(context, context.getText(R.string. This_date_must_be_after_the_start_date_or_same_day), Toast.LENGTH_SHORT).show();

        }


    }

    /**
     * Adds four parts to an open document in order: the firm table or an empty Paragraph, an
     * account block, a customer row, a guarantor row and an amounts-and-contract row. Any
     * exception stops the sequence, and its message is shown as a toast.
     */
    public static void reportHeader(Context context, Document document, boolean showDetails, Font fontCustom, Font fontCustomHeader, Font fontCustomAmount, String accountNo, String customerName, String name, String customerName2, String acountDate, String cell, String acc
            , String jobCustom, String currency, String address, String cnic, String totalAmount, String debt, String remainingpayment, String amountPaid, String advanceAmount, String discount, String nameContract
            , String contractDetails, String conractStartDate, String conractEndDate, String contractDebt, String contractFine, String gurantePerson, String guranteCnic, String guranteNumber, String guranteAddress
    ) {

        try {

            if (SettingsObjectOk.showCreditorAndContracts(context)) {
                document.add(firmTable(context, fontCustom, fontCustomHeader));
            } else {
                Paragraph paragraph = new Paragraph();
                document.add(paragraph);
            }


            // One-column borderless block: the account number over the opening date.
            PdfPTable tableExtraDat = new PdfPTable(1);
            tableExtraDat.setHorizontalAlignment(Element.ALIGN_TOP);
            tableExtraDat.setSpacingAfter(5);
            tableExtraDat.setTotalWidth(20);
            tableExtraDat.completeRow();
            tableExtraDat.setWidthPercentage(100);

            PdfPCell pdfPCellAcc = cell(context.getText(R.string.account_no).toString() + ": " + acc, fontCustom, 1, 1f);
            pdfPCellAcc.setBorder(Rectangle.NO_BORDER);
            pdfPCellAcc.setHorizontalAlignment(Element.ALIGN_TOP);
            tableExtraDat.addCell(pdfPCellAcc);

            PdfPCell pdfPCellAccDate = cell(context.getText(R.string.account_opening_date).toString() + ": " + acountDate, fontCustom, 1, 1f);
            pdfPCellAccDate.setBorder(Rectangle.NO_BORDER);
            pdfPCellAccDate.setHorizontalAlignment(Element.ALIGN_TOP);
            tableExtraDat.addCell(pdfPCellAccDate);


            document.add(tableExtraDat);
            // The spans 5+3+3+4+4 add up to the 19 columns, so the five customer cells fill
            // exactly one row. A left border on the first cell, a right border on the last and top
            // and bottom borders on all of them draw a single box around the row.
            PdfPTable table2 = new PdfPTable(19);
            table2.setSpacingAfter(5);
            table2.setTotalWidth(500);
            table2.setHorizontalAlignment(Element.ALIGN_MIDDLE);
            table2.completeRow();
            table2.setWidthPercentage(100);

            PdfPCell pdfPCellNameValue = cell(context.getText(R.string.nameCustom).toString() + ": " + customerName2, fontCustom, 5, 1);
            pdfPCellNameValue.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.LEFT);
            pdfPCellNameValue.setHorizontalAlignment(Element.ALIGN_TOP);

            table2.addCell(pdfPCellNameValue);

            PdfPCell pdfPCellPhoneValue = cell(context.getText(R.string.cell).toString() + ": " + cell, fontCustom, 3, 1);
            pdfPCellPhoneValue.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table2.addCell(pdfPCellPhoneValue);


            PdfPCell pdfPCellCnicValue = cell(context.getText(R.string.cnic).toString() + ": " + cnic, fontCustom, 3, 1);
            pdfPCellCnicValue.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table2.addCell(pdfPCellCnicValue);

            PdfPCell pdfPCellAddressValue = cell(context.getText(R.string.address).toString() + ": " + address, fontCustom, 4, 1);
            pdfPCellAddressValue.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table2.addCell(pdfPCellAddressValue);


            PdfPCell pdfPCelljobValue = cell(SettingsObjectOk.getStringJobOROther(context) + ": " + jobCustom, fontCustom, 4, 1);
            pdfPCelljobValue.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
            table2.addCell(pdfPCelljobValue);
            document.add(table2);

            // Four guarantor cells of span 1 fill this four-column row.
            PdfPTable table2Gurantes = new PdfPTable(4);
            table2Gurantes.setSpacingAfter(5);
            table2Gurantes.setTotalWidth(500);
            table2Gurantes.setHorizontalAlignment(Element.ALIGN_TOP);
            table2Gurantes.completeRow();
            table2Gurantes.setWidthPercentage(100);

            PdfPCell pdfPCellGurantePerson = cell(context.getText(R.string.guarante_person).toString() + ": " + gurantePerson, fontCustom, 1, 1);
            pdfPCellGurantePerson.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.LEFT);
            pdfPCellGurantePerson.setHorizontalAlignment(Element.ALIGN_TOP);

            table2Gurantes.addCell(pdfPCellGurantePerson);

            PdfPCell pdfPCellGuranteCnic = cell(context.getText(R.string.cnic).toString() + ": " + guranteCnic, fontCustom, 1, 1);
            pdfPCellGuranteCnic.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            pdfPCellGuranteCnic.setHorizontalAlignment(Element.ALIGN_TOP);
            table2Gurantes.addCell(pdfPCellGuranteCnic);


            PdfPCell pdfPCellGuranteCell = cell(context.getText(R.string.mobile_no).toString() + ": " + guranteNumber, fontCustom, 1, 1);
            pdfPCellGuranteCell.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            pdfPCellGuranteCell.setHorizontalAlignment(Element.ALIGN_TOP);
            table2Gurantes.addCell(pdfPCellGuranteCell);

            PdfPCell pdfPCellGuranteAddress = cell(context.getText(R.string.address).toString() + ": " + guranteAddress, fontCustom, 1, 1);
            pdfPCellGuranteAddress.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
            pdfPCellGuranteAddress.setHorizontalAlignment(Element.ALIGN_TOP);
            table2Gurantes.addCell(pdfPCellGuranteAddress);
            document.add(table2Gurantes);


            // The spans 3+5+2+3+3+5+4+3 add up to the 28 columns, so these eight cells form one
            // boxed row. Each amount goes through notScientific, so "1500.0" prints as 1500 and
            // "1500.5" as 1500.50.
            PdfPTable table3 = new PdfPTable(28);
            table3.setSpacingAfter(5);
            table3.setTotalWidth(500);
            table3.setHorizontalAlignment(Element.ALIGN_MIDDLE);
            table3.completeRow();
            table3.setWidthPercentage(100);
            // Double.valueOf throws on null or non-numeric text. The catch below then shows a
            // toast, and every table already added stays in the document.
            PdfPCell totalAmountCell = cell(context.getText(R.string.total_amount).toString() + ": " + notScientific(Double.valueOf(totalAmount)) + " " + currency, fontCustom, 3, 1);
            totalAmountCell.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.LEFT);
            table3.addCell(totalAmountCell);

            PdfPCell advanceAmountCell = cell(context.getText(R.string.advance_amount).toString() + ": " + notScientific(Double.valueOf(advanceAmount)) + " " + currency, fontCustom, 5, 1);
            advanceAmountCell.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table3.addCell(advanceAmountCell);

            PdfPCell pdfPCellDiscountValue = cell(context.getText(R.string.discount).toString() + ": " + notScientific(Double.valueOf(discount)) + " " + currency, fontCustom, 2, 1);
            pdfPCellDiscountValue.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table3.addCell(pdfPCellDiscountValue);

            PdfPCell pdfPCellDebtValue = cell(context.getText(R.string.debt).toString() + ": " + notScientific(Double.valueOf(debt)) + " " + currency, fontCustom, 3, 1);
            pdfPCellDebtValue.setBorder(Rectangle.TOP | Rectangle.BOTTOM);

            table3.addCell(pdfPCellDebtValue);

            PdfPCell pdfPCellAmountPaidValue = cell(context.getText(R.string.amount_paid).toString() + ": " + notScientific(Double.valueOf(amountPaid)) + " " + currency, fontCustom, 3, 1);
            pdfPCellAmountPaidValue.setBorder(Rectangle.TOP | Rectangle.BOTTOM);

            table3.addCell(pdfPCellAmountPaidValue);

            // The remaining amount is the only cell drawn with fontCustomAmount, so it stands out
            // from the other values.
            PdfPCell pdfPCellTotalRemainingAmountValue = cell(context.getText(R.string.remaining_amount).toString() + ": " + notScientific(Double.valueOf(remainingpayment)) + " " + currency, fontCustomAmount, 5, 1);
            pdfPCellTotalRemainingAmountValue.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table3.addCell(pdfPCellTotalRemainingAmountValue);


            PdfPCell pdfPCellInstallmentChargeValue = cell(context.getText(R.string.Contract).toString() + ": " + nameContract, fontCustom, 4, 1);
            pdfPCellInstallmentChargeValue.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table3.addCell(pdfPCellInstallmentChargeValue);

            PdfPCell pdfPCellNumberOfInstallmentValue = cell(context.getText(R.string.contract_details).toString() + ": " + contractDetails, fontCustom, 3, 1);
            pdfPCellNumberOfInstallmentValue.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);

            table3.addCell(pdfPCellNumberOfInstallmentValue);
            document.add(table3);


        } catch (Exception e) {
            Util.longToast(context, e.getMessage());
        }

    }


    /**
     * Builds the first three parts of reportHeader (firm, account block and the 19-column customer
     * row) without the guarantor and amounts rows. The name cell takes the name argument. With no
     * numeric parsing here, it is less likely to stop partway.
     */
    public static void reportHeaderCustomerDetails(Context context, Document document, Font fontCustom, Font fontCustomHeader, Font fontCustomAmount, String accountNo, String customerName, String name, String acountDate, String cell, String acc
            , String jobCustom, String currency, String address, String cnic) {

        try {

            if (SettingsObjectOk.showCreditorAndContracts(context)) {
                document.add(firmTable(context, fontCustom, fontCustomHeader));
            } else {
                Paragraph paragraph = new Paragraph();
                document.add(paragraph);
            }


            PdfPTable tableExtraData = new PdfPTable(1);
            tableExtraData.setHorizontalAlignment(Element.ALIGN_TOP);
            tableExtraData.setSpacingAfter(5);
            tableExtraData.setTotalWidth(20);
            tableExtraData.completeRow();
            tableExtraData.setWidthPercentage(100);

            PdfPCell pdfPCellAccountNo = cell(context.getText(R.string.account_no).toString() + ": " + acc, fontCustom, 1, 1f);
            pdfPCellAccountNo.setBorder(Rectangle.NO_BORDER);
            pdfPCellAccountNo.setHorizontalAlignment(Element.ALIGN_TOP);
            tableExtraData.addCell(pdfPCellAccountNo);

            PdfPCell pdfPCellCreatedUpdate = cell(context.getText(R.string.account_opening_date).toString() + ": " + acountDate, fontCustom, 1, 1f);
            pdfPCellCreatedUpdate.setBorder(Rectangle.NO_BORDER);
            pdfPCellCreatedUpdate.setHorizontalAlignment(Element.ALIGN_TOP);
            tableExtraData.addCell(pdfPCellCreatedUpdate);

            document.add(tableExtraData);

            PdfPTable table2 = new PdfPTable(19);
            table2.setSpacingAfter(5);
            table2.setTotalWidth(500);
            table2.setHorizontalAlignment(Element.ALIGN_MIDDLE);
            table2.completeRow();
            table2.setWidthPercentage(100);

            PdfPCell pdfPCellCustomerName = cell(context.getText(R.string.nameCustom).toString() + ": " + name, fontCustom, 5, 1);
            pdfPCellCustomerName.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.LEFT);
            pdfPCellCustomerName.setHorizontalAlignment(Element.ALIGN_TOP);
            table2.addCell(pdfPCellCustomerName);

            PdfPCell pdfPCellTelephoneCustomer = cell(context.getText(R.string.cell).toString() + ": " + cell, fontCustom, 3, 1);
            pdfPCellTelephoneCustomer.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table2.addCell(pdfPCellTelephoneCustomer);

            PdfPCell pdfPCellCnic = cell(context.getText(R.string.cnic).toString() + ": " + cnic, fontCustom, 3, 1);
            pdfPCellCnic.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table2.addCell(pdfPCellCnic);

            PdfPCell pdfPCellAddress = cell(context.getText(R.string.address).toString() + ": " + address, fontCustom, 4, 1);
            pdfPCellAddress.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table2.addCell(pdfPCellAddress);

            PdfPCell pdfPCellJobCustom = cell(SettingsObjectOk.getStringJobOROther(context) + ": " + jobCustom, fontCustom, 4, 1);
            pdfPCellJobCustom.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
            table2.addCell(pdfPCellJobCustom);
            document.add(table2);

        } catch (Exception e) {
            Util.longToast(context, e.getMessage());
        }

    }


    /**
     * Three columns with relative widths 75:325:100, which is 15%, 65% and 20% of the page width.
     * The first cell spans four rows, and eight more cells fill the other two columns of those
     * rows: the name beside the current date, then address, phone and the NTN label, each beside a
     * blank. Any exception is swallowed, and the table is returned with whatever cells it holds so
     * far.
     */
    public static PdfPTable firmTable(Context context, Font fontCustom, Font fontCustomHeader) {


        PdfPTable table = new PdfPTable(3);
        try {

            int[] columnsWidth = new int[]{75, 325, 100};

            table.setWidths(columnsWidth);

            table.setSpacingAfter(5);
            table.setTotalWidth(500);
            table.setHorizontalAlignment(Element.ALIGN_MIDDLE);
            table.completeRow();
            table.setWidthPercentage(100);
            DatebaseHelper db = new DatebaseHelper(context);
            // The firm id comes from the "id_firm" preference that firmData writes. Each column is
            // a separate query, and the helper is closed before any cell is built.
            String id = SettingPreference.getStringPreferences(context, "id_firm", "id_firm");

            String name = db.getValueInColumByWhere("firm", "name", "id", id);
            String cnic = db.getValueInColumByWhere("firm", "cnic", "id", id);
            String phone = db.getValueInColumByWhere("firm", "phone", "id", id);
            String address = db.getValueInColumByWhere("firm", "address", "id", id);
            String image = db.getValueInColumByWhere("firm", "img", "id", id);
            db.close();

            // The left cell is the logo when the logo setting is on and the image path exists. It
            // is a blank of the same 40 pt height when the path is empty or missing, and an 80 pt
            // blank when the logo setting is off.
            if (SettingsObjectOk.logoOrNo(context)) {
                try {
                    if (!TextUtils.isEmpty(image)) {

                        File imgFile = new File(image);

                        if (imgFile.exists()) {

                            Log.d("logoornot", image);
                            // The constructor's true argument scales the image to fit the cell,
                            // which the fixed height then limits to 40 pt.
                            Image img = Image.getInstance(imgFile.getPath());
                            PdfPCell cell = new PdfPCell(img, true);

                            cell.setFixedHeight(40f);
                            cell.setBorder(Rectangle.NO_BORDER);
                            cell.setColspan(1);
                            cell.setRowspan(4);
                            cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);

                            table.addCell(cell);
                        } else {
                            PdfPCell pdfPCellHeaderNameLeft = cell(" ", fontCustom, 1, 0);
                            pdfPCellHeaderNameLeft.setHorizontalAlignment(Element.ALIGN_LEFT);
                            pdfPCellHeaderNameLeft.setBorder(Rectangle.NO_BORDER);

                            pdfPCellHeaderNameLeft.setFixedHeight(40f);
                            pdfPCellHeaderNameLeft.setColspan(1);
                            pdfPCellHeaderNameLeft.setRowspan(4);

                            table.addCell(pdfPCellHeaderNameLeft);
                        }


                    } else {
                        PdfPCell pdfPCellHeaderNameLeft = cell(" ", fontCustom, 1, 0);
                        pdfPCellHeaderNameLeft.setHorizontalAlignment(Element.ALIGN_LEFT);
                        pdfPCellHeaderNameLeft.setBorder(Rectangle.NO_BORDER);

                        pdfPCellHeaderNameLeft.setFixedHeight(40f);
                        pdfPCellHeaderNameLeft.setColspan(1);
                        pdfPCellHeaderNameLeft.setRowspan(4);

                        table.addCell(pdfPCellHeaderNameLeft);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                PdfPCell pdfPCellHeaderNameLeft = cell(" ", fontCustom, 1, 0);
                pdfPCellHeaderNameLeft.setHorizontalAlignment(Element.ALIGN_LEFT);
                pdfPCellHeaderNameLeft.setBorder(Rectangle.NO_BORDER);

                pdfPCellHeaderNameLeft.setFixedHeight(80f);
                pdfPCellHeaderNameLeft.setColspan(1);
                pdfPCellHeaderNameLeft.setRowspan(4);

                table.addCell(pdfPCellHeaderNameLeft);
            }


            // A null firm name makes toUpperCase throw here, and the outer catch returns the table
            // holding only the left cell.
            PdfPCell pdfPCellHeaderNameLeft = new PdfPCell(new Phrase(name.toUpperCase(), fontCustom));
            pdfPCellHeaderNameLeft.setHorizontalAlignment(Element.ALIGN_CENTER);
            pdfPCellHeaderNameLeft.setBorder(Rectangle.NO_BORDER);

            table.addCell(pdfPCellHeaderNameLeft);

            PdfPCell pdfPCellHeaderNoLeft = new PdfPCell(new Phrase(Util.currentDate(), fontCustom));
            pdfPCellHeaderNoLeft.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdfPCellHeaderNoLeft.setBorder(Rectangle.NO_BORDER);

            table.addCell(pdfPCellHeaderNoLeft);
            PdfPCell pdfPCellHeaderNameRight = new PdfPCell(new Phrase(context.getText(R.string.address) + ": " + address, fontCustom));
            pdfPCellHeaderNameRight.setHorizontalAlignment(Element.ALIGN_CENTER);
            pdfPCellHeaderNameRight.setBorder(Rectangle.NO_BORDER);

            table.addCell(pdfPCellHeaderNameRight);

            PdfPCell pdfPCellHeaderNoRight = new PdfPCell(new Phrase(" ", fontCustom));
            pdfPCellHeaderNoRight.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdfPCellHeaderNoRight.setBorder(Rectangle.NO_BORDER);

            table.addCell(pdfPCellHeaderNoRight);

            PdfPCell pdfPCellHeaderPhoneRight = new PdfPCell(new Phrase(context.getText(R.string.cell) + ": " + phone, fontCustom));
            pdfPCellHeaderPhoneRight.setHorizontalAlignment(Element.ALIGN_CENTER);
            pdfPCellHeaderPhoneRight.setBorder(Rectangle.NO_BORDER);

            table.addCell(pdfPCellHeaderPhoneRight);
            PdfPCell pdfPCellHeaderPhoneLeft = new PdfPCell(new Phrase(" ", fontCustom));
            pdfPCellHeaderPhoneLeft.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdfPCellHeaderPhoneLeft.setBorder(Rectangle.NO_BORDER);

            table.addCell(pdfPCellHeaderPhoneLeft);

            PdfPCell pdfPCellHeaderCnicRight = new PdfPCell(new Phrase(context.getText(R.string.ntn) + ": " + cnic, fontCustom));
            pdfPCellHeaderCnicRight.setHorizontalAlignment(Element.ALIGN_CENTER);
            pdfPCellHeaderCnicRight.setBorder(Rectangle.NO_BORDER);

            table.addCell(pdfPCellHeaderCnicRight);
            PdfPCell pdfPCellHeaderCniLeft = new PdfPCell(new Phrase(" ", fontCustom));
            pdfPCellHeaderCniLeft.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdfPCellHeaderCniLeft.setBorder(Rectangle.NO_BORDER);

            table.addCell(pdfPCellHeaderCniLeft);

        } catch (Exception e) {

        }
        return table;

    }


    /**
     * Reads src and writes a copy to dest with the Full_payment text stamped translucently across
     * the centre of every page. Exceptions from reading, font loading or writing propagate to the
     * caller.
     */
    public static void manipulatePdf(String src, String dest, Context context) throws DocumentException, IOException {

        // IDENTITY_H with embedding keeps every glyph the text uses in the output, which the Urdu
        // text needs.
        BaseFont bf = BaseFont.createFont("assets/fonts/brandon_medium.otf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        BaseFont bfCairoSemiBold = BaseFont.createFont("assets/fonts/cairo_semi_bold.otf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);

        BaseColor color = new BaseColor(255, 0, 0, 255);
        Font font = new Font(bf, 50, Font.NORMAL, color);
        Font fontUrdu = new Font(bfCairoSemiBold, 45, Font.NORMAL, color);

        ArabicLigaturizer ligaturizer = new ArabicLigaturizer();


        String watermarkedText = context.getText(R.string.Full_payment).toString();

        PdfReader reader = new PdfReader(src);
        int numPages = reader.getNumberOfPages();
        Log.d("numberofpagesmanu", numPages + "");
        PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(dest));
        Font FONT = new Font(Font.FontFamily.HELVETICA, 40);


        Phrase p;

        p = new Phrase(watermarkedText, fontUrdu);


        PdfGState gs1 = new PdfGState();
        gs1.setFillOpacity(0.3f);
        PdfContentByte over;


        int i = 1;
        while (i <= numPages) {

            // The size with rotation gives the visible centre; a 595 by 842 page gives (297.5,
            // 421).
            Rectangle pageSize = reader.getPageSizeWithRotation(i);
            float x = (pageSize.getLeft() + pageSize.getRight()) / 2;
            float y = (pageSize.getTop() + pageSize.getBottom()) / 2;


            over = stamper.getOverContent(i);


            // saveState and restoreState limit the 0.3 fill opacity to the watermark, so content
            // added later is not faded.
            over.saveState();

            over.setGState(gs1);

            // Right-to-left run direction is used only when the app language is Urdu, so
            // ColumnText shapes and orders that text; other languages use no bidi. The rotation
            // argument 0 keeps the text horizontal.
            ColumnText.showTextAligned(over, Element.ALIGN_CENTER, p, x, y, 0,
                    SettingsObjectOk.isLanguageUrdu(context) ? PdfWriter.RUN_DIRECTION_RTL : PdfWriter.RUN_DIRECTION_NO_BIDI, 0);

            over.restoreState();
            i++;
        }

        // Closing the stamper writes dest, and it must happen before the reader is closed.
        stamper.close();
        reader.close();

    }

    /**
     * The object is sent as a Gson JSON string under "obj", and the receiver must parse it back
     * with the matching class. putExtras runs after it, so a bundle key named "obj" would replace
     * the JSON.
     */
    public static void intentObjectWithAndBundle(Activity activity, Context context, Class nextActivity, Object  object, Bundle bundle) {
        Intent intent = new Intent(context, nextActivity);
        String jsonString = new Gson().toJson(object);
        intent.putExtra("obj", jsonString);
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }
    /**
     * Same JSON "obj" extra as intentObjectWithAndBundle, without a bundle or a result.
     */
    public static void intentObject(Activity activity, Context context, Class nextActivity, Object  object) {
        Intent intent = new Intent(context, nextActivity);
        String jsonString = new Gson().toJson(object);
        intent.putExtra("obj", jsonString);

        activity.startActivity(intent);
    }

    /**
     * Copies bundle onto an explicit Intent and starts it without a result.
     */
    public static void intentBundle(Activity activity, Context context, Class nextActivity,Bundle bundle) {
        Intent intent = new Intent(context, nextActivity);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Combines the JSON "obj" extra and the bundle (in the same order as
     * intentObjectWithAndBundle) and delivers the result to onActivityResult with requestCode.
     */
    public static   void intentObjectBundleRequestCode(Activity activity, Context context, Class nextActivity, Object  object, Bundle
            bundle, int requestCode) {
        Intent intent = new Intent(context, nextActivity);
        String jsonString = new Gson().toJson(object);
        intent.putExtra("obj", jsonString);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * JSON "obj" extra only, with the result returned under requestCode.
     */
    public static void intentObjectRequestCode(Activity activity, Context context, Class nextActivity, Object  object,int requestCode) {
        Intent intent = new Intent(context, nextActivity);
        String jsonString = new Gson().toJson(object);
        intent.putExtra("obj", jsonString);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Same as intentResult: a plain explicit Intent started for a result.
     */
    public static void intentRequestCode(Activity activity, Context context, Class nextActivity,int requestCode) {
        Intent intent = new Intent(context, nextActivity);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Same as intentResultBundle, with the arguments in a different order.
     */
    public static void intentBundleRequestCode(Activity activity, Context context, Class nextActivity,Bundle bundle,int requestCode) {
        Intent intent = new Intent(context, nextActivity);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,requestCode);
    }


    /**
     * CLEAR_TASK together with NEW_TASK makes nextActivity the root of a fresh task and drops the
     * rest of the back stack. The current activity is finished before the new one starts.
     */
    public static void restart(Activity activity, Class nextActivity) {
        Intent intent = new Intent(activity, nextActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.finish();
        activity.startActivity(intent);

    }


    /**
     * Keeps two decimals only when there is a fractional part: 2.5 gives "2.50", then 2.5, and 7.0
     * gives "7", then 7.0. The int cast truncates toward zero, so negative fractions are detected
     * too. Rounding is half-even, and US symbols keep the '.' that parseDouble needs.
     */
    public static double notScientificValue(double value) {
        DecimalFormat df = null;
        double sciNumber = value;
        double sciNumberFloor = (int) sciNumber;

        if (sciNumber - sciNumberFloor != 0)
            df = new DecimalFormat("0.00");
        else df = new DecimalFormat("0");
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));

        String formatted = df.format(sciNumber);
        double finalValue = Double.parseDouble(formatted);

        return finalValue;
    }

    /**
     * String.format uses the default locale, so many locales print a comma as the decimal
     * separator; 3.14159f gives "3.14".
     */
    public static String twoDecimalPoint(float value) {


        return String.format("%.2f", value);
    }

    /**
     * The root view's drawing cache is copied into a new Bitmap before the cache is disabled,
     * because disabling it releases the cached bitmap.
     */
    public static Bitmap takeScreenShot(Activity activity, View view) {

        View v1 = view.getRootView();
        v1.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
        v1.setDrawingCacheEnabled(false);
        return bitmap;

    }

    /**
     * The screen is captured before the permission check, so a denial discards the capture. On
     * success the image is saved as Screenshots/screenshot.png and shared through a FileProvider
     * Uri built from the same directory and name. FLAG_GRANT_READ_URI_PERMISSION lets the chosen
     * app read it.
     */
    public static void shareScreenshot(Activity activity, View view, String message) {
        Bitmap bitmap = takeScreenShot(activity, view);

        if (isStoragePermissionGranted(activity)) {
            File imagePath = saveBitmap(bitmap, "screenshot.png");

            Log.i("chase", "filepath: " + imagePath.getAbsolutePath());
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots/";
            Uri imageUri = FileProvider
                    .getUriForFile(
                            activity,
                            "galmevik.devtros.installmentsbookkeeper.freeversion.provider",

                            new File(filePath, "screenshot.png"));

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);

            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

            shareIntent.setType("image/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
        }else {
            // On denial, isStoragePermissionGranted has already started the system request, and
            // this toast asks the user to allow it.
            longToast(activity,(String) activity.getText(R.string.please_allow_storage_permissions));
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 40 into external storage under Screenshots, replacing
     * any earlier file with the same name. Errors are only logged, and the File is returned either
     * way, so it may not exist or may be empty.
     */
    public static File saveBitmap(Bitmap bitmap, String filename) {

        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
        File dir = new File(filePath);

        if (!dir.exists()) {
            dir.mkdirs();

        }


        File file = new File(dir, filename);

        try {

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);
            FileOutputStream fo = new FileOutputStream(file);

            fo.write(stream.toByteArray());
            fo.flush();
            fo.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }


    /**
     * Passes the "increment" table, the "amountDesc" column and the two column/value pairs for
     * creditor and contract to sumBywhereContracts, then trims the sum through notScientificValue.
     */
    public static double descTotal(DatebaseHelper db,int idContract,int creditor_id){

        double total = notScientificValue(db.sumBywhereContracts("increment", "amountDesc", "idc", String.valueOf(creditor_id), "idContracts", String.valueOf(idContract)));

        return total;
    }

    /**
     * Formats without exponent notation: 1.0E7f prints as "10000000". 1500.0f gives "1500" and
     * 1500.5f gives "1500.50". No symbols are set, so the decimal separator follows the device
     * locale.
     */
    public static String notScientific(float value) {
        DecimalFormat df = null;
        float sciNumber = value;
        float sciNumberFloor = (int) sciNumber;

        if (sciNumber - sciNumberFloor != 0)
            df = new DecimalFormat("0.00");
        else df = new DecimalFormat("0");

        String formatted = df.format(sciNumber);

        return formatted;
    }

    /**
     * Same rule as the float overload for doubles, so amounts parsed with Double.valueOf in
     * reportHeader keep double precision.
     */
    public static String notScientific(double value) {
        DecimalFormat df = null;
        double sciNumber = value;
        double sciNumberFloor = (int) sciNumber;

        if (sciNumber - sciNumberFloor != 0)
            df = new DecimalFormat("0.00");
        else df = new DecimalFormat("0");

        String formatted = df.format(sciNumber);

        return formatted;
    }

    /**
     * Accepts digits with an optional '.' followed by more digits: "12" and "12.5" pass, while
     * "-3", ".5", "12." and "1,000" fail. A null argument throws NullPointerException.
     */
    public static boolean isNumber(String number) {
        boolean status = false;
        if (number.matches("\\d+(?:\\.\\d+)?")) {
            status = true;
        }
        return status;
    }

    /**
     * Scales by 10^places, rounds with Math.round and scales back: round(3.14159, 2) gives
     * 314.159, then 314, then 3.14. Math.round rounds halves toward positive infinity, and a
     * negative places throws IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * The same package id that featureRestrictedDialog's store link points to.
     */
    public static String paidApplicationId() {

        return "galmevik.devtros.installmentsbookkeeper";
    }
}
