/*
 * Shows a form that creates a customer together with a first contract and an increment row. When
 * the activity is started with extras, the same form instead edits only that customer's own
 * fields. onCreate wires the views, the guarantee and creditor spinners, the date picker and three
 * text watchers that keep the total field equal to amount cost minus advance minus discount.
 * Saving runs from onClick into addCustom, which checks the fields in a fixed order, stops at the
 * first failure, then inserts or updates through DatebaseHelper. Spinner callbacks keep
 * idSelectCreditor and idSelectGuarrente current for that save; onActivityResult fills the phone
 * from a picked contact or reloads guarantees after AddFirm returns.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.hbb20.CountryCodePicker;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingPreference;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk;
import galmevik.devtros.installmentsbookkeeper.entities.AddNewItemSpinnerAdapter;
import galmevik.devtros.installmentsbookkeeper.entities.CreditorEntity;
import galmevik.devtros.installmentsbookkeeper.entities.FirmEntity;
import galmevik.devtros.installmentsbookkeeper.entities.spinnerCreditorAdaptor;

public class AddCustom extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Created in clickDate; each date picked in the dialog goes through this listener into
     * myCalendar and then into the date field.
     */
    public DatePickerDialog.OnDateSetListener date;
    /**
     * Holds the last date picked in the dialog and starts at the current time, so the dialog opens
     * on today until the user picks another day.
     */
    public Calendar myCalendar;
    //get date of system ever open app.
    private Calendar rightNow = Calendar.getInstance();
    private EditText cDate, name, cnic, address, job, amountCost, purchasePrice, advance, total, account, phone, installmentMonthly,
            info, infoContract;
    private TextView tvJob;
    private DatebaseHelper db;
    /**
     * Set only when the launching intent carries extras; it selects update instead of insert in
     * addCustom and fills the form in onCreate.
     */
    private boolean enableEdit = false;
    private int _idCreditorGetIntent;
    /**
     * Stays 0 until the creditor spinner reports a selection, and addCustom refuses to save while
     * it is 0.
     */
    public int idSelectCreditor;
    private String _nameGetIntent, _createDateGetIntent, _ageGetIntent, _jobGetIntent, _addressGetIntent, _accountGetIntent, _cnicGetIntent, _phoneGetIntent, _amountCostGetIntent, _totalGetIntent, _advanceIntent, _monthlyGetIntent, _infoGetIntent, _currencyGetIntent;
    private ImageView searchContact;
    /**
     * Holds the parse of the most recent phone number imported from contacts in onActivityResult.
     */
    private CreatePhoneNumber phoneNumberResultActivity;
    private CountryCodePicker codePicker;

    /**
     * debtDetails is saved as the info column of the increment row, and discount feeds
     * calculateDebt and the contract's discount column.
     */
    private EditText discount, debtDetails;

    /**
     * Its visibility gates every contract check in addCustom: when it is GONE, as in edit mode,
     * those checks are skipped.
     */
    private LinearLayout contractLayout;
    private EditText contractName;
    private Spinner choseCreditor;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTitle(R.string.AddCustom);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_custom);
        codePicker = findViewById(R.id.sp_AddCustom_phone);
        // Preselects the country from settings, and that country is used to parse typed and
        // imported phone numbers.
        codePicker.setCountryForNameCode(SettingsObjectOk.getPrefCodeNameCountry(this));
        // Opened before the spinners are set up because the guarantee selection callback and the
        // creditor lookups use it; onDestroy closes it.
        db = new DatebaseHelper(this);
        //define editText
        name = findViewById(R.id.ed_AddCustom_name);
        cnic = findViewById(R.id.ed_AddCustom_cnic);
        address = findViewById(R.id.ed_AddCustom_address);
        account = findViewById(R.id.ed_AddCustom_account_no);
        job = findViewById(R.id.ed_AddCustom_job);
        phone = findViewById(R.id.ed_AddCustom_phone);
        total = findViewById(R.id.ed_AddCustom_total);
        installmentMonthly = findViewById(R.id.ed_AddCustom_installmentMonthly);
        purchasePrice = findViewById(R.id.ed_purchase_price);
        info = findViewById(R.id.ed_AddCustom_info);
        infoContract = findViewById(R.id.ed_info_contract);

        cDate = findViewById(R.id.ed_AddCustom_date);//input from get intent
        Button btnAdd = findViewById(R.id.btn_AddCustom_add);
        searchContact = findViewById(R.id.lm_AddCustom_searchContact);
        choseCreditor = findViewById(R.id.spinner_AddCustom_choseCreditor);
        //define date for ed_addCustom
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // New customers default to today's date in the same yyyy-MM-dd pattern that updateLabel
        // writes.
        cDate.setText(dateFormat.format(rightNow.getTime()));
        tvJob = findViewById(R.id.tv_AddCustom_job);
        amountCost = findViewById(R.id.ed_AddCustom_amountCost);
        advance = findViewById(R.id.ed_AddCustom_advance);

        discount = findViewById(R.id.ed_discount);
        debtDetails = findViewById(R.id.debt_details);

        contractLayout = findViewById(R.id.contract_details);
        contractName = findViewById(R.id.contract_name);

        // Builds the guarantee spinner and registers this activity as its listener, so
        // idSelectGuarrente is resolved as soon as the spinner reports a selection.
        setGurrenteSpinner();

        // Must run after cDate is found, since it attaches the click listener to that field.
        clickDate();
        // Any extras at all switch the form into edit mode, so a plain add must be started without
        // extras.
        if (getIntent().getExtras() != null) {//for edit data when user clicked button edit
            enableEdit = true;
            // The row id read here is the key that the update in addCustom matches against the
            // "id" column.
            _iid = getIntent().getExtras().getInt("iid");
            _nameGetIntent = getIntent().getExtras().getString("iName");
            _createDateGetIntent = getIntent().getExtras().getString("iDate");
            _ageGetIntent = getIntent().getExtras().getString("iAge");
            _jobGetIntent = getIntent().getExtras().getString("iJob");
            _addressGetIntent = getIntent().getExtras().getString("iAddress");
            _accountGetIntent = getIntent().getExtras().getString("iAccount");
            _cnicGetIntent = getIntent().getExtras().getString("icnic");
            _phoneGetIntent = getIntent().getExtras().getString("iPhone");
            _amountCostGetIntent = getIntent().getExtras().getString("iAmountCost");
            _totalGetIntent = getIntent().getExtras().getString("iTotal");
            // The advance is rebuilt as cost minus remaining total, for example "10000" and "7500"
            // give "2500.0"; both extras must parse as numbers or onCreate throws.
            String extra = String.valueOf(Float.valueOf(_amountCostGetIntent) - Float.valueOf(_totalGetIntent));
            _advanceIntent = extra;
            _monthlyGetIntent = getIntent().getExtras().getString("iMonthly");
            _infoGetIntent = getIntent().getExtras().getString("iInfoDesc");
            _idCreditorGetIntent = getIntent().getExtras().getInt("iIdCreditor");
            _monthlyGetIntent = getIntent().getExtras().getString("iMonthly");
            _currencyGetIntent = getIntent().getExtras().getString("currency");

            // Hiding the contract section keeps edit mode to the customer fields, because
            // addCustom only validates and writes contract data while that layout is visible.
            disableContractViewsOnEdit();
        }

        // The three watchers are registered before the edit-mode fill further down, so the setText
        // calls there also fire them.
        amountCost.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                // Recomputes the debt on every keystroke; for example cost 5000, advance 1000 and
                // discount 0 show 4000. The double is narrowed to float before Util.notScientific
                // formats it.
                Double amountDebt = calculateDebt();
                total.setText(Util.notScientific(Float.valueOf(String.valueOf(amountDebt))));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        discount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                Double amountDebt = calculateDebt();
                total.setText(Util.notScientific(Float.valueOf(String.valueOf(amountDebt))));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        advance.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                Double amountDebt = calculateDebt();
                total.setText(Util.notScientific(Float.valueOf(String.valueOf(amountDebt))));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The same list backs both the adapter and the listener below, so spinner position i maps
        // directly to creditorIdAndName.get(i).
        final ArrayList<CreditorEntity> creditorIdAndName = db.getCreditorIdAndName(idFirm);
        // If the adapter cannot be built, the failure is swallowed and the spinner stays empty, so
        // idSelectCreditor remains 0 and saving is blocked.
        try {
            choseCreditor.setAdapter(new spinnerCreditorAdaptor(this, creditorIdAndName));

        } catch (Exception e) {

        }
        choseCreditor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The database id is taken from the list rather than from the spinner's own id
                // argument.
                idSelectCreditor = creditorIdAndName.get(i).getId();
                Log.d("idSelectCreditor", idSelectCreditor + "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The picked contact comes back through onActivityResult under
        // EditCustomer.REQUEST_CODE_PHONE_CONTACT.
        searchContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditCustomer.openContent(AddCustom.this);
            }
        });
        // Fills the form from the extras read above; discount is not filled here.
        if (enableEdit) {
            name.setText(_nameGetIntent);
            cDate.setText(_createDateGetIntent);
            cnic.setText(_cnicGetIntent);
            address.setText(_addressGetIntent);
            account.setText(_accountGetIntent);
            job.setText(_jobGetIntent);
            phone.setText(_phoneGetIntent);
            // Setting the cost fires its watcher, and the next line then writes the stored total
            // over whatever the watcher computed.
            amountCost.setText(_amountCostGetIntent);
            total.setText(Util.notScientific(Float.parseFloat(_totalGetIntent)));
            installmentMonthly.setText(_monthlyGetIntent);
            info.setText(_infoGetIntent);
            btnAdd.setText(R.string.update);
            advance.setText(_advanceIntent);

            // Only the creditor id is passed in, so its name is looked up and the spinner position
            // is found by matching that name.
            String nameCreditor = db.getValueInColumByWhere("creditor", "name_Creditor", "id", _idCreditorGetIntent + "");
            choseCreditor.setSelection(Util.getIndexByString(choseCreditor, nameCreditor));
            // Replaces the add title set at the start of onCreate, since the form now performs an
            // update.
            getSupportActionBar().setTitle(R.string.update);
        }
    }

    //test add data to database
    void testData() {
        // Fills some fields with demo values and inserts one customer, a contract linked by the
        // returned idCustom, and an increment linked to both ids; any exception is only logged.
        try {
            name.setText("demo");
            phone.setText("03000000000");
            contractName.setText("ac");
            purchasePrice.setText("5");
            amountCost.setText("10000");
            installmentMonthly.setText("1000");

            DatebaseHelper db = new DatebaseHelper(this);
            // With the bound i < 1 the loop body runs exactly once.
            for (int i = 0; i < 1; i++) {
                long idCustom = db.insertToDatabase("custom",
                        new String[]{"createDate", "name", "cnic", "address", "account_no",
                                "job", "phoneNumber", "amountCost", "total", "monthlyInstallment", "info", "idCreditor", "id_firm"},
                        new String[]{"2019-12-13", "Demo" + i, "12345678901234", "Pakistan", "00000000000001",
                                "job", "03000000000", "1500", "1000", "100", "info", "1", SettingPreference.getStringPreferences(this, "id_firm", "id_firm")});
                // The guarantee column takes whatever idSelectGuarrente holds at that moment, and
                // it may be null.
                long addContract = db.insertToDatabase("contracts",
                        new String[]{"createDate", "nameContracts", "idCustom", "monthlyInstallment",
                                "contractsCost", "purchase_price", "discount", "advance_amount", "info", "guarantee"},
                        new String[]{"2019-12-13", "Basic", String.valueOf(idCustom), "100",
                                "1000", "500", "0", "0", "info", idSelectGuarrente});
                //add amount cost to increment
                db.insertToDatabase("increment",
                        new String[]{"createDate", "amountCost", "amountPlus", "info", "idc", "idContracts"},
                        new String[]{"2019-12-13", "1500", "1000", "info", String.valueOf(idCustom), String.valueOf(addContract)});
            }

            db.close();
        } catch (Exception e) {
            Log.d("testdata", (String) e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Reads every Guarantee row, newest id first, and returns the names in that order followed by
     * one empty string, so the list always has one more entry than there are rows.
     */
    List<CharSequence> prepareGurrenteList() {
        List<CharSequence> listGuarrante = new ArrayList<>();
        DatebaseHelper dbs = new DatebaseHelper(this);
        // Uses its own helper instance and closes it before returning, separate from the
        // activity's db field.
        Cursor c = dbs.selectAll("Guarantee", "id", "DESC");
        // One entity object is reused for every row; only its name is copied into the list, so
        // reusing it does not alias the entries.
        FirmEntity entity = new FirmEntity();
        while (c.moveToNext()) {
            try {
                entity.setId(c.getInt(c.getColumnIndex("id")));
                entity.setName(c.getString(c.getColumnIndex("name")));
                listGuarrante.add(entity.getName());
            } catch (Exception e) {
                Util.longToast(this, e.getMessage());
            }
        }
        // empty entry at the end, selected by default
        entity.setName("");
        listGuarrante.add(entity.getName());
        c.close();
        dbs.close();
        return listGuarrante;
    }

    /**
     * Opens AddFirm with request code 1, and onActivityResult rebuilds the guarantee spinner when
     * that code returns, whatever the result code.
     */
    public void addGurrente(View view) {
        Util.intentResult(this, this, AddFirm.class, 1);
    }

    /**
     * Null until the guarantee spinner reports a selection; it is written as the contract's
     * guarantee column on insert.
     */
    String idSelectGuarrente = null;//for select gurrente contract

    /**
     * Called by the guarantee spinner only, because setGurrenteSpinner registers this activity as
     * its listener; the creditor spinner has its own listener.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            String nameItemSelected = adapterView.getItemAtPosition(position).toString();
            // The id is found by matching the displayed name, so it depends on Guarantee names
            // being distinct; if the lookup throws, the previous id is kept.
            idSelectGuarrente = db.getValueInColumByWhere("Guarantee", "id", "name", nameItemSelected);
            Log.d("ontiemselect", idSelectGuarrente + ", " + nameItemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debt is amount cost minus advance minus discount. For example, 10000 - 2000 - 500 = 7500. It
     * returns 0.0 until all three fields are non-empty, and it can go negative; addCustom rejects
     * a negative total. Non-numeric text such as "." also gives 0.0.
     */
    Double calculateDebt() {
        String stringAmountCost = amountCost.getText().toString().trim();
        String stringAdvance = advance.getText().toString().trim();
        String stringDiscount = discount.getText().toString().trim();

        if (!stringAmountCost.isEmpty() && !stringAdvance.isEmpty() && !stringDiscount.isEmpty()) {
            Double amountCost, advance, discount, totalDebt;
            try {
                amountCost = Double.valueOf(stringAmountCost);
                advance = Double.valueOf(stringAdvance);
                discount = Double.valueOf(stringDiscount);
            } catch (NumberFormatException e) {
                return 0.0;
            }

            totalDebt = amountCost - advance - discount;
            return totalDebt;
        } else {
            return 0.0;
        }
    }

    /**
     * Must be called once before the date field is tapped, because the click handler uses both the
     * listener and myCalendar created here.
     */
    public void clickDate() {
        myCalendar = Calendar.getInstance();
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };

        cDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog opens on the last picked date, or on today if none was picked yet.
                new DatePickerDialog(AddCustom.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    /**
     * Writes myCalendar into the date field as yyyy-MM-dd with Locale.US, so the stored digits do
     * not depend on the device language.
     */
    public void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        cDate.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Any exception thrown while saving is caught here, leaving the form as it is with a
     * message.
     */
    public void onClick(View view) {

        // Besides insert and update failures, this also catches NumberFormatException from the
        // Double.valueOf checks in addCustom when discount, cost, total or monthly hold text such
        // as ".".
        try {
            addCustom();
        } catch (Exception e) {
            Log.d("addCustom", String.valueOf(e.getMessage()));
            Toast.makeText(this, R.string.addNo, Toast.LENGTH_SHORT).show();
        }
    }

    //add customer
    public void addCustom() {

        //show hide contract layout
        //type in int : 0 visible, 4 invisible, 8 gone
        if (contractLayout.getVisibility() != 4) {
            Log.d("addCustom", contractLayout.getVisibility() + "");
        }

        // Most values are trimmed, but the date, phone, info texts and contract name are stored
        // exactly as typed.
        String getCreateDate, getName, getCnic, getAddress, getAccount, getJob, getPhone, getPhoneFormatted, getTotal, getMonthlyInstallment, getInfo,
                getAmountCost, getPurchasePrice, getDiscount, getAdvance;
        String getNameContract, getInfoContract, getInfoIncrement;
        getCreateDate = cDate.getText().toString();
        getName = name.getText().toString().trim();
        getCnic = cnic.getText().toString().trim();
        getAddress = address.getText().toString().trim();
        getAccount = account.getText().toString().trim();
        getJob = job.getText().toString().trim();
        getPhone = phone.getText().toString();
        getAmountCost = amountCost.getText().toString().trim();
        getTotal = total.getText().toString().trim();
        getDiscount = discount.getText().toString().trim();
        getPurchasePrice = purchasePrice.getText().toString().trim();
        getAdvance = advance.getText().toString().trim();
        getMonthlyInstallment = installmentMonthly.getText().toString().trim();
        getInfo = info.getText().toString();
        getInfoIncrement = debtDetails.getText().toString();
        getInfoContract = infoContract.getText().toString();
        getNameContract = contractName.getText().toString();

        // The typed phone is parsed with the country chosen in codePicker and formatted into
        // international form before validation; that formatted string is what gets stored.
        CreatePhoneNumber numberResult = new CreatePhoneNumber(this);
        //get phone number, check how much number in string and if is correct or not
        numberResult.nameNumberPhone(phone.getText().toString(), codePicker.getSelectedCountryNameCode());
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(AddCustom.this);
        getPhoneFormatted = phoneUtil.format(numberResult.phoneNumber1, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

        if (getJob.isEmpty())
            getJob = "";
        if (getCnic.isEmpty())
            getCnic = "";
        if (getAddress.isEmpty())
            getAddress = "";

        // The checks below run in order and the first failure wins: it marks one field, focuses it
        // and saves nothing.
        if (getCreateDate.isEmpty()) {
            cDate.setError(getText(R.string.empitydate));
            cDate.requestFocus();
        } else if (getName.isEmpty()) {
            name.setError(getText(R.string.empityName));
            name.requestFocus();
        } else if (getPhone.isEmpty()) {
            phone.setError(getText(R.string.empityPhone));
            phone.requestFocus();

        } else if (String.valueOf(idSelectCreditor).equals("0")) {
            // A creditor must be chosen; the check compares idSelectCreditor to 0 through its
            // string form.
            BaseActivity.infoDialog(this, getText(R.string.alert).toString(), getText(R.string.empity_investor).toString());

        } else if (contractLayout.getVisibility() != View.GONE
                && getNameContract.isEmpty()) {
            // From here on, each check applies only while the contract section is visible, which
            // means only when adding a new customer.
            contractName.setError(getText(R.string.empty_contract_name));
            contractName.requestFocus();

        } else if (contractLayout.getVisibility() != View.GONE
                && getPurchasePrice.isEmpty()) {
            purchasePrice.setError(getText(R.string.empty_purchase));
            purchasePrice.requestFocus();

        } else if (contractLayout.getVisibility() != View.GONE
                && getAmountCost.isEmpty()) {
            amountCost.setError(getText(R.string.empityamount));
            amountCost.requestFocus();

        } else if (contractLayout.getVisibility() != View.GONE
                && getDiscount.length() <= 0) {
            discount.setError(getText(R.string.empty_discount));
            discount.requestFocus();

        } else if (contractLayout.getVisibility() != View.GONE
                && Double.valueOf(getDiscount) > Double.valueOf(getAmountCost)) {
            // The discount may equal the cost but not exceed it; for example cost 10000 with
            // discount 12000 is rejected.
            discount.setError(getText(R.string.discount_price_not_more_sale));
            discount.requestFocus();
        } else if (contractLayout.getVisibility() != View.GONE
                && getAdvance.isEmpty()) {
            advance.setError(getText(R.string.empityadvance));
            advance.requestFocus();
        } else if (contractLayout.getVisibility() != View.GONE
                && getTotal.isEmpty()) {
            total.setError(getText(R.string.empityamountdebt));
            total.requestFocus();
        } else if (contractLayout.getVisibility() != View.GONE
                && getMonthlyInstallment.isEmpty()) {
            installmentMonthly.setError(getText(R.string.empitymonthly));
            installmentMonthly.requestFocus();
        } else if (contractLayout.getVisibility() != View.GONE
                && Double.valueOf(total.getText().toString()) < 0) { //not less than 0
            // The total is read again from its view, so a negative result is rejected, for example
            // cost 10000, advance 9000, discount 2000 gives -1000.
            total.setError(getText(R.string.not_less_than_0));
            total.requestFocus();
        } else if (contractLayout.getVisibility() != View.GONE
                && Double.valueOf(total.getText().toString()) < Double.valueOf(installmentMonthly.getText().toString())) { //not greater than installment
            // The remaining debt must cover at least one installment; for example total 7500 with
            // monthly 8000 is rejected, while 7500 with 1000 passes.
            installmentMonthly.setError(getText(R.string.not_greater_installment));
            installmentMonthly.requestFocus();
        } else {
            Log.d("addCustom", "else");
            // These phone checks run only after all field checks pass, and they test the raw typed
            // text, not the formatted number.
            if (getPhone.contains("*")
                    || getPhone.contains(".")
                    || getPhone.contains(",")) {
                phone.setError(getText(R.string.onlyNumbers));
                phone.requestFocus();
                Log.d("addCustom", "end");
            } else if (getPhone.length() < 5) {
                // Fewer than five characters is refused before the parsed number is validated.
                phone.setError(getText(R.string.numberLess5));
                phone.requestFocus();
            } else if (!numberResult.checkNumberTrueOrFalse(numberResult.phoneNumber1)) {
                //check if number in add is correct
                phone.setError(getText(R.string.Phone_number_incorrect));
                phone.requestFocus();
            } else {
                if (!numberResult.checkNumberTrueOrFalse(numberResult.phoneNumber1)) {
                    //keep the number as typed when it can't be formatted
                    getPhoneFormatted = getPhone;
                }
                // The inserts run in order: the customer, then the contract with the new customer
                // id, then the increment with both ids; the contract cost column receives the
                // remaining total, not the gross cost.
                if (!enableEdit) {
                    //add customer
                    long idCustom = db.insertToDatabase("custom",
                            new String[]{"createDate", "name", "cnic", "address", "account_no",
                                    "job", "phoneNumber", "amountCost", "total", "monthlyInstallment", "info", "idCreditor", "id_firm"},
                            new String[]{getCreateDate, getName, getCnic, getAddress, getAccount,
                                    getJob, getPhoneFormatted, getAmountCost, getTotal, getMonthlyInstallment, getInfo, String.valueOf(idSelectCreditor), SettingPreference.getStringPreferences(this, "id_firm", "id_firm")});
                    Log.d("idSelectCreditor", idSelectCreditor + "");
                    //add contract
                    long addContract = db.insertToDatabase("contracts",
                            new String[]{"createDate", "nameContracts", "idCustom", "monthlyInstallment",
                                    "contractsCost", "purchase_price", "discount", "advance_amount", "info", "guarantee"},
                            new String[]{getCreateDate, getNameContract, String.valueOf(idCustom), getMonthlyInstallment,
                                    getTotal, getPurchasePrice, getDiscount, getAdvance, getInfoContract, idSelectGuarrente});

                    // The increment row records the gross cost as amountCost and the remaining
                    // debt as amountPlus.
                    db.insertToDatabase("increment",
                            new String[]{"createDate", "amountCost", "amountPlus", "info", "idc", "idContracts"},
                            new String[]{getCreateDate, getAmountCost, getTotal, getInfoIncrement, String.valueOf(idCustom), String.valueOf(addContract)});

                    // Success is judged only on the customer insert, where -1 means failure.
                    if (idCustom != -1) {
                        Toast.makeText(this, R.string.addOk, Toast.LENGTH_SHORT).show();
                        // The result is set and MainActivity is also started before this activity
                        // finishes.
                        Intent I = new Intent(AddCustom.this, MainActivity.class);
                        I.addFlags(0);
                        setResult(RESULT_OK, I);
                        startActivity(I);
                        finish();
                    } else
                        Toast.makeText(this, R.string.addNo, Toast.LENGTH_SHORT).show();

                } else {
                    Log.d("addCustom", "enable edit");
                    long up;

                    // Only the customer's own columns are rewritten, matched by "id" equal to
                    // _iid; the amounts and contract rows are left untouched.
                    up = db.update("custom",
                            new String[]{"createDate", "name", "job", "cnic", "address",
                                    "account_no", "phoneNumber", "info", "idCreditor"},
                            new String[]{getCreateDate, getName, getJob, getCnic, getAddress,
                                    getAccount, getPhoneFormatted, getInfo, String.valueOf(idSelectCreditor)}, "id", _iid + "");
                    if (up != -1) {
                        Toast.makeText(this, R.string.updateok, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // A failed update is shown as an error on the phone field, and the form
                        // stays open.
                        phone.setError(getText(R.string.onlyNumbers));
                        phone.requestFocus();
                        Log.d("addCustom", "end");
                    }
                }
            }


        }
    }

    /**
     * Hiding the layout with GONE, rather than INVISIBLE, is what makes every contract check in
     * addCustom skip.
     */
    void disableContractViewsOnEdit() {
        //disable contract views when edit, cuz now only customer edit
        contractLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The contact pick returns here; a cancelled pick does nothing, and any exception during
        // import is swallowed so the phone field keeps its text.
        if (requestCode == EditCustomer.REQUEST_CODE_PHONE_CONTACT) {
            if (resultCode == RESULT_OK) {
                try {
                    String phoneNumberContant = null;
                    // Returns null and shows a toast when the picked contact has no row.
                    phoneNumberContant = importnumberFromContacts(this, data);
                    phoneNumberResultActivity = new CreatePhoneNumber(this);
                    phoneNumberResultActivity.nameNumberPhone(phoneNumberContant, codePicker.getSelectedCountryNameCode());
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(this);
                    // Formatting runs before validity is known; the formatted text is put into the
                    // field only if the parsed number passes the check.
                    String getPhoneNumberResult = phoneUtil.format(phoneNumberResultActivity.phoneNumber1, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                    //check if number correct or not
                    if (phoneNumberResultActivity.checkNumberTrueOrFalse(phoneNumberResultActivity.phoneNumber1)) {
                        //ok it's correct
                        if (!phoneNumberResultActivity.phoneNumber1.equals(null)) {
                            phone.setText(getPhoneNumberResult);
                            Log.d("contactNumberAll", String.valueOf(getPhoneNumberResult));
                        }
                    } else {
                        //it's incorrect
                        Toast.makeText(this, R.string.Phone_number_incorrect, Toast.LENGTH_SHORT).show();
                        // An imported number that fails the check clears the phone field instead
                        // of keeping partial text.
                        phone.setText("");
                        Log.d("contactNumberAll", String.valueOf(getPhoneNumberResult));
                    }
                } catch (Exception e) {

                }

            }
        } else if (requestCode == 1) {
            // Request code 1 comes from addGurrente, so the list is reloaded to include a
            // guarantee that may have just been added.
            setGurrenteSpinner();
        }
        // The superclass call runs last, after the request codes handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    ////////extra////////

    void setGurrenteSpinner() {
        // creating spinner.
        final SearchableSpinner tierCode2 = findViewById(R.id.gurrente);

        // Initializing an ArrayAdapter
        final AddNewItemSpinnerAdapter spinnerArrayAdapter = new AddNewItemSpinnerAdapter(
                this, android.R.layout.simple_spinner_dropdown_item, prepareGurrenteList());
        // The list puts the empty entry last, after all guarantee names.
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tierCode2.setTitle(getString(R.string.select_guarranter));
        tierCode2.setAdapter(spinnerArrayAdapter);
        // Selects the position equal to the adapter's count and then registers this activity as
        // the listener, so each later pick runs onItemSelected.
        tierCode2.setSelection(spinnerArrayAdapter.getCount());
        tierCode2.setOnItemSelectedListener(this);
    }

    //////numbers///////
    //import number from contacts
    public static String importnumberFromContacts(Context context, Intent data) {
        // data must be non-null; the picked contact's URI is queried for the "data1" column alone
        // and the first row is used.
        String number = null;
        Uri contactData = data.getData();
        Cursor cursor = context.getContentResolver().query(contactData, new String[]{"data1"}, null, null, null);

        // The cursor is closed on both paths before returning.
        if (cursor != null && cursor.moveToFirst()) {
            number = cursor.getString(cursor.getColumnIndex("data1"));
            cursor.close();
            return number;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // The toast uses the caller's context, so this static helper can serve any activity.
            Toast.makeText(context, R.string.NoValueNew, Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so a label changed in settings shows when the user returns to
        // this form.
        tvJob.setText(SettingsObjectOk.getStringJobOROther(this));
        job.setHint(SettingsObjectOk.getStringJobOROther(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in onCreate; the spinner callbacks and addCustom need it open
        // until this point.
        db.close();
    }

    /**
     * Called from the layout; it only shows a note about the job field.
     */
    public void infoWriteJob(View view) {
        BaseActivity.infoDialog(this, getText(R.string.note).toString(), getText(R.string.changeJob).toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Set from the "iid" extra in onCreate and used as the row id for the update in edit mode.
     */
    public int _iid;
    public String _name;
    public String _job;
    public String _monthly;
    public String _infoDesc;
}
