/*
 * Robolectric tests for the Manage screen's five lists: cheques, customers, guarantors, salesmen
 * and products. Each list is driven through the UI to add, edit, view and delete, and the
 * resulting SQLite rows are checked through DatebaseHelper. The private helpers at the end chain
 * the steps. manage and open reach a list, and choosePicture passes through the crop screen, where
 * pick answers the image picker. option taps a row and chooses Details, Edit or Delete from its
 * dialog. save clicks the form's button and asserts the form finished, which means validation
 * passed. row, count and attributes read the database directly. Edits are started for a result,
 * and the tests hand that result back to the list with receiveResult so it reloads. One further
 * test opens a version-18 database and checks that upgrading creates the managed tables.
 */
package galmevik.devtros.installmentsbookkeeper;

import static galmevik.devtros.installmentsbookkeeper.Screens.confirm;
import static galmevik.devtros.installmentsbookkeeper.Screens.grantStorage;
import static galmevik.devtros.installmentsbookkeeper.Screens.typeAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowCheque;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowCustomer;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowGuarantor;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowProduct;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowSalesman;
import galmevik.devtros.installmentsbookkeeper.uploadImageAndCrop.ImageCropCustomer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageTest {

    @Test
    public void chequesAddWithPictureSearchDetailsEditAndDelete() throws Exception {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        grantStorage();
        Activity manage = manage(main);
        Activity list = open(manage, "Cheques");
        assertTrue(list instanceof ShowCheque);
        // An empty list shows its message view.
        assertEquals(View.VISIBLE, list.findViewById(R.id.message).getVisibility());

        list.findViewById(R.id.fab).performClick();
        Activity form = Screens.next(list);
        // Choosing a picture finishes the first form; the form that reopens after the crop is the
        // one that gets filled in and saved.
        Activity withPicture = choosePicture(form);
        assertTrue(withPicture instanceof AddCheque);
        typeAndIdle(withPicture, R.id.name, "Bilal Traders");
        typeAndIdle(withPicture, R.id.cheque_no, "CH-77");
        typeAndIdle(withPicture, R.id.pay, "Meezan Bank");
        typeAndIdle(withPicture, R.id.amount, "2500");
        typeAndIdle(withPicture, R.id.date, "2024-05-01");
        save(withPicture);
        String[] row = row(main, "SELECT name, cheque_no, pay, amount, date, img FROM cheque");
        // The first five columns are compared as text; the img column is checked separately as a
        // path to an existing file.
        assertEquals("Bilal Traders|CH-77|Meezan Bank|2500|2024-05-01", String.join("|", Arrays.copyOf(row, 5)));
        assertTrue(new File(row[5]).isFile());

        list = open(manage, "Cheques");
        assertEquals(1, rows(list).size());
        option(list, 0, 0);
        Activity details = Screens.next(list);
        assertTrue(details instanceof AddCheque);
        assertEquals("CH-77", ((TextView) details.findViewById(R.id.cheque_no)).getText().toString());
        // Details reuse the add form with its save button hidden.
        assertEquals(View.GONE, details.findViewById(R.id.btn_AddCustom_add).getVisibility());

        option(list, 0, 1);
        // Edit is started for a result, and the test creates that screen itself from the recorded
        // intent.
        Intent editIntent = Screens.started(list);
        Activity edit = Screens.start(editIntent);
        assertEquals("Update", ((TextView) edit.findViewById(R.id.btn_AddCustom_add)).getText().toString());
        typeAndIdle(edit, R.id.amount, "3000");
        edit.findViewById(R.id.btn_AddCustom_add).performClick();
        Screens.idle();
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        // The edit screen's result code is passed back by hand, and that is what makes the list
        // reload and show 3000.
        shadowOf(list).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        Screens.idle();
        assertEquals(1, count(main, "cheque"));
        assertEquals("3000", row(main, "SELECT amount FROM cheque")[0]);
        // Editing keeps the stored picture path.
        assertEquals(row[5], row(main, "SELECT img FROM cheque")[0]);
        assertTrue(Screens.texts(rows(list).get(0)).contains("3000"));

        // The lower-case query still finds CH-77, so matching ignores case.
        search(list, "ch-77");
        assertEquals(1, rows(list).size());
        search(list, "Habib");
        assertEquals(0, rows(list).size());
        // The search is restored so the row is on screen again for the delete.
        search(list, "ch-77");

        delete(list, 0);
        assertEquals(0, count(main, "cheque"));
        assertEquals(0, rows(list).size());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // Once the last row is deleted, the empty message comes back.
        assertEquals(View.VISIBLE, list.findViewById(R.id.message).getVisibility());
    }

    @Test
    public void aChequeWithoutNumberIsRefused() {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        Activity list = open(manage(main), "Cheques");
        list.findViewById(R.id.fab).performClick();
        Activity form = Screens.next(list);
        typeAndIdle(form, R.id.name, "Bilal Traders");
        typeAndIdle(form, R.id.amount, "2500");
        form.findViewById(R.id.btn_AddCustom_add).performClick();
        Screens.idle();
        // A missing cheque number sets a field error, keeps the form open and saves nothing.
        assertNotNull(((TextView) form.findViewById(R.id.cheque_no)).getError());
        assertFalse(form.isFinishing());
        assertEquals(0, count(main, "cheque"));
    }

    @Test
    public void customersFilesAddWithPictureEditDetailsSearchAndDelete() throws Exception {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        grantStorage();
        Activity manage = manage(main);
        Activity list = open(manage, "Customers");
        assertTrue(list instanceof ShowCustomer);
        list.findViewById(R.id.fab).performClick();
        Activity form = choosePicture(Screens.next(list));
        assertTrue(form instanceof AddCustomer);
        person(form, "C-7", "Sana Iqbal", "+92 300 1234567");
        form.findViewById(R.id.is_married).performClick();
        save(form);
        String[] row = row(main, "SELECT code, name, phoneNumber, is_married, is_res_owner, image FROM custom");
        // The ticked checkbox is stored as the text true, and the unticked is_res_owner as false.
        assertEquals("C-7|Sana Iqbal|+92 300 1234567|true|false", String.join("|", Arrays.copyOf(row, 5)));
        assertTrue(new File(row[5]).isFile());

        list = open(manage, "Customers");
        option(list, 0, 1);
        Intent editIntent = Screens.started(list);
        Activity edit = Screens.start(editIntent);
        typeAndIdle(edit, R.id.ed_AddCustom_name, "Sana Khan");
        save(edit);
        shadowOf(list).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        Screens.idle();
        assertEquals(1, count(main, "custom"));
        assertEquals("Sana Khan|true", String.join("|", row(main, "SELECT name, is_married FROM custom")));
        assertTrue(Screens.texts(rows(list).get(0)).contains("Sana Khan"));

        option(list, 0, 0);
        Activity details = Screens.next(list);
        assertTrue(details instanceof AddCustomer);
        assertEquals("Sana Khan", ((TextView) details.findViewById(R.id.ed_AddCustom_name)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.btn_AddCustom_add).getVisibility());

        // A digits-only query finds the number stored with spaces, +92 300 1234567.
        search(list, "3001234567");
        assertEquals(1, rows(list).size());
        search(list, "Bilal");
        assertEquals(0, rows(list).size());
        // Clearing the query shows every row again before the delete.
        search(list, "");

        delete(list, 0);
        assertEquals(0, count(main, "custom"));
    }

    @Test
    public void aCustomerFileNeedsCodeNameAndValidPhonesItsPictureWaitsForStorageAndItCannotBeDeletedWhileItHasAContract() {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        Activity manage = manage(main);
        Activity list = open(manage, "Customers");
        list.findViewById(R.id.fab).performClick();
        Activity asking = Screens.next(list);
        ((ViewGroup) asking.findViewById(R.id.btn_AddCustom_add).getParent()).getChildAt(0).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        grantStorage();
        // Request code 3 with result 0, which is PERMISSION_GRANTED, makes the form go on to the
        // crop screen.
        asking.onRequestPermissionsResult(3, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals(ImageCropCustomer.class.getName(), Screens.started(asking).getComponent().getClassName());

        list.findViewById(R.id.fab).performClick();
        Activity form = Screens.next(list);
        Button save = form.findViewById(R.id.btn_AddCustom_add);

        // The checks fire one at a time, in order: code, name, residence phone, then office phone.
        save.performClick();
        assertNotNull(((TextView) form.findViewById(R.id.code)).getError());
        typeAndIdle(form, R.id.code, "C-8");
        save.performClick();
        assertNotNull(((TextView) form.findViewById(R.id.ed_AddCustom_name)).getError());
        typeAndIdle(form, R.id.ed_AddCustom_name, "Omar");
        save.performClick();
        TextView phone = form.findViewById(R.id.phone_residence);
        assertEquals("Enter the residence phone number", phone.getError().toString());
        // A too-short number such as +92 12 is rejected with a different message than an empty
        // one.
        typeAndIdle(form, R.id.phone_residence, "+92 12");
        save.performClick();
        assertEquals("The phone number is incorrect", phone.getError().toString());
        typeAndIdle(form, R.id.phone_residence, "+92 300 7654321");
        typeAndIdle(form, R.id.phone_office, "+92 99");
        save.performClick();
        assertEquals("The phone number is incorrect", ((TextView) form.findViewById(R.id.phone_office)).getError().toString());
        assertFalse(form.isFinishing());
        assertEquals(0, count(main, "custom"));

        // An empty office phone is accepted, so only a filled one has to be valid.
        typeAndIdle(form, R.id.phone_office, "");
        save(form);
        String id = row(main, "SELECT id FROM custom")[0];
        // A contract row pointing at the customer's id is inserted directly, which is what makes
        // the delete below refuse.
        assertTrue(new DatebaseHelper(main).insertToDatabase("contracts", new String[]{"idCustom", "guarantee"},
                new String[]{id, null}) > 0);
        list = open(manage, "Customers");
        delete(list, 0);
        assertEquals("This item is in use and cannot be deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(main, "custom"));
    }

    @Test
    public void guarantorsAddWithPictureEditAndDeleteWithoutDummyRows() throws Exception {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        grantStorage();
        Activity manage = manage(main);
        Activity list = open(manage, "Guarantors");
        assertTrue(list instanceof ShowGuarantor);
        list.findViewById(R.id.fab).performClick();
        Activity first = Screens.next(list);
        // Opening the add form writes no placeholder guarantor row; only the save creates one.
        assertEquals(0, count(main, "guarantor"));
        Activity form = choosePicture(first);
        assertTrue(form instanceof AddGuarrantor);
        person(form, "G-1", "Kamran Ali", "+92 321 5556667");
        typeAndIdle(form, R.id.ed_AddCustom_cnic, "35202-1234567-1");
        save(form);
        String[] row = row(main, "SELECT code, name, phoneNumber, cnic, image FROM guarantor");
        assertEquals("G-1|Kamran Ali|+92 321 5556667|35202-1234567-1", String.join("|", Arrays.copyOf(row, 4)));
        assertTrue(new File(row[4]).isFile());

        list = open(manage, "Guarantors");
        assertEquals(1, rows(list).size());
        option(list, 0, 1);
        Intent editIntent = Screens.started(list);
        Activity edit = Screens.start(editIntent);
        typeAndIdle(edit, R.id.ed_AddCustom_address, "Mall Road");
        save(edit);
        shadowOf(list).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        Screens.idle();
        // The edit changes only the address, and the name saved earlier is kept.
        assertEquals("Kamran Ali|Mall Road", String.join("|", row(main, "SELECT name, address FROM guarantor")));
        assertEquals(1, count(main, "guarantor"));

        delete(list, 0);
        assertEquals(0, count(main, "guarantor"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.message).getVisibility());
    }

    @Test
    public void salesmenAddWithPictureEditReadOnlyDetailsAndDelete() throws Exception {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        grantStorage();
        Activity manage = manage(main);
        Activity list = open(manage, "Salesmen");
        assertTrue(list instanceof ShowSalesman);
        list.findViewById(R.id.fab).performClick();
        Activity form = choosePicture(Screens.next(list));
        assertTrue(form instanceof AddSalesman);
        person(form, "S-1", "Naveed", "+92 333 1112223");
        form.findViewById(R.id.is_owner).performClick();
        save(form);
        String[] row = row(main, "SELECT code, name, is_res_owner, image FROM salesman");
        assertEquals("S-1|Naveed|true", String.join("|", Arrays.copyOf(row, 3)));
        assertTrue(new File(row[3]).isFile());

        list = open(manage, "Salesmen");
        option(list, 0, 0);
        AppCompatActivity details = (AppCompatActivity) Screens.next(list);
        // The salesman details screen sets its action bar title to Details.
        assertEquals("Details", details.getSupportActionBar().getTitle().toString());
        assertEquals("Naveed", ((TextView) details.findViewById(R.id.ed_AddCustom_name)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.btn_AddCustom_add).getVisibility());

        option(list, 0, 1);
        Intent editIntent = Screens.started(list);
        Activity edit = Screens.start(editIntent);
        typeAndIdle(edit, R.id.phone_office, "+92 42 35761234");
        save(edit);
        shadowOf(list).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        Screens.idle();
        assertEquals("+92 42 35761234", row(main, "SELECT phone_office FROM salesman")[0]);
        // Changing a phone keeps the stored picture path.
        assertEquals(row[3], row(main, "SELECT image FROM salesman")[0]);

        delete(list, 0);
        assertEquals(0, count(main, "salesman"));
    }

    @Test
    public void productsAddWithPictureAndAttributesEditThemAndDeleteWithTheirAttributes() throws Exception {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        grantStorage();
        Activity manage = manage(main);
        Activity list = open(manage, "Products");
        assertTrue(list instanceof ShowProduct);
        list.findViewById(R.id.fab).performClick();
        Activity form = choosePicture(Screens.next(list));
        assertTrue(form instanceof AddProduct);
        typeAndIdle(form, R.id.name, "Fridge");
        typeAndIdle(form, R.id.sale_price, "90000");
        typeAndIdle(form, R.id.purchase_price, "70000");
        typeAndIdle(form, R.id.quantity, "3");
        form.findViewById(R.id.btn_AddCustom_add).performClick();
        Screens.idle();
        // A product without a code is refused before anything is written.
        assertNotNull(((TextView) form.findViewById(R.id.code)).getError());
        assertEquals(0, count(main, "products"));
        typeAndIdle(form, R.id.code, "P-1");
        attribute(form, "Colour", "White");
        attribute(form, "Litres", "350");
        save(form);
        String[] row = row(main, "SELECT id, name, code, sale_price, purchase_price, quantity, img FROM products");
        assertEquals("Fridge|P-1|90000|70000|3", String.join("|", Arrays.copyOfRange(row, 1, 6)));
        assertTrue(new File(row[6]).isFile());
        // The attributes are read back sorted by key as key=value pairs.
        assertEquals("Colour=White,Litres=350", attributes(main, row[0]));

        list = open(manage, "Products");
        option(list, 0, 0);
        Activity details = Screens.next(list);
        assertEquals(View.GONE, details.findViewById(R.id.btn_AddCustom_add).getVisibility());
        assertEquals(2, ((ViewGroup) details.findViewById(R.id.attributes_layout)).getChildCount());
        option(list, 0, 1);
        Intent editIntent = Screens.started(list);
        Activity edit = Screens.start(editIntent);
        ViewGroup shown = edit.findViewById(R.id.attributes_layout);
        assertEquals(2, shown.getChildCount());
        // The loop walks backwards, because removing a row shifts the indexes of the rows after
        // it; later rows go first so earlier indexes stay valid.
        for (int i = shown.getChildCount() - 1; i >= 0; i--) {
            ViewGroup attribute = (ViewGroup) shown.getChildAt(i);
            if ("Colour".contentEquals(((TextView) attribute.findViewById(R.id.key)).getText())) {
                ((TextView) attribute.findViewById(R.id.value)).setText("Silver");
            } else {
                // The third child of an attribute row removes it, so only Colour (changed to
                // Silver) should remain after saving.
                attribute.getChildAt(2).performClick();
            }
        }
        save(edit);
        shadowOf(list).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        Screens.idle();
        assertEquals(1, count(main, "products"));
        assertEquals("Colour=Silver", attributes(main, row[0]));

        delete(list, 0);
        assertEquals(0, count(main, "products"));
        // Deleting the product also removes its attribute rows.
        assertEquals(0, count(main, "attributes"));
    }

    @Test
    public void anOlderDatabaseGetsTheManagedTablesOnUpgrade() {
        Context context = RuntimeEnvironment.getApplication();
        // An older database is built by hand with just a custom table and version 18.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DatebaseHelper.DATABASE_NAME), null);
        old.execSQL("CREATE TABLE custom (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
        old.setVersion(18);
        old.close();

        // Opening it through the helper triggers the upgrade path.
        SQLiteDatabase db = new DatebaseHelper(context).getWritableDatabase();
        for (String table : new String[]{"products", "attributes", "cheque", "salesman", "guarantor"}) {
            // Each managed table must appear exactly once in sqlite_master.
            Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
            assertEquals(table, 1, c.getCount());
            c.close();
        }
    }

    /**
     * Fills the three fields every person form checks first: code, name and residence phone.
     */
    private static void person(Activity form, String code, String name, String phone) {
        typeAndIdle(form, R.id.code, code);
        typeAndIdle(form, R.id.ed_AddCustom_name, name);
        typeAndIdle(form, R.id.phone_residence, phone);
    }

    /**
     * A form that is still open after the click means validation failed, so the assertion catches
     * a refused save.
     */
    private static void save(Activity form) {
        form.findViewById(R.id.btn_AddCustom_add).performClick();
        Screens.idle();
        assertTrue(form.isFinishing());
    }

    private static void attribute(Activity form, String key, String value) {
        // The newly added attribute row is found by its empty key. The loop keeps the last such
        // row it sees.
        Screens.click(form, "Add attribute");
        ViewGroup shown = form.findViewById(R.id.attributes_layout);
        View added = null;
        for (int i = 0; i < shown.getChildCount(); i++) {
            if (((TextView) shown.getChildAt(i).findViewById(R.id.key)).length() == 0) {
                added = shown.getChildAt(i);
            }
        }
        ((TextView) added.findViewById(R.id.key)).setText(key);
        ((TextView) added.findViewById(R.id.value)).setText(value);
    }

    /**
     * Builds a "key=value,key=value" string sorted by key for one product; a product with no
     * attributes gives an empty string.
     */
    private static String attributes(Activity a, String productId) {
        Cursor c = new DatebaseHelper(a).getReadableDatabase().rawQuery(
                "SELECT key, value FROM attributes WHERE product_id = ? ORDER BY key", new String[]{productId});
        StringBuilder out = new StringBuilder();
        while (c.moveToNext()) {
            out.append(out.length() == 0 ? "" : ",").append(c.getString(0)).append('=').append(c.getString(1));
        }
        c.close();
        return out.toString();
    }

    /** Deletes a row through its dialog and the confirmation. */
    private static void delete(Activity list, int row) {
        // Option 2 is Delete, and confirm answers the follow-up confirmation dialog.
        option(list, row, 2);
        confirm();
    }

    private static Activity manage(MainActivity main) {
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // The Manage item must be visible in the toolbar menu before it is clicked.
        assertTrue(menu.findItem(R.id.men_menu_index_manage).isVisible());
        shadowOf(main).clickMenuItem(R.id.men_menu_index_manage);
        Activity manage = Screens.next(main);
        assertTrue(manage instanceof Manage);
        return manage;
    }

    /**
     * Clicks the Manage button with the given label and returns the screen that click started.
     */
    private static Activity open(Activity manage, String button) {
        Screens.click(manage, button);
        return Screens.next(manage);
    }

    /** Taps the form's picture, answers the picker with a small image and saves the crop. */
    private static Activity choosePicture(Activity form) throws IOException {
        // As in the customer test, the picture control is the first child of the save button's
        // parent.
        View picture = ((ViewGroup) form.findViewById(R.id.btn_AddCustom_add).getParent()).getChildAt(0);
        picture.performClick();
        Screens.idle();
        // The form finishes when it hands over to the crop screen.
        assertTrue(form.isFinishing());
        Activity crop = Screens.next(form);
        pick(crop);
        crop.findViewById(R.id.save).performClick();
        Screens.idle();
        // The crop screen's save starts the form again, and that new form is what the caller fills
        // in.
        return Screens.next(crop);
    }

    /** The shown rows of the screen's list. */
    private static List<View> rows(Activity list) {
        // Only the children the RecyclerView has laid out are returned, so the count reflects rows
        // on screen rather than adapter size.
        RecyclerView recycler = Screens.recycler(list);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            out.add(recycler.getChildAt(i));
        }
        return out;
    }

    /** Taps a row and picks an option of its dialog: 0 Details, 1 Edit, 2 Delete. */
    private static void option(Activity list, int row, int option) {
        rows(list).get(row).performClick();
        // The row tap opens a list dialog, and the item index picks the action.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(option);
        Screens.idle();
    }

    private static void search(Activity list, String query) {
        Screens.searchField(list).setText(query);
        Screens.idle();
    }

    private static int count(Activity a, String table) {
        // The table name is concatenated into the SQL, so callers pass only fixed table names.
        Cursor c = new DatebaseHelper(a).getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + table, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /** The first row of a query, every column as text. */
    private static String[] row(Activity a, String sql) {
        Cursor c = new DatebaseHelper(a).getReadableDatabase().rawQuery(sql, null);
        // The assertion fails the test if the query returns no row.
        assertTrue(c.moveToFirst());
        String[] out = new String[c.getColumnCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = c.getString(i);
        }
        c.close();
        return out;
    }

    private static void pick(Activity crop) throws IOException {
        // The crop screen has already asked for an image. Its pending request is answered with a
        // 40×20 PNG written to the cache directory, passed as a file URI with RESULT_OK.
        ShadowActivity.IntentForResult request = shadowOf(crop).getNextStartedActivityForResult();
        File file = new File(crop.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(crop).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Screens.idle();
    }
}
