/*
 * Robolectric tests for the late-payment list and the other overflow-menu screens, each starting
 * from a fresh first run and adding customers on days counted back from today. The late-list tests
 * open the list screen and call settle before reading rows so its load has finished. They then
 * check three things: the numbered rows, the SMS intent built from the listed phones, and how the
 * list refreshes after a customer is archived. The other tests check that each menu item starts
 * the expected intent, or shows a toast when nothing can be started. Static helpers come from
 * BackupSettingsTest and Screens, so each test reads as a chain of UI steps.
 */
package galmevik.devtros.installmentsbookkeeper;

import static galmevik.devtros.installmentsbookkeeper.BackupSettingsTest.addCustomer;
import static galmevik.devtros.installmentsbookkeeper.BackupSettingsTest.app;
import static galmevik.devtros.installmentsbookkeeper.BackupSettingsTest.menu;
import static galmevik.devtros.installmentsbookkeeper.BackupSettingsTest.openSettings;
import static galmevik.devtros.installmentsbookkeeper.BackupSettingsTest.pick;
import static galmevik.devtros.installmentsbookkeeper.BackupSettingsTest.settle;
import static galmevik.devtros.installmentsbookkeeper.BackupSettingsTest.startedScreen;
import static galmevik.devtros.installmentsbookkeeper.BackupSettingsTest.tap;
import static galmevik.devtros.installmentsbookkeeper.Screens.daysAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The late-payment list, its SMS and notification, and the other ⋮ items (About, Tutorials...). */
@RunWith(RobolectricTestRunner.class)
public class LateCustomersMenuTest {

    @Test
    public void lateListShowsCustomersUnpaidForAMonthAndTextsThemAll() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        main = addCustomer(main, "Bilal", "03001234567", daysAgo(60), "TV");
        main = addCustomer(main, "Zara", "03011234567", daysAgo(3), "Phone");
        // Zara, at three days, stays off the list, while Bilal at 60 days and Omar at 45 days both
        // qualify.
        main = addCustomer(main, "Omar", "03021234567", daysAgo(45), "Fridge");
        menu(main, R.id.men_menu_index_moreMonth);
        org.robolectric.android.controller.ActivityController<MoreThanMonth> screen =
                org.robolectric.Robolectric.buildActivity(MoreThanMonth.class, startedScreen(main)).setup();
        MoreThanMonth late = screen.get();
        settle(25);
        ListView rows = late.listViewIncDate;
        // The newer date comes first, so Omar (45 days) is row 1 and Bilal (60 days) is row 2.
        assertEquals(List.of("1", "Omar", "Fridge", daysAgo(45), "2", "Bilal", "TV", daysAgo(60)), Screens.texts(rows));

        menu(late, R.id.send_message_to_late_customers);
        Intent sms = startedScreen(late);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // Each stored number such as 03021234567 loses its leading 0, gains +92 and is spaced as
        // +92 302 1234567, and the numbers are joined with ';' in list order, so Omar comes before
        // Bilal.
        assertEquals("smsto:+92 302 1234567;+92 300 1234567", sms.getDataString());
        assertEquals(app().getString(R.string.pref_deposit_installment), sms.getStringExtra("sms_body"));

        // A row opens that customer's account; archived there, the customer leaves the list.
        shadowOf(rows).performItemClick(0);
        Activity account = Screens.next(late);
        assertTrue(account instanceof EditCustomer);
        assertEquals("Omar", account.getIntent().getStringExtra("iName"));
        account.findViewById(R.id.btn_EditCustom_delete).performClick();
        Screens.idle();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // Pausing and resuming reloads the list, which is how the archived customer drops out of
        // it.
        screen.pause().resume();
        settle(25);
        assertEquals(List.of("1", "Bilal", "TV", daysAgo(60)), Screens.texts(rows));

