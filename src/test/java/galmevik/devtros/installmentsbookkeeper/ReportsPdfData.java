package galmevik.devtros.installmentsbookkeeper;

import static galmevik.devtros.installmentsbookkeeper.Screens.type;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.robolectric.RuntimeEnvironment;

import galmevik.devtros.installmentsbookkeeper.entities.CustomEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Makes the data of the report tests through the app's own forms and reads the reports back. */
final class ReportsPdfData {
    private ReportsPdfData() {
    }

    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());

    static String monthsAgo(int months) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 5);
        c.add(Calendar.MONTH, -months);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static File report(Context context) {
        return new File(FileUtils.getAppPath(context) + "report.pdf");
    }

    /** The text of every page of report.pdf, as iText reads it back; null when there is no file. */
    static String pdfText(Context context) throws Exception {
        File file = report(context);
        if (!file.exists()) {
            return null;
        }
        PdfReader reader = new PdfReader(file.getPath());
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, i)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    /** The report text on one line, so that cells wrapped by iText read as in the table. */
    static String flat(String text) {
        return text.replaceAll("\\s+", " ");
    }

    static MainActivity home() {
        return (MainActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The customer of the given row of the home list (EditCustomer). */
    static Activity openCustomer(MainActivity main, String name) {
        ListView list = main.findViewById(R.id.lv_Main_showCustom);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((CustomEntity) list.getItemAtPosition(i)).getName())) {
                list.performItemClick(list.getChildAt(i), i, 0);
                Screens.idle();
                return Screens.next(main);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** EditCustomer "Add payment" → AddAmount, a payment confirmed with Yes; the form stays open. */
    static AddAmount pay(Activity customer, String amount, String date, boolean receipt) {
        customer.findViewById(R.id.btn_add_process).performClick();
        Screens.idle();
        AddAmount add = (AddAmount) Screens.next(customer);
        type(add, R.id.ed_AddAmount_date, date);
        type(add, R.id.ed_Operation_amount, amount);
        if (receipt) {
            ((CheckBox) add.findViewById(R.id.checkbox_Operation_report)).setChecked(true);
            Screens.idle();
        }
        Screens.click(add, add.getString(R.string.save));
        Screens.confirm();
        return add;
    }

    /** Main ⋮ Expenses → "+" → AddExpense, saved with the first category. */
    static void addExpense(MainActivity main, String name, String amount) {
        shadowOf(main).clickMenuItem(R.id.men_menu_index_expense);
        Activity expenses = Screens.next(main);
        ((Expense) expenses).addExpense(null);
        Activity add = Screens.next(expenses);
        type(add, R.id.name, name);
        type(add, R.id.amount, amount);
        add.findViewById(R.id.btn_AddExpense_add).performClick();
        Screens.idle();
    }

    /**
     * The shop every report test reads: Bilal (account 17) bought a TV today and paid it off; Sara
     * (account 5) bought a fridge two months ago and paid 700 today; an expense of 300 today.
     */
    static MainActivity shop() {
        grantStorage();
        MainActivity main = Screens.firstRun("Ahmed Khan", "500000");
        main = Screens.addCustomer(main, "Bilal Shah", "03001234567", "17", TODAY, "TV", "8000", "12000", "500", "2000", "1000");
        main = Screens.addCustomer(main, "Sara Malik", "03211234567", "5", monthsAgo(2), "Fridge", "4000", "6000", "0", "1000", "500");
        pay(openCustomer(main, "Bilal Shah"), "9500", TODAY, false);
        pay(openCustomer(home(), "Sara Malik"), "700", TODAY, false);
        main = home();
        addExpense(main, "Rent", "300");
        return home();
    }

    /** Waits for the worker thread of a report to start the next screen, and starts it. */
    static Activity awaitScreen(Activity from) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Thread.sleep(25);
            Screens.idle();
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
            } else if (next != null) {
                return Screens.next(from);
            }
        }
        return null;
    }

    /** The views under root whose text is the given one, in order. */
    static List<View> allWithText(View root, String text) {
        List<View> out = new ArrayList<>();
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(allWithText(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return out;
    }
}
