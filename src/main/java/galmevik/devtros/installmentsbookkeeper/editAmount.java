/*
 * Lets the user edit or delete one row of the increment table, which is either a payment
 * (amountDesc) or a debt (amountPlus, with an amountCost). onCreate reads the row's values from
 * the Intent extras and picks one of three layouts. The edit button validates the form, asks for
 * confirmation and updates the row; the delete button confirms and removes it. After either
 * change, the customer's monthlyInstallment, total and amountCost columns in the custom table are
 * recomputed from the increment rows. The selected contract id is then saved to the default
 * SharedPreferences and the activity finishes with RESULT_OK.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;

/**
 * Screen state lives in fields, so the dialog listeners created in onClick and editAmount read the
 * same values that onCreate set up from the Intent.
 */
public class editAmount extends BaseActivity{

    private TextView textViewAmount;
    public CheckBox checkBoxAmount;
    private TextView isTypeAmount;
    private EditText amountCost;
    public EditText edAmount;
    private EditText edInfo;
    private  Button delete;
    private EditText editDate;
    private LinearLayout linearLayoutAmountCost;
    public LinearLayout linEditAmount;
    private LinearLayout linEditAmountPaid;
    public DatebaseHelper db;
    /**
     * Values of the row as it was when the screen opened; later branches compare against them, not
     * against the edited fields.
     */
    private String  _amountCostGetIntent, _plusGetIntent, _descGetIntent, _infoValGetIntent, _createDateGetIntent;
    /**
     * _id is the increment row that gets updated or deleted. _idCustomGetIntent is used both as
     * the idc filter for the sums and as the custom row id. _idContractsGetSelected is only passed
     * on to sendIdContracts.
     */
    public int  _id,_idContractsGetSelected, _idCustomGetIntent;
    public    DatePickerDialog.OnDateSetListener date;
    public Calendar myCalendar;
    /**
     * Snapshot of the form taken in editAmount before the confirm dialog is shown; the dialog's
     * yes handler writes these values.
     */
    public String _editAmountCost, _editAmountVal, _createDate, _info, _noPaid  ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_amount);
        db = new DatebaseHelper(this);

        isTypeAmount = findViewById(R.id.tv_EditAmount_isTypeAmount);
        amountCost =findViewById(R.id.ed_EditAmount_amountCost);
        edAmount = findViewById(R.id.ed_EditAmount_amount);
        edInfo = findViewById(R.id.ed_EditAmount_info);
        delete = findViewById(R.id.btn_EditAmount_delete);
        editDate = findViewById(R.id.ed_EditAmount_date);
        linearLayoutAmountCost = findViewById(R.id.linear_editAmount_amounCost);
        textViewAmount = findViewById(R.id.tv_edit_amount_amount);
        linEditAmountPaid=findViewById(R.id.lin_editAmount_noPaid);
        checkBoxAmount = findViewById(R.id.checkBox_editAmount_noPaid);
        linEditAmount = findViewById(R.id.linear_EditAmount_amount);

        // getExtras() is dereferenced for every key, so the launching Intent has to carry extras.
        Intent i = getIntent();
        _id = i.getExtras().getInt("idInc");
        _createDateGetIntent  = i.getExtras().getString("iCreateDate");
        _amountCostGetIntent  = i.getExtras().getString("iAmountCost");
        _plusGetIntent        = i.getExtras().getString("iPlus");
        _descGetIntent        = i.getExtras().getString("iDesc");
        _infoValGetIntent     = i.getExtras().getString("iInfo");
        _idContractsGetSelected=i.getExtras().getInt("isSelectedIdContracts");
        _idCustomGetIntent =i.getExtras().getInt("idCustom");
        Log.d("editAmoutn",_id +"," +_createDateGetIntent+ ","+_amountCostGetIntent +","+_plusGetIntent+","+_descGetIntent+","+_infoValGetIntent+","+_idContractsGetSelected);


        editDate.setText(_createDateGetIntent);
        edInfo.setText(_infoValGetIntent);
        setTitle(R.string.editDesc);
        // matches() takes a regex, and an empty regex matches only the empty string. An empty plus
        // value together with a description that is not the nothing-paid label selects payment
        // mode: the description amount is shown and the cost row is hidden.
        if (_plusGetIntent.matches("") && !_descGetIntent.matches(getText(R.string.Nothing_paid).toString())){
            edAmount.setText(_descGetIntent);
            isTypeAmount.setText(R.string.editDesc);
            isTypeAmount.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            isTypeAmount.setTextColor(getResources().getColor(R.color.white));
             linearLayoutAmountCost.setVisibility(View.GONE);
            textViewAmount.setText(getText(R.string.amount_amount_paid));

        }else {
            // A row saved as the nothing-paid label opens with the checkbox ticked and the amount
            // row hidden.
            if (_descGetIntent.matches(getText(R.string.Nothing_paid).toString())){
                checkBoxAmount.setChecked(true);
                linEditAmount.setVisibility(View.GONE);
                edAmount.setText(_descGetIntent);
                isTypeAmount.setText(R.string.editDesc);
                isTypeAmount.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                isTypeAmount.setTextColor(getResources().getColor(R.color.white));
                textViewAmount.setText(getText(R.string.amount_amount_paid));
            }else{
                edAmount.setText(_plusGetIntent);
                isTypeAmount.setText(R.string.editPlus);
                isTypeAmount.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                isTypeAmount.setTextColor(getResources().getColor(R.color.white));
                linearLayoutAmountCost.setVisibility(View.VISIBLE);
                amountCost.setText(_amountCostGetIntent);
                textViewAmount.setText(getText(R.string.Amount_of_debt));

                linEditAmountPaid.setVisibility(View.GONE);
            }

        }


        checkBoxAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking the box hides the amount and fills it with "0.0". That value is never
                // stored, because editAmount resets _noPaid to the literal "Nothing paid" before
                // saving.
                if(checkBoxAmount.isChecked()){
                    linEditAmount.setVisibility(View.GONE);

                    edAmount.setText("0.0");
                    _noPaid = edAmount.getText().toString();
                }else{

                    // On untick, the outer else has already established that the box is clear, so
                    // the amount row is shown again and refilled with the description the screen
                    // opened with.
                    linEditAmount.setVisibility(View.GONE);
                    edAmount.setText("");
                    if(checkBoxAmount.isChecked()){
                        linEditAmount.setVisibility(View.VISIBLE);
                        edAmount.setText(_descGetIntent);
                    }else{
                        linEditAmount.setVisibility(View.VISIBLE);
                        edAmount.setText(_descGetIntent);
                        _noPaid = edAmount.getText().toString();
                    }
                }
            }
        });






         // The calendar starts at the current time, not at the row's date, so the picker opens on
         // today until the user picks a date.
         myCalendar = Calendar.getInstance();
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker's monthOfYear is zero-based, as Calendar.MONTH is, so it is stored
                // without adjustment.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        editDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(editAmount.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });




    }

    /**
     * Writes the picked date into the date field as year-month-day joined by dashes, which is the
     * form the "-" check in onClick accepts.
     */
    public void updateLabel() {
      String myFormat = "yyyy-MM-dd";
      // Locale.US keeps the digits ASCII whatever the device locale is, so the stored date strings
      // stay uniform.
      SimpleDateFormat animDate = new SimpleDateFormat(myFormat, Locale.US);
        editDate.setText(animDate.format(myCalendar.getTime()));
    }


    ////////////////////////////////---- Click Event ---///////////////////////////////////////////
    public void onClick(View v){
        // With the box ticked, validation is skipped and the value goes straight to the amountDesc
        // column, since the amount field does not matter then.
        if(v.getId() == R.id.btn_EditAmount_edit){
            if (checkBoxAmount.isChecked()) {
                editAmount("amountDesc");
            }else {
                // Checks run in order and stop at the first failure, putting an error on the
                // field. A non-numeric amount parses to 0 and is rejected as not positive; for
                // example, "12a" gives 0, while "12.5" passes.
                if (edAmount.getText().toString().matches("")) {
                    edAmount.setError(getText(R.string.fieldEmpty));
                    edAmount.requestFocus();

                } else if (parseAmountOrZero(edAmount.getText().toString()) <= 0.0 && !checkBoxAmount.isChecked()) {
                    edAmount.setError(getText(R.string.notzero));
                    edAmount.requestFocus();

                } else if (editDate.getText().toString().matches("")) {
                    editDate.setError(getText(R.string.fieldEmpty));
                    editDate.requestFocus();

                } else if (!editDate.getText().toString().contains("-")) {
                    // Only the presence of a dash is checked, so any text containing "-" passes.
                    editDate.setError("هذا ليس تاريخ صحيح!");
                    editDate.requestFocus();

                } else if (_plusGetIntent.matches("") || _plusGetIntent.equals("0")) {
                    // A row with an empty plus or a plus of "0" is a payment, so the new amount
                    // goes to amountDesc.
                    try {
                        editAmount("amountDesc");
                        Log.d("sdfljksd", "description plus");
                    } catch (Exception e) {

                    }

                } else {
                    // A debt row is updated only when its description is empty or the literal
                    // "Nothing paid". For example, plus "500" with desc "" writes amountPlus; a
                    // row carrying both values falls through without any update.
                    if (_descGetIntent.matches("") || _descGetIntent.matches("Nothing paid")) {
                        Log.d("sdfljksd", "amoutn plus");
                        editAmount("amountPlus");
                    }
                }
            }

        } else if(v.getId()==R.id.btn_add_process){

        }else if(v.getId() == R.id.btn_EditAmount_delete){

            // Deletion happens only from the yes button; cancel and no leave the row alone.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getText(R.string.AreDelete));
            builder.setCancelable(true);

            builder.setPositiveButton(
                    R.string.yes,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            deleteIncrement();

                        }
                    });

            builder.setNegativeButton(
                    R.string.no,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

    /**
     * Used only by validation: any text Float cannot parse counts as 0f, so it fails the
     * greater-than-zero check.
     */
    private float parseAmountOrZero(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Deletes the row and then undoes its effect on the contract before recomputing the customer
     * totals. Any exception is shown as a long toast and the screen stays open.
     */
    public void deleteIncrement(){
        try {

            // A return of 0 means no row matched _id. In that case the contract and customer
            // tables are left untouched and a failure toast is shown.
            long deletedRows = db.deleteRow("increment", "id", String.valueOf(_id));
            if (deletedRows != 0) {
                // A debt row, which carries a cost, clears the contract cost for this customer.
                // Otherwise the payment's description amount is subtracted from the contract
                // total.
                if (_amountCostGetIntent.length() > 0) {
                    db.nullifyContractCost("contracts", "contractsCost", "idCustom", String.valueOf(_idCustomGetIntent));
                } else {
                    if (_descGetIntent.length() > 0 && !_descGetIntent.equals(getText(R.string.Nothing_paid))) {
                        db.minusContractTotal("contracts", "contractsTotal", _descGetIntent, "idCustom", String.valueOf(_idCustomGetIntent));
                    }
                }
                // These recomputes run after the delete so the sums no longer include the removed
                // row.
                db.update("custom", new String[]{"monthlyInstallment"}, new String[]{String.valueOf(EditCustomer.sumTotalMonthly(db,String.valueOf(_idCustomGetIntent)))}, "id", String.valueOf(_idCustomGetIntent));
                db.update("custom", new String[]{"total"}, new String[]{totalAllContracts()}, "id", String.valueOf(_idCustomGetIntent));
                db.update("custom", new String[]{"amountCost"}, new String[]{totalAmountCostAllContracts()}, "id", String.valueOf(_idCustomGetIntent));
                Toast.makeText(this, getText(R.string.successfullyDeleted), Toast.LENGTH_SHORT).show();
                // The RESULT_OK must be set before finish() for the caller to receive it.
                setResult(RESULT_OK, new Intent(this, EditCustomer.class));
                sendIdContracts(_idContractsGetSelected);
                finish();


            } else {
                Toast.makeText(this, getText(R.string.noSuccessfullyDeleted), Toast.LENGTH_SHORT).show();
            }
        }catch (Exception ex){
            Util.longToast(this, ex.getMessage() + " from edit amount page");
        }
    }



    /**
     * amountColumn names the increment column that receives the amount, either "amountDesc" or
     * "amountPlus". The form is read when the method is called, not when the user confirms.
     */
    public void editAmount(final String amountColumn) {
        _editAmountCost = amountCost.getText().toString();
        _editAmountVal = edAmount.getText().toString();
        _createDate = editDate.getText().toString();
        _info = edInfo.getText().toString();
        // Every call resets this to the literal label, so a ticked checkbox always stores exactly
        // "Nothing paid".
        _noPaid = "Nothing paid";
        // An empty amount is refused only when the box is clear; a ticked box proceeds even with
        // an empty field.
        if (_editAmountVal.isEmpty() && !checkBoxAmount.isChecked()) {

            Toast.makeText(this, getText(R.string.fieldEmpty), Toast.LENGTH_SHORT).show();

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getText(R.string.AreModify));
            builder.setCancelable(true);

            builder.setPositiveButton(
                    R.string.yes,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            long success ;
                            // The checked branch writes "Nothing paid" into the amount column.
                            if (checkBoxAmount.isChecked()){
                                Log.d("sldkfj34","checked");
                                success = db.update("increment", new String[]{"createDate", "amountCost", amountColumn, "info"}, new String[]{_createDate, _editAmountCost, _noPaid,  _info}, "id", String.valueOf(_id));

                            }else {
                                success = db.update("increment", new String[]{"createDate", "amountCost", amountColumn, "info"}, new String[]{_createDate, _editAmountCost, _editAmountVal,  _info}, "id", String.valueOf(_id));
                                Log.d("sldkfj34","not checked");

                            }
                            // The customer totals are recomputed from all increment rows of this
                            // customer after the row update, whether or not that update reported
                            // success.
                            db.update("custom", new String[]{"monthlyInstallment"}, new String[]{String.valueOf(EditCustomer.sumTotalMonthly(db, String.valueOf(_idCustomGetIntent)))}, "id", String.valueOf(_idCustomGetIntent));
                            db.update("custom", new String[]{"total"}, new String[]{totalAllContracts()}, "id", String.valueOf(_idCustomGetIntent));
                            db.update("custom", new String[]{"amountCost"}, new String[]{totalAmountCostAllContracts()}, "id", String.valueOf(_idCustomGetIntent));
                            // -1 is treated as failure. On success, the contract id is saved and
                            // the activity closes; on failure, the screen stays open for another
                            // try.
                            if (success != -1) {
                                Toast.makeText(getApplicationContext(), getText(R.string.editOk), Toast.LENGTH_SHORT).show();
                                setResult(RESULT_OK, new Intent());
                              sendIdContracts(_idContractsGetSelected);
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), getText(R.string.editNo), Toast.LENGTH_SHORT).show();

                            }

                        }
                    });

            builder.setNegativeButton(
                    R.string.no,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

    /**
     * Returns the customer's balance as a float string: the sum of amountPlus minus the sum of
     * amountDesc over the rows whose idc matches. For example, plus 1000 and desc 250 give
     * "750.0".
     */
    public String totalAllContracts(){
        float plus, desc;
        plus = db.sumF("increment", "amountPlus", "idc", String.valueOf(_idCustomGetIntent));
        desc = db.sumF("increment","amountDesc", "idc",String.valueOf(_idCustomGetIntent));
        return  String.valueOf(plus - desc);
    }
    /**
     * Sums amountCost over the customer's increment rows and returns it as a float string; for
     * example, 300 and 200 give "500.0".
     */
    public String totalAmountCostAllContracts() {
        float amountCast;
        amountCast = db.sumF("increment", "amountCost", "idc", String.valueOf(_idCustomGetIntent));
        return String.valueOf(amountCast);
    }

    /**
     * Stores the contract id under "idContractsEditAmount". apply() writes asynchronously, but the
     * in-memory preferences reflect the value at once.
     */
    public void sendIdContracts(int idc){
        SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor saveDetails = prfs.edit();
        saveDetails.putInt("idContractsEditAmount", idc);
        saveDetails.apply();
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in onCreate, after the superclass teardown.
        db.close();

    }


    }
