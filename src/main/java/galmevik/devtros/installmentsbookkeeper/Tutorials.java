package galmevik.devtros.installmentsbookkeeper;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the tutorial playlist inside an in-app WebView.
 */
public class Tutorials extends AppCompatActivity{

    WebView browser = null;
    final String URL ="https://www.youtube.com/playlist?list=PLcQVf3xRLsIPvcoikSZ1VhvmXA75WXebO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorials);

        browser = findViewById(R.id.webview);

 // getSupportActionBar is null when the theme has no action bar. The catch lets the screen open
 // without the up button.
 try {
            ((ActionBar) getSupportActionBar()).setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //Says open this in the app when clicking links
        browser.setWebViewClient(new MyBrowser());


        //Tells bowser to load the images automatically
        browser.getSettings().setLoadsImagesAutomatically(true);

        //Enable some javascript option
        browser.getSettings().setJavaScriptEnabled(true);

        //Draws the scroll bars inside the content as an overlay
        browser.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        browser.loadUrl(URL);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Returning true after loadUrl keeps every followed link inside this WebView instead of
     * passing it to another app.
     */
    private static class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }




        @Override
        public void onPause() {
            // Note that onPause for a WebView will stop WebView plugins like video
            // and plugins.  Also it stops Javascript as well as layouts.
            if (browser != null) {
                browser.onPause();
                // Note that this just pauses all WebView timers, it doesn't stop any
                // individual WebView's JavaScript timers.
                browser.pauseTimers();
            }
            super.onPause();
        }

        @Override
        public void onResume() {
            super.onResume();
            if (browser != null) {
                // This resumes all timers, not just in this WebView.
                browser.resumeTimers();
                browser.onResume();
            }
        }
        @Override
        protected void onDestroy() {
            // release the WebView
            if (browser != null) {
                // No method may be called on the WebView after destroy.
                browser.destroy();
            }
            super.onDestroy();
        }


    }
