package galmevik.devtros.installmentsbookkeeper.Settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static get and set of one string in a named preferences file (for example file "firm", key
 * "firm"). Unlike SettingsObjectOk, which reads the default preferences behind the settings screen,
 * these files hold values the code itself keeps: the current firm, the intro flag and the like.
 */
public class SettingPreference {

    /**
     * @return the stored text, or null when the key was never set
     */
    public static String getStringPreferences(Context context, String file, String key) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        return sharedPrefs.getString(key, null);
    }

    /**
     * Written synchronously, so a read straight after the call (or an app restart) sees the value.
     */
    public static void setStringPreferences(Context context, String file, String key, String value) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        sharedPrefs.edit().putString(key, value).commit();
    }
}
