/*
 * Collects a new creditor's details from a form and stores them as one row in the creditor table.
 * onCreate builds the database helper, stamps today's date and wires a currency picker that writes
 * the chosen symbol into the currency field. onClick validates the name, equity and currency, then
 * hands off to addCreditor, which inserts the row together with the firm id read from settings. On
 * success the new row id is saved under "idCreditorNew" in the default shared preferences,
 * RESULT_OK is set and the screen closes. onDestroy then closes the database helper.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mynameismidori.currencypicker.CurrencyPicker;
import com.mynameismidori.currencypicker.CurrencyPickerListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingPreference;

public class AddCreditor extends BaseActivity {
    private String dateNow;
    private EditText creditor;
    private EditText equityCapital;
    private EditText account, mobile, registrationNO, address;
    public EditText currencyCreditor;
    private TextView cDate, selectCurrency;
    /**
     * Captured once when the activity is constructed, so the stored create date is the day the
     * screen opened, not the day the creditor is saved.
     */
    private Calendar rightNow = Calendar.getInstance();
    private DatebaseHelper db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_creditor);

        db = new DatebaseHelper(this);
        cDate = findViewById(R.id.tv_AddCreditor_createDate);
        creditor = findViewById(R.id.ed_AddCreditor_name);
        registrationNO = findViewById(R.id.registration_no);
        selectCurrency = findViewById(R.id.select_currency);
        currencyCreditor = findViewById(R.id.currency_creditor);
        address = findViewById(R.id.address_no);
        mobile = findViewById(R.id.mobile_no);
        account = findViewById(R.id.account_no);
        equityCapital = findViewById(R.id.ed_AddCreditor_EquityCapital);
        // Locale.US keeps the digits ASCII, and the pattern gives a zero-padded year-month-day
        // string that is shown on screen and reused as the createDate value.
        dateNow = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(rightNow.getTime()).toString();
        cDate.setText(dateNow);

        selectCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CurrencyPicker newInstance = CurrencyPicker.newInstance("Select Currency");
                newInstance.setListener(new CurrencyPickerListener() {
                    @Override
                    public void onSelectCurrency(String name, String code, String symbol, int flagDrawableResID) {
                        // Only the symbol is kept; the currency name, code and flag are dropped,
                        // so the Currency column holds the symbol text.
                        currencyCreditor.setText(symbol);
                        // The picker is dismissed explicitly once a currency has been chosen.
                        newInstance.dismiss();
                    }
                });
                newInstance.show(getSupportFragmentManager(), "CURRENCY_PICKER");
            }
        });

    }

    public void onClick(View v) {
        try {

            String name = creditor.getText().toString().trim();
            String equity = equityCapital.getText().toString().trim();
            String currency = currencyCreditor.getText().toString().trim();
            // The checks run in order, and only the first failing field gets an error and focus.
            // After trimming, a name is rejected only if it is empty or contains a double space,
            // e.g. "Ann  Lee"; a single inner space passes.
            if (name.isEmpty() || name.contains("  ")) {
                creditor.setError(getText(R.string.empty_name));
                creditor.requestFocus();
            } else if (equity.isEmpty() || equity.equals(" ") || equity.contains(" ")) {
                equityCapital.setError(getText(R.string.empty_equity));
                equityCapital.requestFocus();
            } else if (currency.isEmpty() || currency.equals(" ") || currency.contains(" ")) {
                currencyCreditor.setError(getText(R.string.press_to_Select).toString());
                currencyCreditor.requestFocus();
            } else {
                addCreditor();
            }

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Re-reads every field instead of reusing onClick's values; optional fields such as mobile and
     * address may be stored as empty strings.
     */
    public void addCreditor() {
        try {
            String name = creditor.getText().toString().trim();
            String capitalEquity = equityCapital.getText().toString().trim();
            String mobileNo = mobile.getText().toString().trim();
            String accountNo = account.getText().toString().trim();
            String registrationNo = registrationNO.getText().toString().trim();
            String addressNo = address.getText().toString().trim();
            String currency = currencyCreditor.getText().toString().trim();


            // Column names and values are matched by position, so a new column needs its value at
            // the same index. A return of -1 is treated as a failed insert.
            long creditor_d = db.insertToDatabase("creditor", new String[]{"createDate", "name_Creditor", "equityCapital", "address", "account_no", "registrationNO", "mobile_no", "Currency", "id_firm"}, new String[]{dateNow, name, capitalEquity, addressNo, accountNo, registrationNo, mobileNo, currency, SettingPreference.getStringPreferences(this,"id_firm","id_firm")});
            SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(AddCreditor.this).edit();

            if (creditor_d != -1) {
                Toast.makeText(this, R.string.The_investor_successfully, Toast.LENGTH_SHORT).show();
                Intent data = new Intent();
                // The row id is narrowed from long to int. The result Intent carries no extras, so
                // this preference is the only place the new id is passed on.
                prefs.putInt("idCreditorNew", (int) creditor_d);
                prefs.apply();
                setResult(RESULT_OK, data);
                AddCreditor.this.finish();

            } else {
                Toast.makeText(this, R.string.addNo, Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();

        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the helper created in onCreate.
        db.close();

    }
}
