package galmevik.devtros.installmentsbookkeeper;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import galmevik.devtros.installmentsbookkeeper.entities.CustomEntity;

/** Drives the app under Robolectric as a user would: starts screens the way the app starts them. */
final class Screens {
    private Screens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the given intent as a visible screen. */
    static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the given one started last, started in turn; null if it started none. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** The intent the given screen started last, without starting it. */
    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Forgets the screens started so far (the record of started screens is shared by all). */
    static void drain(Activity any) {
        while (started(any) != null) {
            // next
        }
    }

    /** Launches Splash and follows the first run to the home screen: slides, main investor, login. */
    static MainActivity firstRun(String investor, String equity) {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        wait(800);
        Activity intro = next(splash);
        click(intro, "SKIP");
        Activity investorForm = next(intro);
        ((TextView) investorForm.findViewById(R.id.name_creditor)).setText(investor);
        ((TextView) investorForm.findViewById(R.id.equity_capital)).setText(equity);
        ((TextView) investorForm.findViewById(R.id.currency_creditor)).setText("$");
        investorForm.findViewById(R.id.policy_check).performClick();
        ((AddMainInvestorActivity) investorForm).save(null);
        Activity login = next(investorForm);
        return (MainActivity) next(login);
    }

    /** Taps the home FAB; the add-customer form it opens, or null when the app opened none. */
    static AddCustom addForm(MainActivity main) {
        main.findViewById(R.id.fab).performClick();
        idle();
        Intent intent = started(main);
        ComponentName component = intent == null ? null : intent.getComponent();
        if (component == null || !AddCustom.class.getName().equals(component.getClassName())) {
            return null;
        }
        return (AddCustom) start(intent);
    }

    /** Fills the add-customer form with a customer and its first contract; a null account or date is left as shown. */
    static void fillCustomer(Activity add, String name, String phone, String account, String date, String contract,
                             String purchase, String sale, String discount, String advance, String monthly) {
        type(add, R.id.ed_AddCustom_name, name);
        type(add, R.id.ed_AddCustom_phone, phone);
        if (account != null) {
            type(add, R.id.ed_AddCustom_account_no, account);
        }
        if (date != null) {
            type(add, R.id.ed_AddCustom_date, date);
        }
        type(add, R.id.contract_name, contract);
        type(add, R.id.ed_purchase_price, purchase);
        type(add, R.id.ed_AddCustom_amountCost, sale);
        type(add, R.id.ed_discount, discount);
        type(add, R.id.ed_AddCustom_advance, advance);
        type(add, R.id.ed_AddCustom_installmentMonthly, monthly);
        idle();
    }

    /** Home FAB → AddCustom, filled and saved; returns the home screen the form opens. */
    static MainActivity addCustomer(MainActivity main, String name, String phone, String account, String date, String contract,
                                    String purchase, String sale, String discount, String advance, String monthly) {
        AddCustom add = addForm(main);
        fillCustomer(add, name, phone, account, date, contract, purchase, sale, discount, advance, monthly);
        add.findViewById(R.id.btn_AddCustom_add).performClick();
        idle();
        return (MainActivity) next(add);
    }

    /** Account screen "New contract" → AddContracts, filled and saved; returns the form. */
    static AddContracts addContract(Activity account, String name, String purchase, String sale, String discount,
                                    String advance, String monthly) {
        account.findViewById(R.id.btn_new_contract).performClick();
        idle();
        AddContracts form = (AddContracts) next(account);
        type(form, R.id.ed_AddContracts_name, name);
        type(form, R.id.ed_purchase_price, purchase);
        type(form, R.id.ed_AddContracts_amountCost, sale);
        type(form, R.id.ed_discount, discount);
        type(form, R.id.ed_AddContracts_advance, advance);
        type(form, R.id.ed_AddContracts_monthly, monthly);
        idle();
        form.findViewById(R.id.btn_AddContracts_add).performClick();
        idle();
        return form;
    }

    /** Sets the text of the view with the given id, as typing it would. */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types the text, then lets the main looper run what the typing posted. */
    static void typeAndIdle(Activity activity, int id, String text) {
        type(activity, id, text);
        idle();
    }

    /** The text of the view with the given id. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses the positive button of the latest dialog. */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The day the given number of days before today, as the forms write it. */
    static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    static List<String> names(List<CustomEntity> list) {
        List<String> out = new ArrayList<>();
        for (CustomEntity e : list) {
            out.add(e.getName());
        }
        return out;
    }

    /** The text field of the screen's search bar (opened from its menu). */
    static TextView searchField(Activity activity) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.search_view)).getChildAt(0);
        return (TextView) bar.getChildAt(1);
    }

    /** The screen's RecyclerView, measured and laid out on a 1080x4000 screen so its rows exist. */
    static RecyclerView recycler(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.recycler);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The names shown in the screen's RecyclerView, in order. */
    static List<String> shownNames(Activity activity) {
        RecyclerView rv = recycler(activity);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.one)).getText().toString());
        }
        return out;
    }

    /** Grants the app the storage permissions, to write and to read. */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * FileProvider keeps the roots it resolved in a static cache, which outlives a test while each
     * test gets new storage folders; forgets them so they are resolved for this test's folders.
     */
    static void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Installs an SMS app that takes smsto: links. */
    static void installSmsApp(Activity activity) {
        ComponentName smsApp = new ComponentName("org.example.sms", "org.example.sms.Compose");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(smsApp);
        IntentFilter smsto = new IntentFilter(Intent.ACTION_SENDTO);
        smsto.addCategory(Intent.CATEGORY_DEFAULT);
        smsto.addDataScheme("smsto");
        packages.addIntentFilterForActivity(smsApp, smsto);
    }

    /** Clicks the first view whose text is the given one. */
    static void click(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view with text " + text + " in " + activity.getClass().getSimpleName());
        }
        view.performClick();
        idle();
    }

    /** The first view under root of the given type, root itself included; null if none. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown TextViews under root, in order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
