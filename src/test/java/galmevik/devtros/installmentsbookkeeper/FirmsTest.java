/*
 * Robolectric tests for firms and guarantee persons. Both are listed by ShowFirms and edited in
 * AddFirm, which switches between the two modes depending on the menu item or the calling form.
 * The static helpers are shared with ExpensesTest and InvestorsTest. rows turns any SQL result
 * into pipe-joined strings, so whole rows can be compared with one assertEquals. The tests cover
 * listing and search, adding a firm with a logo through ImageCropGeneral, editing, deletes refused
 * while a customer or contract uses the row, switching the current firm, and form validation.
 * Native graphics mode lets bitmaps really be created, compressed and drawn.
 */
package galmevik.devtros.installmentsbookkeeper;

import static galmevik.devtros.installmentsbookkeeper.Screens.confirm;
import static galmevik.devtros.installmentsbookkeeper.Screens.drain;
import static galmevik.devtros.installmentsbookkeeper.Screens.find;
import static galmevik.devtros.installmentsbookkeeper.Screens.grantStorage;
import static galmevik.devtros.installmentsbookkeeper.Screens.recycler;
import static galmevik.devtros.installmentsbookkeeper.Screens.shownNames;
import static galmevik.devtros.installmentsbookkeeper.Screens.typeAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingPreference;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowFirms;
import galmevik.devtros.installmentsbookkeeper.uploadImageAndCrop.ImageCropGeneral;

