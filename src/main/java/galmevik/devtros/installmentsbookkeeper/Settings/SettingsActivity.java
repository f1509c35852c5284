/*
 * Hosts the settings fragment in an activity whose Up button only finishes it. The fragment
 * inflates pref_settings, listens to the default preferences while resumed, and restarts the app
 * from MainActivity when the language key changes. The logo entry runs a two-step flow:
 * openLogoCrop may request storage permissions and return, then onRequestPermissionsResult calls
 * it again. On that second call the check passes and ImageCrop starts.
 */
package galmevik.devtros.installmentsbookkeeper.Settings;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import galmevik.devtros.installmentsbookkeeper.MainActivity;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;
import galmevik.devtros.installmentsbookkeeper.uploadImageAndCrop.ImageCrop;

/**
 * The settings screen. Its preferences (res/xml/pref_settings.xml) write the keys of the default
 * shared preferences that SettingsObjectOk reads, with the same defaults.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Must equal the language key in pref_settings.xml; a change to this key is what triggers the
     * restart.
     */
    static final String KEY_LANG = "lang_chose";
    /**
     * findPreference returns null for a key missing from pref_settings.xml, and onCreate calls a
     * method on that result.
     */
    static final String KEY_LOGO_REPORT = "logo_report";
    /**
     * Links the permission request in openLogoCrop to its result; results with any other request
     * code are ignored.
     */
    static final int REQUEST_STORAGE_LOGO = 41;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_screen_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Added only on first creation; after a configuration change the fragment manager restores
        // the existing fragment, and replacing it again would build a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up arrow enabled in onCreate; finishing returns to the screen
        // that started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class SettingsFragment extends PreferenceFragment
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_settings);

            Preference logo = findPreference(KEY_LOGO_REPORT);
            logo.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    openLogoCrop();
                    return true;
                }
            });
        }

        @Override
        public void onResume() {
            super.onResume();
            // Listening only while resumed means no callbacks arrive for a hidden screen; the
            // unregister in onPause must stay paired with this call.
            getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onPause() {
            getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            super.onPause();
        }

        /**
         * A new language is applied by BaseActivity.runChangeLang when a screen is created, so the
         * app restarts from the main screen once the value is stored.
         */
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // getActivity() is null once the fragment is detached, so a late callback does
            // nothing.
            if (KEY_LANG.equals(key) && getActivity() != null) {
                Util.restart(getActivity(), MainActivity.class);
            }
        }

        /**
         * ImageCrop closes at once without both storage permissions, so they are asked for first.
         * This screen closes behind it: ImageCrop opens a new settings screen after saving.
         */
        void openLogoCrop() {
            // Below API 23 permissions are granted at install, so the check is skipped. If either
            // permission is missing, both are asked for again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_LOGO);
                return;
            }
            startActivity(new Intent(getActivity(), ImageCrop.class));
            getActivity().finish();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_STORAGE_LOGO) return;
            // An empty results array, as from an interrupted request, counts as refused; otherwise
            // every entry must be granted. For example, [GRANTED, DENIED] leaves granted false and
            // shows the toast.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) granted = false;
            }
            if (granted) {
                // The second call rechecks, now passes, and starts ImageCrop.
                openLogoCrop();
            } else {
                Toast.makeText(getActivity(), R.string.please_allow_storage_permissions, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
