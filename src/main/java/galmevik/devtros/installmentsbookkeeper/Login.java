/*
 * Login screen that reads the phone's device id and, on submit, passes the username, password and
 * that id to AuthenticateLiscence. As written, onStart opens MainActivity and finishes on every
 * start, so the form is left almost at once.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import galmevik.devtros.installmentsbookkeeper.Server.AuthenticateLiscence;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingPreference;

public class Login extends AppCompatActivity {
    Button btnLogin;
    EditText edUsername, edPassword;
    /**
     * Stays null if the permission is missing or reading the id throws, and login refuses to
     * submit while it is empty.
     */
    String deviceId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        getRes();
        try {


            // On Android 6.0 and later the permission is granted at runtime, so here it is
            // requested with code 3 and deviceId is left null for now.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {

                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                            3);

            } else {
                    TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                    deviceId = telephonyManager.getDeviceId();
                    Log.d("sdfsjdlkf", deviceId);
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        SettingPreference.getStringPreferences(this, "authenticate", "username");
        SettingPreference.getStringPreferences(this, "authenticate", "pass");
        SettingPreference.getStringPreferences(this, "authenticate", "deviceId");

        // Runs after the three preference reads whatever their values, so every start leaves for
        // MainActivity.
        Util.intent(this, MainActivity.class);
        finish();
        return;
    }

    void getRes() {
        edUsername = findViewById(R.id.ed_login_username);
        edPassword = findViewById(R.id.ed_login_pass);
        btnLogin = findViewById(R.id.btn_login_login);
    }

    public void onClick(View view) {
        // Dispatches on the clicked view's id, and only the login button is handled.
        switch (view.getId()) {
            case R.id.btn_login_login:
                login();
                break;

        }

    }

    private void login() {
        String s_Username = edUsername.getText().toString().trim();
        String s_Pass = edPassword.getText().toString().trim();

        // Checks run in order (username, then password, then device id), and the first failure
        // stops the rest.
        if (s_Username.isEmpty()) {
            edUsername.setError(getText(R.string.empty_username));
            edUsername.requestFocus();

        } else if (s_Pass.isEmpty()) {
            edPassword.setError(getText(R.string.empty_pass));
            edPassword.requestFocus();

        } else if (TextUtils.isEmpty(deviceId)) {
            BaseActivity.infoDialog(this, "Error!", "Unable to get your mobile id, try again or contact at help@support.example or call +00000000000");
            // Set to empty rather than null, and since it stays empty, later attempts show the
            // dialog again.
            deviceId = "";
        } else {

            // The task receives its arguments in the order username, password, device id.
            new AuthenticateLiscence(this, Login.this).execute(s_Username, s_Pass, deviceId);
        }

    }


}
