/*
 * Shows the version label on the splash layout, then after SPLASH_DISPLAY_LENGTH (700 ms) opens
 * IntroActivity through Util.intent and finishes itself so back does not return here.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

public class Splash extends BaseActivity {
private final  int SPLASH_DISPLAY_LENGTH = 700;
TextView version;
String getVersion;

    @Override
    public void onCreate(Bundle icicle)
    {
       super.onCreate(icicle);

        setContentView(R.layout.activity_splash);
        version =  findViewById(R.id.tv_splash_version);
         getVersion = "4.12.20";
        version.setText(getVersion);

        // The Handler is bound to the main thread's looper, so the Runnable runs there after the
        // delay.
        new Handler().postDelayed(new Runnable() {

                                      @Override
                                      public void run() {
                                          Util.intent(Splash.this, IntroActivity.class);
                                          finish();
                                      }
                                  }, SPLASH_DISPLAY_LENGTH);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
