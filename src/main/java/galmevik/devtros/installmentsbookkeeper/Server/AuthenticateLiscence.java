package galmevik.devtros.installmentsbookkeeper.Server;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import galmevik.devtros.installmentsbookkeeper.BaseActivity;
import galmevik.devtros.installmentsbookkeeper.MainActivity;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingPreference;
import galmevik.devtros.installmentsbookkeeper.Util;

/**
 * Asks the licence server whether a username, password and device id may use the app. Parameters
 * to execute are username, password and device id, in that order. The server address is the
 * default preference "licence_server", or the string licence_server_url when that is unset.
 * The credentials are posted as a form; only an HTTP 200 answer whose body is "ok" accepts them.
 * On acceptance they are stored in the "authenticate" preferences and MainActivity opens; any
 * other answer or a network error is shown in a dialog and the login screen stays.
 */
public class AuthenticateLiscence extends AsyncTask<String, Void, String> {

    static final String ACCEPTED = "ok";
    static final String PREF_SERVER = "licence_server";

    Context context;
    Activity activity;
    ProgressDialog progressDialog;
    String username, pass, deviceId;
    boolean accepted = false;

    public AuthenticateLiscence(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            progressDialog = Util.showProgressDialog(activity, "",
                    context.getText(R.string.licence_checking).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets accepted when the server accepts; otherwise returns the reason for refusal.
     */
    @Override
    protected String doInBackground(String... params) {
        username = params[0];
        pass = params[1];
        deviceId = params[2];

        String server = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_SERVER, null);
        if (TextUtils.isEmpty(server))
            server = context.getText(R.string.licence_server_url).toString();

        HttpURLConnection connection = null;
        try {
            String body = "username=" + URLEncoder.encode(username, "UTF-8")
                    + "&pass=" + URLEncoder.encode(pass, "UTF-8")
                    + "&deviceId=" + URLEncoder.encode(deviceId, "UTF-8");

            connection = (HttpURLConnection) new URL(server).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();

            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            StringBuilder answer = new StringBuilder();
            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null)
                    answer.append(line).append('\n');
                reader.close();
            }
            String text = answer.toString().trim();

            if (code == HttpURLConnection.HTTP_OK && ACCEPTED.equalsIgnoreCase(text)) {
                accepted = true;
                return null;
            }
            return TextUtils.isEmpty(text) ? context.getText(R.string.licence_refused) + " (" + code + ")" : text;

        } catch (Exception e) {
            Log.e("AuthenticateLiscence", "" + e.getMessage());
            return context.getText(R.string.licence_unreachable).toString();
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (accepted) {
            SettingPreference.setStringPreferences(context, "authenticate", "username", username);
            SettingPreference.setStringPreferences(context, "authenticate", "pass", pass);
            SettingPreference.setStringPreferences(context, "authenticate", "deviceId", deviceId);
            Util.intent(activity, MainActivity.class);
            activity.finish();
        } else {
            BaseActivity.infoDialog(activity, "Error!", result);
        }
    }
}
