/*
 * Reads the app's settings from the default SharedPreferences, with one static getter per key.
 * Each getter returns a built-in default when the key has never been stored. Every getter fetches
 * the preferences again from the passed Context, so a value saved elsewhere is seen on the next
 * call without any cache to refresh. Two getters parse numbers out of stored strings and keep the
 * last result in a static field. getChoseCallByIndex and getChoseCallBy read the same key.
 */
package galmevik.devtros.installmentsbookkeeper.Settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import galmevik.devtros.installmentsbookkeeper.BaseActivity;
import galmevik.devtros.installmentsbookkeeper.R;

public class SettingsObjectOk extends SettingsActivity {
    /**
     * Holds the last value parsed by getDayOfMonth; it is overwritten on each call and no other
     * method here reads it.
     */
    private static int dayOfMonth;
    /**
     * Holds the last value parsed by getWhenNotification; it is overwritten on each call.
     */
    private static long whenNotification;

    /**
     * Returns the day of the month stored as a string under dayMonth_list, with default "30". A
     * stored value that is not a decimal integer, such as "abc", makes Integer.valueOf throw
     * NumberFormatException to the caller, as the throws clause declares.
     */
    public static int getDayOfMonth(Context context) throws NumberFormatException {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        String d = sharedPrefs.getString("dayMonth_list", "30");
        dayOfMonth = Integer.valueOf(d);
        // If BaseActivity.isInteger rejects the parsed value, the fixed value 30 is returned
        // instead of the stored one.
        if (BaseActivity.isInteger(dayOfMonth)) {
            return dayOfMonth;
        } else {
            //return for default 30 day of mounth
            return 30;
        }
    }

    public static boolean getSettingLateCustomer(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getBoolean("late_customer_by_day_of_month", false);
    }

    public static String getLateCustomerDay(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returned as the stored string, with the default "05" keeping its leading zero; it is not
        // parsed to a number here.
        return sharedPrefs.getString("day_late_customer", "05");
    }

    public static String getLang(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getString("lang_chose", "default");
    }

    public static boolean isLanguageUrdu(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getBoolean("message_language_selection", false);
    }

    public static boolean isShowStatistics(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getBoolean("statistics_on_main_page", true);
    }

    public static boolean getReportSort(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getBoolean("report_sort", false);
    }

    public static long getWhenNotification(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The stored string is parsed as an int and only then widened to long, so it must fit the
        // int range: "3000000000" throws NumberFormatException even though the method returns
        // long.
        whenNotification = Integer.valueOf(sharedPrefs.getString("when_Notification", "604800000"));
        return whenNotification;
    }

    public static String getChoseCallByIndex(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Shares the key choseCallByIndex and the default "3" with getChoseCallBy.
        return sharedPrefs.getString("choseCallByIndex", "3");
    }

    public static boolean orderByName(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getBoolean("nameOrder", true);
    }

    public static String getPrefOrderByCustom(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getString("orderByCustom", "NAME ASC");
    }

    public static String getPrefCodeNameCountry(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getString("codeCountry", "PK");
    }

    /**
     * @return name job or text of settings (default = JobCustom)
     */
    public static String getStringJobOROther(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The JobCustom text is used when the key is absent, and the next line also applies it
        // when the stored value is empty, so a cleared setting yields JobCustom too.
        String pref = sharedPrefs.getString("stringJobOrOther", context.getText(R.string.JobCustom).toString());
        if(pref.equals("")) pref = context.getText(R.string.JobCustom).toString();
        return pref;
    }

    public static String getChoseCallBy(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getString("choseCallByIndex", "3");
    }

    /**
     * @return custom message text (default = pref_deposit_installment)
     */
    public static String getCustomMessage(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Unlike getStringJobOROther, an empty stored message is returned as it is; the
        // pref_deposit_installment text is used only when the key is absent.
        return sharedPrefs.getString("custom_message", context.getText(R.string.pref_deposit_installment).toString());
    }

    /**
     * @return if true plus
     * if false desc
     */
    public static boolean plusOrdesc(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getBoolean("PlusOrDesc", true);
    }

    public static boolean showCreditorAndContracts(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getBoolean("showCreditorAndContracts", true);
    }

    public static boolean showCreditorMain(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getBoolean("showCreditorMain", true);
    }

    public static boolean showFullPayment(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getBoolean("showFullPayment", true);
    }

    public static boolean PdfOrImage(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getBoolean("PdfOrImage", true);
    }

    public static String typeImage(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getString("typeImage", "webp");
    }

    public static boolean logoOrNo(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getBoolean("logoOrNo", true);
    }

    public static String getBackupFrequency(Context context) {
        // Below Android N the preference is not read at all and "-1" is returned. This is the same
        // value a newer version returns when the key is unset.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            return sharedPrefs.getString("sync_frequency", "-1");
        } else {
            return "-1";
        }
    }
}
