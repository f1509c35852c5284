/*
 * Shared base activity for the app's screens: on creation it builds the local and remote backup
 * helpers, applies the language saved in settings, and loads the current firm's id and name. The
 * options menu goes through menuSelected, which starts other screens or opens a backup or restore
 * dialog offering local storage or Google Drive. On API 23 and above each choice first asks for
 * storage permission with request code 150, 151 or 152, and onRequestPermissionsResult does the
 * actual restore, local backup or Drive share for that code. Drive restore instead opens a file
 * picker with code 153; onActivityResult keeps the returned Uri in the uri field, and
 * importDriveDB copies, checks and imports that file and then restarts the app. The rest are
 * static helpers for dialogs, date arithmetic, number checks and locale direction.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingsActivity;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk;
import galmevik.devtros.installmentsbookkeeper.backup.LocalBackup;
import galmevik.devtros.installmentsbookkeeper.backup.RemoteBackup;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowFirms;

public class BaseActivity extends AppCompatActivity {

    /**
     * Both helpers are built in onCreate; showMultiChoiceBackup later swaps remoteBackup for a new
     * instance bound to the activity it is given.
     */
    public LocalBackup localBackup;
    public RemoteBackup remoteBackup;

    /**
     * The system creates activities through the no-argument constructor, so db is set here only
     * when code builds this class directly.
     */
    public BaseActivity(DatebaseHelper db) {
        this.db = db;
    }

    public BaseActivity() {
    }

    public static final String TAG = "googledrivebackup";
    public static String packageName;
    /**
     * These three codes are matched in onActivityResult; the permission and picker flows use the
     * plain literals 150 to 153 instead.
     */
    public static final int REQUEST_CODE_SIGN_IN = 0;
    public static final int REQUEST_CODE_OPENING = 1;
    public static final int REQUEST_CODE_CREATION = 2;
    private Locale locale = null;
    /**
     * Filled in onCreate from Util.firmData; they stay null if that call throws. checkNumberCustom
     * passes idFirm to the count queries.
     */
    String idFirm = null;
    String nameFirm = null;
    DatebaseHelper db;
    /**
     * Set by onActivityResult for code 153 and read by importDriveDB, which does nothing while it
     * is null.
     */
    Uri uri = null;
    /**
     * Static, so it is shared by every subclass instance: set true before a Drive backup share and
     * false before the Drive restore picker opens.
     */
    public static boolean isBackup = true;


    /**
     * Sets the JVM default locale and then applies a brand-new Configuration holding only that
     * locale, unlike changeLang, which copies the current configuration and also sets the layout
     * direction.
     */
    private void changeUrduLang(String lang, String country) {

        Locale locale = new Locale(lang, country);

        Locale.setDefault(locale);// set as default
        Configuration config = new Configuration();
        // Setting locale for the app
        config.locale = locale;
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());

    }










    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        localBackup = new LocalBackup(BaseActivity.this);
        remoteBackup = new RemoteBackup(BaseActivity.this);

        // Static, so each activity's onCreate overwrites it with the same application package
        // name.
        packageName = BaseActivity.this.getPackageName();

        // Runs before the firm data is read, so later resource lookups already see the chosen
        // language.
        runChangeLang();
        // Util.firmData is called separately for each field: index 0 is stored as the id and index
        // 1 as the name. If the array has fewer than two entries, the exception is only printed
        // and one or both fields stay null.
        try {
            idFirm = Util.firmData(this)[0];
            nameFirm = Util.firmData(this)[1];
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A fresh helper is opened for every permission result and closed in the finally block,
        // whichever branch runs and even if it throws.
        DatebaseHelper db = new DatebaseHelper(BaseActivity.this);



            try {

                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

                // 150 follows a local-restore choice, 151 a local backup, 152 a Drive backup share
                // and 153 a Drive import; each is requested from showMultiChoiceBackup or the
                // picker flow.
                if (requestCode == 150) {
                    // Permissions are only requested on API 23 and above, so on older versions
                    // these branches do nothing.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            localBackup.performRestore(db);
                        } else {
                            Toast.makeText(BaseActivity.this, R.string.Sorry_approve_permission, Toast.LENGTH_SHORT).show();
                        }
                    }

                } else if (requestCode == 152) {
                    // Util.saveDB runs twice: once to check that it returned a non-empty path, and
                    // again to get the path it shares.
                    if (!TextUtils.isEmpty(Util.saveDB(BaseActivity.this))) {
                        Util.shareOnDrive(BaseActivity.this, Util.saveDB(BaseActivity.this), "application/pdf", "IB_" + Util.currentTimeStamp() + ".db");
                    } else {
                        Util.longToast(BaseActivity.this, "Error, try again");
                    }

                } else if (requestCode == 153) {

                    // Retries the Drive import once storage access is granted, reading the Uri
                    // already stored by onActivityResult.
                    if (Util.isStoragePermissionGranted(BaseActivity.this)) {
                        importDriveDB();
                    }
                } else if (requestCode == 151) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            // The backup goes to a folder named after the app at the root of
                            // external storage; the trailing separator marks it as a directory
                            // path.
                            LocalBackup.performBackup(this, db, Environment.getExternalStorageDirectory() + File.separator + this.getResources().getString(R.string.app_name) + File.separator);
                        } else {
                            Toast.makeText(BaseActivity.this, R.string.Sorry_approve_permission, Toast.LENGTH_SHORT).show();
                        }
                    }
                }


            } catch (Exception e) {

                // Any failure is shown as a long toast with the exception's message, and the
                // helper is still closed.
                Util.longToast(BaseActivity.this,e.getMessage());

            }
            finally {
                db.close();
            }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Every exception in this method is caught and dropped without a message, so a failing
        // branch, for example case 153 with a null resultData, simply ends.
        try {
            super.onActivityResult(requestCode, resultCode, resultData);

            switch (requestCode) {
                case REQUEST_CODE_SIGN_IN:
                    Log.i("activityresult", "Sign in request code");
                    break;
                // If storage permission is not yet granted here, the import is left to the 153
                // branch of onRequestPermissionsResult, which reads the same stored uri.
                case 153:
                    uri = resultData.getData();
                    if (Util.isStoragePermissionGranted(BaseActivity.this)) {
                        importDriveDB();
                    }

                    break;
                case REQUEST_CODE_OPENING:

                    break;
                case REQUEST_CODE_CREATION:

                    // Only a RESULT_OK creation result shows the completion toast; other result
                    // codes pass silently.
                    if (resultCode == RESULT_OK) {
                        try {
                            Log.i("activityresult", "Backup successfully saved.");
                            Toast.makeText(this, R.string.Backup_Completed, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(BaseActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }


                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared menu hides archives, search and delete-all, and shows backup, restore and
        // about on every screen that inherits this.
        getMenuInflater().inflate(R.menu.menu_index, menu);
        menu.findItem(R.id.men_menu_index_archives).setVisible(false);
        menu.findItem(R.id.men_menu_index_back);
        menu.findItem(R.id.men_menu_index_backUp).setVisible(true);
        menu.findItem(R.id.men_menu_index_reStore).setVisible(true);
        menu.findItem(R.id.men_menu_index_search).setVisible(false);
        menu.findItem(R.id.men_menu_index_about).setVisible(true);
        menu.findItem(R.id.men_menu_archive_delete_all).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // menuSelected handles the item, but the superclass is still called and its return value
        // is what the menu framework receives.
        menuSelected(this, remoteBackup, item);
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds a list of every installed package's label and name, then launches the first one whose
     * label contains "Calculator" or the Arabic word for it. With no match, toLaunch is empty; if
     * no launch intent comes back, or no package is listed at all, a "no calculator" toast is
     * shown instead.
     */
    public static void openCalcultot(Context context) {
        List<Map<String, Object>> listApp = new ArrayList<Map<String, Object>>();
        PackageManager pm = context.getPackageManager();
        final List<PackageInfo> apps = pm.getInstalledPackages(0);
        for (final PackageInfo temp : apps) {
            final Map<String, Object> app = new HashMap<String, Object>();

            app.put("appName", temp.applicationInfo.loadLabel(pm));
            app.put("packageName", temp.packageName);

            listApp.add(app);
        }
        int index = -1;
        if (listApp.size() >= 1) {
            for (int n = 0; n < listApp.size(); n++) {
                // The search stops at the first matching label, so the order returned by
                // getInstalledPackages decides which calculator opens when several are installed.
                String app = (String) listApp.get(n).get("appName");

                if (app.contains("Calculator") || app.contains("الحاسبة")) {
                    index = n;
                    break;
                }
            }
            String toLaunch = index < 0 ? "" : (String) listApp.get(index).get("packageName");
            Intent iLaunch = pm.getLaunchIntentForPackage(toLaunch);
            if (iLaunch != null) {
                context.startActivity(iLaunch);
            } else {
                Toast.makeText(context, R.string.noCalculatot, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, R.string.noCalculatot, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Shows a two-item dialog where index 0 is local storage and 1 is Google Drive; isBackUp
     * selects whether the listeners back up or restore. The helper opened here is closed in the
     * finally block as soon as show returns, before the user has picked an item.
     */
    public void showMultiChoiceBackup(final Activity activity, RemoteBackup backup, boolean isBackUp) {
        final DatebaseHelper db = new DatebaseHelper(BaseActivity.this);

        try {

            remoteBackup = new RemoteBackup(activity);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            final CharSequence[] choice = {activity.getText(R.string.local), activity.getText(R.string.google_Drive)};
            builder.setTitle(activity.getText(R.string.Choose));
            if (isBackUp) {
                builder.setItems(choice, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == 0) {
                            try {
                                // Below API 23 storage access needs no runtime grant, so the
                                // backup runs at once; otherwise the request with code 151 hands
                                // the work to onRequestPermissionsResult.
                                if (Build.VERSION.SDK_INT < 23) {
                                    String backupName = Environment.getExternalStorageDirectory() + File.separator + BaseActivity.this.getResources().getString(R.string.app_name) + File.separator;
                                    LocalBackup.performBackup(activity, db, backupName);
                                } else {
                                    activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            151);
                                }

                            } catch (Exception e) {
                                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else if (which == 1) {
                            try {
                                if (Build.VERSION.SDK_INT < 23) {
                                    isBackup = true;
                                    // Same share sequence as the 152 branch of
                                    // onRequestPermissionsResult, used directly on versions
                                    // without runtime permissions.
                                    if (!TextUtils.isEmpty(Util.saveDB(BaseActivity.this))) {
                                        Util.shareOnDrive(BaseActivity.this, Util.saveDB(BaseActivity.this), "application/pdf", "IB_" + Util.currentTimeStamp() + ".db");
                                    } else {
                                        Util.longToast(BaseActivity.this, "Error, try again");
                                    }

                                } else {
                                    activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            152);
                                }


                            } catch (Exception e) {
                                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();

                                Log.d("sharefile", e.getLocalizedMessage());
                            }
                        }
                    }
                });


            } else {


                builder.setItems(choice, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {


                            try {


                                // Local restore runs at once below API 23; on newer versions code
                                // 150 defers it to onRequestPermissionsResult.
                                if (Build.VERSION.SDK_INT < 23) {
                                    localBackup.performRestore(db);
                                } else {
                                    activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            150);
                                }

                            } catch (Exception e) {
                                Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else if (which == 1) {
                            try {
                                isBackup = false;

                                // Drive restore needs no permission up front: the picker result
                                // with code 153 stores the Uri in onActivityResult, which then
                                // starts the import.
                                Util.openFilePicker(BaseActivity.this, 153);

                            } catch (Exception e) {
                                Log.d("sharefile", e.getLocalizedMessage());
                                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

            }
            builder.show();
        } catch (Exception e) {

            Util.longToast(BaseActivity.this,e.getMessage());

        } finally {
            db.close();
        }
    }


    /**
     * Starts a fresh task at the app's launch activity and then ends the process with status 0, so
     * everything is reloaded after a database import. Runtime.exit does not return, so code after
     * the call in the caller, including finally blocks, does not run.
     */
    public static void closeAppAndRestart(Context context) {
        Intent mStartActivity = Intent.makeRestartActivityTask(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent());

        context.startActivity(mStartActivity);
        Runtime.getRuntime().exit(0);
    }


    /**
     * Returns true only when the string has at least one non-digit character: any ten-digit string
     * already matches the first pattern, so the second never changes the result. For example
     * "0501234567" and "" give false, "050-123" gives true; a null name throws.
     */
    public static boolean checkNumberPhoneTop10(String name) {
        return !(name.matches("^[0-9]*$") || name.matches("^[0-9]{10}$"));
    }

    public static boolean isRTL() {

        return isRTL(Locale.getDefault());
    }

    /**
     * Looks only at the first character of the locale's display name, shown in the default
     * locale's language. For isRTL() that is the locale's own name, so an Arabic default starts
     * with an Arabic letter and gives true. A locale with an empty display name makes charAt(0)
     * throw.
     */
    public static boolean isRTL(Locale locale) {

        final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));

        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }


    /**
     * Shows the chosen item and then dispatches on its id; ids that match no case do nothing. Only
     * NullPointerException is caught and logged; any other exception reaches the caller.
     */
    public void menuSelected(final Activity activity, RemoteBackup backup, MenuItem item) {
        try {
            item.setVisible(true);

            switch (item.getItemId()) {


                case R.id.men_menu_index_moreMonth:
                    activity.startActivity(new Intent(activity, MoreThanMonth.class));
                    break;

                case R.id.men_menu_index_about:
                    activity.startActivity(new Intent(activity, About.class));
                    break;
                case R.id.men_menu_index_setting:
                    activity.startActivity(new Intent(activity, SettingsActivity.class));
                    break;
                case R.id.men_menu_index_backUp:

                    showMultiChoiceBackup(activity, remoteBackup, true);

                    break;

                case R.id.men_menu_index_reStore:
                    showMultiChoiceBackup(activity, remoteBackup, false);
                    break;


                case R.id.men_menu_index_Reports:
                    Intent intent2 = new Intent(activity, Reports.class);
                    activity.startActivityForResult(intent2, 19);
                    break;

                case R.id.men_menu_index_expense:
                    activity.startActivity(new Intent(activity, Expense.class));
                    break;

                case R.id.men_menu_index_manage:
                    activity.startActivity(new Intent(activity, Manage.class));
                    break;

                case R.id.men_menu_index_back:
                    activity.onBackPressed();

                    break;

                case R.id.men_menu_index_calculator:
                    openCalcultot(activity);
                    break;

                // Opens the edit screen in a new task and finishes the current activity, so going
                // back does not return here.
                case R.id.men_menu_index_editCreditor:
                    //Edit Customer Activity EditCreditor.
                    Intent intent = new Intent(activity, EditCreditor.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                    break;

                // Goes back to the main screen the same way, clearing MainActivity's static list
                // position before the current activity finishes.
                case R.id.men_menu_index_index:

                    Intent intent1 = new Intent(activity, MainActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent1);
                    MainActivity.stateListViewPosition = null;
                    activity.finish();
                    break;

                case R.id.men_menu_index_addCreditor:

                    activity.startActivityForResult(new Intent(activity, AddCreditor.class), 9);

                    break;
                // Both entries open ShowFirms and differ only in the boolean stored under "firm":
                // true for firms, false for guarantors. These cases, like the pro and tutorial
                // entries, start from this activity rather than the activity argument.
                case R.id.firms:
                    Bundle firmBundle = Util.bundleBool("firm", true);
                    Util.sendBundle(this, firmBundle, ShowFirms.class);

                    break;
                case R.id.gurrente:

                    Bundle gurrenteBundle = Util.bundleBool("firm", false);
                    Util.sendBundle(this, gurrenteBundle, ShowFirms.class);

                    break;
                case R.id.men_menu_pro:
                    goForPro(this);

                    break;
                case R.id.tuts:
                    Util.intent(this, Tutorials.class);

                    break;
            }
        } catch (NullPointerException e) {
            Log.e("nullExMenuSelect", e.getMessage());
        }
    }

    /**
     * Integers pass straight away; anything else must parse from its toString form. "12" gives
     * true, while "12.5", "abc" and "3000000000", which is above the int range, give false. A null
     * argument throws inside the try and also returns false.
     */
    public static boolean isInteger(Object obj) {
        if (obj instanceof Integer) {
            return true;
        }
        try {
            Integer.parseInt(obj.toString());
            return true;
        } catch (Exception e) {
            return false;
        }

    }


    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must pick the store
     * page or cancel; the cancel listener is empty and only the default dismissal happens.
     */
    public static void expireDialog(final Activity activity) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(R.string.You_have_reached_limit);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(R.string.Full_Version,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=galmevik.devtros.installmentsbookkeeper"));
                        activity.startActivity(browserIntent);
                    }
                })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });

        android.app.AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    public static void infoDialog(Context context, String title, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setIcon(R.drawable.ic_info_black_24dp);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(R.string.Okay,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.dismiss();
                    }
                });


        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * Builds an explicit component from the first package name in PdfViewer.nameBackage and its
     * ".Conversation" activity, and passes the number, with spaces and dashes stripped, as the jid
     * extra. If the package is not installed, the component name becomes "no package",
     * startActivity throws, and the catch shows a toast.
     */
    public void openWhatsappContact(String number) {
        try {
            Intent openWhatsAppChatHeads = new Intent(Intent.ACTION_MAIN);
            openWhatsAppChatHeads.setComponent(new ComponentName(isPackageExisted(PdfViewer.nameBackage),
                    isPackageExisted(PdfViewer.nameBackage) + ".Conversation"));
            String message = PhoneNumberUtils.stripSeparators(number);
            openWhatsAppChatHeads.putExtra("jid", message + "@s.whatsapp.net");
            startActivity(openWhatsAppChatHeads);
        } catch (Exception e) {
            Toast.makeText(this, R.string.no_whatsapp, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the first entry of targetPackages is looked for among installed applications. The
     * method returns that name when it is installed, and "no package" otherwise or when the array
     * is empty.
     */
    public String isPackageExisted(String[] targetPackages) {
        List<ApplicationInfo> packages = this.getPackageManager().getInstalledApplications(0);
        String exsitingPackage = "no package";

        if (targetPackages.length > 0) {
            for (ApplicationInfo packageInfo : packages) {
                Log.d("sdfspackage", 0 + "");
                if (packageInfo.packageName.equals(targetPackages[0])) {
                    exsitingPackage = packageInfo.packageName;
                    break;
                }
            }

        }

        return exsitingPackage;
    }


    /**
     * Parses both strings as yyyy-MM-dd in the default time zone and returns date2 minus date1 in
     * whole days, truncated toward zero. For example, from the 1st to the 11th of one month gives
     * 10, and reversing the arguments gives -10. If either string fails to parse, the exception is
     * printed and 0 is returned.
     */
    public static int operateBetweenDate(String date1, String date2) {
        long days = 0;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date fd = sdf.parse(date2);
            Date sd = sdf.parse(date1);

            long dif = fd.getTime() - sd.getTime();

            // 1000 * 60 * 60 * 24 = 86,400,000 milliseconds per day, which still fits in an int.
            days = (int) (dif / (1000 * 60 * 60 * 24));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) days;
    }


    /**
     * Checks shape only: four digits, dash, two digits, dash, two digits across the whole string,
     * so "9999-99-99" passes and "2024-1-5" fails.
     */
    public static boolean isValidFormatDate(String date) {

        return date.matches("([0-9]{4})-([0-9]{2})-([0-9]{2})");
    }

    /**
     * Copies the picked Uri into a local file, accepts it only with a "db" extension, imports it
     * through the database helper and restarts the app. On a wrong extension or an exception, a
     * toast is shown, the copy is deleted and the helper is closed.
     */
    void importDriveDB() {

        File localFile = null;
        DatebaseHelper db = new DatebaseHelper(BaseActivity.this);
        try {

            if (uri != null) {
                localFile = FileUtils.saveFileIntoExternalStorageByUri(this, uri);
                Log.d(TAG, localFile.getAbsolutePath());
                // Only the file extension is checked before the import; the contents are passed to
                // importDB as they are.
                if (FileUtils.checkFileExtension(localFile, new String[]{"db"})) {
                    db.importDB(localFile.getAbsolutePath());

                    closeAppAndRestart(this);

                } else {

                    Util.longToast(this, getText(R.string.error_db_file).toString());


                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Util.longToast(BaseActivity.this, e.getMessage());
        } finally {
            if (localFile != null) {
                if (localFile.exists()) {

                    localFile.delete();

                }
            }
            db.close();
        }
    }

    /**
     * Switches on the code's hash and then confirms with equals, the same check a string switch
     * performs; for example "ur" hashes to 117 * 31 + 114 = 3741. Codes other than "ur", "en" and
     * "default" leave the configuration unchanged. SettingsObjectOk.getLang must not return null,
     * because hashCode is called on it before any check.
     */
    public void runChangeLang() {
        String myLanguageCode = SettingsObjectOk.getLang(this);
        Log.d("hashcode", myLanguageCode.hashCode() + "," + myLanguageCode);

        switch (myLanguageCode.hashCode()) {
            case 3741:
                if (myLanguageCode.equals("ur")) {
                    changeUrduLang(myLanguageCode, "PK");
                }
                break;
            case 3241:
                if (myLanguageCode.equals("en")) {
                    changeLang("en");
                    Locale.setDefault(new Locale("en", "US"));
                }
                break;
            case 1544803905:
                if (myLanguageCode.equals("default")) {
                    // "default" follows the device: the system configuration's language is applied
                    // to this activity and its full locale becomes the JVM default.
                    changeLang(Resources.getSystem().getConfiguration().locale.getLanguage());
                    Locale.setDefault(Resources.getSystem().getConfiguration().locale);
                }
                break;
        }

    }

    /**
     * Copies the base context's current configuration rather than starting empty, so other
     * settings are kept. The locale and the layout direction taken from it are then applied, which
     * mirrors layouts for right-to-left languages.
     */
    public void changeLang(String lang) {

        Configuration cfg = getBaseContext().getResources().getConfiguration();
        locale = new Locale(lang);

        Configuration config = new Configuration(cfg);

        config.setLayoutDirection(locale);

        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Adds the two counts for the current firm, which differ only in the boolean argument. Below 5
     * in total the add screen opens with request code 7; otherwise the limit dialog offers the
     * store page. For example, 3 plus 2 gives 5 and shows the dialog.
     */
    public void checkNumberCustom(Activity activity) {
        DatebaseHelper db=new DatebaseHelper(BaseActivity.this);
        try {
            long count = db.getNumberCount("custom","archives",false,idFirm);
            long countArchives = db.getNumberCount("custom","archives",true,idFirm);

            if (count + countArchives < 5) {

                activity.startActivityForResult(new Intent(activity, AddCustom.class), 7);

            } else {
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(activity);
                alertDialogBuilder.setMessage(R.string.You_have_reached_limit);
                alertDialogBuilder.setPositiveButton(R.string.Full_Version,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int arg1) {

                                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=galmevik.devtros.installmentsbookkeeper"));
                                activity.startActivity(browserIntent);
                            }
                        })
                        .setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                android.app.AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();
            }

        } catch (Exception e) {
            Util.longToast(BaseActivity.this,e.getMessage());
        } finally {

            db.close();
        }
    }

    /**
     * Opens the app's store listing with an ACTION_VIEW intent; the same address is used by
     * expireDialog and checkNumberCustom.
     */
    public static void goForPro(Activity activity) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=galmevik.devtros.installmentsbookkeeper"));
        activity.startActivity(browserIntent);
    }


}
