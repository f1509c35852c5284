/*
 * Records one ledger entry for a customer's selected contract and can print a one-row PDF report
 * of it. An entry is either a debt increase, with an amount and a cost, or a payment, with an
 * amount or a "Nothing paid" marker. onCreate reads the customer and contract details from the
 * launching intent, checks that the contract belongs to the customer, and wires the mode radios,
 * the no-paid checkbox and the date picker. onClick(View) validates the input, asks for
 * confirmation, then calls addIncrementDesc or addIncrementPlus. Both write a row to the increment
 * table and recompute the customer's totals. If the report box is checked, createPdf then builds
 * report.pdf and opens it in PdfViewer. The db helper opened in onCreate and closed in onDestroy,
 * together with the intent-derived fields, is shared by every query method.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ArabicLigaturizer;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingPreference;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk;
import galmevik.devtros.installmentsbookkeeper.entities.ContractsEntity;
import galmevik.devtros.installmentsbookkeeper.entities.CreditorEntity;
import galmevik.devtros.installmentsbookkeeper.entities.IncrementEntity;
import galmevik.devtros.installmentsbookkeeper.printpdf.TableHeader;

/**
 * Screen for adding a debt or payment entry; every database query below is keyed by the customer
 * id _iid and, for per-contract figures, by _idContractsGetSelected.
 */
public class AddAmount extends BaseActivity{

String creditorName="",accountCreditor="",mobileCreditor="", addressCreditor="";
/**
 * Filled from Util.firmData in onCreate; idFirm selects which creditors are loaded into
 * listArrayCreditor.
 */
String idFirm=null,nameFirm=null;

    /**
     * Captured when the activity is built and used only for the default date text shown at start.
     */
    private Calendar rightNow = Calendar.getInstance();
    public LinearLayout linearLayoutAmount, linearLayoutAmountCost, linearLayoutAmountPaid;
    public CheckBox checkBoxNoPaid, checkBoxReport;
    public EditText amount;
    private String _accountCreditorIntent, _mobileCreditorIntent, _addressCreditorIntent, _nameCreditorIntent, _cnicGetIntent, _accountGetIntent;
    /**
     * Holds the last date chosen in the picker, so reopening the picker starts at that date rather
     * than today.
     */
    public Calendar myCalendar ;
    public RadioButton radioButtonPlus, radioButtonDesc;
    private EditText edInfo, amountCost, editDate;
    private String _nameGetIntent, _addressGetIntent, _jobGetIntent,_createDateGetIntent, _ageGetIntent, _phoneGetIntent, _amountCostGetIntent, _totalGetIntent, _infoGetIntent, _monthlyGetIntent,resultGetTextRadio;
    public TextView textAmount;
    /**
     * _iid is the customer id and _idContractsGetSelected the contract id; both are written into
     * each increment row and used as where-values in the sum queries.
     */
    private  int _iid, _idCreditor, _idContractsGetSelected;
    private  String _currencyGetIntent, _currency;
    private RadioGroup radioGroup;
    private DatebaseHelper db;
    private IncrementEntity entityIncrement;
    public ArrayList<IncrementEntity> listIncrement;
    private ArrayList<ContractsEntity>  listArrayContracts;
    private ArrayList<CreditorEntity>  listArrayCreditor;

    public DatePickerDialog.OnDateSetListener date ;
    /**
     * Request code for the storage permission asked when the report box is checked; matched again
     * in onRequestPermissionsResult.
     */
    public int REQUEST_CODE_PERMISSIONS_STORAGE_CREATE_REPORT_C = 6532;
    /**
     * When this equals 112, onBackPressed routes back to MainActivity instead of returning a
     * cancelled result.
     */
    int _requestCodeFromMain;




    @Override

