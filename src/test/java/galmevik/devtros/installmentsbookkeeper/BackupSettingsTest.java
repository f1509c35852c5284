/*
 * Robolectric tests that drive the app's screens to check local and Drive backup and restore, the
 * cases where they refuse, and that each settings entry reaches the code that reads it. The tests
 * build on the static Screens helpers and call Screens.idle after every action so posted work
 * runs. The helpers here open menu items, click dialog list items and answer storage requests with
 * the code the screen sent: 151 after a local backup, 150 after a restore and 152 after a Drive
 * backup. Restore steps run inside withoutExit, and relaunch then follows the restart intent back
 * to MainActivity.
 */
package galmevik.devtros.installmentsbookkeeper;

import static galmevik.devtros.installmentsbookkeeper.Screens.daysAgo;
import static galmevik.devtros.installmentsbookkeeper.Screens.find;
import static galmevik.devtros.installmentsbookkeeper.Screens.grantStorage;
import static galmevik.devtros.installmentsbookkeeper.Screens.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;

@RunWith(RobolectricTestRunner.class)
public class BackupSettingsTest {

    // ---- helpers ----

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void forgetFileProviderRoots() {
        Screens.forgetFileProviderRoots();
    }

    /** The system's answer to the storage request the screen sent with the given code. */
    private static void answer(Activity a, int code, boolean granted) {
        // Calls onRequestPermissionsResult directly with a single WRITE_EXTERNAL_STORAGE result.
        // The code must equal the request code the screen's handler checks, so each caller passes
        // 150, 151 or 152 to match the action it started.
        a.onRequestPermissionsResult(code, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        Screens.idle();
    }

    /** The next screen the activity started, past the permission requests it sent. */
    static Intent startedScreen(Activity a) {
        Intent i = Screens.started(a);
        // Activity.requestPermissions starts an intent with this action, and Robolectric records
        // it like any other started activity. These are skipped until another intent, or null,
        // comes up.
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
            i = Screens.started(a);
        }
        return i;
    }

    static void menu(Activity a, int id) {
        shadowOf(a).clickMenuItem(id);
        Screens.idle();
    }

    static void chooseItem(int which) {
        ListView lv = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the row at that position in the latest AlertDialog's list. In the backup and
        // restore dialogs, the tests use 0 for Local and 1 for the Drive choice.
        lv.performItemClick(lv.getChildAt(which), which, which);
        Screens.idle();
    }

    private static File appFolder() {
        // Folder named by the app_name string at the root of external storage. The tests look
        // there for backup files and for the report logo.
        return new File(Environment.getExternalStorageDirectory(), app().getString(R.string.app_name));
    }

    /** Main FAB, the add-customer form filled in, saved; returns the home screen it opens. */
    static MainActivity addCustomer(MainActivity main, String name, String phone, String date) {
        return addCustomer(main, name, phone, date, "TV");
    }

    static MainActivity addCustomer(MainActivity main, String name, String phone, String date, String contract) {
        // Every customer gets the same amount strings, so tests vary only the name, phone, date
        // and contract.
        return Screens.addCustomer(main, name, phone, null, date, contract, "8000", "12000", "0", "2000", "1000");
    }