/** Firms and guarantee persons, through the menu, ShowFirms and AddFirm. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirmsTest {

    // ---- helpers -------------------------------------------------------------------------------

    @Before
    public void forgetFileProviderRoots() {
        Screens.forgetFileProviderRoots();
    }

    /**
     * Opens a fresh DatebaseHelper on each call and closes both the cursor and the helper, so
     * every call sees what the app has written so far. Each row becomes one string with its
     * columns joined by "|", for example "1|Default". A NULL column comes out as the text "null",
     * because StringBuilder appends a null String that way.
     */
    static List<String> rows(String sql, Activity a) {
        List<String> out = new ArrayList<>();
        DatebaseHelper db = new DatebaseHelper(a);
        Cursor c = db.getReadableDatabase().rawQuery(sql, null);
        while (c.moveToNext()) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < c.getColumnCount(); i++) {
                // No separator goes before the first column, so a one-column query yields the bare
                // value.
                row.append(i == 0 ? "" : "|").append(c.getString(i));
            }
            out.add(row.toString());
        }
        c.close();
        db.close();
        return out;
    }

    /** Main ⋮ firms (firm=true) or ⋮ guarantee persons (firm=false). */
    static ShowFirms openList(Activity main, boolean firm) {
        // Both lists open the same ShowFirms screen; which one it shows depends only on the menu
        // item clicked.
        shadowOf(main).clickMenuItem(firm ? R.id.firms : R.id.gurrente);
        return (ShowFirms) Screens.next(main);
    }

    /** The list's fab → AddFirm, fills name and CNIC/NTN, saves, and hands the result back. */
    static void addThroughFab(ShowFirms show, String name, String cnic) {
        // Same round trip as ExpensesTest.add: start the form from the fab, fill it, save, then
        // feed its result code back to the list with the original request intent.
        show.findViewById(R.id.fab).performClick();
        Screens.idle();
        Intent request = Screens.started(show);
        AddFirm add = (AddFirm) Screens.start(request);
        typeAndIdle(add, R.id.name, name);
        typeAndIdle(add, R.id.cnic, cnic);
        // The save button is found by its "Save" label, not by an id.
        Screens.click(add, "Save");
        assertTrue(add.isFinishing());
        shadowOf(show).receiveResult(request, shadowOf(add).getResultCode(), null);
        Screens.idle();
    }

    /** Taps the list row with the given name and picks "Edit" or "Delete" in its dialog. */
    static void rowAction(Activity show, String name, String action) {
        // Only the rows a RecyclerView has laid out are its children, so a row scrolled out of
        // view is not found. If names repeat, the last matching child wins.
        RecyclerView rv = recycler(show);
        View row = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (name.contentEquals(((TextView) rv.getChildAt(i).findViewById(R.id.one)).getText())) {
                row = rv.getChildAt(i);
            }
        }
        // Fails with the name in the message when no row matches, instead of a
        // NullPointerException on the click below.
        assertNotNull("no row " + name, row);
        row.performClick();
        Screens.idle();
        // "Edit" picks item 0; any other action text picks item 1, the delete entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem("Edit".equals(action) ? 0 : 1);
        Screens.idle();
    }

    /** Opens the list's search bar from its menu item and types the query. */
    static void search(Activity show, String query) {
        // Expands the search bar through the options menu as a tap would, then types into the
        // first EditText found inside search_view; idling lets the filter apply before the caller
        // reads the list.
        shadowOf(show).getOptionsMenu().performIdentifierAction(R.id.men_menu_index_search, 0);
        Screens.idle();
        find(show.findViewById(R.id.search_view), EditText.class).setText(query);
        Screens.idle();
    }

    /** Answers the image picker's request with a 40x20 picture file, as the system's gallery would. */
    static void answerPicker(Activity crop) throws Exception {
        // The crop screen launches a chooser as soon as it starts; the test asserts that it did
        // and then answers it.
        Intent pick = Screens.started(crop);
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        File picture = new File(crop.getFilesDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 40x20 PNG into the app's files directory; the quality value 100 has no
            // effect on the PNG format.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Replies RESULT_OK with a file: URI to the picture, the way a gallery returns its pick.
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Screens.idle();
    }

    /** Adds a customer with one contract through the home FAB; returns the new home screen. */
    static MainActivity addCustomer(MainActivity main, String name) {
        drain(main);
        // The fixed figures (purchase 8000, sale 12000, discount 500, advance 1500) are the ones
        // InvestorsTest's statistics expectations are worked out from.
        return Screens.addCustomer(main, name, "03001234567", null, null, "TV", "8000", "12000", "500", "1500", "1000");
    }

    @Test
    public void firmsListShowsEveryFirmAndSearchFiltersByName() {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        ShowFirms show = openList(main, true);
        assertEquals("Firms", ((androidx.appcompat.widget.Toolbar) show.findViewById(R.id.toolbar)).getTitle().toString());
        // A first run already has one firm, "Default".
        assertEquals(List.of("Default"), shownNames(show));

        addThroughFab(show, "Star Traders", "NTN-1");
        addThroughFab(show, "Moon Electronics", "NTN-2");
        // Firms appear in the order they were added.
        assertEquals(List.of("Default", "Star Traders", "Moon Electronics"), shownNames(show));

        // The lowercase query "star" finds "Star Traders", so matching ignores case.
        search(show, "star");
        assertEquals(List.of("Star Traders"), shownNames(show));
        // Clearing the query brings back all three firms.
        search(show, "");
        assertEquals(3, shownNames(show).size());
    }

    @Test
    public void firmAddedWithALogoAndThenEditedKeepsItsFieldsAndPicture() throws Exception {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        // Storage is granted first because the logo button asks for it; the last test shows that a
        // denial keeps the picture screen closed.
        grantStorage();
        ShowFirms show = openList(main, true);

        // Add: the logo is picked first; the form comes back with the saved picture.
        show.findViewById(R.id.fab).performClick();
        Screens.idle();
        AddFirm add = (AddFirm) Screens.next(show);
        // In firm mode the ID field is labelled "NTN"; in guarantee mode it reads "CNIC".
        assertEquals("NTN", ((TextView) add.findViewById(R.id.cnic_label)).getText().toString());
        ((ViewGroup) add.findViewById(R.id.name).getParent()).getChildAt(0).performClick();
        // The first child of the name field's parent is the logo button, and tapping it opens
        // ImageCropGeneral.
        Screens.idle();
        ImageCropGeneral crop = (ImageCropGeneral) Screens.next(add);
        answerPicker(crop);
        assertNotNull(((ImageView) crop.findViewById(R.id.activity_image_view_crop)).getDrawable());
        Screens.click(crop, crop.getString(R.string.save));
        // Saving the crop starts a fresh AddFirm carrying the picture instead of returning a
        // result to the first form.
        AddFirm withLogo = (AddFirm) Screens.next(crop);
        typeAndIdle(withLogo, R.id.name, "Star Traders");
        typeAndIdle(withLogo, R.id.cnic, "NTN-1");
        typeAndIdle(withLogo, R.id.phone, "0300111");
        typeAndIdle(withLogo, R.id.address, "Main Road");
        typeAndIdle(withLogo, R.id.account, "ACC-9");
        Screens.click(withLogo, "Save");
        // The new firm gets id 2 because Default holds id 1.
        List<String> firms = rows("SELECT name, cnic, phone, address, account_no, img FROM firm WHERE id = 2", main);
        assertEquals(1, firms.size());
        // Index 5 is the img column, the stored path of the saved logo.
        String img = firms.get(0).split("\\|")[5];
        assertTrue(firms.get(0), firms.get(0).startsWith("Star Traders|NTN-1|0300111|Main Road|ACC-9|"));
        // The stored path must name a non-empty .png file on disk.
        assertTrue(img, img.endsWith(".png") && new File(img).length() > 0);

        // Edit from the list: the form opens filled, the change is written to the same row.
        // The list is not told of a save made after a logo pick: it shows the firm when opened again.
        show = openList(main, true);
        // The firm saved from the logo-carrying form only shows in a newly opened list, as the
        // comment above explains.
        rowAction(show, "Star Traders", "Edit");
        // The edit intent is the one the row's "Edit" choice started.
        AddFirm edit = (AddFirm) Screens.start(Screens.started(show));
        assertEquals("Star Traders", ((TextView) edit.findViewById(R.id.name)).getText().toString());
        assertEquals("Update firm", edit.getSupportActionBar().getTitle().toString());
        typeAndIdle(edit, R.id.phone, "0300222");
        Screens.click(edit, "Save");
        // Editing the phone leaves the name and logo path as they were.
        assertEquals(List.of("Star Traders|0300222|" + img), rows("SELECT name, phone, img FROM firm WHERE id = 2", main));
        // The edit updated row 2 in place; no third firm appeared.
        assertEquals(2, rows("SELECT id FROM firm", main).size());
    }

    @Test
    public void firmWithCustomersIsKeptAndAnUnusedFirmIsDeleted() {
        // The customer is filed under Default, so Default is in use.
        MainActivity main = addCustomer(Screens.firstRun("Ahmed", "1000"), "Zara");
        ShowFirms show = openList(main, true);
        addThroughFab(show, "Star Traders", "NTN-1");

        rowAction(show, "Default", "Delete");
        confirm();
        // Deleting a firm that has customers is refused with the foreign_key_constraint message,
        // and both firms remain.
        assertEquals(show.getString(R.string.foreign_key_constraint), ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows("SELECT id FROM firm", main).size());

        // The delete is done on a filtered list, and afterwards the list shows only Default.
        search(show, "star");
        rowAction(show, "Star Traders", "Delete");
        confirm();
        assertEquals(List.of("1|Default"), rows("SELECT id, name FROM firm", main));
        assertEquals(List.of("Default"), shownNames(show));
    }

    @Test
    public void switchingTheFirmStoresItAndTheHomeScreenShowsOnlyItsCustomers() {
        MainActivity main = addCustomer(Screens.firstRun("Ahmed", "1000"), "Zara");
        // Before the switch, the home list shows Default's one customer.
        assertEquals(1, ((android.widget.ListView) main.findViewById(R.id.lv_Main_showCustom)).getAdapter().getCount());
        ShowFirms show = openList(main, true);
        addThroughFab(show, "Star Traders", "NTN-1");

        shadowOf(main).clickMenuItem(R.id.change_firm);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog offers both firms, with the new firm at position 0.
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        assertEquals("Star Traders", dialog.getListView().getAdapter().getItem(0).toString());
        shadowOf(dialog).clickOnItem(0);
        Screens.idle();

        // The choice is stored as two preferences: the firm's name under "firm" and its id as the
        // string "2" under "id_firm".
        assertEquals("Star Traders", SettingPreference.getStringPreferences(main, "firm", "firm"));
        assertEquals("2", SettingPreference.getStringPreferences(main, "id_firm", "id_firm"));
        // The home screen is built again for the new firm: its title, no customers of Default.
        MainActivity again = (MainActivity) Screens.start(new Intent(main, MainActivity.class));
        assertEquals("Firm: Star Traders", ((androidx.appcompat.widget.Toolbar) again.findViewById(R.id.toolbar)).getTitle().toString());
        android.widget.ListAdapter list = ((android.widget.ListView) again.findViewById(R.id.lv_Main_showCustom)).getAdapter();
        // Either no adapter or an empty one is accepted, since both show no customers.
        assertTrue(list == null || list.getCount() == 0);
        // An investor added now belongs to the new firm.
        drain(again);
        shadowOf(again).clickMenuItem(R.id.men_menu_index_addCreditor);
        Activity investor = Screens.next(again);
        typeAndIdle(investor, R.id.ed_AddCreditor_name, "Bilal");
        typeAndIdle(investor, R.id.ed_AddCreditor_EquityCapital, "5000");
        typeAndIdle(investor, R.id.currency_creditor, "$");
        Screens.click(investor, "Save");
        // The first investor stays with firm 1, while one added after the switch gets id_firm 2.
        assertEquals(List.of("Ahmed|1", "Bilal|2"), rows("SELECT name_Creditor, id_firm FROM creditor ORDER BY id", main));
    }

    @Test
    public void guaranteePersonAddedFromTheCustomerFormIsListedAndKeptWhileAContractNamesIt() {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        AddCustom form = Screens.addForm(main);
        // "add guarantee person" beside the spinner opens AddFirm in guarantee mode.
        form.addGurrente(null);
        Intent request = Screens.started(form);
        AddFirm add = (AddFirm) Screens.start(request);
        assertEquals("CNIC", ((TextView) add.findViewById(R.id.cnic_label)).getText().toString());
        typeAndIdle(add, R.id.name, "Kamran");
        typeAndIdle(add, R.id.cnic, "35202-1");
        Screens.click(add, "Save");
        shadowOf(form).receiveResult(request, shadowOf(add).getResultCode(), null);
        Screens.idle();
        // Guarantee persons go in their own Guarantee table, with their own ids starting at 1.
        assertEquals(List.of("1|Kamran|35202-1"), rows("SELECT id, name, cnic FROM Guarantee", main));
        // The firm table still holds only Default.
        assertTrue(rows("SELECT id FROM firm", main).size() == 1);

        android.widget.Spinner spinner = form.findViewById(R.id.gurrente);
        // Once the result is received, the new person is in the customer form's spinner at
        // position 0.
        assertEquals("Kamran", spinner.getAdapter().getItem(0).toString());
        spinner.setSelection(0);
        Screens.idle();
        Screens.fillCustomer(form, "Zara", "03001234567", null, null, "TV", "8000", "12000", "0", "0", "1000");
        form.findViewById(R.id.btn_AddCustom_add).performClick();
        Screens.idle();
        // The contract stores the guarantee person's id, 1, which later keeps that person from
        // being deleted.
        assertEquals(List.of("1"), rows("SELECT guarantee FROM contracts", main));

        // The guarantee persons list: a second one added, edited after a search, then deleted;
        // the one the contract names is refused.
        ShowFirms show = openList(main, false);
        // The guarantee list's toolbar reads "Guarantors".
        assertEquals("Guarantors", ((androidx.appcompat.widget.Toolbar) show.findViewById(R.id.toolbar)).getTitle().toString());
        addThroughFab(show, "Nadeem", "35202-2");
        assertEquals(List.of("Kamran", "Nadeem"), shownNames(show));

        // The edit is started from a list filtered by "nad".
        search(show, "nad");
        rowAction(show, "Nadeem", "Edit");
        AddFirm edit = (AddFirm) Screens.start(Screens.started(show));
        assertEquals("Update guarantee person", edit.getSupportActionBar().getTitle().toString());
        typeAndIdle(edit, R.id.phone, "0321");
        Screens.click(edit, "Save");
        assertEquals(List.of("Nadeem|0321"), rows("SELECT name, phone FROM Guarantee WHERE id = 2", main));
        // Editing a guarantee person leaves the firm table unchanged.
        assertEquals(List.of("Default|"), rows("SELECT name, phone FROM firm", main));

        rowAction(show, "Nadeem", "Delete");
        confirm();
        assertEquals(List.of("Kamran"), rows("SELECT name FROM Guarantee", main));

        // Clears the filter so "Kamran" is among the visible rows again.
        search(show, "");
        rowAction(show, "Kamran", "Delete");
        confirm();
        // Kamran is named by a contract, so his delete is refused with the foreign_key_constraint
        // message and his row is kept.
        assertEquals(show.getString(R.string.foreign_key_constraint), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Kamran"), rows("SELECT name FROM Guarantee", main));
        assertEquals(1, rows("SELECT id FROM firm", main).size());
    }

    @Test
    public void guaranteePersonAddedFromTheNewContractFormJoinsItsSpinner() {
        MainActivity main = addCustomer(Screens.firstRun("Ahmed", "1000"), "Zara");
        drain(main);
        // Tapping the first home row opens that customer's account screen, which has the
        // new-contract button.
        shadowOf((android.widget.ListView) main.findViewById(R.id.lv_Main_showCustom)).performItemClick(0);
        Activity account = Screens.next(main);
        drain(account);
        account.findViewById(R.id.btn_new_contract).performClick();
        AddContracts contract = (AddContracts) Screens.next(account);
        // The contract form has the same add-guarantee handler as the customer form, called here
        // with a null view.
        contract.addGurrente(null);
        Intent request = Screens.started(contract);
        AddFirm add = (AddFirm) Screens.start(request);
        // In guarantee mode the form's title reads "Add guarantee person".
        assertEquals("Add guarantee person", add.getSupportActionBar().getTitle().toString());
        typeAndIdle(add, R.id.name, "Kamran");
        Screens.click(add, "Save");
        shadowOf(contract).receiveResult(request, shadowOf(add).getResultCode(), null);
        Screens.idle();
        android.widget.Spinner spinner = contract.findViewById(R.id.gurrente);
        // After the result, the spinner holds exactly the one new person.
        assertEquals(1, spinner.getCount());
        assertEquals("Kamran", spinner.getAdapter().getItem(0).toString());
        assertEquals(List.of("Kamran"), rows("SELECT name FROM Guarantee", main));
    }

    // ---- rules ---------------------------------------------------------------------------------

    @Test
    public void firmFormRefusesAnEmptyNameAndTheCropScreenSavesNothingWithoutAPicture() {
        MainActivity main = Screens.firstRun("Ahmed", "1000");
        ShowFirms show = openList(main, true);
        show.findViewById(R.id.fab).performClick();
        Screens.idle();
        AddFirm add = (AddFirm) Screens.next(show);
        typeAndIdle(add, R.id.cnic, "NTN-1");
        Screens.click(add, "Save");
        // A missing name is flagged on the field, the form stays open, and no firm is added.
        assertNotNull(((TextView) add.findViewById(R.id.name)).getError());
        assertFalse(add.isFinishing());
        assertEquals(1, rows("SELECT id FROM firm", main).size());

        // Storage refused: the picture screen does not open, and the form stays.
        ((ViewGroup) add.findViewById(R.id.name).getParent()).getChildAt(0).performClick();
        Screens.idle();
        drain(add);
        // Calls the form's permission callback directly with request code 3 and a denial, standing
        // in for the user refusing storage.
        add.onRequestPermissionsResult(3, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // After the denial, no picture screen was started.
        assertNull(Screens.started(add));
        assertFalse(add.isFinishing());

        // With it, leaving the picker unanswered and saving returns no picture.
        grantStorage();
        // Starts the crop screen directly with the "firm" extra set to true, without going through
        // a form.
        ImageCropGeneral crop = (ImageCropGeneral) Screens.start(new Intent(main, ImageCropGeneral.class).putExtra("firm", true));
        // Cancelling the picker's request leaves the crop screen without a picture.
        shadowOf(crop).receiveResult(Screens.started(crop), Activity.RESULT_CANCELED, null);
        drain(crop);
        Screens.click(crop, crop.getString(R.string.save));
        assertTrue(crop.isFinishing());
        assertNull(Screens.started(crop));
        // Saving with no picture finishes the screen, starts nothing, and shows the
        // No_picture_saved toast.
        assertEquals(crop.getString(R.string.No_picture_saved), ShadowToast.getTextOfLatestToast());
    }
}
