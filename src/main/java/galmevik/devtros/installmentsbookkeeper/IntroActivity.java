/*
 * Shows a one-time intro of six slides, then hands off to AddMainInvestorActivity. Skip and Done
 * both store the marker string "intro" through SettingPreference. onStart checks for that marker
 * on every start, so the slides are bypassed once either button has been pressed.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

import galmevik.devtros.installmentsbookkeeper.Settings.SettingPreference;

public class IntroActivity extends AppIntro {


    /**
     * Passed for every argument of the preference calls, so one constant both writes and
     * recognizes the marker.
     */
    static final String PREF_INTRO = "intro";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Drawables are looked up by name at runtime, and getIdentifier returns 0 when no resource
        // has that name.
        int lendingMoney = getResources().getIdentifier("lending_money", "drawable", getPackageName());
        int customerPayment = getResources().getIdentifier("customer_payment", "drawable", getPackageName());
        int alert = getResources().getIdentifier("alert", "drawable", getPackageName());
        int contracts = getResources().getIdentifier("contracts", "drawable", getPackageName());
        // Resolves the same drawable name as customerPayment, so slides 2 and 6 share an image.
        int reports = getResources().getIdentifier("customer_payment", "drawable", getPackageName());
        int firm = getResources().getIdentifier("firm", "drawable", getPackageName());



        //SLIDE 1
        addSlide(AppIntroFragment.newInstance(Util.slide(getText(R.string.lending_customer_money).toString(),
                getText(R.string.regulates).toString(),
                lendingMoney,
                getResources().getColor(R.color.colorPrimary))));

        //SLIDE 2
        addSlide(AppIntroFragment.newInstance(Util.slide(getText(R.string.keep_track_payment).toString(),
                getText(R.string.keep_track_monthly).toString(),
                customerPayment,
                getResources().getColor(R.color.colorPrimary))));

        //SLIDE 3
        addSlide(AppIntroFragment.newInstance(Util.slide(getText(R.string.notify_late).toString(),
                getText(R.string.notify_late_desc).toString(),
                alert,
                getResources().getColor(R.color.colorPrimary))));

      //SLIDE 4
        addSlide(AppIntroFragment.newInstance(Util.slide(getText(R.string.support_multiple_contracts).toString(),
                getText(R.string.support_multiple_contracts_intro).toString(),
                contracts,
                getResources().getColor(R.color.colorPrimary))));

      //SLIDE 5
        addSlide(AppIntroFragment.newInstance(Util.slide(getText(R.string.support_multiple_firms).toString(),
                getText(R.string.support_multiple_firms_intro).toString(),
                firm,
                getResources().getColor(R.color.colorPrimary))));

      //SLIDE 6
        addSlide(AppIntroFragment.newInstance(Util.slide(getText(R.string.generate_reports).toString(),
                getText(R.string.generate_reports_intro).toString(),
                reports,
                getResources().getColor(R.color.colorPrimary))));

        // OPTIONAL METHODS
        // Override bar/separator color.
		setBarColor(getResources().getColor(R.color.colorPrimary));
        // The bar takes the primary color, while the separator gets a fixed color parsed from the
        // hex string.
        setSeparatorColor(Color.parseColor("#2196F3"));

		// Slides fade into each other instead of using the default transition.
		setFadeAnimation();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Records the marker that onStart looks for, so skipping counts the same as finishing.
        SettingPreference.setStringPreferences(this, PREF_INTRO, PREF_INTRO, PREF_INTRO);
        Util.intent(this, AddMainInvestorActivity.class);
        finish();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        // Same steps as skipping: mark the intro as seen, open AddMainInvestorActivity, close this
        // screen.
        super.onDonePressed(currentFragment);
        SettingPreference.setStringPreferences(this, PREF_INTRO, PREF_INTRO, PREF_INTRO);
        Util.intent(this, AddMainInvestorActivity.class);
        finish();
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        // Only delegates, with no per-slide handling.
        super.onSlideChanged(oldFragment, newFragment);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // isEmpty guards the equals call below against a missing value, since TextUtils.isEmpty
        // treats null as empty.
        if(!TextUtils.isEmpty(SettingPreference.getStringPreferences(IntroActivity.this, PREF_INTRO, PREF_INTRO)))
            if(SettingPreference.getStringPreferences(IntroActivity.this, PREF_INTRO, PREF_INTRO).equals(PREF_INTRO)){
                // A returning user lands on AddMainInvestorActivity without seeing the slides, and
                // finish keeps the intro off the back stack.
                Util.intent(this, AddMainInvestorActivity.class);
                finish();
            }
    }
}