        // Leaving and coming back while the last load has not run yet lists each customer once.
        List<Runnable> queued = new java.util.ArrayList<>();
        // Load tasks are collected here instead of run, so several reloads can pile up before any
        // of them completes.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(queued::add);
        screen.pause().resume().pause().resume();
        // The queued loads run one after another, and the assertion below proves they do not
        // append duplicate rows.
        queued.forEach(Runnable::run);
        settle(25);
        assertEquals(List.of("1", "Bilal", "TV", daysAgo(60)), Screens.texts(rows));
    }

    @Test
    public void byDayOfMonthOnlyThoseWithNoEntryThisMonthAreLateFromThatDay() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        main = addCustomer(main, "Bilal", "03001234567", daysAgo(40));
        main = addCustomer(main, "Zara", "03011234567", daysAgo(0));
        Activity settings = openSettings(main);
        tap(settings, "late_customer_by_day_of_month");
        pick(settings, "day_late_customer", "01");
        menu(main, R.id.men_menu_index_moreMonth);
        MoreThanMonth late = (MoreThanMonth) Screens.next(main);
        settle(25);
        assertEquals(1, late.listCustomName.size());
        assertEquals("Bilal", late.listCustomName.get(0).getName());

        // A day that is not a number shows its error, and nobody is listed.
        android.preference.PreferenceManager.getDefaultSharedPreferences(main).edit().putString("day_late_customer", "x").commit();
        menu(main, R.id.men_menu_index_moreMonth);
        late = (MoreThanMonth) Screens.next(main);
        settle(25);
        // The toast shows the NumberFormatException message that Java's integer parsing produces
        // for "x".
        assertEquals("For input string: \"x\"", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, late.noLate.getVisibility());

        // Before the chosen day nobody is late yet.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // today + 1 is at most 28, a day every month has; on the 28th or later this part is
        // skipped. On the 10th, for example, it picks "11".
        if (today < 28) {
            settings = openSettings(main);
            pick(settings, "day_late_customer", String.format(Locale.US, "%02d", today + 1));
            menu(main, R.id.men_menu_index_moreMonth);
            late = (MoreThanMonth) Screens.next(main);
            settle(25);
            assertTrue(late.listCustomName.isEmpty());
            assertEquals(View.VISIBLE, late.noLate.getVisibility());
        }
    }

    @Test
    public void noLateCustomerShowsTheMessageAndSendsNoText() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        main = addCustomer(main, "Zara", "03011234567", daysAgo(3));
        menu(main, R.id.men_menu_index_moreMonth);
        MoreThanMonth late = (MoreThanMonth) Screens.next(main);
        settle(25);
        assertEquals(View.VISIBLE, late.noLate.getVisibility());
        menu(late, R.id.send_message_to_late_customers);
        assertNull(startedScreen(late));
        assertEquals(app().getString(R.string.no_late_customer_for_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lateCustomersPostTheNotificationThirteenSecondsAfterHome() {
        // The flag is static, so it can carry over from an earlier test. It is reset so this run
        // starts with no notification marked as shown.
        MainActivity.isShowNotification = false;
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        main = addCustomer(main, "Bilal", "03001234567", daysAgo(60));
        settle(10);
        // The test waits 13.5 s, just past the 13-second delay after the home screen, so the
        // posted notification exists.
        Screens.wait(13500);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        android.app.Notification n = shadowOf(nm).getNotification(galmevik.devtros.installmentsbookkeeper.Notification.Notif.NOTIFICATION_ID_1);
        // The text is the late-customers string followed by the count, here one customer.
        assertEquals(app().getString(R.string.notif_late_customers) + " 1",
                n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());

        // Once nobody is late (the customer archived), the next home screen takes it away.
        shadowOf((ListView) main.findViewById(R.id.lv_Main_showCustom)).performItemClick(0);
        Activity account = Screens.next(main);
        account.findViewById(R.id.btn_EditCustom_delete).performClick();
        Screens.idle();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // A new home screen rechecks the late customers, and with none left it cancels the
        // notification and clears the flag.
        Screens.start(new Intent(app(), MainActivity.class));
        settle(10);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        assertFalse(MainActivity.isShowNotification);
    }

    @Test
    public void aboutOffersWhatsappCallAndEmail() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        menu(main, R.id.men_menu_index_about);
        About about = (About) Screens.next(main);
        // The About screen shows a fixed version string.
        assertEquals("4.12.20", ((TextView) about.findViewById(R.id.txt_About_version1)).getText().toString());
        String contact = about.getString(R.string.developer_contact);

        about.findViewById(R.id.whatsapp).performClick();
        Intent wa = startedScreen(about);
        assertEquals(Intent.ACTION_SEND, wa.getAction());
        assertEquals("com.whatsapp", wa.getPackage());
        // The messaging intent targets a single package and builds the jid from the developer
        // contact plus a fixed suffix.
        assertEquals(contact + "@s.whatsapp.net", wa.getStringExtra("jid"));

        // The call waits for the permission; once granted, a tap dials the developer.
        about.findViewById(R.id.mobile).performClick();
        // The first tap only requests CALL_PHONE, so no intent is started yet.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(startedScreen(about));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        about.findViewById(R.id.mobile).performClick();
        Intent call = startedScreen(about);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + contact, call.getDataString());

        Screens.click(about, about.getString(R.string.sendEmail));
        // The email intent arrives wrapped inside the started intent under EXTRA_INTENT, so it is
        // unwrapped before checking.
        Intent email = ((Intent) startedScreen(about).getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertEquals("developer@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void tutorialsLoadThePlaylistAndFullVersionOpensTheStorePage() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        menu(main, R.id.tuts);
        Tutorials tuts = (Tutorials) Screens.next(main);
        android.webkit.WebView web = tuts.findViewById(R.id.webview);
        assertEquals("https://www.youtube.com/playlist?list=PLcQVf3xRLsIPvcoikSZ1VhvmXA75WXebO", shadowOf(web).getLastLoadedUrl());
        // The tutorials page loads in a WebView with JavaScript enabled.
        assertTrue(web.getSettings().getJavaScriptEnabled());

        menu(main, R.id.men_menu_pro);
        Intent pro = startedScreen(main);
        assertEquals(Intent.ACTION_VIEW, pro.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=galmevik.devtros.installmentsbookkeeper", pro.getDataString());
    }

    @Test
    public void calculatorOpensAnInstalledCalculatorOrSaysThereIsNone() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        menu(main, R.id.men_menu_index_calculator);
        // With no calculator installed, nothing starts and a toast explains why.
        assertNull(startedScreen(main));
        assertEquals(app().getString(R.string.noCalculatot), ShadowToast.getTextOfLatestToast());

        // A package with a "Calculator" label and a launcher activity is registered, so the second
        // tap has something to open.
        android.content.pm.PackageInfo calc = new android.content.pm.PackageInfo();
        calc.packageName = "com.example.calc";
        calc.applicationInfo = new android.content.pm.ApplicationInfo();
        calc.applicationInfo.packageName = calc.packageName;
        calc.applicationInfo.nonLocalizedLabel = "Calculator";
        shadowOf(app().getPackageManager()).installPackage(calc);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(calc.packageName);
        android.content.pm.ResolveInfo ri = new android.content.pm.ResolveInfo();
        ri.activityInfo = new android.content.pm.ActivityInfo();
        ri.activityInfo.packageName = calc.packageName;
        ri.activityInfo.name = "com.example.calc.Main";
        ri.activityInfo.applicationInfo = calc.applicationInfo;
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(launcher, ri);
        menu(main, R.id.men_menu_index_calculator);
        Intent opened = startedScreen(main);
        assertEquals("com.example.calc", opened.getComponent().getPackageName());
    }

    @Test
    public void backClosesTheScreenAndHomeReopensTheMainScreen() {
        MainActivity main = Screens.firstRun("Ahmed", "500000");
        menu(main, R.id.men_menu_index_about);
        About about = (About) Screens.next(main);
        // Back only finishes the current screen.
        menu(about, R.id.men_menu_index_back);
        assertTrue(about.isFinishing());

        menu(main, R.id.men_menu_index_about);
        about = (About) Screens.next(main);
        // Home finishes the screen and starts MainActivity explicitly, and that intent is then
        // shown to open a MainActivity.
        menu(about, R.id.men_menu_index_index);
        assertTrue(about.isFinishing());
        Intent home = startedScreen(about);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(Screens.start(home) instanceof MainActivity);
    }
}
