/*
 * Lets the user create or edit one installment contract for a customer, and keeps that customer's
 * summary columns in step with the stored rows. onCreate reads the intent extras to choose add or
 * edit mode, fills the fields, loads the guarantee spinner and attaches watchers that recompute
 * the debt field. addContracts validates the form and writes a contracts row plus an increment
 * row. deleteContracts removes those rows. After either, the customer's monthlyInstallment, total
 * and amountCost are recomputed from what is in the database. The db helper opened in onCreate is
 * shared by every method and closed in onDestroy.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.entities.AddNewItemSpinnerAdapter;
import galmevik.devtros.installmentsbookkeeper.entities.FirmEntity;

/**
 * Also acts as the item-selected listener of the guarantee spinner, so that onItemSelected can
 * turn the chosen name back into a guarantee id.
 */
public class AddContracts extends BaseActivity implements AdapterView.OnItemSelectedListener {

    private DatebaseHelper db;
    private EditText nameContracts, editDate, info, amountCost, amountDet,infoAmount, monthly,purchasePrice, discount,advance;
    private Button btnDelete, btnAdd;
    /**
     * Set only when the extra under key "153" equals 153. It switches the save button to update,
     * shows the delete button and makes addContracts update rows instead of inserting them.
     */
    private boolean enableEdit = false;
    /**
     * Customer id that every contract and increment row is tied to. It is read from "iid" and
     * replaced by "CustomId" in edit mode.
     */
    private int getIntentIdCustom;
    private String getIntent_NameCustomer, getIntent_dateCont, getIntent_nameCont,
            getIntent_costCont, getIntent_deptCont, getIntent_monthlyCont, getIntent_infoCont, getGetSelect_guarante,
            getIntent_advance, getIntent_discount, getIntent_Puchase,getIntent_incrementId,
            getIntent_infoAmount;
    private String  getIntentNameCustom;
    /**
     * Captured once when the activity is created, so a new contract's date defaults to the day the
     * screen opened.
     */
    private Calendar rightNow = Calendar.getInstance();
    /**
     * Bound to a different view than the guarantee spinner. setGurrenteSpinner works on its own
     * local variable of the same name.
     */
    private Spinner choseCreditor ;
    /**
     * Guarantee id written into the contract's "guarantee" column. It stays null until
     * onItemSelected runs.
     */
    String idSelectGuarrente= null;
    public DatePickerDialog.OnDateSetListener date;
    /**
     * Holds the date last picked in the dialog. It starts at the current time in clickDate and is
     * not set from the text already in the date field.
     */
    public Calendar myCalendar ;
    public  int getIntentIdCont;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contracts);

        // customer id passed from the previous screen
        Intent getCustomerID_LIST_CONTRACTS = getIntent();
        // getExtras() is dereferenced without a null check, so this screen expects to be started
        // with extras.
        getIntentIdCustom = getCustomerID_LIST_CONTRACTS.getExtras().getInt("iid");

        if (getIntent().getExtras().getInt("153") != EditCustomer.REQUEST_CODE_EDIT_CONTRACTS) {
            getIntentNameCustom = getCustomerID_LIST_CONTRACTS.getExtras().getString("iName");
            setTitle(getText(R.string.Add_contract_to) + " " + getIntentNameCustom);

        }

        db = new DatebaseHelper(this);

        nameContracts = findViewById(R.id.ed_AddContracts_name);

        editDate = findViewById(R.id.ed_AddContracts_date);
        // Locale.US keeps the digits ASCII whatever the device locale is, so the stored date text
        // stays in one yyyy-MM-dd form.
        String arabicDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(rightNow.getTime());

        editDate.setText(arabicDate);

        amountCost = findViewById(R.id.ed_AddContracts_amountCost);

        amountDet = findViewById(R.id.ed_AddContracts_amountDept);

        monthly = findViewById(R.id.ed_AddContracts_monthly);

        purchasePrice = findViewById(R.id.ed_purchase_price);

        btnDelete = findViewById(R.id.btn_AddContracts_delete);

        btnAdd = findViewById(R.id.btn_AddContracts_add);

        discount = findViewById(R.id.ed_discount);

        info = findViewById(R.id.ed_AddContracts_info);

        infoAmount = findViewById(R.id.ed_AddContracts_infoAmount);
        advance = findViewById(R.id.ed_AddContracts_advance);
        choseCreditor = findViewById(R.id.spinner_AddCustom_choseCreditor);

        // In edit mode every field value comes from the extras, including the ids of the contract,
        // the customer and its increment row. Cost, debt and the other amounts arrive as strings
        // and are put into the fields unchanged.
        if (getIntent().getExtras().getInt("153") == 153) {
            Log.d("enableEditee1","enable edit");
            enableEdit = true;
            getIntent_NameCustomer = getCustomerID_LIST_CONTRACTS.getExtras().getString("name");
            setTitle(getText(R.string.update) + " " + getIntent_NameCustomer);

            //** Get data From list customer **//
            getIntentIdCustom = getCustomerID_LIST_CONTRACTS.getExtras().getInt("CustomId");
            getIntentIdCont = getCustomerID_LIST_CONTRACTS.getExtras().getInt("contractsId");
            getIntent_dateCont = getCustomerID_LIST_CONTRACTS.getExtras().getString("contractsDate");
            getIntent_nameCont = getCustomerID_LIST_CONTRACTS.getExtras().getString("contractsName");
            getIntent_costCont = getCustomerID_LIST_CONTRACTS.getExtras().getString("contractsCost");
            getIntent_deptCont = getCustomerID_LIST_CONTRACTS.getExtras().getString("contractsDept");
            getIntent_monthlyCont = getCustomerID_LIST_CONTRACTS.getExtras().getString("contractsMonthly");
            getIntent_infoCont = getCustomerID_LIST_CONTRACTS.getExtras().getString("contractsInfo");
            getIntent_advance = getCustomerID_LIST_CONTRACTS.getExtras().getString("advance_amount");
            getIntent_discount= getCustomerID_LIST_CONTRACTS.getExtras().getString("discount");
            getIntent_Puchase = getCustomerID_LIST_CONTRACTS.getExtras().getString("purchase_price");
            getIntent_infoAmount = getCustomerID_LIST_CONTRACTS.getExtras().getString("info");
            getIntent_incrementId = getCustomerID_LIST_CONTRACTS.getExtras().getString("incrmentId");
            getGetSelect_guarante = getCustomerID_LIST_CONTRACTS.getExtras().getString("guarantee");
            Log.d("enableEditContracts",getIntent_deptCont +", "+getIntent_advance + ", "+getIntent_discount + ", "+getIntent_Puchase);
        }
        // Called after the extras are read, because restoring the previous guarantee depends on
        // enableEdit and getGetSelect_guarante.
        setGurrenteSpinner();
        if (enableEdit == true) {
            btnDelete.setVisibility(View.VISIBLE);
            btnAdd.setText(R.string.update);
            editDate.setText(getIntent_dateCont);
            nameContracts.setText(getIntent_nameCont);
            monthly.setText(getIntent_monthlyCont);
            info.setText(getIntent_infoCont);
            purchasePrice.setText(getIntent_Puchase);
            amountCost.setText(getIntent_costCont);
            discount.setText(getIntent_discount);
            advance.setText(getIntent_advance);
            // The stored debt is parsed as a float and passed through Util.notScientific, so large
            // values are not shown in exponent form.
            amountDet.setText(Util.notScientific(Float.valueOf(getIntent_deptCont)));
            info.setText(getIntent_infoCont);
            infoAmount.setText(getIntent_infoAmount);
        }

        clickDate();

        // The watchers are attached only after the edit-mode values are filled in, so loading a
        // stored contract keeps its saved debt. Only later typing in cost, discount or advance
        // recomputes the debt through calculateDebt. For example, cost 1000, advance 200 and
        // discount 50 set the debt to 750.
        amountCost.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                amountDet.setText(Util.notScientific(Float.valueOf(String.valueOf(calculateDebt()))));
            }
        });
        discount.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                amountDet.setText(Util.notScientific(Float.valueOf(String.valueOf(calculateDebt()))));
            }
        });advance.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                amountDet.setText(Util.notScientific(Float.valueOf(String.valueOf(calculateDebt()))));
            }
        });

    }

    /**
     * Rebuilds the guarantee spinner from the Guarantee table each time it is called. It runs from
     * onCreate and again after a guarantee is added.
     */
    void setGurrenteSpinner(){
        SearchableSpinner choseCreditor = findViewById(R.id.gurrente);
        AddNewItemSpinnerAdapter adapter = new AddNewItemSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item,prepareGurrenteList());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        choseCreditor.setAdapter(adapter);
        // The start position is the adapter's count. Which entry that shows depends on how
        // AddNewItemSpinnerAdapter reports its count for the trailing empty entry.
        choseCreditor.setSelection(adapter.getCount());
        choseCreditor.setOnItemSelectedListener(this);
        // Restores the saved guarantee when editing. The stored value is an id, so the code first
        // checks that a row with that id still exists. If none exists, the spinner stays on its
        // start position.
        if (enableEdit && !TextUtils.isEmpty(getGetSelect_guarante)){
            if (TextUtils.isEmpty(db.getValueInColumByWhere("Guarantee","id","id",getGetSelect_guarante)))
                return;
            // The spinner holds names rather than ids, so the id is turned into its name and
            // Util.getIndexSpinner finds that name's position.
            String idselect = db.getValueInColumByWhere("Guarantee","name","id",""+getGetSelect_guarante);
            Log.d("sdfdfsd", idselect +"," + Util.getIndexSpinner(choseCreditor,idselect));
            choseCreditor.setSelection(Util.getIndexSpinner(choseCreditor,idselect));
        }
    }
    /**
     * Request code 1 matches the code passed in addGurrente. The spinner is rebuilt whatever the
     * result code is, so a guarantee saved in AddFirm shows up without restarting this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1){
            setGurrenteSpinner();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    public void addGurrente(View view){
        Util.intentResult(this,this,AddFirm.class,1);
    }

    /**
     * Opens and closes its own DatebaseHelper instead of the db field. Rows come in id DESC order,
     * so the newest guarantee is listed first. With an empty table, the list holds only the
     * trailing empty entry.
     */
    List<CharSequence> prepareGurrenteList() {
        List<CharSequence> items = new ArrayList<>();
        DatebaseHelper db = new DatebaseHelper(this);
        Cursor selectAll = db.selectAll("Guarantee", "id", "DESC");
        // One FirmEntity is reused for every row, and only its name string is kept in the list.
        FirmEntity items2 = new FirmEntity();
        while (selectAll.moveToNext()) {
            try {
                items2.setId(selectAll.getInt(selectAll.getColumnIndex("id")));
                items2.setName(selectAll.getString(selectAll.getColumnIndex("name")));
                items.add(items2.getName());
            } catch (Exception ex){
                Util.longToast(this,ex.getMessage());
            }
        }
        // empty entry used as the "nothing selected" position
        items2.setName("");
        items.add(items2.getName());
        selectAll.close();
        db.close();
        return items;
    }

    /**
     * Maps the selected name back to an id with a lookup in the Guarantee table by name. Any
     * exception is printed, and idSelectGuarrente keeps its previous value.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
        try {
            String selectedFirmFromSpinner = parent.getItemAtPosition(i).toString();
            idSelectGuarrente = db.getValueInColumByWhere("Guarantee","id","name",selectedFirmFromSpinner );
            Log.d("ontiemselect", idSelectGuarrente + ", "+ selectedFirmFromSpinner);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
    /**
     * Asks for confirmation first. Nothing is deleted unless the user presses yes.
     */
    public void deleteContracts(View view){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setMessage(R.string.Do_you_want_to_delete_the_contract);

        dialog.setIcon(R.drawable.ic_info_black_24dp);
        dialog.setTitle(R.string.warning);
        dialog.setCancelable(true);
        dialog.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int buttonId) {

                        try {
                            // The customer must keep at least one contract. With one or fewer, the
                            // dialog's action ends here and nothing is deleted.
                            if (db.getNumberContractsToCustom(getIntentIdCustom) <= 1) {
                                Util.longToast(AddContracts.this,"Unable to delete because one customer should have 1 contract");
                                return;
                            }
                            // The contract's increment rows are removed before the contract row,
                            // and before the totals below are recomputed. This way the sums over
                            // the increment table no longer include this contract.
                            db.deleteRow("increment","idContracts", String.valueOf(getIntentIdCont));

                            long DeleteDbResult = db.deleteRow("contracts", "id", String.valueOf(getIntentIdCont));
                            // deleteRow returns -1 on failure. In that case the customer's totals
                            // are left alone and the screen stays open.
                            if (DeleteDbResult != -1) {
                                Toast.makeText(AddContracts.this, R.string.The_contract_entries_successfully_deleted, Toast.LENGTH_SHORT).show();

                                //** Update the customer's monthly installment and totals **//

                                db.update("custom",new String[]{"monthlyInstallment"},
                                        new String[]{String.valueOf(EditCustomer.sumTotalMonthly(db, String.valueOf(getIntentIdCustom)))}
                                        ,"id", String.valueOf(getIntentIdCustom));

                                // Recomputed from the increment rows that remain. The order
                                // matters: both sums read the table after the delete above.
                                db.update("custom",new String[]{"total"},
                                        new String[]{totalAllContracts()}
                                        ,"id", String.valueOf(getIntentIdCustom));
                                db.update("custom",new String[]{"amountCost"},
                                        new String[]{totalAmountCostAllContracts()}
                                        ,"id", String.valueOf(getIntentIdCustom));



                                finish();

                            } else {
                                Toast.makeText(AddContracts.this, getText(R.string.noSuccessfullyDeleted), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            Toast.makeText(AddContracts.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    }
                });

        dialog.setNegativeButton(R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int buttonId) {
                        dialog.dismiss();

                    }
                });

        AlertDialog alert11 = dialog.create();
        alert11.show();


    }

    /**
     * Returns 0.0 unless cost, advance and discount are all non-empty and numeric. For example,
     * cost 500, advance 100 and discount 0 give 400.0. A negative result is possible here and is
     * rejected later, in addContracts.
     */
    Double calculateDebt() {
        String cost = amountCost.getText().toString().trim();
        String advanced_amount = advance.getText().toString().trim() ;
        String sub_dis = discount.getText().toString().trim();

        if (cost.length() > 0 && advanced_amount.length() > 0 && sub_dis.length() > 0)
            try {
                return (Double.valueOf(cost) -  Double.valueOf(advanced_amount) - Double.valueOf(sub_dis));
            } catch (NumberFormatException e) {
                return 0.0d;
            }
        return 0.0d;
    }

    /**
     * Writes myCalendar into the date field as yyyy-MM-dd with Locale.US, the same form used for
     * the default date in onCreate.
     */
    public void updateLabel() {
        String MyFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(MyFormat, Locale.US);
        editDate.setText(sdf.format(myCalendar.getTime()));
    }

    //region On Click Button
    public void addContracts(View view) {

        // Checks run in a fixed order and stop at the first failure, setting an error on that
        // field. A non-numeric amount makes Double.valueOf throw, and the outer catch shows that
        // error in a long toast.
        try {
            String one_contract_date = editDate.getText().toString();
            String one_contract_Name = nameContracts.getText().toString().trim();
            String one_contract_Monthly = monthly.getText().toString().trim();
            String one_contract_Info = info.getText().toString();
            String amount_cost = amountCost.getText().toString().trim();

            String amount_dept = amountDet.getText().toString().trim();

            String info_Amount = infoAmount.getText().toString();
            String purchase_price = purchasePrice.getText().toString().trim();
            String sub_discount = discount.getText().toString().trim();
            String advanced_amount = advance.getText().toString().trim() ;


            if (one_contract_date.isEmpty()) {
                editDate.setError(getText(R.string.empitydate));
                return;
            }
            if (one_contract_Name.isEmpty()) {
                nameContracts.setError(getText(R.string.empityName));
                return;
            }
            if (purchase_price.isEmpty()) {
                purchasePrice.setError(getText(R.string.empty_purchase));
                purchasePrice.requestFocus();
                return;
            }
            // This runs before the empty-cost check, so it guards amount_cost itself. Purchase
            // price 900 with cost 800 is rejected.
            if (!TextUtils.isEmpty(purchase_price) && !amount_cost.isEmpty() && Double.valueOf(purchase_price)   > Double.valueOf(amount_cost)) {
                purchasePrice.setError(getText(R.string.not_greater_than_sale));
                purchasePrice.requestFocus();
                return;
            }

            if (amount_cost.isEmpty()) {
                amountCost.setError(getText(R.string.empityamount));
                amountCost.requestFocus();
                return;
            }
            if (sub_discount.length() <=0) {
                discount.setError(getText(R.string.empty_discount));
                discount.requestFocus();
                return;
            }
            // The discount may equal the sale cost but not exceed it. With cost 800, discount 800
            // passes and 801 fails.
            if (Double.valueOf(sub_discount) > Double.valueOf(amount_cost)) {
                discount.setError(getText(R.string.discount_price_not_more_sale));
                discount.requestFocus();
                return;
            }

            if (advanced_amount.isEmpty()) {
                advance.setError(getText(R.string.empityadvance));
                advance.requestFocus();
                return;
            }
            if (amount_dept.isEmpty()) {
                amountDet.setError(getText(R.string.empityamountdebt));
                amountDet.requestFocus();
                return;
            }
            if (one_contract_Monthly.isEmpty()) {
                monthly.setError(getText(R.string.empitymonthly));
                monthly.requestFocus();
                return;
            }
            // Debt is read again from the field, which the user may have typed over after the
            // watchers filled it.
            if (Double.valueOf(amountDet.getText().toString()) < 0) {
                amountDet.setError(getText(R.string.not_less_than_0));
                amountDet.requestFocus();
                return;
            }
            // The debt must be at least one monthly installment. Debt 750 with monthly 800 is
            // rejected, and debt 800 with monthly 800 passes.
            if (Double.valueOf(amountDet.getText().toString()) < Double.valueOf(monthly.getText().toString())) {
                monthly.setError(getText(R.string.not_greater_installment));
                monthly.requestFocus();
                return;
            }

            Log.d("monthlyInstallment",""+getIntentIdCont );
            // Edit mode updates the existing contracts row by its id, then the increment row by
            // getIntent_incrementId. It never inserts.
            if (enableEdit) {

                //** Update Only The contracts **//
                String[] valuesUp = new String[]{one_contract_date, one_contract_Name, String.valueOf(getIntentIdCustom)
                        , one_contract_Monthly, amount_dept,purchase_price,sub_discount,advanced_amount, one_contract_Info, idSelectGuarrente};
                String nameTableUp = "contracts";
                String[] nameColumnUp = new String[]{"createDate", "nameContracts", "idCustom",
                        "monthlyInstallment", "contractsCost", "purchase_price", "discount", "advance_amount", "info", "guarantee"};
                // The "contractsCost" column is written with the debt value, amount_dept, not with
                // the cost field.
                db.update(nameTableUp, nameColumnUp, valuesUp, "id", String.valueOf(getIntentIdCont));

                //** Update the customer's monthly installment **//
                db.update("custom",new String[]{"monthlyInstallment"},
                        new String[]{String.valueOf(EditCustomer.sumTotalMonthly(db, String.valueOf(getIntentIdCustom)))}
                        ,"id", String.valueOf(getIntentIdCustom));

                //** Update The Increment after update contracts**//

                String[] valuesUp_up = new String[]{one_contract_date, amount_cost, amount_dept, info_Amount};
                String nameColumnUp_up = "createDate";
                String nameColumnUp_up1 = "amountCost";
                String nameColumnUp_up2 = "amountPlus";
                String nameColumnUp_up3 = "info";
                // Done before the total and amountCost updates below, because both are summed from
                // the increment table and must include the new values.
                db.updateIncrement("increment", new String[]{nameColumnUp_up, nameColumnUp_up1, nameColumnUp_up2, nameColumnUp_up3},
                        valuesUp_up, "id", getIntent_incrementId);
                //** Update Total column In the Customer**//
                db.update("custom",new String[]{"total"},
                        new String[]{totalAllContracts()}
                        ,"id", String.valueOf(getIntentIdCustom));
                db.update("custom",new String[]{"amountCost"},
                        new String[]{totalAmountCostAllContracts()}
                        ,"id", String.valueOf(getIntentIdCustom));

                Util.shortToast(this,getText(R.string.updateok).toString());
                finish();
            } else {
                // Same column order as the edit branch. Only the target differs: an insert instead
                // of an update by id.
                String[] values = new String[]{one_contract_date, one_contract_Name,
                        String.valueOf(getIntentIdCustom), one_contract_Monthly, amount_dept
                        , purchase_price,sub_discount, advanced_amount, one_contract_Info, idSelectGuarrente};
                String nameTable = "contracts";
                String[] nameColumn = new String[]{"createDate", "nameContracts", "idCustom",
                        "monthlyInstallment", "contractsCost","purchase_price",  "discount", "advance_amount","info", "guarantee"};

                // The returned row id links the new increment row to this contract through
                // idContracts. The same id is later stored in preferences.
                long result_AddContracts = db.insertToDatabase(nameTable, nameColumn, values);
                Log.d("lsjdf","contract added");
                /** Update the customer's monthly installment **/

                db.update("custom",new String[]{"monthlyInstallment"},
                        new String[]{String.valueOf(EditCustomer.sumTotalMonthly(db, String.valueOf(getIntentIdCustom)))}
                        ,"id", String.valueOf(getIntentIdCustom));

                Log.d("lsjdf","customer updated");
                if (!amount_dept.isEmpty()) {
                    db.insertToDatabase("increment",
                            new String[]{"createDate", "amountCost",
                                    "amountPlus", "info",
                                    "idc", "idContracts"},

                            new String[]{one_contract_date, amount_cost, amount_dept, info_Amount,
                                    String.valueOf(getIntentIdCustom), String.valueOf(result_AddContracts)});
                    Log.d("lsjdf","increment added");
                }
                /** Update Total column In the Customer**/
                db.update("custom",new String[]{"total"},
                        new String[]{totalAllContracts()}
                        ,"id", String.valueOf(getIntentIdCustom));
                db.update("custom",new String[]{"amountCost"},
                        new String[]{totalAmountCostAllContracts()}
                        ,"id", String.valueOf(getIntentIdCustom));

                // When the insert fails (-1), the customer columns above have still been updated.
                // The screen then closes without RESULT_OK and without storing an id.
                if (result_AddContracts != -1){
                    Log.d("lsjdf","sahred preference set");
                    SharedPreferences.Editor ShredPreferenceEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                    // The long row id is turned into an int through its string form. An id outside
                    // int range would throw, and the outer catch would report it.
                    ShredPreferenceEditor.putInt("idContractsNewAdd", Integer.valueOf(String.valueOf(result_AddContracts)));
                    ShredPreferenceEditor.apply();

                    setResult(RESULT_OK);
                    finish();
                    Util.shortToast(this,getText(R.string.success_add).toString());
                }
                finish();

            }

        } catch (Exception e){
            Util.longToast(this,e.getMessage()+" from Add Contracts during add");
        }

    }


    /**
     * Sum of amountCost over every increment row of this customer, returned as text from
     * String.valueOf on the helper's sum.
     */
    public String totalAmountCostAllContracts(){
        String[] columnToCalculate = new String[] {"amountCost"};
        String[] columnWhere = new String[] {"idc"};
        String[] contentWhere = new String[] {String.valueOf(getIntentIdCustom)};
        String total = String.valueOf(db.sumF("increment", columnToCalculate[0], columnWhere[0], contentWhere[0]));
        return total;

    }
    /**
     * Net balance of the customer: the sum of amountPlus minus the sum of amountDesc over all
     * their increment rows. For example, 1500 added and 400 deducted give "1100.0".
     */
    public String totalAllContracts(){
        //Get Plus
        String[] columnToCalculatePlus = new String[] {"amountPlus"};
        String[] columnWherePlus = new String[] {"idc"};
        String[] contentWherePlus = new String[] {String.valueOf(getIntentIdCustom)};
        double plus = db.sumF("increment", columnToCalculatePlus[0], columnWherePlus[0], contentWherePlus[0]);

        //Get Desc
        String[] columnToCalculateDesc = new String[] {"amountDesc"};
        String[] columnWhereDesc = new String[] {"idc"};
        String[] contentWhereDesc = new String[] {String.valueOf(getIntentIdCustom)};
        double desc = db.sumF("increment", columnToCalculateDesc[0], columnWhereDesc[0], contentWhereDesc[0]);

        // MINIS TOTAL INCREMENT
        double totalResult = plus- desc;
        String total = String.valueOf(totalResult);
        return total;

    }


    /**
     * Must run after editDate is bound in onCreate, because it attaches the click listener to that
     * field.
     */
    public void clickDate(){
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
        editDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on myCalendar's date, so after one pick it reopens on that
                // pick, not on the text in the field.
                new DatePickerDialog(AddContracts.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in onCreate, which every method except prepareGurrenteList
        // uses.
        db.close();
    }

}
