/*
 * Launches Splash under Robolectric and walks the first run the way a user would: lets the splash
 * delay pass, steps through the intro slides, fills and saves the main-investor form, then follows
 * the login screen to home, printing each screen with `show`. It then launches Splash a second
 * time and follows each started screen in turn, with nothing typed, up to the home screen.
 * `Screens.next` starts only the screen the previous one started, so the steps must run in this
 * order.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (the README's start command): launches Splash, goes through
 * the first run with the input below, and prints each screen it reaches and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFromSplash {

    @Test
    public void run() {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        show(splash);
        // Advances the main looper's clock by 800 ms, so that work Splash posted with a delay runs
        // and starts the next screen.
        Screens.wait(800);
        Activity intro = Screens.next(splash);
        show(intro);
        // Each click idles the looper, so the slide has changed before the next click; after five,
        // the button reads DONE.
        for (int i = 0; i < 5; i++) {
            Screens.click(intro, "NEXT");
        }
        show(intro);
        Screens.click(intro, "DONE");
        Activity investor = Screens.next(intro);
        show(investor);
        ((TextView) investor.findViewById(R.id.name_creditor)).setText("Ahmed Khan");
        ((TextView) investor.findViewById(R.id.equity_capital)).setText("500000");
        ((TextView) investor.findViewById(R.id.currency_creditor)).setText("Rs");
        investor.findViewById(R.id.policy_check).performClick();
        System.out.println("  (typed: name Ahmed Khan, equity 500000, currency Rs, policy ticked; Save)");
        ((AddMainInvestorActivity) investor).save(null);
        Activity login = Screens.next(investor);
        System.out.println("Screen: " + login.getClass().getSimpleName() + " (leaves at once)");
        Activity main = Screens.next(login);
        show(main);

        // Nothing is typed here, so each step only follows whatever screen the previous one
        // started.
        System.out.println("-- second launch --");
        Activity splash2 = Robolectric.buildActivity(Splash.class).setup().get();
        Screens.wait(800);
        Activity intro2 = Screens.next(splash2);
        Activity investor2 = Screens.next(intro2);
        Activity login2 = Screens.next(investor2);
        Activity main2 = Screens.next(login2);
        show(main2);
    }

    private static void show(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        if (activity.getTitle() != null) {
            System.out.println("  title: " + activity.getTitle());
        }
        // `texts` skips views that aren't visible and empty texts; newlines are flattened so each
        // text prints on one line.
        for (String text : Screens.texts(activity.getWindow().getDecorView())) {
            System.out.println("  | " + text.replace('\n', ' '));
        }
    }
}
