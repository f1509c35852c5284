/*
 * Shows one customer's record and the installment ledger of whichever contract is chosen in the
 * contract spinner. From this screen the user can edit or archive/delete the customer, add or edit
 * contracts, contact the customer, and export PDF reports. getRes reads the customer fields from
 * the launching intent's extras, binds the views and fills both spinners. Choosing a contract sets
 * idSelectContracts and the getSelect_* copies, reloads listIncrement from the increment table and
 * recomputes the summary views. Nearly every query is keyed on the customer id _iid plus
 * idSelectContracts, so both must be set before any total or list is read. onResume repeats the
 * refresh, and report building runs on a worker thread over the lists and views as they stand.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.hbb20.CountryCodePicker;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.DialogListAndIcon.DialogListAdaptor;
import galmevik.devtros.installmentsbookkeeper.DialogListAndIcon.EntitiyDialog;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingPreference;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk;
import galmevik.devtros.installmentsbookkeeper.entities.ContractsEntity;
import galmevik.devtros.installmentsbookkeeper.entities.CreditorEntity;
import galmevik.devtros.installmentsbookkeeper.entities.CustomEntity;
import galmevik.devtros.installmentsbookkeeper.entities.IncrementAdaptor;
import galmevik.devtros.installmentsbookkeeper.entities.IncrementEntity;
import galmevik.devtros.installmentsbookkeeper.entities.SpinnerContractsAdaptor;
import galmevik.devtros.installmentsbookkeeper.entities.spinnerCreditorAdaptor;
import galmevik.devtros.installmentsbookkeeper.printpdf.TableHeader;

public class EditCustomer extends BaseActivity {

    /**
     * address is bound to the view with id ed_EditCustom_job in getRes, and its text is sent as
     * both the job and the address extra.
     */
    public EditText name, age, address, phone, infoDesc;
    public TextView monthly;
    private TextView tvNumberMonthly, tvRemainingInstallments, currency, total,
            descTextView, advanceTxtView, tvLateAmount;
    private Spinner choseCreditor, choseContracts;
    Button btnAddProcess, btnArchive, btnEditContracts, btnAddContracts;
    private Button btnArchivOrDelete, createPDFBtn;
    /**
     * Created once in getRes and shared by most methods. deleteCustom, numberMonthlyAndLateAmount,
     * the contact dialog and the guarantor lookup open their own helper and close it themselves.
     */
    public DatebaseHelper db;
    public ListView listView;
    /**
     * Snapshot of the trimmed form values that editCustom takes before validating. The confirm
     * dialog writes these values, not the live view text.
     */
    public String _name, _age, _job, _monthly, _infoDesc;
    private String _phone;
    /**
     * Columns of the selected contract, copied in the contract spinner's onItemSelected. They stay
     * null until a selection event has fired. editContracts and numberMonthlyAndLateAmount read
     * them.
     */
    public String getSelect_monthlyContracts, getSelect_dateContracts, getSelect_nameContracts,
            getSelect_costContracts, getSelect_deptContracts, getSelect_infoContracts,
            getGetSelect_discount, getGetSelect_guarante, getGetSelect_purchase, getGetSelect_advance;
    /**
     * Scratch value for the search loop in getSelectedPositionCreditorById.
     */
    private int getIdInListSpinner;
    /**
     * Id of the contract whose ledger is shown. spinnerGetContracts sets it to the first contract,
     * then each spinner selection replaces it. Every increment query filters on it together with
     * _iid.
     */
    private int idSelectContracts;
    /**
     * Creditor currently chosen in the creditor spinner. onClick compares it with
     * _idCreditorGetIntent to detect that the user changed the creditor.
     */
    public int idSelectCreditor;
    /**
     * Customer row id taken from the "iid" extra. It keys the custom table (id), contracts
     * (idCustom) and increment (idc).
     */
    public int _iid;
    /**
     * Captured when the activity object is built; getRes formats it into dateNow.
     */
    private Calendar rightNow = Calendar.getInstance();
    private String dateNow;

    /**
     * Passed with the storage permission request and matched in onRequestPermissionsResult, so
     * report creation resumes after the user grants access.
     */
    private static final int REQUEST_CODE_PERMISSIONS_STORAGE_CREATE_REPORT = 865;
    /**
     * Request code of the contact picker started by openContent.
     */
    public static final int REQUEST_CODE_PHONE_CONTACT = 577;
    /**
     * Request codes for AddContracts. The edit code is also sent inside the intent under the key
     * "153".
     */
    public static final int REQUEST_CODE_ADD_CONTRACTS = 152;
    public static final int REQUEST_CODE_EDIT_CONTRACTS = 153;
    private AlertDialog.Builder builder1;
    /**
     * Index in listArrayCreditor of the creditor whose id equals _idCreditorGetIntent, found by
     * getSelectedPositionCreditorById. It stays 0 when nothing matches. The AddAmount extras and
     * both reports take creditor details from this index.
     */
    private int positionListSpinner;
    private ImageView callPhone, searchContact;
    private CountryCodePicker codePicker;
    /**
     * Customer values copied from the launching intent in getRes. _currencyGetIntent is always set
     * to "" there.
     */
    private String _nameGetIntent, _addressGetIntent, _phoneGetIntent, _createDateGetIntent,
            _ageGetIntent, _jobGetIntent, _cnicGetIntent, _accountGetIntent, _amountCostGetIntent,
            _totalGetIntent, _monthlyGetIntent, _infoGetIntent, _currencyGetIntent;
    /**
     * Contract id passed as "idContractsAddAmount". When it is above 0, getRes preselects that
     * contract in the spinner by its name.
     */
    public int _idContractsGetIntent = 0;

    final String TAG = "permisson_storage";

    private int _idCreditorGetIntent;
    /**
     * Holds "false" or "true" from custom.archives, read in checkMainOrArchives during onResume.
     * It decides whether the delete button archives or deletes the customer.
     */
    public String checkArchives;
    private LinearLayout linearLayoutWarringRedArchives;

    public IncrementAdaptor adapter;
    private IncrementEntity entityIncrement;
    /**
     * Backing lists for the contract spinner, the creditor spinner and the ledger ListView.
     * spinnerGetContracts, spinnerGetCreditors and setInToList replace or refill them.
     */
    public ArrayList<ContractsEntity> listArrayContracts = new ArrayList<>();
    public ArrayList<CreditorEntity> listArrayCreditor = new ArrayList<>();
    private ArrayList<CustomEntity> listCustom = new ArrayList<>();
    public ArrayList<IncrementEntity> listIncrement = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_customer);
        // getRes has to run before setTitle, because it fills _nameGetIntent from the extras.
        getRes();
        this.setTitle(_nameGetIntent);
    }

    /**
     * Nothing extra is saved; a recreated activity rebuilds its state from the launch intent in
     * getRes.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Reads the extras, binds views and fills both spinners. It must run before anything that
     * queries by _iid, because it sets _iid and creates db.
     */
    void getRes() {
        btnAddProcess = findViewById(R.id.btn_add_process);
        btnArchive = findViewById(R.id.btn_EditCustom_delete);
        btnAddContracts = findViewById(R.id.btn_AddContracts_add);
        btnEditContracts = findViewById(R.id.btn_modify_contract);
        // The helper is created before the spinners are filled, since both spinners query it.
        db = new DatebaseHelper(this);

        choseContracts = findViewById(R.id.choose_contracts);

        // Each extra is read separately. getExtras() returns null when the intent carries no
        // extras, so the first call throws. The empty catch then leaves every field at its default
        // (null or 0), and a failure part-way leaves all later fields unset.
        try {
            _iid = getIntent().getExtras().getInt("iid");
            _nameGetIntent = getIntent().getExtras().getString("iName");
            _addressGetIntent = getIntent().getExtras().getString("iAddress");
            _phoneGetIntent = getIntent().getExtras().getString("iPhone");
            _createDateGetIntent = getIntent().getExtras().getString("iDate");
            _ageGetIntent = getIntent().getExtras().getString("iAge");
            _jobGetIntent = getIntent().getExtras().getString("iJob");
            _cnicGetIntent = getIntent().getExtras().getString("icnic");
            _accountGetIntent = getIntent().getExtras().getString("iAccount");
            _amountCostGetIntent = getIntent().getExtras().getString("iAmountCost");
            _totalGetIntent = getIntent().getExtras().getString("iTotal");
            _monthlyGetIntent = getIntent().getExtras().getString("iMonthly");
            _infoGetIntent = getIntent().getExtras().getString("iInfoDesc");
            _idCreditorGetIntent = getIntent().getExtras().getInt("iIdCreditor");
            _idContractsGetIntent = getIntent().getExtras().getInt("idContractsAddAmount");
        } catch (Exception e) {
        }
        _currencyGetIntent = "";
        // Produces a four-digit year, month and day joined by dashes. Locale.US keeps the digits
        // ASCII whatever the device language.
        dateNow = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(rightNow.getTime());
        // Fresh lists replace the ones created with the object.
        listIncrement = new ArrayList<>();
        listCustom = new ArrayList<>();

        createPDFBtn = findViewById(R.id.btn_report);
        name = findViewById(R.id.ed_EditCustom_name);
        phone = findViewById(R.id.ed_EditCustom_phone);
        codePicker = findViewById(R.id.sp_AddCustom_phone);
        // The field named address is bound to the job input here. Its text goes out as both iJob
        // and iAddress in editCustom.
        address = findViewById(R.id.ed_EditCustom_job);
        choseCreditor = findViewById(R.id.spinner_AddCustom_choseCreditor);
        monthly = findViewById(R.id.tv_monthly);
        tvNumberMonthly = findViewById(R.id.total_installments_paid);
        tvLateAmount = findViewById(R.id.tv_late_amount);
        tvRemainingInstallments = findViewById(R.id.tv_remaining_installments);
        listView = findViewById(R.id.lv_Main_showCustom);
        total = findViewById(R.id.tv_remainig);
        callPhone = findViewById(R.id.call_phone);

        // Contracts are loaded first. spinnerGetContracts sets idSelectContracts to the first
        // contract before any ledger query runs.
        spinnerGetContracts();
        spinnerGetCreditors();

        // Selects the spinner row that Util.getIndexById gives for the launch creditor id.
        // idSelectCreditor is also set directly, so it already matches before the spinner listener
        // fires.
        choseCreditor.setSelection(Util.getIndexById(choseCreditor, _idCreditorGetIntent));
        idSelectCreditor = _idCreditorGetIntent;
        descTextView = findViewById(R.id.tv_amount_paid);
        advanceTxtView = findViewById(R.id.tv_advance);

        name.setText(_nameGetIntent);
        phone.setText(_phoneGetIntent);
        address.setText(_addressGetIntent);
        // The picker's default country comes from the stored phone number through
        // Util.getCountryCode. resetToDefaultCountry then makes that default the visible
        // selection.
        codePicker.setDefaultCountryUsingPhoneCode(Util.getCountryCode(this, phone.getText().toString()));
        codePicker.resetToDefaultCountry();
        // A ledger row with a non-empty amountPlus is a debt row (setInToList stores "" in place
        // of "0"); those only show a toast. Every other row opens editAmount with request code 71.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EditCustomer.this, editAmount.class);
                if (!listIncrement.get(position).getAmountPlus().matches("")) {
                    Util.longToast(EditCustomer.this, getText(R.string.click_modify_btn_for_edit_paidup).toString());
                } else {
                    sendDataIntent(listIncrement, intent, position);
                    startActivityForResult(intent, 71);
                }
            }
        });

        // The contact icon opens the system phone picker. The result arrives with
        // REQUEST_CODE_PHONE_CONTACT.
        searchContact = findViewById(R.id.lm_AddCustom_searchContact);
        searchContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openContent(EditCustomer.this);
            }
        });

        // callPhonee captures the phone text at this moment, so it has to follow phone.setText
        // above.
        callPhonee(); // call to customer

        // Finds the name of the requested contract, then selects the spinner row whose name
        // Util.getIndexByStringContract matches. If two contracts share a name, the name alone
        // decides which row is chosen.
        if (_idContractsGetIntent > 0) {
            String contarctname = db.getValueInColumByWhere("contracts", "nameContracts",
                    "id", _idContractsGetIntent + "");
            Log.d("contarctname", contarctname + "_" + _idContractsGetIntent);
            choseContracts.setSelection(Util.getIndexByStringContract(choseContracts, contarctname));
        }
    }


    /**
     * Copies one ledger row, plus the selected contract id and the customer id, into the extras
     * read by the payment editing screen. The key strings must match what that screen reads.
     */
    public void sendDataIntent(ArrayList<IncrementEntity> list, Intent intent, int position) {
        int idInc = list.get(position).getId();
        String dateInc = list.get(position).getCreateDate();
        String amountcost = list.get(position).getAmountCost();
        String amountPlus = list.get(position).getAmountPlus();
        String amountDesc = list.get(position).getAmountDesc();
        String info = list.get(position).getInfo();

        intent.putExtra("idInc", idInc);
        intent.putExtra("iCreateDate", dateInc);
        intent.putExtra("iAmountCost", amountcost);
        intent.putExtra("iPlus", amountPlus);
        intent.putExtra("iDesc", amountDesc);
        intent.putExtra("iInfo", info);
        intent.putExtra("isSelectedIdContracts", idSelectContracts);
        intent.putExtra("idCustom", _iid);

        Log.d("amoutcost", amountDesc + ", " + amountcost + ", " + amountPlus);
    }

    /**
     * Binds the call icon. obj is the raw phone text. number has separators, "+" and spaces
     * removed, e.g. "+12 345-678" becomes "12345678", for WhatsApp. Both values are fixed when
     * this runs, which is only from getRes, so later edits of the phone field do not reach this
     * listener.
     */
    public void callPhonee() {
        callPhone = findViewById(R.id.call_phone);
        final String obj = phone.getText().toString();
        final String number = PhoneNumberUtils.stripSeparators(obj)
                .replace("+", "")
                .replace(" ", "");

        callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("sdfsd", "click");
                // Setting "1" calls directly, "2" opens WhatsApp, "3" shows a chooser. Any other
                // value makes the click do nothing.
                String choseCallBy = SettingsObjectOk.getChoseCallBy(EditCustomer.this);
                Log.d("sdfsd", choseCallBy);
                if (choseCallBy.contentEquals("1")) {
                    try {
                        Log.d("sdfsd", "direct call");
                        // On API 23 and later, a missing CALL_PHONE grant triggers a request with
                        // code 3. onRequestPermissionsResult then either places the call or opens
                        // the dialer.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 3);
                        } else {
                            Util.call(EditCustomer.this, obj);
                        }
                    } catch (Exception e) {
                    }
                } else if (choseCallBy.contentEquals("2")) {
                    Log.d("sdfsd", "whtsapp");
                    // Uses the stripped number, since WhatsApp is given digits only.
                    EditCustomer.this.openWhatsappContact(number);
                } else if (choseCallBy.contentEquals("3")) {
                    Log.d("sdfsd", "dialog");
                    ArrayList<EntitiyDialog> locationsList = new ArrayList<>();
                    locationsList.add(new EntitiyDialog(R.drawable.call, EditCustomer.this.
                            getText(R.string.contact_customer).
                            toString()));
                    locationsList.add(new EntitiyDialog(R.drawable.whatsapp, EditCustomer.this.
                            getText(R.string.Send_message_to_whatsaap).
                            toString()));
                    locationsList.add(new EntitiyDialog(R.drawable.sms, EditCustomer.this.
                            getText(R.string.Send_message).
                            toString()));


                    // The chooser is shown only when the phone field has text.
                    if (!EditCustomer.this.phone.getText().toString().isEmpty()) {
                        DialogListAdaptor dialogListAdaptor = new DialogListAdaptor(EditCustomer.this, locationsList);

                        final AlertDialog.Builder alBuilder = new AlertDialog.Builder(EditCustomer.this);
                        alBuilder.setTitle(EditCustomer.this.getText(R.string.choseMethodCall) + " " + name.getText().toString());
                        // Each pick reads the firm and contract details again, so the messages use
                        // current database values.
                        alBuilder.setAdapter(dialogListAdaptor, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {

                                DatebaseHelper db = new DatebaseHelper(EditCustomer.this);
                                // The firm id comes from the stored preference "id_firm"; all firm
                                // lookups below use it as the row id.
                                String s =  SettingPreference.getStringPreferences(EditCustomer.this, "id_firm","id_firm");
                                // Get firm information
                                String firmName = db.getValueInColumByWhere("firm","name","id",s);
                                String firmAddress = db.getValueInColumByWhere("firm","address","id",s);
                                String firmPhone = db.getValueInColumByWhere("firm","phone","id",s);
                                String firmNic = db.getValueInColumByWhere("firm","cnic","id",s);
                                String firmAccount = db.getValueInColumByWhere("firm","account_no","id",s);
                                // Get contract information
                                String getContractsName = db.getValueInColumByWhere("contracts","nameContracts","id",idSelectContracts+"");
                                // The selected contract's monthly installment is what the WhatsApp
                                // and SMS builders receive as the payable amount.
                                String getTotalpayable = db.getValueInColumByWhere("contracts","monthlyInstallment","id",idSelectContracts+"");

                                db.close();
                                // Item indexes follow the order of locationsList: 0 is call, 1 is
                                // WhatsApp, 2 is SMS.
                                if (item == 0) {
                                    try {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 3);
                                        } else {
                                            Util.call(EditCustomer.this, obj);
                                        }
                                    } catch (Exception e) {
                                    }
                                } else if (item == 1) {
                                    try {
                                        // Any exception from the WhatsApp builder is reported to
                                        // the user as WhatsApp not being installed.
                                        Util.sendWhatsapp(EditCustomer.this, obj, _nameGetIntent,_accountGetIntent, getTotalpayable+"", Util.getMonth(), Util.getYear(),
                                                getContractsName, firmName, firmAddress, firmPhone,
                                                firmNic, firmAccount);
                                    } catch (Exception e){
                                        Util.longToast(EditCustomer.this, getText(R.string.whtsapp_not_installed).toString());
                                    }
                                } else if (item == 2) {
                                    try {
                                        // Any exception from the SMS builder is reported as no
                                        // messaging app.
                                        Util.sendMessage(EditCustomer.this, obj, _nameGetIntent,_accountGetIntent, getTotalpayable+"", Util.getMonth(), Util.getYear(),
                                                 getContractsName, firmName, firmAddress, firmPhone,
                                                 firmNic, firmAccount);
                                    } catch (Exception e){
                                        Util.longToast(EditCustomer.this, getText(R.string.messaging_not_installed).toString());
                                    }
                                }
                            }
                        });
                        alBuilder.show();          // Show the contact method picker dialog
                    }
                }
            }
        });
    }

    /**
     * Edit contract details
     */
    public void editContracts(View view) {
        // Launches AddContracts in edit mode for the selected contract. It also passes amountCost,
        // info and the id of the matching increment row. Any failure, including a number that
        // fails to parse, ends in the toast below and the screen is not opened.
        try {
            Intent intent = new Intent(this, AddContracts.class);
            intent.putExtra("CustomId", _iid);
            intent.putExtra("contractsId", idSelectContracts);
            intent.putExtra("contractsDate", getSelect_dateContracts);
            intent.putExtra("contractsName", getSelect_nameContracts);
            // The helper reads amountCost from the increment row that matches this customer and
            // contract; the next call returns that row's id.
            String contractCost = db.getAmountCost("increment", "amountCost",
                    "idc", _iid + "", "idContracts", idSelectContracts + "");
            String incrementId = db.getAmountCostIncrmentId("increment", "amountCost",
                    "idc", _iid + "", "idContracts", idSelectContracts + "");
            Log.d("editcontractsid", incrementId + ", " + contractCost);
            String contractsInfo = db.getAmountCost("increment", "info",
                    "idc", _iid + "", "idContracts", idSelectContracts + "");

            // A null or empty discount becomes "0", so the subtraction below can parse it.
            if(TextUtils.isEmpty(getGetSelect_discount))
                getGetSelect_discount = "0";

            // The payable amount is cost minus discount minus advance. For example, 1000 − 100 −
            // 200 = 700. If any of these fails to parse, the catch below shows the error and
            // the edit screen is not opened.
            double payable = Double.valueOf(contractCost) - Double.valueOf(getGetSelect_discount) - Double.valueOf(advance());
            intent.putExtra("contractsCost", contractCost);
            intent.putExtra("contractsDept", payable + "");
            intent.putExtra("contractsMonthly", getSelect_monthlyContracts);
            intent.putExtra("incrmentId", incrementId);
            intent.putExtra("contractsInfo", getSelect_infoContracts);
            // advance() is queried again here; it returns the same contract column or the same
            // fallback sum as before.
            intent.putExtra("advance_amount", advance());
            intent.putExtra("guarantee", getGetSelect_guarante);
            intent.putExtra("discount", getGetSelect_discount);
            intent.putExtra("purchase_price", getGetSelect_purchase);
            // The request code also travels as an extra under the key "153", which lets
            // AddContracts tell an edit from an add.
            intent.putExtra("153", REQUEST_CODE_EDIT_CONTRACTS);
            intent.putExtra("info", contractsInfo);
            // update name of customer
            intent.putExtra("name", name.getText().toString());

            Log.d("editcusotmer12", advance() + ", " + payable);
            startActivityForResult(intent, REQUEST_CODE_EDIT_CONTRACTS);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Routes button clicks by view id to edit, add payment, archive/delete, new contract and
     * report.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btn_EditCustom_edit) {
            // Saves the edited fields, then restarts this screen with request code 151.
            this.editCustom(EditCustomer.class,151);
        } else if (view.getId() == R.id.btn_add_process) {
            try {

                // Opens AddAmount directly only if the name, phone and creditor are unchanged
                // since launch. Otherwise editCustom saves the changes first and then opens
                // AddAmount with code 150.
                if (name.getText().toString().contentEquals(_nameGetIntent)
                        && phone.getText().toString().contentEquals(_phoneGetIntent)) {
                    Log.d("sldkfj", ",,,,," + _idCreditorGetIntent + "," + idSelectCreditor);
                    if (_idCreditorGetIntent == idSelectCreditor) {
                        // If the inherited phone check rejects the number, the user sees an error
                        // on the phone field instead.
                        if (checkNumberPhoneTop10(phone.getText().toString())) {

                            Intent intent2 = new Intent(EditCustomer.this, AddAmount.class);
                            intent2.putExtra("iid", _iid);
                            intent2.putExtra("iName", name.getText().toString());
                            intent2.putExtra("iAge", _ageGetIntent);
                            intent2.putExtra("iAddress", _addressGetIntent);
                            intent2.putExtra("iDate", _createDateGetIntent);
                            intent2.putExtra("iJob", address.getText().toString());
                            intent2.putExtra("iPhone", phone.getText().toString());
                            // The same key is put again below with _totalGetIntent, which replaces
                            // this value. AddAmount therefore receives the launch total, not the
                            // text of the remaining view.
                            intent2.putExtra("iTotal", total.getText().toString());
                            intent2.putExtra("iAccount", _accountGetIntent);
                            intent2.putExtra("iAmountCost", _amountCostGetIntent);
                            intent2.putExtra("iTotal", _totalGetIntent);
                            intent2.putExtra("iMonthly", _monthlyGetIntent);
                            intent2.putExtra("iInfoDesc", _infoGetIntent);
                            intent2.putExtra("iIdCreditor", idSelectCreditor);
                            intent2.putExtra("isSelectedIdContracts", idSelectContracts);
                            intent2.putExtra("currency", _currencyGetIntent);
                            intent2.putExtra("icnic", _cnicGetIntent);
                            // Creditor details come from positionListSpinner. onResume sets it
                            // from _idCreditorGetIntent, and the check above ensures this equals
                            // idSelectCreditor.
                            String iCreditorName = listArrayCreditor.get(positionListSpinner).getNameCreditor();
                            String iCreditorAddress = listArrayCreditor.get(positionListSpinner).getAddress();
                            String iCreditorAccount = listArrayCreditor.get(positionListSpinner).getAccountNo();
                            String iCreditorMobileNo = listArrayCreditor.get(positionListSpinner).getMobileNo();
                            intent2.putExtra("iNameCreditor", iCreditorName);
                            intent2.putExtra("iAddressCreditor", iCreditorAddress);
                            intent2.putExtra("iAccountCreditor", iCreditorAccount);
                            intent2.putExtra("iMobileCreditor", iCreditorMobileNo);
                            startActivityForResult(intent2, 150);
                        } else {
                            phone.setError(getText(R.string.Phone_number_incorrect));
                            phone.requestFocus();
                        }
                    } else {
                        this.editCustom(AddAmount.class,150);
                    }
                } else {
                    this.editCustom(AddAmount.class,150);
                }
            } catch (Exception e) {
                Log.d("sdfsdf", e.getLocalizedMessage());
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.btn_EditCustom_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // checkArchives of "false" means the customer is active, so the dialog offers
            // archiving. Any other value offers deletion.
            if (checkArchives.matches("false")) {
                builder.setMessage(R.string.archivesCustomAlter);
            } else {
                builder.setMessage(R.string.deleteCustomAlter);
            }
            builder.setIcon(R.drawable.ic_info_black_24dp);
            builder.setTitle(R.string.warning);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (checkArchives.matches("false")) {
                        archivesCustom();
                    } else {
                        deleteCustom();
                    }
                }
            });
            builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            AlertDialog alert11 = builder.create();
            alert11.show();
        } else if (view.getId() == R.id.btn_new_contract) {
            // Passes the customer identity so AddContracts can attach the new contract to _iid.
            Intent intent = new Intent(this, AddContracts.class);
            this.sendData(intent);
            startActivityForResult(intent, REQUEST_CODE_ADD_CONTRACTS);
        } else if (view.getId() == R.id.btn_report) {
            // When the permission is missing, the request is sent and the report is built later in
            // onRequestPermissionsResult.
            if (isStoragePermissionGranted()) {
                createPDFBtnClick();
            }
        }
    }

    /**
     * Returns true when WRITE_EXTERNAL_STORAGE is already held or the device is below API 23.
     * Otherwise it asks for it and returns false.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted");
                return true;
            } else {

                Log.v(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_PERMISSIONS_STORAGE_CREATE_REPORT);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG, "Permission is granted");
            return true;
        }
    }

    /**
     * Sums monthlyInstallment over all of a customer's contracts. It is static, so callers pass
     * their own helper and customer id.
     */
    public static float sumTotalMonthly(DatebaseHelper db, String customId) {
        return db.sumF("contracts", "monthlyInstallment", "idCustom", customId);
    }

    /**
     * Puts the customer identity and current form values into the intent for AddContracts. The
     * selected contract id travels as isSelectedIdContracts.
     */
    public void sendData(Intent intent) {

        intent.putExtra("iid", _iid);
        intent.putExtra("iName", name.getText().toString());
        intent.putExtra("iAge", _ageGetIntent);
        intent.putExtra("iJob", address.getText().toString());
        intent.putExtra("iPhone", phone.getText().toString());
        intent.putExtra("iAmountCost", _amountCostGetIntent);
        intent.putExtra("iTotal", _totalGetIntent);
        intent.putExtra("iMonthly", _monthlyGetIntent);
        intent.putExtra("iInfoDesc", _infoGetIntent);
        intent.putExtra("iIdCreditor", idSelectCreditor);
        intent.putExtra("isSelectedIdContracts", idSelectContracts);
    }

    /**
     * Reads the archive flag. For "true" it relabels the button to Delete, sets the list weight to
     * 6 and shows the red warning strip. For "false" it only relabels to Archives. Errors leave
     * the screen as it was.
     */
    public void checkMainOrArchives() {
        try {
            btnArchivOrDelete = findViewById(R.id.btn_EditCustom_delete);
            linearLayoutWarringRedArchives = findViewById(R.id.lin_EditCustom_warring_redArchives);
            checkArchives = db.getValueInColumByWhere("custom", "archives",
                    "id", String.valueOf(_iid));
            if (checkArchives.matches("false")) {
                btnArchivOrDelete.setText(getText(R.string.Archives));
            } else if (checkArchives.matches("true")) {
                btnArchivOrDelete.setText(getText(R.string.Delete));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
                params.weight = 6;
                linearLayoutWarringRedArchives.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Marks the customer archived. A non-zero update result counts as success, shows a toast and
     * closes the screen. The finally block closes db on every path.
     */
    public void archivesCustom() {
        try {
            long r = db.update("custom", new String[]{"archives"},
                    new String[]{"true"}, "id", String.valueOf(_iid));
            if (r != 0) {
                Toast.makeText(EditCustomer.this, R.string.archivesOk, Toast.LENGTH_SHORT).show();
                this.finish();
            } else {
                Toast.makeText(EditCustomer.this, R.string.archivesNo, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        } finally {
            db.close();
        }
    }

    /**
     * Removes the customer's increment rows, then contracts, then the custom row. This order
     * leaves no ledger or contract rows that still point at the deleted id. It then returns to
     * MainActivity with code 90.
     */
    public void deleteCustom() {
        DatebaseHelper db = new DatebaseHelper(this);
        db.deleteRow("increment", "idc", _iid + "");
        db.deleteRow("contracts", "idCustom", _iid + "");
        db.deleteRow("custom", "id", _iid + "");
        db.close();
        Util.shortToast(EditCustomer.this, "Customer deleted");
        Util.intentResult(EditCustomer.this,this, MainActivity.class, 90);
    }

    /**
     * Validates the form in this order: empty name, empty phone, a phone containing '*', '.' or
     * ',', fewer than 5 characters, and a number libphonenumber rejects. The first failure sets
     * the error on its field. For example "12.34" stops at the only-numbers check. When all checks
     * pass, a confirm dialog writes the customer row, starts cls with requestCode and finishes
     * this screen.
     */
    public void editCustom(Class<?> cls, int requestCode) {
        try {
            _name = name.getText().toString().trim();
            _age = _ageGetIntent;
            _job = address.getText().toString().trim();
            _phone = phone.getText().toString().trim();
            _monthly = monthly.getText().toString().trim();
            _infoDesc = _infoGetIntent;

            // CreatePhoneNumber parses the text with the picker's region code. Its phoneNumber1 is
            // formatted into international form here and checked below.
            CreatePhoneNumber createPhoneNumber = new CreatePhoneNumber(EditCustomer.this);
            createPhoneNumber.nameNumberPhone(phone.getText().toString(), codePicker.getSelectedCountryNameCode());
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(EditCustomer.this);
            final String phone_number = phoneUtil.format(createPhoneNumber.phoneNumber1, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            if (_job.isEmpty()) {
                _job = "";
            }
            if (_name.isEmpty()) {
                name.setError(getText(R.string.empityName));
                name.requestFocus();
            } else if (_phone.isEmpty()) {
                phone.setError(getText(R.string.empityPhone));
                phone.requestFocus();
            } else if (_phone.contains("*") || _phone.contains(".") || _phone.contains(",")) {
                phone.setError(getText(R.string.onlyNumbers));
                phone.requestFocus();
            } else if (_phone.length() < 5) {
                phone.setError(getText(R.string.numberLess5));
                phone.requestFocus();
            } else if (!createPhoneNumber.checkNumberTrueOrFalse(createPhoneNumber.phoneNumber1)) {
                phone.setError(getText(R.string.Phone_number_incorrect));
                phone.requestFocus();
            } else {
                // Shows the international form in the field, which is also the value stored in the
                // database.
                if (createPhoneNumber.checkNumberTrueOrFalse(createPhoneNumber.phoneNumber1)) {
                    phone.setText(phone_number);
                }

                builder1 = new AlertDialog.Builder(this);
                builder1.setMessage(R.string.editAlter);
                builder1.setCancelable(true);

                builder1.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // Records the new creditor as the launch value, so later comparisons
                            // in onClick see no change.
                            _idCreditorGetIntent = idSelectCreditor;

                            // Column names and values are paired by position. The phone is stored
                            // in its international form.
                            long r = db.update("custom", new String[]{"name",
                                            "age", "address", "phoneNumber",
                                            "monthlyInstallment", "info", "idCreditor"},
                                    new String[]{_name, _age, _job, phone_number, _monthly, _infoDesc, String.valueOf(idSelectCreditor)},
                                    "id", String.valueOf(_iid));
                            // Any result other than -1 counts as success.
                            if (r != -1) {
                                Toast.makeText(EditCustomer.this, R.string.editOk, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(EditCustomer.this, cls);
                                intent.putExtra("iid", _iid);
                                intent.putExtra("iName", name.getText().toString());
                                intent.putExtra("iAge", _age);
                                intent.putExtra("iJob", address.getText().toString());
                                intent.putExtra("iAddress", address.getText().toString());
                                intent.putExtra("iPhone", phone.getText().toString());
                                intent.putExtra("iMonthly", monthly.getText().toString());
                                intent.putExtra("iInfoDesc", _infoDesc);
                                intent.putExtra("iIdCreditor", idSelectCreditor);
                                intent.putExtra("isSelectedIdContracts", idSelectContracts);
                                startActivityForResult(intent, requestCode);
                                // Finishing right after the start takes this instance off the back
                                // stack. When cls is EditCustomer, the new instance reloads from
                                // the extras sent above.
                                EditCustomer.this.finish();
                            } else {
                                Toast.makeText(EditCustomer.this, R.string.editNo, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                builder1.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        } catch (Exception e) {
            Log.d("sdfsd", e.getLocalizedMessage());
        }
    }

    /**
     * Loads the firm's creditors into the spinner. idFirm comes from the base activity. The
     * listener keeps idSelectCreditor in step with the visible choice, and errors leave the
     * spinner empty.
     */
    public void spinnerGetCreditors() {
        try {
            listArrayCreditor = new ArrayList<>();
            listArrayCreditor = db.getCreditorIdAndName(idFirm);
            spinnerCreditorAdaptor spAdaptor = new spinnerCreditorAdaptor(this, listArrayCreditor);
            this.choseCreditor.setAdapter(spAdaptor);
            choseCreditor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    idSelectCreditor = listArrayCreditor.get(i).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Loads the customer's contracts and defaults idSelectContracts to the first one. With no
     * contracts, get(0) throws and the adapter is not set, but the listener below is still
     * attached.
     */
    public void spinnerGetContracts() {
        try {
            listArrayContracts = new ArrayList<>();
            listArrayContracts = db.getContractsByIdCustom(_iid, false);
            idSelectContracts = listArrayContracts.get(0).getId();
            SpinnerContractsAdaptor spAdaptor = new SpinnerContractsAdaptor(this, listArrayContracts);
            this.choseContracts.setAdapter(spAdaptor);
        } catch (Exception e) {

        }
        // Each selection copies the contract's columns into the getSelect_* fields, rebuilds the
        // ledger and recomputes the summary views.
        choseContracts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                idSelectContracts = listArrayContracts.get(position).getId();
                getSelect_dateContracts = listArrayContracts.get(position).getCreateDate();
                getSelect_nameContracts = listArrayContracts.get(position).getName();
                getSelect_costContracts = listArrayContracts.get(position).getCost();
                getSelect_deptContracts = listArrayContracts.get(position).getTotal();
                getSelect_monthlyContracts = listArrayContracts.get(position).getMonthlyInstallment();
                getSelect_infoContracts = listArrayContracts.get(position).getInfo();
                getGetSelect_guarante = listArrayContracts.get(position).getGuarantee();
                getGetSelect_purchase = listArrayContracts.get(position).getPurchasePrice();
                getGetSelect_discount = listArrayContracts.get(position).getDiscount();
                getGetSelect_advance = listArrayContracts.get(position).getAdvanceAmount();
                // setInToList appends, so the list is cleared first to avoid duplicate rows.
                listIncrement.clear();
                setInToList();
                IncrementAdaptor incrementAdaptor = new IncrementAdaptor(EditCustomer.this, listIncrement);
                listView.setAdapter(incrementAdaptor);
                numberMonthlyAndLateAmount();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With no selection, the spinner is reloaded from the database.
                spinnerGetContracts();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Refreshes everything after returning from a child screen: archive state, summary, creditor
     * index, currency, ledger, totals, then the contract spinner. An exception at any step skips
     * the remaining steps.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            checkMainOrArchives();
            numberMonthlyAndLateAmount();
            getSelectedPositionCreditorById();
            setCreditorToEditText();
            listIncrement.clear();
            setInToList();
            IncrementAdaptor incrementAdaptor = new IncrementAdaptor(EditCustomer.this, listIncrement);
            incrementAdaptor.notifyDataSetChanged();
            listView.setAdapter(incrementAdaptor);
            totalRemaining();
            spinnerGetContracts();
        } catch (Exception e) {

        }
    }

    /**
     * Writes the Currency column of each creditor row of the firm into currency, so the last row
     * wins. A failure on a row is ignored and the loop moves on.
     */
    public void setCreditorToEditText() {
        Cursor cc = db.selectCreditor("creditor", idFirm);
        while (cc.moveToNext()) {
            try {
                currency.setText(cc.getString(cc.getColumnIndex("Currency")));
            } catch (Exception e) {

            }
        }
        cc.close();
    }

    /**
     * Remaining balance for the selected contract: the sum of amountPlus minus the sum of
     * amountDesc. For example 1200 debt and 300 paid gives 900, which is both shown and returned.
     */
    public String totalRemaining() {
        float totalDept = db.sumBywhereContracts("increment","amountPlus","idc", String.valueOf(_iid),
                "idContracts", String.valueOf(idSelectContracts));
        float descTotal = db.sumBywhereContracts("increment","amountDesc","idc", String.valueOf(_iid),
                "idContracts", String.valueOf(idSelectContracts));

        float total_ = totalDept - descTotal;
        total.setText(Util.notScientific(total_));
        return Util.notScientific(total_);
    }

    /**
     * Total paid on the selected contract, formatted by Util.notScientific.
     */
    public String descTotal() {
        return Util.notScientific(db.sumBywhereContracts("increment","amountDesc","idc", String.valueOf(_iid),
                "idContracts", String.valueOf(idSelectContracts)));
    }

    /**
     * Sum of amountCost for the selected contract, as Java prints a float.
     */
    public String costTotal(){
         return String.valueOf(db.sumBywhereContracts("increment","amountCost","idc", String.valueOf(_iid),
                "idContracts", String.valueOf(idSelectContracts)));
    }

    /**
     * Sum of amountPlus for the selected contract, as Java prints a float.
     */
    public String totalDebt(){
        return String.valueOf(db.sumBywhereContracts("increment","amountPlus","idc", String.valueOf(_iid),
                "idContracts", String.valueOf(idSelectContracts)));
    }

    /**
     * Reads the contract's advance_amount column. If that is empty, it falls back to db.getAdvance
     * over the increment rows. On an exception it shows a toast and returns "", which makes
     * callers that parse it throw.
     */
    public String advance(){
        String advanceAmount = "";
        try {
            advanceAmount = db.getValueInColumByWhere("contracts","advance_amount","id",idSelectContracts+"");
            if (TextUtils.isEmpty(advanceAmount)){
                advanceAmount = db.getAdvance("increment", String.valueOf(idSelectContracts),String.valueOf(_iid))+"";
            }
        } catch (Exception e){
            Util.shortToast(this,e.getMessage());
        }
        return advanceAmount;
    }

    /**
     * Total paid across all of the customer's contracts, with no contract filter.
     */
    public String descTotalAllContracts() {
        return String.valueOf(db.sumF("increment","amountDesc","idc", String.valueOf(_iid)));
    }


    /**
     * Code 3 comes from the call paths. Without the grant, the dialer opens with the encoded
     * number, which needs no permission. With it, ACTION_CALL places the call using the raw phone
     * text. The storage code resumes report creation or shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(EditCustomer.this, R.string.phoneAccess, Toast.LENGTH_LONG).show();
                String encodedNumber = Uri.encode(phone.getText().toString());
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + encodedNumber)));
            } else {
                Intent call = new Intent(Intent.ACTION_CALL);
                call.setData(Uri.parse("tel:" + phone.getText().toString()));
                startActivity(call);
            }
        }
        if (requestCode == REQUEST_CODE_PERMISSIONS_STORAGE_CREATE_REPORT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                createPDFBtnClick();
            } else {
                Toast.makeText(EditCustomer.this, R.string.Sorry_approve_permission, Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows an explanatory note about the job field through the base activity's infoDialog.
     */
    public void infoWriteJob(View view) {
        infoDialog(this,getText(R.string.note).toString(),getText(R.string.changeJob).toString());
    }

    public static void openContent(Activity activity){
        // Start an activity for the user to pick a phone number from contacts
        final Intent intent = new Intent(Intent.ACTION_PICK);
        // Restricts the picker to phone entries, so the result refers to a phone number.
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        activity.startActivityForResult(intent, REQUEST_CODE_PHONE_CONTACT);
    }

    /**
     * Fills the summary views for the selected contract: payment count, monthly amount, total
     * paid, advance, remaining, late amount and remaining installments. Its own helper is closed
     * in finally. An exception leaves any views not yet written unchanged.
     */
    public void numberMonthlyAndLateAmount() {
        DatebaseHelper db = null;
        try {
            db = new DatebaseHelper(EditCustomer.this);
            tvNumberMonthly.setText(db.getAmountDescCount(_iid, idSelectContracts));
            monthly.setText(getSelect_monthlyContracts);
            String getTotalDescPaid = descTotal();
            descTextView.setText(getTotalDescPaid);
            String getAdvance = advance();
            // Goes through Float.parseFloat, so an empty advance string throws here and ends the
            // refresh.
            advanceTxtView.setText(Util.notScientific(Float.parseFloat(String.valueOf(getAdvance))));
            totalRemaining();
            String totalDebt = totalDebt();
            // The contract's monthly installment, used as the divisor below.
            float getTotalPayable = Float.parseFloat(db.getValueInColumByWhere("contracts",
                    "monthlyInstallment", "id", idSelectContracts + ""));
            tvLateAmount.setText("0.0");
            // Passes the total of amountPlus as the total payable and the total of amountDesc as
            // the amount paid.
            tvLateAmount.setText(Util.notScientific(lateAmount1(EditCustomer.this, db, _iid, idSelectContracts,
                    getSelect_monthlyContracts,getTotalDescPaid, totalDebt)));
            // Remaining installments are the remaining balance divided by the monthly amount. For
            // example 900 / 300 gives 3, formatted by Util.twoDecimalPoint. A negative result is
            // shown as "0".
            float rr = Float.parseFloat(total.getText().toString()) / getTotalPayable;
            if (rr < 0)
                tvRemainingInstallments.setText("0");
            else
                tvRemainingInstallments.setText(Util.twoDecimalPoint(rr));
        } catch (Exception e) {

        } finally {
            if (db == null)
                return;
            db.close();
        }
    }

    /**
     * Works out the late amount from whole days elapsed. Whole days since the start date, divided
     * by the configured days per month, give elapsed months; elapsed months times the monthly
     * amount is the amount due. For example 95 days with 30 per month gives 3 months, and 3 × 100
     * = 300 due. With 150 paid against 1000 payable, 150 is late. Zero months, a parse error or a
     * due amount equal to the payable all give 0.
     */
    public static float lateAmount(Context context, DatebaseHelper datebaseHelper, int customId, int idContract,
                                   String monthlyAmount, String totalDescPaid, String totalPayable) {
        float installmentPayableAsPerDuration = 0;

        try {
            String getStartDate = datebaseHelper.getMonth(customId, idContract);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String dateTime = dateFormat.format(new Date());
            if (!TextUtils.isEmpty(getStartDate)){
                if (!TextUtils.isEmpty(dateTime)){
                    SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    Date date1 = myFormat.parse(getStartDate);
                    Date date2 = myFormat.parse(dateTime);
                    long diff = date1.getTime() - date2.getTime();

                    long difference = 0;
                    // Only the size of the gap matters, so a start date in the future counts the
                    // same as one in the past.
                    if (diff < 0) {
                        difference = -diff;
                    } else {
                        difference = diff;
                    }
                    // Integer division turns milliseconds into whole days, dropping any partial
                    // day.
                    long monthDiff = Math.abs(difference / (1000 * 60 * 60 * 24));
                    // Integer division again, so 59 days with 30 per month gives 1 month.
                    long monthDifference = monthDiff / SettingsObjectOk.getDayOfMonth(context);
                    Log.e("monthDiff12", monthDifference + ", " + diff + ", " + monthDiff + ", " + date1 + ", " + date2);
                    if (monthDifference > 0) {
                        installmentPayableAsPerDuration = monthDifference * Float.parseFloat(monthlyAmount);
                        float totalDescPaid_ = Float.parseFloat(totalDescPaid);
                        float totalPayable_ = Float.parseFloat(totalPayable);
                        Log.e("sdfsdfsdfdsf", "Payable by duration: " + installmentPayableAsPerDuration
                                + ", paid amount: " + totalDescPaid_ + ", total payable: " + totalPayable_);
                        // When more is due than the whole contract, the late amount is the unpaid
                        // part of the payable, floored at 0. Otherwise it is the amount due minus
                        // the amount paid, also floored at 0.
                        if (installmentPayableAsPerDuration > totalPayable_) {
                            float rr = totalPayable_ - totalDescPaid_;
                            if (rr < 0) {
                                return 0;
                            } else {
                                return rr;
                            }
                        } else if (installmentPayableAsPerDuration < totalPayable_) {
                            float result = installmentPayableAsPerDuration - totalDescPaid_;
                            if (result < 0) {
                                return 0;
                            } else {
                                return result;
                            }
                        } else {
                            return 0;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("sdfsdfsdfdsf", e.getLocalizedMessage());
        }
        return 0;
    }

    /**
     * Late amount used by numberMonthlyAndLateAmount. Months elapsed are capped at the installment
     * count, ceil(payable / monthly); for example 1000 / 300 gives 4. Amount due minus amount paid
     * is then capped at the unpaid balance and floored at 0.
     */
    public static double lateAmount1(Context context, DatebaseHelper datebaseHelper, int customId, int idContract,
                                   String monthlyAmount, String totalDescPaid, String totalPayable) {
        double installmentPayableAsPerDuration = 0;

        try {
            String getStartDate = datebaseHelper.getContractDate(idContract); // start date
            // The start date is the contract's own date, not the first ledger entry as in
            // lateAmount.
            double difference = datebaseHelper.getDifferenceInMonths(getStartDate);
            // elapsed seconds converted to months of 30.42 days, rounded up
            double monthsElapsed = Math.ceil(difference / 60.0 / 60.0 / 24.0 / 30.42);
            // Number of installments needed to cover the payable, rounded up.
            double totalPayableBymonthly = Math.ceil(Double.parseDouble(totalPayable)/Double.parseDouble(monthlyAmount));
            // Unpaid balance, used as the upper cap below.
            double payableAsPerDuration = Double.parseDouble(totalPayable)-Double.parseDouble(totalDescPaid);

            // In Java, -0.0 == 0 is true, so any zero matches here. A ceil result of -0.0, from an
            // elapsed value between -1 and 0, becomes plain 0 and no longer prints with a sign.
            if (monthsElapsed == -0.0)
                monthsElapsed = 0;

            // Past the last installment, the whole schedule is due. For example, 6 months with 4
            // installments of 300 gives 1200 minus paid. Otherwise only the elapsed months are
            // due: 2 × 300 = 600 minus paid.
            if (monthsElapsed > totalPayableBymonthly){
                double payableByMonthAmount = (totalPayableBymonthly * Double.parseDouble(monthlyAmount));
                installmentPayableAsPerDuration = payableByMonthAmount - Double.parseDouble(totalDescPaid);
            } else {
                installmentPayableAsPerDuration = (monthsElapsed * Double.parseDouble(monthlyAmount)) - Double.parseDouble(totalDescPaid);
            }

            // Caps the amount at what is still owed. With 1000 payable and 250 paid, a due of 950
            // becomes 750.
            if (installmentPayableAsPerDuration > payableAsPerDuration){
                    installmentPayableAsPerDuration = payableAsPerDuration;
            }
            // Overpayment gives 0, not a negative late amount.
            if (installmentPayableAsPerDuration < 0){
                installmentPayableAsPerDuration = 0;
            }
        } catch (Exception e) {
            Log.e("sdfsdfsdfdsf", e.getLocalizedMessage());
        }
        return installmentPayableAsPerDuration;
    }

    /**
     * Set data from local database to listview
     */
    public void setInToList() {
        // Appends the increment rows of this customer and contract to listIncrement, in the order
        // the helper returns for createDate and id. The finally block closes the cursor and db.
        Cursor cc = null;
        try {
            cc = db.selectInOrderByDtae("increment","createDate",
                    "id", "idc", String.valueOf(_iid),
                    "idContracts", String.valueOf(idSelectContracts));
            while (cc.moveToNext()) {
                entityIncrement = new IncrementEntity();
                entityIncrement.setId(cc.getInt(cc.getColumnIndex("id")));
                entityIncrement.setCreateDate(cc.getString(cc.getColumnIndex("createDate")));
                entityIncrement.setAmountCost(cc.getString(cc.getColumnIndex("amountCost")));
                // matches("0") is true only for the exact text "0", so a value like "0.0" is kept
                // as is. The empty string marks a payment row for the list click handler.
                if (cc.getString(cc.getColumnIndex("amountPlus")).matches("0")) {
                    entityIncrement.setAmountPlus("");
                } else {
                    entityIncrement.setAmountPlus(cc.getString(cc.getColumnIndex("amountPlus")));
                }
                // The stored marker "Nothing paid" is replaced by the localized text.
                if (cc.getString(cc.getColumnIndex("amountDesc")).matches("Nothing paid")) {
                    entityIncrement.setAmountDesc(getText(R.string.Nothing_paid).toString());
                } else {
                    if (cc.getString(cc.getColumnIndex("amountDesc")).matches("0")) {
                        entityIncrement.setAmountDesc("");
                    } else {
                        entityIncrement.setAmountDesc(cc.getString(cc.getColumnIndex("amountDesc")));
                    }
                }
                entityIncrement.setInfo(cc.getString(cc.getColumnIndex("info")));
                Log.d("infoeditcust",cc.getString(cc.getColumnIndex("amountDesc")));

                listIncrement.add(entityIncrement);
            }
        } catch (Exception e) {

        } finally {
            cc.close();
            db.close();
        }
    }

    /**
     * Get selected position of creditor and used in spinner
     */
    public void getSelectedPositionCreditorById() {
        // Linear search for the creditor whose id equals _idCreditorGetIntent. If none matches,
        // positionListSpinner keeps its previous value. An exception shows a toast and stops the
        // search.
        for (int i = 0; i < listArrayCreditor.size(); i++) {
            try {
                getIdInListSpinner = listArrayCreditor.get(i).getId();
                if (getIdInListSpinner == _idCreditorGetIntent) {
                    positionListSpinner = i;
                    break;
                }
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    /**
     * Returns the index of the contract whose id is yy, or 0 when none matches or the list is
     * empty. For example ids [4, 7, 9] with yy 7 gives 1, and yy 5 gives 0. Callers then fall back
     * to the first contract.
     */
    public static int getSelectedPositionContractsById(ArrayList<ContractsEntity> s, int yy) {
        int po = 0;
        for (int i = 0; i < s.size(); i++) {
            try {
                 po = s.get(i).getId();
                if (po == yy) {
                    return i;
                }
            } catch (Exception e) {
                break;
            }
        }
        return 0;
    }

    private void createPDFBtnClick() {
        // The report is offered only when the inherited phone check accepts the field's text.
        // Otherwise the error is shown on the phone field.
        if (checkNumberPhoneTop10(this.phone.getText().toString())) {
            // A fixed file name in the app folder, so each report replaces the previous one.
            final String path = FileUtils.getAppPath(this) + "report.pdf";
            try {
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                String[] options = {EditCustomer.this.getText(R.string.payments_current_contract).toString(),
                        EditCustomer.this.getText(R.string.details_all_contracts).toString()};

                alert.setTitle(R.string.choose)
                        .setItems(options, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                ProgressDialog progressDialog = Util.showProgressDialog(EditCustomer.this,
                                        EditCustomer.this.getString(R.string.generating_report),
                                        EditCustomer.this.getString(R.string.please_wait));
                                // The PDF is built on a worker thread. The handler created
                                // first dismisses the progress dialog when the thread sends
                                // message 0.
                                // Handler() binds to the looper of the thread that creates it,
                                // which here is the UI thread running this click.
                                final Handler handler = new Handler() {
                                    @Override
                                    public void handleMessage(final Message message) {
                                        super.handleMessage(message);
                                        try {
                                            progressDialog.cancel();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                };
                                // The message is sent after the try block, so the dialog is
                                // dismissed after an IOException or DocumentException as well as
                                // after success.
                                new Thread(() -> {
                                    try {
                                        // The 'item' argument contains the index position of the selected item
                                        if (item == 0) {
                                            reportCurrentContract(path);
                                        } else {
                                            reportAllContracts(path);
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } catch (DocumentException e) {
                                        e.printStackTrace();
                                    }
                                    handler.sendEmptyMessage(0);
                                }).start();
                            }
                        });
                alert.create();
                alert.show();
            } catch (Exception e) {
                Log.d("createPDFBtnClickk", e.getMessage());
                Toast.makeText(EditCustomer.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            phone.setError(getText(R.string.Phone_number_incorrect));
            phone.requestFocus();
        }
    }

    /**
     * Builds an A4 report for the selected contract and opens PdfViewer on it. The report has a
     * header from Util.reportHeader (customer, creditor, contract totals, guarantor) and a
     * four-column ledger table from listIncrement. It runs on the worker thread started by
     * createPDFBtnClick. Every failure is caught and logged, and Util.closeReport always runs.
     */
    public void reportCurrentContract(final String path) throws IOException, DocumentException {
        Document document = null;
        FileOutputStream outputStream = null;
        try {
            String creditorStringName = listArrayCreditor.get(positionListSpinner).getNameCreditor();
            String creditorStringAddress = listArrayCreditor.get(positionListSpinner).getAddress();
            String creditorStringAccountNo = listArrayCreditor.get(positionListSpinner).getAccountNo();
            String creditorStringMobileNo = listArrayCreditor.get(positionListSpinner).getMobileNo();

            BaseFont fontBrandonMedium = BaseFont.createFont("assets/fonts/brandon_medium.otf", "Identity-H", true);
            BaseFont fontBrandonBlod = BaseFont.createFont("assets/fonts/brandon_bold.otf", "Identity-H", true);
            Font fontMedium9Black = new Font(fontBrandonMedium, 8f, Font.NORMAL, BaseColor.BLACK);
            Font redFont = new Font(fontBrandonBlod, 8f, Font.NORMAL, BaseColor.RED);
            Font fontBold9Black = new Font(fontBrandonBlod, 8f, Font.NORMAL, BaseColor.BLACK);

            String customerStringName = name.getText().toString();
            String date = getText(R.string.theDate).toString();
            // Removes the previous report at this path before writing the new one.
            if (new File(path).exists()) {
                new File(path).delete();
                Log.d("createPDFBtnClickk", "file deleted");
            }
            String formattedDate = new SimpleDateFormat("EEE dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
            Log.d("createPDFBtnClickk", "date");
            Rectangle rectangle = new Rectangle(PageSize.A4);
            rectangle.setBackgroundColor(new BaseColor(255, 255, 255));
            // Margins are left 10, right 10, top 10 and bottom 50 points.
            document = new Document(rectangle, 10, 10, 10, 50);
            outputStream = new FileOutputStream(path);
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            TableHeader event = new TableHeader(EditCustomer.this);
            // The page event is registered before open(), so it applies from the first page.
            writer.setPageEvent(event);
            document.open();
            document.addCreationDate();
            document.addAuthor(listArrayCreditor.get(positionListSpinner).getNameCreditor());
            document.addCreator(listArrayCreditor.get(positionListSpinner).getNameCreditor());
            Log.d("createPDFBtnClickk", "fonts");

            boolean rtlLanguage;
            // Table direction follows the layout direction of the default locale. Below API 17,
            // left-to-right is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                rtlLanguage = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
            } else {
                rtlLanguage = false;
            }

            LineSeparator line = new LineSeparator();
            line.setLineColor(new BaseColor(0, 0, 0, 68));

            // The contract is looked up by id. getSelectedPositionContractsById falls back to
            // index 0 if the id is missing.
            String contractsName = listArrayContracts.get(getSelectedPositionContractsById(listArrayContracts, idSelectContracts)).getName();
            String contractsInfo = listArrayContracts.get(getSelectedPositionContractsById(listArrayContracts, idSelectContracts)).getInfo();
            String creditor = listArrayCreditor.get(positionListSpinner).getNameCreditor();

            String guarante, guarante1, guarante2, guarante3;
            String detailReport = getText(R.string.customer_details).toString();
            // Header figures: amountPaid is the sum of amountDesc, totalRemaining is the text of
            // the remaining view, totalDebt is the sum of amountCost and totalAmount is the sum of
            // amountPlus.
            String amountPaid = descTotal();
            String totalRemaining = total.getText().toString();
            String totalDebt = costTotal();
            String totalAmount = totalDebt();

            // An empty advance makes parseFloat throw. The general catch then logs it and no
            // viewer opens.
            float advance_amount = Float.parseFloat(advance());
            String advanceAmount = Util.notScientific(advance_amount);
            String discountAmount = listArrayContracts.get(getSelectedPositionContractsById(listArrayContracts, idSelectContracts)).getDiscount();
            // An empty guarantor id prints four dashes. Otherwise the name, CNIC, phone and
            // address are read from Guarantee, and an empty CNIC, phone or address prints as "-".
            if (TextUtils.isEmpty(listArrayContracts.get(getSelectedPositionContractsById(listArrayContracts, idSelectContracts)).getGuarantee())) {
                guarante = "-";
                guarante1 = "-";
                guarante2 = "-";
                guarante3 = "-";
            } else {
                String guaranteId = listArrayContracts.get(getSelectedPositionContractsById(listArrayContracts, idSelectContracts)).getGuarantee();
                DatebaseHelper db = new DatebaseHelper(EditCustomer.this);
                guarante = db.getValueInColumByWhere("Guarantee", "name","id", guaranteId);
                guarante1 = db.getValueInColumByWhere("Guarantee", "cnic", "id", guaranteId);
                if (TextUtils.isEmpty(guarante1))
                    guarante1 = "-";
                guarante2 = db.getValueInColumByWhere("Guarantee", "phone", "id", guaranteId);
                if (TextUtils.isEmpty(guarante2))
                    guarante2 = "-";
                guarante3 = db.getValueInColumByWhere("Guarantee", "address","id", guaranteId);
                if (TextUtils.isEmpty(guarante3))
                    guarante3 = "-";
                db.close();
            }

            String s1 = this._createDateGetIntent;
            String s2 = this._phoneGetIntent;
            String s3 = this._accountGetIntent;
            String s4 = this._jobGetIntent;
            String s5 = this._currencyGetIntent;
            String s6 = this._addressGetIntent;
            String s8 = this._cnicGetIntent;
            Util.reportHeader(EditCustomer.this,document, rtlLanguage, fontBold9Black, fontMedium9Black,
                    redFont, creditor, formattedDate, detailReport, customerStringName, s1,
                    s2, s3, s4, s5, s6, s8, totalDebt, totalAmount, totalRemaining, amountPaid,
                    advanceAmount, discountAmount, contractsName, contractsInfo,
                    creditorStringName, creditorStringAddress, creditorStringAccountNo,
                    creditorStringMobileNo, guarante, guarante1, guarante2, guarante3);

            Log.d("createPDFBtnClickk", "pdf creation");

            // Four columns: date, debt, discount header and description. The widths are relative,
            // and the array is reversed for right-to-left.
            PdfPTable table = new PdfPTable(4); // 4 column.
            table.setTotalWidth(500);
            table.setHorizontalAlignment(Element.ALIGN_MIDDLE);

            if (rtlLanguage) {
                table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                float[] colWidth = {400, 190, 190, 230};
                table.setWidths(colWidth);
            } else {
                table.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);
                float[] colWidth = {230, 190, 190, 400};
                table.setWidths(colWidth);
            }
            table.setWidthPercentage(100);

            int rows = 1;

            PdfPCell cell1 = Util.cell(date, fontBold9Black, Element.ALIGN_CENTER, rows);
            cell1.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.LEFT);
            table.addCell(cell1);
            PdfPCell cell2 = Util.cell(EditCustomer.this.getText(R.string.debt).toString(), fontBold9Black, Element.ALIGN_CENTER, rows);
            cell2.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table.addCell(cell2);
            PdfPCell cell4 = Util.cell(EditCustomer.this.getText(R.string.Discount).toString(), fontBold9Black, Element.ALIGN_CENTER, rows);
            cell4.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table.addCell(cell4);
            PdfPCell cell = Util.cell(EditCustomer.this.getText(R.string.description).toString(), fontBold9Black, Element.ALIGN_CENTER, rows);
            cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
            table.addCell(cell);
            // The first row is the header row, which iText repeats at the top of each new page.
            table.setHeaderRows(1);

            // One row per ledger entry, as last loaded by setInToList. Zero amounts are therefore
            // already blank, and an empty info prints the No_details text.
            for (int i = 0; listIncrement.size() > i; i++) {
                String date1 = String.valueOf(listIncrement.get(i).getCreateDate());
                String amountPlus = String.valueOf(listIncrement.get(i).getAmountPlus());
                String amountDesc = String.valueOf(listIncrement.get(i).getAmountDesc());
                String infoo = String.valueOf(listIncrement.get(i).getInfo());

                PdfPCell pdfCell1 = Util.cell(date1, fontMedium9Black, Element.ALIGN_CENTER, rows);
                pdfCell1.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
                table.addCell(pdfCell1);
                PdfPCell pdfCell2 = Util.cell(amountPlus, fontMedium9Black, Element.ALIGN_CENTER, rows);
                pdfCell2.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
                table.addCell(pdfCell2);
                PdfPCell pdfCell4 = Util.cell(amountDesc, fontMedium9Black, Element.ALIGN_CENTER, rows);
                pdfCell4.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
                table.addCell(pdfCell4);
                PdfPCell pdfCell3;
                if (TextUtils.isEmpty(infoo)) {
                    pdfCell3 = Util.cell(EditCustomer.this.getText(R.string.No_details).toString(), fontMedium9Black, Element.ALIGN_CENTER, rows);
                } else {
                    pdfCell3 = Util.cell(infoo, fontMedium9Black, Element.ALIGN_CENTER, rows);
                }
                pdfCell3.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
                table.addCell(pdfCell3);
            }
            document.add(table); // add whole table.
            // The document is closed before the post-processing below, so report.pdf is complete
            // on disk.
            document.close();
            // When the setting is on and the remaining balance is 0 or below (e.g. "0" or "-50"),
            // Util.manipulatePdf writes report1.pdf. That file then replaces report.pdf through
            // the delete and rename.
            if (SettingsObjectOk.showFullPayment(this)) {
                try {
                    String extStorageDirectory = FileUtils.getAppPath(getApplicationContext()) + "report.pdf";
                    File oldFile = new File(extStorageDirectory);
                    String newFileName = FileUtils.getAppPath(getApplicationContext()) + "report1.pdf";
                    File newFile = new File(newFileName);

                    if (Float.parseFloat(total.getText().toString()) <= 0) {
                        Util.manipulatePdf(oldFile.getPath(), newFile.getPath(), EditCustomer.this);
                        oldFile.delete();
                        newFile.renameTo(oldFile);
                    }
                } catch (Exception e) {
                    Log.e("eeee", e.getMessage());
                }
            }
            writer.close();
            writer.setCloseStream(true);
            // The viewer is started even when the post-processing failed, since that failure is
            // caught and only logged.
            Intent intent = new Intent(EditCustomer.this, PdfViewer.class);
            intent.putExtra("customName", name.getText().toString());
            intent.putExtra("iPhone", phone.getText().toString());
            intent.putExtra("checkNumberReport", 2);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application found to open this file.", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.d("createPdf: Error: ", e.getMessage());
        } catch (Exception e) {

            Log.d("createPdf: Error: ", e.getMessage());
        } finally {
            Util.closeReport(document, outputStream);
        }
    }

    /**
     * Builds the all-contracts report. It has a customer header, a nine-column row per contract
     * (number, date, name, sale price, monthly, advance, discount, amount paid, info) and a
     * six-cell totals table. Contracts are re-read from db, not taken from listArrayContracts.
     */
    public void reportAllContracts(final String path) throws IOException, DocumentException {
        Document document = null;
        FileOutputStream outputStream = null;
        try {

            BaseFont fontBrandonMedium = BaseFont.createFont("assets/fonts/brandon_medium.otf", "Identity-H", true);
            BaseFont fontBrandonBlod = BaseFont.createFont("assets/fonts/brandon_bold.otf", "Identity-H", true);
            Font fontMedium9Black = new Font(fontBrandonMedium, 8f, Font.NORMAL, BaseColor.BLACK);
            Font redFont = new Font(fontBrandonBlod, 8f, Font.NORMAL, BaseColor.RED);
            Font fontBold9Black = new Font(fontBrandonBlod, 8f, Font.NORMAL, BaseColor.BLACK);

            String customerStringName = this.name.getText().toString();
            String date = getText(R.string.theDate).toString();
            if (new File(path).exists()) {
                new File(path).delete();
                Log.d("createPDFBtnClickk", "file deleted");
            }
            String formattedDate = new SimpleDateFormat("EEE dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
            Log.d("createPDFBtnClickk", "date");
            Rectangle rectangle = new Rectangle(PageSize.A4);
            rectangle.setBackgroundColor(new BaseColor(255, 255, 255));
            document = new Document(rectangle, 10, 10, 10, 50);
            outputStream = new FileOutputStream(path);
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            TableHeader event = new TableHeader(EditCustomer.this);
            writer.setPageEvent(event);
            document.open();
            document.addCreationDate();
            document.addAuthor(listArrayCreditor.get(positionListSpinner).getNameCreditor());
            document.addCreator(listArrayCreditor.get(positionListSpinner).getNameCreditor());
            Log.d("createPDFBtnClickk", "fonts");

            boolean rtlLanguage;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                rtlLanguage = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
            } else {
                rtlLanguage = false;
            }

            LineSeparator line = new LineSeparator();
            line.setLineColor(new BaseColor(0, 0, 0, 68));

            String info = this._infoGetIntent;
            String s1 = this._createDateGetIntent;
            String s2 = this._phoneGetIntent;
            String s3 = this._accountGetIntent;
            String s4 = this._jobGetIntent;
            String s5 = this._currencyGetIntent;
            String s6 = this._addressGetIntent;
            String s8 = this._cnicGetIntent;

            Util.reportHeaderCustomerDetails(this, document, fontBold9Black, fontMedium9Black, redFont,
                    formattedDate, info, customerStringName, s1, s2, s3, s4, s5, s6, s8);

            Log.d("createPDFBtnClickk", "pdf creation");
            PdfPTable table = new PdfPTable(9);
            table.setTotalWidth(500);
            table.setHorizontalAlignment(Element.ALIGN_MIDDLE);

            if (rtlLanguage) {
                table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                float[] colWidth = {200, 200, 200, 200, 200, 200, 200, 200, 200};
                table.setWidths(colWidth);
            } else {
                table.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);
                float[] colWidth = {200, 200, 200, 200, 200, 200, 200, 200, 200};
                table.setWidths(colWidth);
            }
            table.setWidthPercentage(100);

            int rows = 1;

            PdfPCell cell = Util.cell(getText(R.string.no).toString(), fontBold9Black, Element.ALIGN_CENTER, rows);
            cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.LEFT);
            table.addCell(cell);
            PdfPCell cell1 = Util.cell(date, fontBold9Black, Element.ALIGN_CENTER, rows);
            cell1.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table.addCell(cell1);
            PdfPCell cell2 = Util.cell(getText(R.string.contract).toString(), fontBold9Black, Element.ALIGN_CENTER, rows);
            cell2.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table.addCell(cell2);
            PdfPCell cell3 = Util.cell(getText(R.string.sale_price).toString(), fontBold9Black, Element.ALIGN_CENTER, rows);
            cell3.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table.addCell(cell3);
            PdfPCell cell4 = Util.cell(getText(R.string.monthly_installment).toString(), fontBold9Black, Element.ALIGN_CENTER, rows);
            cell4.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table.addCell(cell4);
            PdfPCell cell5 = Util.cell(getText(R.string.advance_amount).toString(), fontBold9Black, Element.ALIGN_CENTER, rows);
            cell5.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table.addCell(cell5);
            PdfPCell cell6 = Util.cell(getText(R.string.discount).toString(), fontBold9Black, Element.ALIGN_CENTER, rows);
            cell6.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table.addCell(cell6);
            PdfPCell cell7 = Util.cell(getText(R.string.amount_paid).toString(), fontBold9Black, Element.ALIGN_CENTER, rows);
            cell7.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            table.addCell(cell7);
            PdfPCell cell8 = Util.cell(getText(R.string.description).toString(), fontBold9Black, Element.ALIGN_CENTER, rows);
            cell8.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
            table.addCell(cell8);
            table.setHeaderRows(1);
            int num = 0;
            float totalAmount = 0;
            float totalAdvance = 0;
            float totalDiscount = 0;
            float totalDescPaid = 0;
            float totalInstallment = 0;
            List<ContractsEntity> list = db.getContractsByIdCustom(_iid, false);
            for (int j = 0; j < list.size(); j++) {

                int idd = list.get(j).getId();
                // Sale price is the sum of amountCost for this contract, and total is the sum of
                // amountDesc. Both are summed across contracts for the totals table.
                float amountCost = db.sumBywhereContracts("increment", "amountCost",
                        "idc", String.valueOf(_iid), "idContracts", String.valueOf(idd));
                float total = db.sumBywhereContracts("increment", "amountDesc",
                        "idc", String.valueOf(_iid), "idContracts", String.valueOf(idd));
                totalDescPaid = totalDescPaid + total;

                // Row numbers start at 1.
                ++num;
                String noTxt = num + "";
                totalAmount = totalAmount + amountCost;
                PdfPCell cellDataNo = Util.cell(noTxt, fontMedium9Black, Element.ALIGN_CENTER, rows);
                cellDataNo.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
                table.addCell(cellDataNo);
                String dateTxt = list.get(j).getCreateDate();
                PdfPCell cellDataDate = Util.cell(dateTxt, fontMedium9Black, Element.ALIGN_CENTER, rows);
                cellDataDate.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
                table.addCell(cellDataDate);
                String contactsTxt = list.get(j).getName();
                PdfPCell cellDataContracts = Util.cell(contactsTxt, fontMedium9Black, Element.ALIGN_CENTER, rows);
                cellDataContracts.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
                table.addCell(cellDataContracts);
                String amountTotal1 = amountCost + "";
                PdfPCell cellDataAmount = Util.cell(amountTotal1, fontMedium9Black, Element.ALIGN_CENTER, rows);
                cellDataAmount.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
                table.addCell(cellDataAmount);

                String amountMonthly = list.get(j).getMonthlyInstallment();
                // parseFloat throws on an empty monthly, advance or discount value. That aborts
                // the whole report through the general catch.
                float totalMonthly = Float.parseFloat(amountMonthly);
                totalInstallment = totalInstallment + totalMonthly;
                PdfPCell cellDataMonthly = Util.cell(totalMonthly + "", fontMedium9Black, Element.ALIGN_CENTER, rows);
                cellDataMonthly.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
                table.addCell(cellDataMonthly);

                String advanceTxt = list.get(j).getAdvanceAmount();
                float totalAdvance1 = Float.parseFloat(advanceTxt);
                totalAdvance = totalAdvance + totalAdvance1;
                PdfPCell cellDataAdvance = Util.cell(totalAdvance1 + "", fontMedium9Black, Element.ALIGN_CENTER, rows);
                cellDataAdvance.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
                table.addCell(cellDataAdvance);
                String discountTxt = list.get(j).getDiscount();
                float totalDiscount1 = Float.parseFloat(discountTxt);
                totalDiscount = totalDiscount + totalDiscount1;
                PdfPCell cellDataInfo1 = Util.cell(totalDiscount1 + "", fontMedium9Black, Element.ALIGN_CENTER, rows);
                cellDataInfo1.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
                table.addCell(cellDataInfo1);
                String totalDescPaid1 = total + "";
                PdfPCell cellDataInfo12 = Util.cell(totalDescPaid1, fontMedium9Black, Element.ALIGN_CENTER, rows);
                cellDataInfo12.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
                table.addCell(cellDataInfo12);
                String infoTxt = list.get(j).getInfo();
                PdfPCell cellDataInfo = Util.cell(infoTxt, fontMedium9Black, Element.ALIGN_CENTER, rows);
                cellDataInfo.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
                table.addCell(cellDataInfo);

            }
            document.add(table); // add whole table.
            // An empty paragraph puts a blank line between the two tables.
            document.add(new Paragraph("\n"));
            PdfPTable table_total = new PdfPTable(6);
            table_total.setTotalWidth(500);
            table_total.setHorizontalAlignment(Element.ALIGN_MIDDLE);

            if (rtlLanguage) {
                table_total.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                float[] colWidth = {200, 200, 200, 200, 200, 200,};
                table_total.setWidths(colWidth);
            } else {
                table_total.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);
                float[] colWidth = {200, 200, 200, 200, 200, 200,};
                table_total.setWidths(colWidth);
            }
            table_total.setWidthPercentage(100);
            // Total payable is the sum of sale prices over all contracts.
            PdfPCell totalPayable = Util.cell(getText(R.string.total_payable).toString() + "\n" + totalAmount, fontBold9Black, Element.ALIGN_CENTER, rows);
            totalPayable.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.LEFT);
            table_total.addCell(totalPayable);
            PdfPCell totalAmountTxt = Util.cell(getText(R.string.total_advance).toString() + "\n" + totalAdvance, fontBold9Black, Element.ALIGN_CENTER, rows);
            totalAmountTxt.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.LEFT);
            table_total.addCell(totalAmountTxt);
            PdfPCell discount = Util.cell(getText(R.string.total_discount).toString() + "\n" + totalDiscount, fontBold9Black, Element.ALIGN_CENTER, rows);
            discount.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.LEFT);
            table_total.addCell(discount);
            PdfPCell totalPaid = Util.cell(getText(R.string.total_amount_paid).toString() + "\n" + totalDescPaid, fontBold9Black, Element.ALIGN_CENTER, rows);
            totalPaid.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.LEFT);
            table_total.addCell(totalPaid);
            PdfPCell totalInstallmentTxt = Util.cell(getText(R.string.total_installments).toString() + "\n" + totalInstallment, fontBold9Black, Element.ALIGN_CENTER, rows);
            totalInstallmentTxt.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.LEFT);
            table_total.addCell(totalInstallmentTxt);
            // Balance is payable minus advance minus discount minus paid. For example 5000 − 500 −
            // 200 − 1800 = 2500.
            PdfPCell totalPaidBtn = Util.cell(getText(R.string.balance).toString() + "\n" + (totalAmount - totalAdvance - totalDiscount - totalDescPaid), fontBold9Black, Element.ALIGN_CENTER, rows);
            totalPaidBtn.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.LEFT | Rectangle.RIGHT);
            table_total.addCell(totalPaidBtn);
            document.add(table_total);
            document.close();
            writer.close();
            writer.setCloseStream(true);
            Intent intent = new Intent(EditCustomer.this, PdfViewer.class);
            intent.putExtra("customName", name.getText().toString());
            intent.putExtra("iPhone", phone.getText().toString());
            intent.putExtra("checkNumberReport", 2);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application found to open this file.", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.d("createPdf: Error: ", e.getMessage());
        } catch (Exception e) {

            Log.d("createPdf: Error: ", e.getMessage());
        } finally {
            Util.closeReport(document, outputStream);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Clears the lists and closes db when the activity is destroyed. Any error is shown as a long
     * toast.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            listArrayCreditor.clear();
            listCustom.clear();
            listArrayContracts.clear();
            listIncrement.clear();
            Runtime.getRuntime().gc();
            db.close();
            System.gc();
        } catch (Exception e) {
            Util.longToast(this, e.getMessage() + " from EditCustomer OnDestory method");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