    /** Idles the main looper while AsyncTasks finish on their own threads. */
    static void settle(int rounds) {
        // Each round idles the looper, then sleeps 20 ms so threads can post their results; the
        // last idle delivers what arrived during the last sleep. Example: settle(5) idles six
        // times and sleeps 100 ms in total.
        for (int i = 0; i < rounds; i++) {
            Screens.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Screens.idle();
    }

    /** Local backup from the ⋮ menu: Local, the storage grant, the name dialog, Save. */
    private static void localBackup(Activity a, String name) {
        // The order matters: menu, then the Local item, then the grant answer. Only after these is
        // the name dialog the latest dialog.
        menu(a, R.id.men_menu_index_backUp);
        chooseItem(0);
        answer(a, 151, true);
        AlertDialog named = (AlertDialog) ShadowDialog.getLatestDialog();
        // The name goes into the first EditText in the dialog. Tests pass names with spaces, such
        // as " shop1 ", and expect shop1.db.
        find(named.getWindow().getDecorView(), EditText.class).setText(name);
        named.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    /** Runs the step, with the process exit of closeAppAndRestart turned into an exception. */
    private static void withoutExit(Runnable step) {
        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything, so installing this manager and putting the old one
        // back are not refused. checkExit throws, so a System.exit inside the step raises a
        // SecurityException instead of ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            step.run();
        } finally {
            // Runs even when that exception leaves the step, so later tests keep the previous
            // manager.
            System.setSecurityManager(old);
        }
    }

    /** Follows the restart intent: Splash and on to the home screen. */
    private static MainActivity relaunch(Intent restart) {
        assertNotNull(restart);
        assertEquals(Splash.class.getName(), restart.getComponent().getClassName());
        // Only the CLEAR_TASK bit is tested. For example, flags 0x10008000 pass because they
        // include 0x8000, FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Activity splash = Screens.start(restart);
        Screens.wait(800);
        Activity intro = Screens.next(splash);
        Activity investor = Screens.next(intro);
        // Four Screens.next steps lead from Splash to the screen cast to MainActivity, so an extra
        // or missing screen in that chain fails the cast.
        return (MainActivity) Screens.next(Screens.next(investor));
    }

    @Test
    public void localBackupThenRestoreBringsBackTheBackedUpRows() {
        grantStorage();
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        main = addCustomer(main, "Bilal", "03001234567", daysAgo(0));
        localBackup(main, " shop1 ");
        File backup = new File(appFolder(), "shop1.db");
        assertTrue(backup.exists());
        // The name is trimmed before use, and the backup has the same length as the app's Qas
        // database file.
        assertEquals(new File(app().getDatabasePath("Qas").getPath()).length(), backup.length());

        main = addCustomer(main, "Zara", "03011234567", daysAgo(0));
        // Zara is added after the backup, so a correct restore must drop her.
        assertEquals(2, main.list.size());

        final MainActivity home = main;
        menu(home, R.id.men_menu_index_reStore);
        chooseItem(0);
        withoutExit(() -> {
            answer(home, 150, true);
            ListView files = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // The restore dialog lists backup file names from the app folder, and shop1.db is the
            // only one there.
            assertEquals("shop1.db", files.getAdapter().getItem(0));
            files.performItemClick(files.getChildAt(0), 0, 0);
            Screens.idle();
        });
        assertTrue(ShadowToast.showedToast(app().getString(R.string.import_completed)));
        MainActivity after = relaunch(startedScreen(home));
        // Only Bilal remains, so the backed-up copy replaced the database, Zara included.
        assertEquals(List.of("Bilal"), names(after.list));
    }

    @Test
    public void restoreFromTheFirstRunFormsExistingButton() {
        grantStorage();
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        main = addCustomer(main, "Bilal", "03001234567", daysAgo(0));
        localBackup(main, "old");
        // A new install: the app's data is gone, the backup folder stays.
        app().deleteDatabase("Qas");
        // Clearing the intro preferences as well as the database makes Splash go through the intro
        // again.
        app().getSharedPreferences("intro", Context.MODE_PRIVATE).edit().clear().commit();
        // The backup lies in the free edition's folder; the app's own folder is empty.
        File free = new File(Environment.getExternalStorageDirectory(), app().getString(R.string.app_name_free));
        free.mkdirs();
        assertTrue(new File(appFolder(), "old.db").renameTo(new File(free, "old.db")));

        Activity splash = org.robolectric.Robolectric.buildActivity(Splash.class).setup().get();
        Screens.wait(800);
        Activity intro = Screens.next(splash);
        Screens.click(intro, "SKIP");
        final Activity form = Screens.next(intro);
        assertTrue(form instanceof AddMainInvestorActivity);
        // The restore button on the investor form opens the same Local or Drive choice as the
        // menu.
        Screens.click(form, form.getString(R.string.text_restore_existing));
        chooseItem(0);
        withoutExit(() -> {
            answer(form, 150, true);
            ListView files = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            files.performItemClick(files.getChildAt(0), 0, 0);
            Screens.idle();
        });
        MainActivity after = relaunch(startedScreen(form));
        assertEquals(List.of("Bilal"), names(after.list));
        // Exactly one creditor after the restore, read from the restored database.
        assertEquals(1, new DatebaseHelper(after).getCreditorCount());
    }

    @Test
    public void driveBackupSendsTheCopysContentUriToTheDriveApp() throws IOException {
        grantStorage();
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        menu(main, R.id.men_menu_index_backUp);
        chooseItem(1);
        answer(main, 152, true);
        Intent chooser = startedScreen(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The send targets the Drive app's package. Its stream is a content Uri under the app's
        // FileProvider authority, not a file path.
        assertEquals("com.google.android.apps.docs", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("galmevik.devtros.installmentsbookkeeper.freeversion.provider", stream.getAuthority());
        // The Drive app reads the copy of the database through the Uri.
        assertEquals(app().getDatabasePath("Qas").length(), length(main, stream));
    }

    private static long length(Context c, Uri uri) throws IOException {
        long n = 0;
        // Counts bytes read through the content resolver in 8192-byte chunks until read returns
        // -1. A 20000-byte file is read as 8192 + 8192 + 3616.
        try (InputStream in = c.getContentResolver().openInputStream(uri)) {
            byte[] b = new byte[8192];
            int r;
            while ((r = in.read(b)) != -1) n += r;
        }
        return n;
    }

    @Test
    public void driveImportCopiesThePickedDatabaseImportsItAndRestarts() {
        grantStorage();
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        main = addCustomer(main, "Bilal", "03001234567", daysAgo(0));
        localBackup(main, "picked");
        main = addCustomer(main, "Zara", "03011234567", daysAgo(0));

        final MainActivity home = main;
        menu(home, R.id.men_menu_index_reStore);
        chooseItem(1);
        // The restore's Drive choice starts a chooser for a result, and the GET_CONTENT intent
        // inside it is aimed at the Drive app.
        final Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        Intent get = picker.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("com.google.android.apps.docs", get.getPackage());
        // The Drive app hands back a content Uri of the picked file.
        final Uri picked = FileProvider.getUriForFile(home,
                "galmevik.devtros.installmentsbookkeeper.freeversion.provider", new File(appFolder(), "picked.db"));
        withoutExit(() -> {
            // Delivering RESULT_OK with the content Uri runs the import, which ends in the
            // restart, hence withoutExit.
            shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
            Screens.idle();
        });
        // The copy made for the import is removed afterwards.
        assertFalse(new File(appFolder(), "restore_picked.db").exists());
        MainActivity after = relaunch(startedScreen(home));
        assertEquals(List.of("Bilal"), names(after.list));
    }

    @Test
    public void backupAndRestoreRefuseWithoutPermissionNameFolderOrDbFile() {
        grantStorage();
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        // No backup folder yet.
        menu(main, R.id.men_menu_index_reStore);
        chooseItem(0);
        answer(main, 150, true);
        // With no app folder yet, the restore stops at this toast before any file list appears.
        assertEquals(app().getString(R.string.BackupFolderNotPresent), ShadowToast.getTextOfLatestToast());

        // A blank name writes nothing.
        localBackup(main, "   ");
        assertEquals(app().getString(R.string.name_datebase_not_correct), ShadowToast.getTextOfLatestToast());
        // File.list returns null for a missing folder, so this also requires the backup step to
        // have created the folder while writing no file.
        assertEquals(0, appFolder().list().length);

        // A folder holding no .db file.
        try (FileOutputStream out = new FileOutputStream(new File(appFolder(), "notes.DB"))) {
            out.write(1);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        menu(main, R.id.men_menu_index_reStore);
        chooseItem(0);
        answer(main, 150, true);
        assertEquals(app().getString(R.string.no_datebase), ShadowToast.getTextOfLatestToast());

        // A denied permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu(main, R.id.men_menu_index_backUp);
        chooseItem(0);
        answer(main, 151, false);
        assertEquals(app().getString(R.string.Sorry_approve_permission), ShadowToast.getTextOfLatestToast());
        // The one entry is notes.DB, so the refused backup wrote nothing.
        assertEquals(1, appFolder().list().length);
    }

    @Test
    public void driveImportOfAFileThatIsNoDatabaseImportsNothing() throws IOException {
        grantStorage();
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        File text = new File(appFolder(), "notes.txt");
        appFolder().mkdirs();
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a database".getBytes());
        }
        long before = app().getDatabasePath("Qas").length();
        menu(main, R.id.men_menu_index_reStore);
        chooseItem(1);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        // Called once before the result is delivered, so the later startedScreen checks concern
        // only what happens after the pick.
        Screens.started(main);
        Uri picked = FileProvider.getUriForFile(main, "galmevik.devtros.installmentsbookkeeper.freeversion.provider", text);
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        Screens.idle();
        assertEquals(app().getString(R.string.error_db_file), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(appFolder(), "restore_notes.txt").exists());
        // An unchanged length shows the live database was left alone after the error toast.
        assertEquals(before, app().getDatabasePath("Qas").length());
        assertNull(startedScreen(main));

        // A cancelled picker gives no data: nothing happens.
        shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null);
        Screens.idle();
        assertNull(startedScreen(main));
        // One creditor still present shows the database was neither replaced nor emptied.
        assertEquals(1, new DatebaseHelper(main).getCreditorCount());
    }

    private static android.preference.PreferenceFragment settingsOf(Activity settings) {
        // The settings screen hosts an android.preference PreferenceFragment in
        // android.R.id.content, which is where preferences are looked up by key.
        return (android.preference.PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Taps the preference's row in the settings list. */
    static void tap(Activity settings, String key) {
        ListView list = (ListView) settings.findViewById(android.R.id.list);
        android.preference.Preference pref = settingsOf(settings).findPreference(key);
        // Finds the row whose adapter item is the same Preference object (==) and clicks that
        // position; a key with no row fails the test.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == pref) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                Screens.idle();
                return;
            }
        }
        throw new AssertionError("no row for " + key);
    }

    /** Taps a list preference and picks the entry holding the value in its dialog. */
    static void pick(Activity settings, String key, String value) {
        tap(settings, key);
        android.preference.ListPreference pref = (android.preference.ListPreference) settingsOf(settings).findPreference(key);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // findIndexOfValue gives the entry position of a stored value, for example "15" in
        // dayMonth_list, and the dialog row at that position is clicked.
        int which = pref.findIndexOfValue(value);
        dialog.getListView().performItemClick(null, which, which);
        Screens.idle();
    }

    /** Taps a text preference, types the text and presses OK. */
    private static void enter(Activity settings, String key, String text) {
        tap(settings, key);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    static Activity openSettings(Activity from) {
        menu(from, R.id.men_menu_index_setting);
        Activity settings = Screens.next(from);
        assertTrue(settings instanceof galmevik.devtros.installmentsbookkeeper.Settings.SettingsActivity);
        return settings;
    }

    @Test
    public void everySettingTheScreenOffersIsWhatTheCodeReads() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        Activity settings = openSettings(main);
        Context c = settings;
        // Shown defaults are the readers' defaults.
        assertTrue(galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.isShowStatistics(c));

        // Each change goes through the real preference screen, then the matching SettingsObjectOk
        // reader is asserted; a tap alone toggles a two-state preference.
        pick(settings, "dayMonth_list", "15");
        assertEquals(15, galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.getDayOfMonth(c));
        tap(settings, "late_customer_by_day_of_month");
        assertTrue(galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.getSettingLateCustomer(c));
        pick(settings, "day_late_customer", "10");
        assertEquals("10", galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.getLateCustomerDay(c));
        pick(settings, "when_Notification", "3600000");
        assertEquals(3600000L, galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.getWhenNotification(c));
        pick(settings, "choseCallByIndex", "1");
        assertEquals("1", galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.getChoseCallBy(c));
        tap(settings, "message_language_selection");
        assertTrue(galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.isLanguageUrdu(c));
        enter(settings, "custom_message", "Please pay");
        assertEquals("Please pay", galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.getCustomMessage(c));
        tap(settings, "report_sort");
        assertTrue(galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.getReportSort(c));
        tap(settings, "showCreditorAndContracts");
        assertFalse(galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.showCreditorAndContracts(c));
        tap(settings, "showFullPayment");
        assertFalse(galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.showFullPayment(c));
        tap(settings, "PlusOrDesc");
        assertFalse(galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.plusOrdesc(c));
        tap(settings, "nameOrder");
        assertFalse(galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.orderByName(c));
        pick(settings, "typeImage", "png");
        assertEquals("png", galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.typeImage(c));
        pick(settings, "sync_frequency", "60");
        assertEquals("60", galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.getBackupFrequency(c));
        tap(settings, "logoOrNo");
        assertFalse(galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.logoOrNo(c));
        tap(settings, "showCreditorMain");
        assertFalse(galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.showCreditorMain(c));
        tap(settings, "PdfOrImage");
        assertFalse(galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk.PdfOrImage(c));

        // The screens read them: order, statistics, job column, country code, late list title.
        pick(settings, "orderByCustom", "Name Desc");
        tap(settings, "statistics_on_main_page");
        enter(settings, "stringJobOrOther", "City");
        main = addCustomer(main, "Bilal", "03001234567", daysAgo(0));
        main = addCustomer(main, "Zara", "03011234567", daysAgo(0));
        // Name Desc order puts Zara before Bilal, although Bilal was added first.
        assertEquals(List.of("Zara", "Bilal"), names(main.list));
        // Tapping statistics_on_main_page hides the statistics view on MainActivity.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.statistics).getVisibility());
        assertEquals("City", ((TextView) main.findViewById(R.id.tv_Main_job)).getText().toString());
        menu(main, R.id.men_menu_index_moreMonth);
        Activity late = Screens.next(main);
        // The late list's title holds the day_late_customer value 10 picked earlier.
        assertEquals(app().getString(R.string.latebydaymessage) + " 10 " + app().getString(R.string.latebydaymessage_1),
                ((TextView) late.findViewById(R.id.txt_ModelMore_title)).getText().toString());

        settings = openSettings(main);
        // codeCountry is read when the add form opens, so the picker there starts on AE.
        enter(settings, "codeCountry", "AE");
        Activity add = Screens.addForm(main);
        assertEquals("AE", ((com.hbb20.CountryCodePicker) add.findViewById(R.id.sp_AddCustom_phone)).getSelectedCountryNameCode());
    }

    @Test
    public void changingTheLanguageRestartsOnTheMainScreenInThatLanguage() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        Activity settings = openSettings(main);
        pick(settings, "lang_chose", "ur");
        Intent restart = startedScreen(settings);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Picking a language starts MainActivity with a cleared task and finishes the settings
        // screen.
        assertTrue(settings.isFinishing());
        Activity again = Screens.start(restart);
        // The restarted screen's configuration locale shows the language was applied.
        assertEquals("ur", again.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void reportLogoChosenFromSettingsIsSavedAsThe300PixelLogo() throws IOException {
        grantStorage();
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        Activity settings = openSettings(main);
        tap(settings, "logo_report");
        assertTrue(settings.isFinishing());
        Activity crop = Screens.next(settings);
        assertTrue(crop instanceof galmevik.devtros.installmentsbookkeeper.uploadImageAndCrop.ImageCrop);
        Intent picker = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());

        File photo = new File(app().getCacheDir(), "photo.png");
        // A 600x400 PNG goes in and the saved logo must come out 300x300, so the crop screen
        // writes a fixed square whatever the input's shape.
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(600, 400, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(crop).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.idle();
        crop.findViewById(R.id.save).performClick();
        Screens.idle();
        File logo = new File(appFolder(), "logo_report.png");
        assertTrue(logo.exists());
        android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
        // inJustDecodeBounds fills only outWidth and outHeight without loading pixels.
        o.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(logo.getPath(), o);
        assertEquals(300, o.outWidth);
        assertEquals(300, o.outHeight);
        assertEquals(app().getString(R.string.photo_saved_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(crop.isFinishing());
        // After saving, the crop screen finishes and starts SettingsActivity again.
        Intent back = startedScreen(crop);
        assertEquals(galmevik.devtros.installmentsbookkeeper.Settings.SettingsActivity.class.getName(), back.getComponent().getClassName());
    }
}