    public void onCreate(Bundle sjavedInstance ){
        // The db helper must exist before anything else, because the contract check and creditor
        // lookup below both query it.
        super.onCreate(sjavedInstance);
        db = new DatebaseHelper(this);

        // A failure here only prints the stack trace, so idFirm and nameFirm stay null and the
        // rest of setup still runs.
        try {
            idFirm =  Util.firmData(this)[0];
            nameFirm = Util.firmData(this)[1];
            Log.d("firmdata",idFirm+", "+nameFirm);



        }catch (Exception e){
            e.printStackTrace();
        }

        // All view and intent setup shares one catch, so any exception (for example an intent
        // without extras) ends setup early and shows its message as a toast.
        try {
            setContentView(R.layout.activity_add_amount);
            linearLayoutAmount      = findViewById(R.id.linear_Operation_amount);
            editDate                = findViewById(R.id.ed_AddAmount_date);
            linearLayoutAmountCost  = findViewById(R.id.linear_Operation_amountCost);
            checkBoxNoPaid          = findViewById(R.id.checkBox_operation_noPaid);
            radioGroup              = findViewById(R.id.radioGroup);
            radioButtonDesc         = findViewById(R.id.rb_Operation_desc);
            radioButtonPlus         = findViewById(R.id.rb_Operation_plus);
            edInfo                  = findViewById(R.id.ed_Operation_info);
            textAmount              = findViewById(R.id.tv_Operation_amount);
            linearLayoutAmountPaid  = findViewById(R.id.lin_Operation_noPaid);
            checkBoxReport          = findViewById(R.id.checkbox_Operation_report);

            Intent i = getIntent();
            // Receve data
            _iid                = getIntent().getExtras().getInt("iid");
            _nameGetIntent      = getIntent().getExtras().getString("iName");
            _addressGetIntent   = getIntent().getExtras().getString("iAddress");
            _phoneGetIntent     = getIntent().getExtras().getString("iPhone");
            _createDateGetIntent= getIntent().getExtras().getString("iDate");
            _ageGetIntent       = i.getExtras().getString("iAge");
            _jobGetIntent       = i.getExtras().getString("iJob");
            _cnicGetIntent      = i.getExtras().getString("icnic");
            _totalGetIntent      = i.getExtras().getString("iTotal");
            _currencyGetIntent      = i.getExtras().getString("currency");
            _accountGetIntent      = i.getExtras().getString("iAccount");
            _amountCostGetIntent= getIntent().getExtras().getString("iAmountCost");
            _amountCostGetIntent= i.getExtras().getString("iAmountCost");
            _totalGetIntent     = i.getExtras().getString("iTotal");
            _monthlyGetIntent   = i.getExtras().getString("iMonthly");
            _infoGetIntent      = i.getExtras().getString("iInfoDesc");
            _idCreditor         = i.getExtras().getInt  ("iIdCreditor");
            _requestCodeFromMain    = i.getExtras().getInt  ("requestCodeFromMain");
            _idContractsGetSelected = i.getExtras().getInt  ("isSelectedIdContracts");
            Log.d("_idContractsGetSelected",_idContractsGetSelected+"");
            _currency           = i.getExtras().getString("currency");
            _requestCodeFromMain= i.getExtras().getInt("requestCodeFromMain");
            _nameCreditorIntent     = i.getExtras().getString("iNameCreditor");
            _addressCreditorIntent  = i.getExtras().getString("iAddressCreditor");
            _accountCreditorIntent  = i.getExtras().getString("iAccountCreditor");
            _mobileCreditorIntent   = i.getExtras().getString("iMobileCreditor");
            // These two fields are looked up after the extras are read; the mode setup below
            // writes into amount, so they must be bound before it.
            amountCost          = findViewById(R.id.ed_Operation_amountCost);
            amount              = findViewById(R.id.ed_Operation_amount);
            // Locale.US keeps the digits of the yyyy-MM-dd date in ASCII whatever the device
            // locale, matching the format updateLabel writes.
            editDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(rightNow.getTime()));
            setTitle(getApplicationContext().getString(R.string.Discount) + " to "+ _nameGetIntent);
            /**load the contracts of the customer from the db
             *
             */

            Log.e("selectOOOO",""+_idContractsGetSelected);
             // The customer's contracts are kept for both the ownership check below and the
             // contract name, info, discount and guarantor lookups in createPdf.
             listArrayContracts = db.getContractsByIdCustom(_iid,false);
            listIncrement = new ArrayList<IncrementEntity>();

            // leave when the selected contract does not belong to this customer
            if(_idContractsGetSelected > 0 && findContractsById(listArrayContracts,_idContractsGetSelected)){
            }else{
                // With request code 112 this returns to MainActivity; otherwise it hands back
                // RESULT_CANCELED through sendIntentData. Either way the activity finishes.
                onBackPressed();
            }

            // if elements state
            if(SettingsObjectOk.plusOrdesc(this)) {
                radioButtonDesc.setChecked(true);
                // Payment mode with the no-paid box checked hides the amount and fills it with
                // "0.0", so onClick's validation has a number to parse.
                if(checkBoxNoPaid.isChecked()) {
                    linearLayoutAmount.setVisibility(View.GONE);
                    amount.setText("0.0");
                }else {
                    linearLayoutAmount.setVisibility(View.VISIBLE);
                    amount.setText("");
                }
                linearLayoutAmountCost.setVisibility(View.GONE);
                linearLayoutAmountPaid.setVisibility(View.VISIBLE);
                textAmount.setText(getText(R.string.amount_amount_paid));
            } else {
                radioButtonPlus.setChecked(true);
                linearLayoutAmountCost.setVisibility(View.VISIBLE);
                linearLayoutAmount.setVisibility(View.VISIBLE);
                linearLayoutAmountPaid.setVisibility(View.GONE);
                amount.setText("");
                textAmount.setText(getText(R.string.Amount_of_debt));
            }

            // Writing "0.0" when checked lets Float.parseFloat in onClick succeed: "0.0" parses to
            // 0, and the zero check is skipped because the box is checked. An empty string would
            // throw there and only show the exception toast.
            checkBoxNoPaid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(checkBoxNoPaid.isChecked()){
                        linearLayoutAmount.setVisibility(View.GONE);
                        amount.setText("0.0");
                    } else {
                        linearLayoutAmount.setVisibility(View.VISIBLE);
                        amount.setText("");
                    }

                }
            });

            // Debt mode shows both the cost and amount fields, hides the no-paid row and relabels
            // the amount as the debt.
            radioButtonPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    linearLayoutAmountCost.setVisibility(View.VISIBLE);
                    linearLayoutAmount.setVisibility(View.VISIBLE);
                    linearLayoutAmountPaid.setVisibility(View.GONE);
                    amount.setText("");
                    textAmount.setText(getText(R.string.Amount_of_debt));
                }
            });

            // Payment mode hides the cost field, shows the no-paid row and, like the checkbox
            // handler, hides the amount and writes "0.0" when "nothing paid" is ticked.
            radioButtonDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    linearLayoutAmountPaid.setVisibility(View.VISIBLE);
                    if(checkBoxNoPaid.isChecked()) {
                        linearLayoutAmount.setVisibility(View.GONE);
                        amount.setText("0.0");
                    }else {
                        linearLayoutAmount.setVisibility(View.VISIBLE);
                        amount.setText("");
                    }
                    linearLayoutAmountCost.setVisibility(View.GONE);
                    linearLayoutAmountPaid.setVisibility(View.VISIBLE);
                    textAmount.setText(getText(R.string.amount_amount_paid));

                }
            });




            myCalendar = Calendar.getInstance();
            // Copies the picked year, month and day into myCalendar and then rewrites the date
            // field through updateLabel.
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
            editDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker opens on myCalendar's current date, which is today until the user
                    // has picked a different one.
                    new DatePickerDialog(AddAmount.this, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            });


            // createPdf reads element 0 of this list for the document author and creator, so the
            // report needs at least one creditor for this firm.
            listArrayCreditor = db.getCreditorIdAndName(idFirm);

        } catch (Exception ex) {
            Toast.makeText(AddAmount.this,ex.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // The listener is attached again on every resume. Checking the box asks for storage
        // permission on API 23 and later; below that, no runtime request is made.
        checkBoxReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSIONS_STORAGE_CREATE_REPORT_C);
                    }
                }
            }
        });
    }
    /**
     * Writes the picked date in the same yyyy-MM-dd US-locale form as the default, so stored
     * createDate values share one format.
     */
    public void updateLabel() {

        editDate.setText(new SimpleDateFormat("yyyy-MM-dd",Locale.US).format(myCalendar.getTime()));
    }


    /**
     * Debt entry: the date, cost, amount and info text are stored as strings, with idc set to the
     * customer and idContracts to the selected contract.
     */
    public void addIncrementPlus() {
        String DatePlus =editDate.getText().toString();
        String acmountCostPlus =amountCost.getText().toString().trim();
        String acmountPlus = amount.getText().toString().trim();
        String infoPlus = edInfo.getText().toString();
        long rowPlusId = db.insertToDatabase("increment",
                new String[]{"createDate","amountCost","amountPlus","info","idc","idContracts"},
                new String[]{                DatePlus, String.valueOf(acmountCostPlus),  acmountPlus, infoPlus, String.valueOf(_iid), String.valueOf(_idContractsGetSelected)});

        // insertToDatabase is treated as returning -1 on failure. On success the result is sent
        // first; finish() only schedules closing, so the three customer updates below still run.
        if(rowPlusId != -1){
            Toast.makeText(AddAmount.this, R.string.addOk, Toast.LENGTH_SHORT).show();
            sendIntentData(Activity.RESULT_OK);
            // refresh the customer's monthly installment, total and cost from the increment table
            db.update("custom",new String[]{"monthlyInstallment"},new String[]{String.valueOf(EditCustomer.sumTotalMonthly(db,String.valueOf(_iid)))},"id",String.valueOf(_iid));
            // The customer total is all amountPlus minus all amountDesc across every contract of
            // the customer; for example, 1000 of debt and 300 paid store 700.
            db.update("custom",new String[]{"total"},new String[]{totalAllContracts()},"id",String.valueOf(_iid));
            db.update("custom",new String[]{"amountCost"},new String[]{totalAmountCostAllContracts()},"id",String.valueOf(_iid));

        } else {
            Toast.makeText(AddAmount.this, R.string.addNo, Toast.LENGTH_SHORT).show();
            sendIntentData(Activity.RESULT_CANCELED);
        }
    }



    /**
     * Payment entry. Unlike addIncrementPlus it never calls sendIntentData, so the activity stays
     * open and the follow-up message dialog in onClick can be shown on it.
     */
    public void addIncrementDesc() {
        String DateDesc = editDate.getText().toString();
        String acmountDesc = amount.getText().toString().trim();
        String infoDesc = edInfo.getText().toString();
        long rowDescId;
        if(checkBoxNoPaid.isChecked()) {

            // The no-paid case stores the literal text "Nothing paid" in amountDesc in place of a
            // number, and the customer totals are not recomputed on this branch.
            rowDescId = db.insertToDatabase("increment",
                                                                       new String[]{"createDate","amountDesc","info","idc","idContracts"},
                                                                       new String[]{                 DateDesc,      "Nothing paid",      infoDesc, String.valueOf(_iid), String.valueOf(_idContractsGetSelected)});
            //point value of no paid
        }else {

            rowDescId = db.insertToDatabase("increment",
                    new String[]{"createDate", "amountDesc", "info", "idc", "idContracts"},
                    new String[]{                DateDesc, acmountDesc, infoDesc, String.valueOf(_iid), String.valueOf(_idContractsGetSelected)});
            // For a real payment the customer's monthly installment, total and cost are refreshed
            // from the increment table, after the new row is inserted.
            db.update("custom",new String[]{"monthlyInstallment"},new String[]{String.valueOf(EditCustomer.sumTotalMonthly(db,String.valueOf(_iid)))},"id",String.valueOf(_iid));
            db.update("custom",new String[]{"total"},new String[]{totalAllContracts()},"id",String.valueOf(_iid));
            db.update("custom",new String[]{"amountCost"},new String[]{totalAmountCostAllContracts()},"id",String.valueOf(_iid));
        }




        if (rowDescId != -1) {
            Toast.makeText(AddAmount.this, R.string.addOk, Toast.LENGTH_SHORT).show();

        } else {

            Toast.makeText(AddAmount.this, R.string.addNo, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Customer-wide balance, across all contracts: sum of amountPlus minus sum of amountDesc for
     * this customer.
     */
    public String totalAllContracts(){
        return String.valueOf(db.sumF("increment","amountPlus","idc",String.valueOf(_iid)) - db.sumF("increment","amountDesc","idc",String.valueOf(_iid)));
    }

    /**
     * Customer-wide sum of amountCost over every contract.
     */
    public String totalAmountCostAllContracts(){
        return String.valueOf(db.sumF("increment","amountCost","idc",String.valueOf(_iid)));
    }

    @Override
    public void onBackPressed() {
        // Path 112: the base handler finishes, then Util.intentResult opens MainActivity with
        // request code 112, and the activity is finished again.
        if(_requestCodeFromMain == 112){
            super.onBackPressed();
            setResult(Activity.RESULT_OK);
            Util.intentResult(this,this, MainActivity.class,112);
            finish();
        }
        else {
            // Otherwise the cancelled result and echoed customer data are set and the activity
            // finished before the base back handling runs.
            sendIntentData(Activity.RESULT_CANCELED);
            super.onBackPressed();

        }

    }

    /**
     * Sends back a subset of the received customer extras, plus the contract id under the key
     * "idContractsAddAmount", then finishes. Callers rely on the finish, so any code after a call
     * still runs but the screen is closing.
     */
    public void sendIntentData(int result_code) {
        Intent intent = new Intent();
        intent.putExtra("iid"          , _iid);
        intent.putExtra("iName"        , _nameGetIntent);
        intent.putExtra("iPhone"       , _phoneGetIntent);
        intent.putExtra("iAddress"     , _addressGetIntent);
        intent.putExtra("iAge"         , _ageGetIntent);
        intent.putExtra("iJob"         , _jobGetIntent);
        intent.putExtra("iAmountCost"  , _amountCostGetIntent);
        intent.putExtra("iTotal"       , _totalGetIntent);
        intent.putExtra("iMonthly"     , _monthlyGetIntent);
        intent.putExtra("iInfoDesc"    , _infoGetIntent);
        intent.putExtra("iIdCreditor"  , _idCreditor);
        intent.putExtra("idContractsAddAmount" , _idContractsGetSelected);
        setResult(result_code, intent);
        finish();
    }

    /**
     * Returns the label of whichever mode radio is checked, for the confirmation text. If neither
     * is checked, the field keeps its previous value, which starts as null.
     */
    public String getTextButtonRadio(){
        if (radioButtonDesc.isChecked()){
            resultGetTextRadio = radioButtonDesc.getText().toString();
        }else if (radioButtonPlus.isChecked()){
            resultGetTextRadio = radioButtonPlus.getText().toString();
        }
        return resultGetTextRadio;
    }


    public void onClick(View v) {
// Contract id 0 means no contract was chosen; only a toast is shown and nothing is recorded.
if(_idContractsGetSelected != 0) {
    // AlertDialog
     try {
                 // Validation covers only the amount field: it must be non-empty and non-zero
                 // unless no-paid is checked. Text that is not a number makes parseFloat throw,
                 // which ends in the catch toast below.
                 String amountPlus = amountCost.getText().toString().trim();
                     String amountDesc = amount.getText().toString();
                     if (amountDesc.isEmpty() && !checkBoxNoPaid.isChecked()) {
                         amount.setError(getText(R.string.NoValueEmpity));
                         amount.requestFocus();
                     } else if (Float.parseFloat(amountDesc) == 0 && !checkBoxNoPaid.isChecked()) {
                         amount.setError(getText(R.string.NoZero));
                         amount.requestFocus();
                     } else {

                         // The confirmation shows "(Nothing paid)" in place of an amount when the
                         // no-paid box is checked.
                         final String strdesc = checkBoxNoPaid.isChecked() ? "(" + getText(R.string.Nothing_paid).toString() + ")" : amount.getText().toString();
                         AlertDialog.Builder builder = new AlertDialog.Builder(this);
                         builder.setMessage(getText(R.string.AreYouSureOf) + " " + getTextButtonRadio() + " " + getText(R.string.amount) + " " + strdesc + " " + getText(R.string.toCustom) + " " + _nameGetIntent);
                         builder.setCancelable(true);

                         builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                             public void onClick(DialogInterface dialog, int id) {
                                 // The mode is read again when Yes is pressed, and only the
                                 // matching insert runs.
                                 if (radioButtonDesc.isChecked()) {
                                     addIncrementDesc();


                                     final AlertDialog.Builder dialogSendThanks = new AlertDialog.Builder(AddAmount.this);
                                     dialogSendThanks.setMessage(R.string.send_message_question)
                                             .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                                 @Override
                                                 public void onClick(DialogInterface dialog, int which) {
                                                     // The firm details for the message come from the
                                                     // firm row whose id is stored in the "id_firm"
                                                     // preference, a separate lookup from idFirm in
                                                     // onCreate.
                                                     String nameContracts = db.getValueInColumByWhere("contracts", "nameContracts", "id", "" + _idContractsGetSelected);
                                                     String idFirmPerofie = SettingPreference.getStringPreferences(AddAmount.this, "id_firm", "id_firm");
                                                     String nameFirmInfo = db.getValueInColumByWhere("firm", "name", "id", idFirmPerofie);
                                                     String addressFirm = db.getValueInColumByWhere("firm", "address", "id", idFirmPerofie);
                                                     String phoneFirm = db.getValueInColumByWhere("firm", "phone", "id", idFirmPerofie);
                                                     String CnicFirm = db.getValueInColumByWhere("firm", "cnic", "id", idFirmPerofie);
                                                     String accountNoFirm = db.getValueInColumByWhere("firm", "account_no", "id", idFirmPerofie);

                                                     // The message carries the amount as typed, the entry
                                                     // date and the contract name together with the
                                                     // firm's details.
                                                     Util.sendPaidMessage(AddAmount.this, _phoneGetIntent, _nameGetIntent, _accountGetIntent, amount.getText().toString().trim(), editDate.getText().toString(), nameContracts, nameFirmInfo, addressFirm, phoneFirm, CnicFirm, accountNoFirm);
                                                 }
                                             })
                                             .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                                 @Override
                                                 public void onClick(DialogInterface dialog, int which) {

                                                 }
                                             });
                                     dialogSendThanks.create();
                                     dialogSendThanks.show();
                                 } else if (radioButtonPlus.isChecked()) {

                                     // In debt mode addIncrementPlus ends the activity via
                                     // sendIntentData, but the report step below still runs in
                                     // this same handler.
                                     addIncrementPlus();

                                 }


                                 // create Pdf
                                 if (checkBoxReport.isChecked()) {

                                     try {
                                         // The file name is fixed, so each report replaces the
                                         // previous one; createPdf deletes any existing file
                                         // first.
                                         String mPath = FileUtils.getAppPath(AddAmount.this);
                                             createPdf(mPath+"report.pdf");
                                             Log.e("_idtotalRemainOnclick",totalRemain()+"");

             } catch (IOException e) {
                 e.printStackTrace();
             }
             catch (DocumentException e) {
                 e.printStackTrace();
             }



                                 }


                             }
                         }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                             public void onClick(DialogInterface dialog, int id) {
                                 dialog.cancel();
                             }
                         });
                         AlertDialog alert = builder.create();
                         alert.show();
                     }
     } catch (Exception ex) {
         Toast.makeText(AddAmount.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
     }
 }else{
    Toast.makeText(this, R.string.Please_make_sure_to_select_the_contract_enter_process, Toast.LENGTH_SHORT).show();
 }
     }

    /**
     * Per-contract balance: amountPlus minus amountDesc for this customer and contract, the same
     * figure total() returns.
     */
    public String    totalRemain(){
        return String.valueOf(db.sumBywhereContracts("increment", "amountPlus", "idc", String.valueOf(_iid), "idContracts", String.valueOf(_idContractsGetSelected)) - db.sumBywhereContracts("increment", "amountDesc", "idc", String.valueOf(_iid), "idContracts", String.valueOf(_idContractsGetSelected)));
    }


    /**
     * Linear scan comparing ids by their string form; stops at the first match and returns false
     * for an empty list or no match.
     */
    private boolean findContractsById(ArrayList<ContractsEntity> pieP, int idContracts) {
        Iterator iList = pieP.iterator();
        boolean b = false;
        while (iList.hasNext()) {
            ContractsEntity pieP2 =  (ContractsEntity) iList.next();
            if(String.valueOf(pieP2.getId()).equals(String.valueOf(idContracts))){
                System.out.println(""+ pieP2.getId());
                b = true;
                break;

            }
        }
        return b;
    }
    /**
     * Right-aligns a paragraph for right-to-left locales. Below API 17 no locale direction can be
     * read, so it stays right-aligned.
     */
    public Paragraph rightToLeft (Paragraph p){
        boolean isRtl=true;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1)
            isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        if (isRtl){
            p.setAlignment(Element.ALIGN_RIGHT);
        }else {
            p.setAlignment(Element.ALIGN_LEFT);
        }

        return p;
    }

    /**
     * Takes advance_amount from the contract row; when that is empty or null, it falls back to
     * db.getAdvance over the increment rows of this contract and customer.
     */
    public String   advance (){
        String advance = db.getValueInColumByWhere("contracts","advance_amount","id",String.valueOf(_idContractsGetSelected));
        return  TextUtils.isEmpty(advance) ? String.valueOf(db.getAdvance("increment",String.valueOf(_idContractsGetSelected),String.valueOf(_iid))) : advance;
    }
    /**
     * Total paid on the selected contract.
     */
    public String  descTotal(){
        return  String.valueOf(db.sumBywhereContracts("increment","amountDesc","idc",String.valueOf(_iid),"idContracts",String.valueOf(_idContractsGetSelected)));
    }
    /**
     * Total cost recorded on the selected contract.
     */
    public String   costTotal(){
        return  String.valueOf(db.sumBywhereContracts("increment","amountCost","idc",String.valueOf(_iid),"idContracts",String.valueOf(_idContractsGetSelected)));
    }

    /**
     * Total debt added on the selected contract.
     */
    public String    totalDebt(){
        return  String.valueOf(db.sumBywhereContracts("increment","amountPlus","idc",String.valueOf(_iid),"idContracts",String.valueOf(_idContractsGetSelected)));
    }

    /**
     * Remaining balance on the selected contract, debt minus paid.
     */
    public String    total(){
        return  String.valueOf(db.sumBywhereContracts("increment","amountPlus","idc",String.valueOf(_iid),"idContracts",String.valueOf(_idContractsGetSelected)) - db.sumBywhereContracts("increment","amountDesc","idc",String.valueOf(_iid),"idContracts",String.valueOf(_idContractsGetSelected)));
    }

    /**
     * Builds an A4 report for the selected contract: a header block from Util.reportHeader, then a
     * four-column table holding one row for the entry just recorded. Afterwards it may
     * post-process the file and opens it in PdfViewer.
     */
    public void createPdf(String destination) throws IOException, DocumentException {
        BaseColor GREEN         = new BaseColor(22,95,41,255);
        BaseColor RED           = new BaseColor(255, 0,0,255);

        // Fonts are embedded with Identity-H encoding, which lets glyphs outside Latin-1 be
        // written into the PDF.
        BaseFont brandon_medium = BaseFont.createFont("assets/fonts/brandon_medium.otf",BaseFont.IDENTITY_H,BaseFont.EMBEDDED);
        BaseFont brandon_bold   = BaseFont.createFont("assets/fonts/brandon_bold.otf","Identity-H",BaseFont.EMBEDDED);
        BaseFont arial = BaseFont.createFont("assets/fonts/arial.ttf","Identity-H",BaseFont.EMBEDDED);

        String nameInertface = _nameGetIntent;
        String dateHeaderTable = getText(R.string.theDate).toString();
        ArabicLigaturizer arabicLigaturizer = new ArabicLigaturizer();
        File fileDestination = new File(destination);
        // Delete previous PDF
        if (fileDestination.exists()) {
            fileDestination.delete();
            Log.d("createPDFBtnClickk","file deleted");
        }
        // The creation time is formatted with the English locale so day names and digits do not
        // depend on the device language.
        String createDate= new SimpleDateFormat("EEE dd-MM-yyyy HH:mm:ss",Locale.ENGLISH).format(new Date());
        Log.d("createPDFBtnClickk","date");
        Document document = null;
        FileOutputStream fileOutputStream = null;
        try {

            Rectangle pageSize = new Rectangle(PageSize.A4);//set background color

            pageSize.setBackgroundColor(new BaseColor(255,255,255));
            // A white page background with 10-point margins on all four sides.
            document = new Document(pageSize,10,10,10,10);
            fileOutputStream = new FileOutputStream(destination);
            PdfWriter writer = PdfWriter.getInstance(document, fileOutputStream);

            // TableHeader is registered as the writer's page event before open(), so it receives
            // the page events from the first page on.
            TableHeader event = new TableHeader(this);
            writer.setPageEvent(event);
            document.open();
            document.addCreationDate();
            document.addAuthor(listArrayCreditor.get(0).getNameCreditor());
            document.addCreator(listArrayCreditor.get(0).getNameCreditor());

            Font creditorFont = new Font(brandon_bold,12, Font.NORMAL,BaseColor.BLACK);

            // Unlike rightToLeft, the default here is left-to-right, so below API 17 the table is
            // never laid out right-to-left.
            boolean isRtl=false;
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1)
                isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;


            // Black at alpha 68 gives a light grey separator line.
            BaseColor color = new BaseColor(0, 0, 0, 68);
            LineSeparator separator =new LineSeparator();

            separator.setLineColor(color);
            Font bodyNumberEnglish = new Font(brandon_medium,8, Font.NORMAL,BaseColor.BLACK);

            Font bodyTextEnglish   = new Font(brandon_bold, 8, Font.NORMAL,BaseColor.BLACK);

            Font bodyTextRedEnglish   = new Font(brandon_bold, 8, Font.NORMAL,RED);


            // Contract name, info, discount and guarantor id are read from the list element at the
            // position EditCustomer.getSelectedPositionContractsById gives for the selected id.
            String _nameContracts = listArrayContracts.get(EditCustomer.getSelectedPositionContractsById(listArrayContracts,_idContractsGetSelected)).getName();
            String _infoCon       = listArrayContracts.get(EditCustomer.getSelectedPositionContractsById(listArrayContracts,_idContractsGetSelected)).getInfo();
            String printSetting   = _nameCreditorIntent;
            String labelDetails   = getText(R.string.customer_details).toString();
            String descAmount     = descTotal();

            String OldDebt = totalDebt();
            // The remaining balance before formatting; for example, a debt of "1000.0" and
            // payments of "300.0" give "700.0".
            String oldRemain  = String.valueOf(Float.valueOf(OldDebt) - Float.valueOf(descAmount));
            String oldadVance     = advance();
            String oldInfo        = costTotal();
            String discount       = listArrayContracts.get(EditCustomer.getSelectedPositionContractsById(listArrayContracts,_idContractsGetSelected)).getDiscount();
            String _guarantemName, _guarantemCnic, _guaranteemPhone, _guarantemadress;
            // Contract with a guarantor id: name, cnic, phone and address come from the Guarantee
            // row, and empty cnic, phone or address become "-". Without one, all four fields are
            // "-".
            if(!TextUtils.isEmpty(listArrayContracts.get(EditCustomer.getSelectedPositionContractsById(listArrayContracts,_idContractsGetSelected)).getGuarantee())) {

                String _id_guarantem = listArrayContracts.get(EditCustomer.getSelectedPositionContractsById(listArrayContracts,_idContractsGetSelected)).getGuarantee();
                Log.d("saldjfgure", _id_guarantem);
                // This local helper shadows the field, so closing it after the lookups leaves the
                // activity's own db open for the queries that follow.
                DatebaseHelper db = new DatebaseHelper(this);
                _guarantemName      = db.getValueInColumByWhere("Guarantee", "name", "id", _id_guarantem);
                _guarantemCnic      = db.getValueInColumByWhere("Guarantee", "cnic", "id", _id_guarantem);
                _guaranteemPhone    = db.getValueInColumByWhere("Guarantee", "phone", "id", _id_guarantem);
                _guarantemadress    = db.getValueInColumByWhere("Guarantee", "address", "id", _id_guarantem);

                if (TextUtils.isEmpty(_guarantemCnic)){
                    _guarantemCnic="-";
                }

                if (TextUtils.isEmpty(_guaranteemPhone)){
                    _guaranteemPhone="-";
                }

                if (TextUtils.isEmpty(_guarantemadress)){
                    _guarantemadress="-";
                }
                db.close();
            }else {

                _guarantemName  = "-";
                _guarantemCnic  = "-";
                _guaranteemPhone    = "-";
                _guarantemadress    = "-";
            }

            // customer, contract, creditor and guarantor details above the table
            Util.reportHeader(this, document, isRtl, bodyTextEnglish, bodyNumberEnglish, bodyTextRedEnglish,
                    printSetting, createDate, labelDetails, nameInertface, _createDateGetIntent, _phoneGetIntent,
                    _accountGetIntent, _jobGetIntent, _currencyGetIntent, _addressGetIntent, _cnicGetIntent,
                    oldInfo, OldDebt, oldRemain, descAmount, oldadVance, discount, _nameContracts, _infoCon,
                    printSetting, _addressCreditorIntent, _accountCreditorIntent, _mobileCreditorIntent,
                    _guarantemName, _guarantemCnic, _guaranteemPhone, _guarantemadress);

            Log.d("createPDFBtnClickk","pdf creation");

            // Four columns: date, debt, payment (headed Discount) and description. The width array
            // is mirrored between RTL and LTR layouts.
            PdfPTable themeTable = new PdfPTable(4);
            themeTable.setTotalWidth(500f);
            themeTable.setHorizontalAlignment(Element.ALIGN_MIDDLE);

            if (isRtl){

                themeTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                themeTable.setWidths(new int[]{400, 190,  190,230});


            }else {
                themeTable.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);
                themeTable.setWidths(new int[]{230,  190,  190,400});


            }
            themeTable.setWidthPercentage(100f);
            int padding =1;
            int rowspan = 1;
            // iText border masks (TOP=1, BOTTOM=2, LEFT=4, RIGHT=8): 3 is top and bottom, 11 adds
            // right, 7 adds left, and 14 is bottom, left and right.
            int border1 = 3;
            int border2 = 11;
            int border3 = 7;
            int border4 = 14;

            // header row
            PdfPCell headerDate = Util.cell(dateHeaderTable,bodyTextEnglish,rowspan,padding);
            headerDate.setBorder(border3);
            themeTable.addCell(headerDate);

            PdfPCell headerDebt = Util.cell(getText(R.string.debt).toString(),bodyTextEnglish,rowspan,padding);
            headerDebt.setBorder(border1);
            themeTable.addCell(headerDebt);

            PdfPCell headerDiscount = Util.cell(getText(R.string.Discount).toString(),bodyTextEnglish,rowspan,padding);
            headerDiscount.setBorder(border1);
            themeTable.addCell(headerDiscount);

            PdfPCell headerDescription = Util.cell(getText(R.string.description).toString(),bodyTextEnglish,rowspan,padding);
            headerDescription.setBorder(border2);
            themeTable.addCell(headerDescription);
            // Marks the first row as a header, which iText repeats if the table spans pages.
            themeTable.setHeaderRows(1);


            String amount_quntity = "";
            String edit_desc      = "";
            // In payment mode the debt column stays blank and the payment column shows the amount
            // or the Nothing_paid label. In debt mode it is the other way round.
            if (radioButtonDesc.isChecked()){
                amount_quntity  = "";
                edit_desc       = checkBoxNoPaid.isChecked() ? getText(R.string.Nothing_paid).toString() : amount.getText().toString();
            }else {
                amount_quntity  = amount.getText().toString();
                edit_desc       = "";
            }

            PdfPCell in_editDate = Util.cell(editDate.getText().toString(),bodyTextEnglish,rowspan,padding);
            in_editDate.setBorder(border4);
            themeTable.addCell(in_editDate);

            PdfPCell in_amount_quntity = Util.cell(amount_quntity,bodyTextEnglish,rowspan,padding);
            in_amount_quntity.setBorder(border4);
            themeTable.addCell(in_amount_quntity);

            PdfPCell in_edit_desc = Util.cell(edit_desc,bodyTextEnglish,rowspan,padding);
            in_edit_desc.setBorder(border4);
            themeTable.addCell(in_edit_desc);

            // An empty info field is printed as the No_details text rather than as an empty cell.
            PdfPCell in_edInfo = edInfo.getText().toString().isEmpty() ? Util.cell(getText(R.string.No_details).toString(),bodyTextEnglish,rowspan,padding) :Util.cell(edInfo.getText().toString(),bodyTextEnglish,rowspan,padding);
            in_edInfo.setBorder(border4);

            themeTable.addCell(in_edInfo);



            document.add(themeTable);
            // The document is closed before the optional post-processing below, so report.pdf is
            // complete on disk when Util.manipulatePdf reads it.
            document.close();
            Toast.makeText(AddAmount.this,getText(R.string.Created),Toast.LENGTH_SHORT).show();

            // check show Remove full paymet or not
            if(SettingsObjectOk.showFullPayment(this)) {
                try {
                    String mPath = FileUtils.getAppPath(getApplicationContext());
                    // Open report.pdf
                    File originalFile = new File(mPath + "report.pdf");
                    // target file report1.pdf
                    String mPathReport1 = FileUtils.getAppPath(getApplicationContext());
                    File newFile = new File(mPathReport1 + "report1.pdf");

                    // total to Float
                    float totalNums = Float.parseFloat(total());
                    if (totalNums <= 0) {
                        Util.manipulatePdf(originalFile.getPath(), newFile.getPath(), this);
                        //delete report.pdf
                        originalFile.delete();
                        //rename report1.pdf to report.pdf
                        newFile.renameTo(originalFile);
                    }
                }catch (Exception ed){
                    // A failure in this step is only logged, leaving the unprocessed report.pdf in
                    // place.
                    Log.e("eeee",ed.getMessage());
                }
            }
            // The writer is closed only after the document is closed and any post-processing is
            // done.
            writer.close();
            writer.setCloseStream(true);

                // Opens the finished report in PdfViewer with report kind 2, passing the customer
                // name and phone.
                Intent intent = new Intent(this, PdfViewer.class);
                intent.putExtra("customName",_nameGetIntent);
                intent.putExtra("iPhone",_phoneGetIntent);
                intent.putExtra("checkNumberReport",2);
                startActivity(intent);





        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application found to open this file.", Toast.LENGTH_SHORT).show();
        }catch (IOException ex){
            Log.d("createPdf: Error: " ,ex.getMessage());

        }catch (Exception ex1) {
            Log.d("createPdf: Error: " ,ex1.getMessage());

        }catch (Throwable t) {
            Log.d("createPdf: Error: " ,t.getMessage());
            throw t;
        } finally {
            // The document is still open only if an error came before document.close(); in that
            // case the partial file is deleted after Util.closeReport.
            boolean unfinished = document != null && document.isOpen();
            Util.closeReport(document, fileOutputStream);
            if (unfinished) {
                fileDestination.delete();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The permission state is read back instead of using grantResults. setChecked(true) on a
        // box that is already checked does not fire its change listener, so no second request is
        // made.
        if (requestCode == REQUEST_CODE_PERMISSIONS_STORAGE_CREATE_REPORT_C) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    checkBoxReport.setChecked(true);
                } else {
                    // On denial the box is unchecked, so no report is attempted, and the user is
                    // told why.
                    checkBoxReport.setChecked(false);
                    Toast.makeText(this, R.string.Sorry_approve_permission, Toast.LENGTH_SHORT).show();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes the helper opened in onCreate, the one shared by every query on this screen.
        db.close();
    }
}
