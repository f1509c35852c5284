/*
 * Tests for the first-launch path: Splash hands over to IntroActivity's slides, then to
 * AddMainInvestorActivity, and after a main investor is registered, to MainActivity. The intro
 * helper builds Splash, lets 800 ms pass, and takes the next screen. Later launches are checked to
 * skip what is already done. The investor form's checks are walked through one missing field at a
 * time, and the test confirms nothing is stored.
 */
package galmevik.devtros.installmentsbookkeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingPreference;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    /**
     * Builds and resumes a Splash, then lets 800 ms pass through Screens.wait before reading which
     * screen it started.
     */
    private static Activity intro() {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        Screens.wait(800);
        return Screens.next(splash);
    }

    @Test
    public void slidesPageToDoneThenStoreTheFlagAndOpenTheInvestorForm() {
        Activity intro = intro();
        assertTrue(intro instanceof IntroActivity);
        // The slides count pages as "n / 6"; five NEXT clicks move from page 1 to page 6, where
        // DONE appears.
        assertNotNull(Screens.withText(intro.getWindow().getDecorView(), "1 / 6"));
        for (int i = 0; i < 5; i++) {
            Screens.click(intro, "NEXT");
        }
        assertNotNull(Screens.withText(intro.getWindow().getDecorView(), "6 / 6"));
        Screens.click(intro, "DONE");
        // DONE stores the value "intro" under the "intro" preference key and opens the investor
        // form.
        assertEquals("intro", SettingPreference.getStringPreferences(intro, "intro", "intro"));
        assertTrue(Screens.next(intro) instanceof AddMainInvestorActivity);

        // A second launch skips the slides.
        Activity again = intro();
        assertTrue(Screens.next(again) instanceof AddMainInvestorActivity);
    }

    @Test
    public void registeringTheMainInvestorStoresOneCreditorAndLandsOnHome() {
        MainActivity main = Screens.firstRun("Ahmed Khan", "500000");
        assertNotNull(main);
        Cursor c = new DatebaseHelper(main).getReadableDatabase()
                .rawQuery("SELECT name_Creditor, equityCapital, Currency FROM creditor", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Ahmed Khan", c.getString(0));
        assertEquals("500000", c.getString(1));
        // The investor's equity is read back as the text "500000", and its currency is stored as
        // "$".
        assertEquals("$", c.getString(2));
        c.close();
        // The home toolbar names the current firm, "Default" on a first run.
        assertEquals("Firm: Default", ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());

        // A second launch goes past the slides and the investor form to the home screen.
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        Screens.wait(800);
        Activity investor = Screens.next(Screens.next(splash));
        // On this later launch, two more hand-overs lead from the investor form to the home
        // screen.
        assertTrue(Screens.next(Screens.next(investor)) instanceof MainActivity);
    }

    @Test
    public void theInvestorFormRefusesEachMissingFieldAndSavesNothing() {
        Activity intro = intro();
        Screens.click(intro, "SKIP");
        AddMainInvestorActivity form = (AddMainInvestorActivity) Screens.next(intro);
        TextView name = form.findViewById(R.id.name_creditor);
        TextView equity = form.findViewById(R.id.equity_capital);
        TextView currency = form.findViewById(R.id.currency_creditor);

        // Calls save directly with a null view; each call flags only the first field still
        // missing, so the fields are filled one at a time.
        form.save(null);
        assertNotNull(name.getError());
        name.setText("Ahmed");
        form.save(null);
        assertNotNull(equity.getError());
        equity.setText("1000");
        form.save(null);
        assertNotNull(currency.getError());
        form.findViewById(R.id.select_currency).performClick();
        Screens.idle();
        // The currency picker is a DialogFragment found by its "CURRENCY_PICKER" tag, and its
        // views are reached through its dialog window.
        View picker = ((androidx.fragment.app.DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag("CURRENCY_PICKER")).getDialog().getWindow().getDecorView();
        Screens.find(picker, EditText.class).setText("Pakistani Rupee");
        ListView rows = Screens.find(picker, ListView.class);
        // Typing "Pakistani Rupee" filters the list; picking row 0 puts the symbol "Rs" into the
        // currency field.
        rows.performItemClick(null, 0, 0);
        Screens.idle();
        assertEquals("Rs", currency.getText().toString());
        form.save(null);
        // With name, equity and currency filled, the unticked policy box is the last check to
        // fail.
        assertNotNull(((TextView) form.findViewById(R.id.policy_check)).getError());

        assertEquals(0, new DatebaseHelper(form).getCreditorCount());
        // No creditor was stored and no next screen was started.
        assertNull(Screens.started(form));
    }
}
