/*
 * A first-run setup screen that records the main investor (creditor) and then sends the user to
 * Login. onStart skips this screen straight to Login when a creditor row already exists, unless
 * the intent carries extras, in which case it reads the "recover" flag. getRes looks up the form
 * views and wires the currency picker and the policy link. save validates the form and calls
 * addCreditor, which inserts one "creditor" row. existing opens the backup choice dialog from
 * BaseActivity so a database can be restored instead of entering data.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mynameismidori.currencypicker.CurrencyPicker;
import com.mynameismidori.currencypicker.CurrencyPickerListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.backup.LocalBackup;
import galmevik.devtros.installmentsbookkeeper.backup.RemoteBackup;

public class AddMainInvestorActivity extends BaseActivity {

    private EditText equityCapital;
    private Button restorDateBaseWizard1;
    private EditText nameCreditor;
    private EditText account;
    private EditText mobile;
    private EditText registrationNO;
    private EditText address;
    /**
     * Filled with the symbol chosen in the currency picker. It holds the "press to select" prompt
     * text until something is picked, which save checks for.
     */
    public EditText currencyCreditor;
    private TextView selectCurrency;
    private TextView policy;
    private CheckBox policyCheck;
    private String dateNow;
    private DatebaseHelper db;
    private LocalBackup localBackup;
    private RemoteBackup remoteBackup;
    /**
     * Taken once when the activity is built. dateNow and the creditor's createDate come from this
     * moment, not from when the user taps save.
     */
    private Calendar rightNow = Calendar.getInstance();
    /**
     * When true, both getRes and save show expireDialog instead of going on with setup.
     */
    boolean recoverDB = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_main_investor);
        getRes();
    }

    void getRes() {
        if (recoverDB) {
            expireDialog(this);
        }
        // The helper opened here is the one onStart queries and onDestroy closes. onCreate runs
        // before onStart, so it is ready in time.
        db = new DatebaseHelper(this);
        localBackup = new LocalBackup(this);
        remoteBackup = new RemoteBackup(this);

        restorDateBaseWizard1 = findViewById(R.id.restoreDbexisting);
        nameCreditor = findViewById(R.id.name_creditor);
        registrationNO = findViewById(R.id.registration_no);
        address = findViewById(R.id.address_no);
        mobile = findViewById(R.id.mobile_no);
        account = findViewById(R.id.account_no);
        equityCapital = findViewById(R.id.equity_capital);
        selectCurrency = findViewById(R.id.select_currency);
        currencyCreditor = findViewById(R.id.currency_creditor);
        policy = findViewById(R.id.policy);
        policyCheck = findViewById(R.id.policy_check);

        dateNow = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(rightNow.getTime());

        selectCurrency.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker returns a name, code, symbol and flag. Only the symbol is
                        // kept, and the dialog is dismissed as soon as a choice is made.
                        final CurrencyPicker newInstance = CurrencyPicker.newInstance("Select Currency");
                        newInstance.setListener(new CurrencyPickerListener() {
                            @Override
                            public void onSelectCurrency(String name, String code, String symbol, int flagDrawableResID) {
                                currencyCreditor.setText(symbol);
                                newInstance.dismiss();
                            }
                        });
                        newInstance.show(getSupportFragmentManager(), "CURRENCY_PICKER");
                    }
                });
        policy.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // Opens the privacy policy in whatever app handles ACTION_VIEW for a web
                        // address.
                        i.setData(Uri.parse("https://policy.example/privacy-policy/"));
                        startActivity(i);
                    }
                });
    }

    public void save(View v) {
        if (recoverDB) {
            expireDialog(this);
        } else {
            String name = nameCreditor.getText().toString().trim();
            String share = equityCapital.getText().toString().trim();
            String currency = currencyCreditor.getText().toString().trim();
            // After trimming, a name is rejected if it is empty or still has two spaces in a row
            // inside it. A single inner space, as in a first and last name, is allowed.
            if (name.isEmpty() || name.contains("  ")) {
                nameCreditor.setError(getText(R.string.empty_name));
                nameCreditor.requestFocus();
            } else if (share.isEmpty() || share.equals(" ") || share.contains(" ")) {
                equityCapital.setError(getText(R.string.empty_equity));
                equityCapital.requestFocus();
            } else if (currency.matches(getText(R.string.press_to_Select).toString())) {
                currencyCreditor.setError(getText(R.string.press_to_Select).toString());
                currencyCreditor.requestFocus();
            } else if (!policyCheck.isChecked()) {
                policyCheck.setError(getText(R.string.terms_and_conditions));
                policyCheck.requestFocus();
            } else {
                addCreditor();
            }
        }

    }


   @Override
    public void onStart() {
        Bundle extras = getIntent().getExtras();
        // Any extras at all mean this screen was opened on purpose, for example for recovery. The
        // "recover" flag defaults to false when it is absent.
        if (extras != null) {
            recoverDB = extras.getBoolean("recover");
        } else {
            // With no extras and at least one creditor already stored, setup is done, so the user
            // goes straight to Login and this screen closes.
            if (db.getCreditorCount() >= 1) {
                startActivity(new Intent(this, Login.class));
                finish();
            }
        }
        super.onStart();
    }

    public void addCreditor() {


        String name = nameCreditor.getText().toString().trim();
        String mobile1 = mobile.getText().toString().trim();
        String account1 = account.getText().toString().trim();
        String registration = registrationNO.getText().toString().trim();
        String share = equityCapital.getText().toString().trim();
        String address1 = address.getText().toString().trim();
        String currency = currencyCreditor.getText().toString().trim();

        // The column and value arrays line up by position: eight columns, eight values.
        long resalt = db.insertToDatabase(
                "creditor",
                new String[]{
                        "createDate",
                        "name_Creditor",
                        "registrationNO",
                        "equityCapital",
                        "Currency",
                        "account_no",
                        "mobile_no",
                        "address"},
                new String[]{
                        dateNow,
                        name,
                        registration,
                        share,
                        currency,
                        account1,
                        mobile1,
                        address1
                });

        // A return value of -1 from the insert means failure. Any other value is taken as the new
        // row id.
        if (resalt != -1) {
            Util.shortToast(this, getString(R.string.the_investor_successfully));
            Intent intent = new Intent(AddMainInvestorActivity.this, Login.class);
            // The result is set before finish so the caller receives it, and Login is also started
            // directly so the flow goes on either way.
            setResult(Activity.RESULT_OK, intent);
            finish();
            startActivity(intent);
        } else {
            Util.shortToast(this, getString(R.string.add_no));
        }
    }

    public void existing(View view) {
        // Hands the remote backup helper to BaseActivity's backup picker, so the user can restore
        // existing data instead of filling in this form.
        showMultiChoiceBackup(this, remoteBackup, false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        db.close();
    }

}
