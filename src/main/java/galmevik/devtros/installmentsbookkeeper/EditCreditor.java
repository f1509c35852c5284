/*
 * Lets the user browse, edit, delete and add investors (rows of the "creditor" table) for the
 * current firm, and print a PDF report for the selected one. A spinner is filled from
 * DatebaseHelper by firm id. Picking an entry copies that creditor into the edit fields, reloads
 * its customers into listCustom and asks the four tab fragments to reload. Edit and delete go
 * through confirmation dialogs before touching the database. The report path checks storage
 * permission, then builds an A4 document with iText from the selected creditor, listCustom and
 * each customer's contracts, and opens PdfViewer. The selection is carried across pause, resume
 * and the add-creditor result through idSelectCreditor, pinIdCreditor and positionListSpinner.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.mynameismidori.currencypicker.CurrencyPicker;
import com.mynameismidori.currencypicker.CurrencyPickerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk;
import galmevik.devtros.installmentsbookkeeper.entities.ContractsEntity;
import galmevik.devtros.installmentsbookkeeper.entities.CreditorEntity;
import galmevik.devtros.installmentsbookkeeper.entities.CustomEntity;
import galmevik.devtros.installmentsbookkeeper.entities.spinnerCreditorAdaptor;
import galmevik.devtros.installmentsbookkeeper.fragmentCreditor.Fragment4;
import galmevik.devtros.installmentsbookkeeper.fragmentCreditor.FragmentCustomTab1;
import galmevik.devtros.installmentsbookkeeper.fragmentCreditor.FragmentCustomTab2;
import galmevik.devtros.installmentsbookkeeper.fragmentCreditor.FragmentInvestorLedger;
import galmevik.devtros.installmentsbookkeeper.fragmentCreditor.ViewPageradapter;
import galmevik.devtros.installmentsbookkeeper.printpdf.TableHeader;

/**
 * The selection listener refreshes idSelectCreditor, positionListSpinner, equityCapitalInvestor,
 * noOfCustomers and listCustom together, so any path that changes the selection must go through
 * the spinner to keep them consistent.
 */
public class EditCreditor extends BaseActivity {
    //our database reference object
    public DatebaseHelper db;
    /**
     * Spinner positions map one to one onto indices of listArrayCreditor, since that list is
     * handed straight to the adapter.
     */
    public Spinner choseCreditor;
    public EditText nameCreditor;
    public EditText registrationNO;
    public EditText equityCapital;
    public EditText edCurrency;
    public EditText mobile;
    public EditText account;
    public EditText address;
    /**
     * These four statics are filled from the selected creditor at the start of createPdf. Being
     * static, they are shared by every instance and keep their values until the next report is
     * built.
     */
    static String addressCreditor = "";
    static String mobileCreditor = "";
    static String accountCreditor = "";
    static String nameCreditorReport = "";

    public  Button buttonDelete;
    public LinearLayout linReg;
    public LinearLayout linCurrency;
    private AlertDialog.Builder builder1;

    final String TAG = "permisson_storage";
    /**
     * Must stay equal to the literal 523 matched in onRequestPermissionsResult, or a granted
     * permission would not resume report creation.
     */
    private int REQUEST_CODE_PERMISSIONS_STORAGE_CREATE_REPORT = 523;

    private ArrayList<ContractsEntity> listContracts;
    /**
     * Customers of the selected creditor. It is cleared and refilled on each spinner selection,
     * and createPdf prints one table row per entry.
     */
    public ArrayList<CustomEntity> listCustom;
    /**
     * Replaced wholesale by each adapterEditCreditor call, so indices found earlier are only valid
     * until the next reload.
     */
    public ArrayList<CreditorEntity> listArrayCreditor;
    public float equityCapitalInvestor;
    /**
     * Set to listCustom.size() after each refill in the selection listener.
     */
    public int noOfCustomers = 0;
    public float sumTotal;
    /**
     * Printed as the "paid" amount in the report header.
     */
    public float sumDescTotalCustomByCreditor;
    double purchasePrice = 0;

    private TextView currencyCreditor;
    private TextView showMessageNoneData;


    /**
     * Trimmed snapshot taken by editCreditor when Edit is pressed. The confirm dialog writes these
     * values, not whatever the fields hold when Yes is tapped.
     */
    public String _nameCreditor;
    public String _registrationNO;
    public String _equityCapital;
    public String _currencyCreditor;
    public String _mobile;
    public String _account;
    public String _address;
    private CustomEntity entity;
    /**
     * Database id of the selected creditor. It stays 0 until a selection happens, and onClickEdit
     * does nothing while it is not positive.
     */
    public int idSelectCreditor;


    /**
     * Firm id taken from Util.firmData index 0. It filters both creditor queries and stays null if
     * firmData throws.
     */
    String idFirm =null;
    String nameFirm =null;
    /**
     * Saved in onPause and set from the add-creditor result. onResume uses it to select the same
     * creditor again after the list is rebuilt.
     */
    private int pinIdCreditor;
    /**
     * Index last matched by getSelectedPositionCreditorById, and the index createPdf reads
     * creditor details from. It changes only on a match, so after a miss it keeps its old value
     * even though the method returns 0.
     */
    private int positionListSpinner;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_creditor);
        this.setTitle(R.string.Investors);
        try {
            idFirm = Util.firmData(this)[0];
            nameFirm = Util.firmData(this)[1];
            Log.d("firmdata", idFirm+", "+nameFirm);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            db = new DatebaseHelper(this);
            listCustom = new ArrayList<CustomEntity>();
            listContracts = new ArrayList<ContractsEntity>();
            nameCreditor =  findViewById(R.id.ed_EditCreditor_name);
            registrationNO = findViewById(R.id.ed_EditCreditor_regNO);
            equityCapital = findViewById(R.id.ed_EditCreditor_equityCap);
            currencyCreditor =  findViewById(R.id.select_currency);
            showMessageNoneData = findViewById(R.id.tv_EditCreditor_showText);
            choseCreditor = findViewById(R.id.spinner_creditor_choseCreditor);
            edCurrency =  findViewById(R.id.currency_creditor);
            mobile = findViewById(R.id.mobile_no);
            account = findViewById(R.id.account_no);
            address = findViewById(R.id.address_no);
            linReg = findViewById(R.id.lin_EditCreditor_Reg);
            linCurrency =findViewById(R.id.lin_EditCreditor_currency);
            buttonDelete = findViewById(R.id.btn_EditCreditor_delete);

            currencyCreditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker writes only the currency symbol into edCurrency, so the Currency
                    // column receives the symbol when the creditor is saved.
                    final  CurrencyPicker currencyPicker = CurrencyPicker.newInstance("Select Currency");  // dialog title
                    currencyPicker.setListener(new CurrencyPickerListener() {
                        @Override
                        public void onSelectCurrency(String name, String code, String symbol, int flagDrawableResID) {
                            edCurrency.setText(symbol);
                            currencyPicker.dismiss();

                        }
                    });
                    currencyPicker.show(getSupportFragmentManager(), "CURRENCY_PICKER");
                }
            });



            // Fills the fields with the last creditor row of the firm. When the spinner later
            // reports its selection, the listener overwrites them with the chosen creditor.
            setCreditorToEditText();
            // Builds listArrayCreditor and the adapter before the listener is attached. The
            // spinner's initial selection event arrives after layout, so the listener still
            // receives it.
            adapterEditCreditor();


            viewPager = findViewById(R.id.pager);
            tabLayout = findViewById(R.id.tabLayoutId);
            // The order of addFragment calls fixes the indices 0 to 3 used for the tab icons and
            // for the getItem casts in the selection listener; reordering must change all three
            // places.
            ViewPageradapter viewPageradapter = new ViewPageradapter(getSupportFragmentManager());
            viewPageradapter.addFragment(new FragmentCustomTab1(), "");
            viewPageradapter.addFragment(new FragmentCustomTab2(), "");
            viewPageradapter.addFragment(new FragmentInvestorLedger(), "");
            viewPageradapter.addFragment(new Fragment4(), "");
            viewPager.setAdapter(viewPageradapter);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.getTabAt(0).setIcon(R.drawable.multiple_users);//customer
            tabLayout.getTabAt(1).setIcon(R.drawable.statistica);//statistic
            tabLayout.getTabAt(2).setIcon(R.drawable.ic_baseline_ledger_24);//ledger
            tabLayout.getTabAt(3).setIcon(R.drawable.ic_baseline_history_24);

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });




            choseCreditor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Uses the spinner position directly as a list index. A null list is
                        // caught below as NullPointerException, but an out-of-range position is
                        // not.
                        idSelectCreditor = listArrayCreditor.get(position).getId();

                        choseCreditor.clearFocus();
                        // Clearing first matters because setCustomToListById only appends; without
                        // it, customers of earlier selections would accumulate.
                        listCustom.clear();
                        setCustomToListById();

                        // Besides finding the index, this call updates positionListSpinner, which
                        // is what points createPdf at the creditor now shown.
                        final int selectedPositionCreditorById = getSelectedPositionCreditorById(idSelectCreditor);
                        noOfCustomers = listCustom.size();
                        Log.d("noofcustomers", noOfCustomers+", "+idSelectCreditor);
                        equityCapitalInvestor = listArrayCreditor.get(selectedPositionCreditorById).getEquityCapital();//FROM CREDITOR

                        nameCreditor.setText(listArrayCreditor.get(selectedPositionCreditorById).getNameCreditor());
                        registrationNO.setText(listArrayCreditor.get(selectedPositionCreditorById).getRegistrationNO());
                        equityCapital.setText(Util.notScientific(listArrayCreditor.get(selectedPositionCreditorById).getEquityCapital()));
                        edCurrency.setText(listArrayCreditor.get(selectedPositionCreditorById).getCurrencyCreditor());
                        registrationNO.setText(listArrayCreditor.get(selectedPositionCreditorById).getRegistrationNO());
                        account.setText(listArrayCreditor.get(selectedPositionCreditorById).getAccountNo());
                        address.setText(listArrayCreditor.get(selectedPositionCreditorById).getAddress());
                        mobile.setText(listArrayCreditor.get(selectedPositionCreditorById).getMobileNo());
                        // Each fragment is loaded in its own try, so a fragment that fails to load
                        // does not stop the others from reloading.
                        try {
                            FragmentCustomTab1 fragmentCustomTab1 = (FragmentCustomTab1)viewPageradapter.getItem(0);
                            fragmentCustomTab1.load();
                        }catch (Exception e){

                        }
                        try {
                            FragmentCustomTab2 fragmentCustomTab2 = (FragmentCustomTab2)viewPageradapter.getItem(1);
                            fragmentCustomTab2.load();
                        }catch (Exception e){

                        }
                        try {
                            FragmentInvestorLedger fragmentInvestorLedger = (FragmentInvestorLedger) viewPageradapter.getItem(2);
                            fragmentInvestorLedger.load();
                        }catch (Exception e){

                        }
                        try {
                            Fragment4 fragment4 = (Fragment4) viewPageradapter.getItem(3);
                            fragment4.load();
                        }catch (Exception e){

                        }
                    }catch (NullPointerException ee){
                        String n = ee.getMessage();Log.e("choseCreditorNull", n);
                    }


                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }catch (Exception e){
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }//end onCreate
    /**
     * Scans listArrayCreditor for the first row whose id matches, records its index in
     * positionListSpinner and returns it. With ids [4, 7, 9], id 7 returns 1. Id 5 returns 0 and
     * leaves positionListSpinner unchanged. A null list throws before the loop, which is why
     * callers wrap the call in try.
     */
    public int getSelectedPositionCreditorById(int id){
        for (int i = 0; i < listArrayCreditor.size(); i++) {
            try {
                if (listArrayCreditor.get(i).getId() == id) {
                    Log.d("sdfsdfsdfsd", listArrayCreditor.get(i).getId()+", "+id+", "+String.valueOf(i));
                    positionListSpinner = i;
                    return positionListSpinner;
                }
            }catch (Exception e){break;}
        }
        return 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Remembers the selection so onResume can restore it after the adapter is rebuilt.
        pinIdCreditor = idSelectCreditor;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reloads the fields and replaces the adapter with a fresh list, which resets the
            // spinner to its first item. The next line then selects by the pinned id. On the first
            // resume pinIdCreditor is 0, so the first item stays selected unless a creditor has id
            // 0.
            setCreditorToEditText();
            adapterEditCreditor();
            //check select position Creditor
            choseCreditor.setSelection(getSelectedPositionCreditorById(pinIdCreditor));

        }catch (Exception e){
            String a = e.getMessage();
            Log.d("onResumeCrediotr", a);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

            // 93 is the request code passed by onClickAddCreditor.
            if (requestCode == 93  && resultCode == Activity.RESULT_OK) {

            try {
                SharedPreferences editor = PreferenceManager.getDefaultSharedPreferences(this);
                // Falls back to the current selection when the key is absent. Android delivers
                // this result before onResume, so the pinned id set next is what onResume uses to
                // select the creditor once the list is rebuilt. The setSelection here still works
                // on the old list, so it may fall back to index 0.
                int idCreditor = editor.getInt("idCreditorNew", idSelectCreditor);
                pinIdCreditor = idCreditor;
                int selectedPositionCreditorById = getSelectedPositionCreditorById(idCreditor);
                choseCreditor.setSelection(selectedPositionCreditorById);
            }catch (Exception e){
                Log.d("octiasdkf", e.getMessage());
                e.printStackTrace();
            }

        }

    }






    public void onClickEdit(View view){

        try {
            if (idSelectCreditor > 0)editCreditor();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows a Yes/No dialog. Only Yes calls deleteCreditor, and No or a cancel leaves the data
     * untouched.
     */
    public void onClickDelete(View view){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_info_black_24dp);
        builder.setTitle(R.string.warning);
        builder.setMessage(R.string.deleteCreditorAlter);
        builder.setCancelable(true);
        builder.setPositiveButton(
                R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        deleteCreditor();
                    }
                });
        builder.setNegativeButton(
                R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert11 = builder.create();
        alert11.show();

    }

    /**
     * Walks every creditor row of the firm and writes each into the fields, so the last row wins
     * and zero rows leave the fields unchanged. An Exception on one row skips that row, while any
     * other Throwable closes the cursor and is rethrown.
     */
    public void setCreditorToEditText(){
        Cursor cursor = db.selectCreditor("creditor", idFirm);

        while (cursor.moveToNext()){
            try {
                nameCreditor.setText(cursor.getString(cursor.getColumnIndex("name_Creditor")));
                registrationNO.setText(cursor.getString(cursor.getColumnIndex("registrationNO")));
                equityCapital.setText(Util.notScientific(cursor.getFloat(cursor.getColumnIndex("equityCapital"))));
                edCurrency.setText(cursor.getString(cursor.getColumnIndex("Currency")));
                mobile.setText(cursor.getString(cursor.getColumnIndex("mobile_no")));
                account.setText(cursor.getString(cursor.getColumnIndex("account_no")));
                address.setText(cursor.getString(cursor.getColumnIndex("address")));
            }catch (Exception e){}catch (Throwable e){cursor.close();throw e;}
        }
        cursor.close();

    }
    /**
     * Checks in order: name not empty, then equity capital, then currency, each after trim and
     * with no spaces inside. For example "1 000" as equity is rejected. Only the first failing
     * field gets an error and focus, and a confirm dialog is shown only when all three pass.
     */
    public void editCreditor(){
        _nameCreditor = nameCreditor.getText().toString().trim();
        _registrationNO = registrationNO.getText().toString().trim();
        _equityCapital = equityCapital.getText().toString().trim();
        _currencyCreditor = edCurrency.getText().toString().trim();
        _mobile = mobile.getText().toString().trim();
        _account = account.getText().toString().trim();
        _address = address.getText().toString().trim();


        if (_nameCreditor.isEmpty()){
            nameCreditor.setError(getText(R.string.empityName));
            nameCreditor.requestFocus();
        }
        else if (!_equityCapital.isEmpty() && !_equityCapital.equals(" ") && !_equityCapital.contains(" ")) {

        if (!_currencyCreditor.isEmpty() && !_currencyCreditor.equals(" ") && !_currencyCreditor.contains(" ")) {
            builder1 = new AlertDialog.Builder(this);
            builder1.setMessage(R.string.editAlter);
            builder1.setCancelable(true);
            builder1.setPositiveButton(
                    R.string.yes,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Every value, equity capital included, is passed as a string keyed by
                            // column name, and the row is matched on id equal to the selected
                            // creditor. A return of -1 is treated as failure.
                            long newRowId = db.update("creditor",
                                    new String[]{
                                            "name_Creditor",
                                            "registrationNO",
                                            "equityCapital",
                                            "Currency",
                                            "mobile_no",
                                            "account_no",
                                            "address"
                                    },
                                    new String[]{
                                            _nameCreditor,
                                            _registrationNO,
                                            _equityCapital,
                                            _currencyCreditor,
                                            _mobile,
                                            _account,
                                            _address
                                    }, "id", String.valueOf(idSelectCreditor));

                            if (newRowId == -1) {
                                Toast.makeText(getApplicationContext(), R.string.editNo, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), R.string.editOk, Toast.LENGTH_SHORT).show();
                                // Calls onResume directly to reload the fields and rebuild the
                                // spinner so the edited name appears. onResume selects by
                                // pinIdCreditor, which changes only on pause or add-creditor
                                // result and can lag, so the next line selects by the edited id
                                // again.
                                onResume();
                                choseCreditor.setSelection(getSelectedPositionCreditorById(idSelectCreditor));
                            }
                        }
                    });
            builder1.setNegativeButton(
                    R.string.no,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert11 = builder1.create();
            alert11.show();
        }
            else {currencyCreditor.setError(getText(R.string.press_to_Select).toString());currencyCreditor.requestFocus();}
        }
        else {equityCapital.setError(getText(R.string.empty_equity));equityCapital.requestFocus();}
        }

    /**
     * Appends one CustomEntity per row returned for idSelectCreditor and never clears listCustom;
     * callers clear it first. Per-row Exceptions drop that row, while other Throwables close the
     * cursor and are rethrown.
     */
    public void setCustomToListById(){

        Cursor cursor = db.selectCustomInEditCreditor(idSelectCreditor, false);

            while (cursor.moveToNext()) {
                try{
                    entity = new CustomEntity();
                    entity.setId(cursor.getInt( cursor.getColumnIndex("id")));
                    entity.setName(cursor.getString( cursor.getColumnIndex("name")));
                    entity.setAge(cursor.getString( cursor.getColumnIndex("age")));
                    entity.setJob(cursor.getString( cursor.getColumnIndex("job")));
                    entity.setPhone(cursor.getString( cursor.getColumnIndex("phoneNumber")));
                    entity.setCreateDate(cursor.getString( cursor.getColumnIndex("createDate")));
                    entity.setAmountCost(cursor.getString( cursor.getColumnIndex("amountCost")));
                    entity.setTotal(cursor.getString( cursor.getColumnIndex("total")));
                    entity.setMonthlyInstallment(cursor.getString( cursor.getColumnIndex("monthlyInstallment")));
                    entity.setInfoDesc(cursor.getString( cursor.getColumnIndex("info")));
                    entity.setIdCreditor(cursor.getInt( cursor.getColumnIndex("idCreditor")));
                    listCustom.add(entity);
                }catch (Exception e){}
                catch (Throwable e) {
                    cursor.close();
                    throw e;
                }
            }
            cursor.close();



    }
    /**
     * Replaces listArrayCreditor with a fresh query result for the firm, then installs a new
     * adapter, which resets the spinner selection. Adapter errors are swallowed, leaving the old
     * adapter in place while the list field already holds the new data.
     */
    public void adapterEditCreditor(){
        listArrayCreditor = db.getCreditorIdAndName(idFirm);
        try {
            spinnerCreditorAdaptor creditorAdaptor = new spinnerCreditorAdaptor(this, listArrayCreditor);
            choseCreditor.setAdapter(creditorAdaptor);
            choseCreditor.setDropDownVerticalOffset(80);
        }catch (Exception e){}

    }

    /**
     * Deletes the creditor row by the selected id. A non-zero count recreates the activity so the
     * spinner, fields and tabs are rebuilt from the database. Zero shows the not-deleted toast.
     */
    public void deleteCreditor(){

        try {
                long rowDeleted = db.deleteRow("creditor", "id", String.valueOf(idSelectCreditor));
                if (rowDeleted != 0) {
                    Toast.makeText(this,  R.string.deleteCreditorOk, Toast.LENGTH_SHORT).show();
                    recreate();
                } else {
                    Toast.makeText(this, R.string.deleteNo, Toast.LENGTH_LONG).show();
                }

        }catch (Resources.NotFoundException e){ e.printStackTrace();}

    }//delete Creditor



    public void onClickAddCreditor(View view) {
        Intent createActivity = new Intent(this, AddCreditor.class);
        // The result comes back to onActivityResult under request code 93.
        startActivityForResult(createActivity, 93);
    }

    /**
     * Handles only code 523. On API 23 and up it checks the permission again instead of reading
     * grantResults, and when it is granted it creates the report, so the user does not need to
     * press Report twice.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 523 : {
                if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    //resume tasks needing this permission

                    createPDFBtnClick();
                }
                else { Toast.makeText(this, R.string.Sorry_approve_permission, Toast.LENGTH_SHORT).show(); }
            }}
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Writes to a fixed "report.pdf" in the app path, so each report replaces the previous one.
     * Any failure, including bad numbers in the data, ends here as a toast.
     */
    private void createPDFBtnClick(){
        try {
            String dest = FileUtils.getAppPath(getBaseContext())+"report.pdf";
            createPdf(dest);
        } catch(Exception e) {
            Log.d("createPDFBtnClick",e.getLocalizedMessage());
            Toast.makeText(this,e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies the customer at pos into the intent under fixed keys such as "iid" and "iName"; the
     * receiving screen must read the same keys. An out-of-range pos throws before any extra is
     * put.
     */
    public void sendDataIntent(ArrayList<CustomEntity> list, Intent intent, int pos){

        int iId = list.get(pos).getId();
        String iName = list.get(pos).getName();
        String iAge = list.get(pos).getAge();
        String iJob = list.get(pos).getJob();
        String iPhone = list.get(pos).getPhone();
        String iAmountCost = list.get(pos).getAmountCost();
        String iTotal = list.get(pos).getTotal();
        String iMonthly = list.get(pos).getMonthlyInstallment();
        String iInfoDesc = list.get(pos).getInfoDesc();
        int iIdCreditor = list.get(pos).getIdCreditor();

        //send to intent special value
        intent.putExtra("iid", iId);
        intent.putExtra("iName", iName);
        intent.putExtra("iAge", iAge);
        intent.putExtra("iJob", iJob);
        intent.putExtra("iPhone", iPhone);
        intent.putExtra("iAmountCost", iAmountCost);
        intent.putExtra("iTotal", iTotal);
        intent.putExtra("iMonthly", iMonthly);
        intent.putExtra("iInfoDesc", iInfoDesc);
        intent.putExtra("iIdCreditor", iIdCreditor);
    }

    /**
     * Asks the database for the sum of the "total" column over custom rows whose idCreditor equals
     * the selected id. The report prints this as the residual amount.
     */
    public float sumTotal(){
        return  db.sumBywhereContracts("custom", "total", "idCreditor",String.valueOf(idSelectCreditor));
    }

    /**
     * Body cell for the report: text centred both ways, 14 points of bottom padding, and leading
     * of 1.35 times the font size plus 1.35 points.
     */
    public PdfPCell addCellValue(String name, Font font){
        PdfPCell cellName = new PdfPCell(new Phrase(name, font));
        cellName.setPaddingBottom(14);
        cellName.setLeading(1.35f, 1.35f);
        cellName.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellName.setHorizontalAlignment(Element.ALIGN_CENTER);
        return cellName;
    }
    /**
     * Header cell for the report: the same centring with a light grey background and 10 points of
     * bottom padding.
     */
    public PdfPCell addCellTitle(String name, Font font){
        Phrase phrase = new Phrase(name, font);
        BaseColor myColor = new BaseColor(216, 216, 213, 255);
        PdfPCell cellName = new PdfPCell(phrase);
        cellName.setBackgroundColor(myColor);
        cellName.setPaddingBottom(10);
        cellName.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellName.setHorizontalAlignment(Element.ALIGN_CENTER);
        return cellName;
    }

    /**
     * When permission is missing this only starts the request. The report is then created from
     * onRequestPermissionsResult once the user grants it.
     */
    public void onClickReport(View view){
        if(isStoragePermissionGranted())
               createPDFBtnClick();//CREATE PDF
    }

    public  boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG,"Permission is granted");
                return true;
            } else {

                Log.v(TAG,"Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSIONS_STORAGE_CREATE_REPORT);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG,"Permission is granted");
            return true;
        }
    }

    public void infoWriteCurrency(View view) {
        infoDialog(this, getText(R.string.note).toString(), getText(R.string.infoWriteCurrency).toString());
    }
    /**
     * Returns arabicFont when the text contains any character in the Unicode Arabic, Arabic
     * Supplement, Hebrew or Arabic Presentation Forms-B ranges, otherwise englishFont. For
     * example, a plain Latin name gets englishFont. A null text makes the matcher throw, and the
     * method then returns null.
     */
    public Font checkFont(Font englishFont, Font arabicFont, String text){
        Font font = null;
        try{
            Pattern ARABIC_CHARACTERS = Pattern.compile("[\\u0600-\\u06FF\\u0750-\\u077F\\u0590-\\u05FF\\uFE70-\\uFEFF]");
            if (ARABIC_CHARACTERS.matcher( text ).find())font = arabicFont;
            else font = englishFont;
        }catch (Exception ee){return null;}
        return  font;
    }

    /**
     * Builds the whole report in one pass: a two-row summary table, a per-customer table with
     * contract details, and two total lines, then opens the viewer. It relies on
     * positionListSpinner and listCustom already describing the same creditor, which the spinner
     * selection sets up.
     */
    public void createPdf(String dest) throws IOException, DocumentException {
        // Reads the creditor at positionListSpinner, so a stale index after a list reload would
        // describe a different creditor than the one on screen.
        addressCreditor = listArrayCreditor.get(positionListSpinner).getAddress();
        mobileCreditor = listArrayCreditor.get(positionListSpinner).getMobileNo();
        accountCreditor = listArrayCreditor.get(positionListSpinner).getAccountNo();
        nameCreditorReport = listArrayCreditor.get(positionListSpinner).getNameCreditor();

        BaseFont baseFont = null,baseFont2=null;
            // IDENTITY_H with embedding lets the two asset fonts render any Unicode glyph they
            // contain, including right-to-left scripts.
            baseFont = BaseFont.createFont("assets/fonts/brandon_medium.otf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
            baseFont2 = BaseFont.createFont("assets/fonts/cairo_semi_bold.otf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);

        Font fontEn = new Font(baseFont, 8, Font.NORMAL, BaseColor.BLACK);
        Font fontEnRed = new Font(baseFont2, 8, Font.NORMAL, BaseColor.RED);
        Font fontBrandon = new Font(baseFont2, 8, Font.NORMAL, BaseColor.BLACK);
        Permissions.verifyStoragePermissions(this);
        String title = getText(R.string.Investor_report).toString();
        // Removes any earlier report at this path before a new stream is opened on it.
        if (new File(dest).exists())new File(dest).delete();
        Document document = null;
        FileOutputStream outputStream = null;
        try {

            Rectangle pageSize = new Rectangle(PageSize.A4);
            pageSize.setBackgroundColor(new BaseColor(255,255,255));
            // Margins are 10 points left, right and bottom, and 0 at the top.
            document = new Document(pageSize, 10f, 10f, 0f, 10);
            outputStream = new FileOutputStream(dest);
            PdfWriter writer = PdfWriter.getInstance(document,  outputStream);
            // The page event is attached before open so it runs from the first page on.
            TableHeader event = new TableHeader(this);
            writer.setPageEvent(event);
            document.open();

            document.addCreationDate();
            document.addAuthor(listArrayCreditor.get(positionListSpinner).getNameCreditor());
            document.addCreator(listArrayCreditor.get(positionListSpinner).getNameCreditor());
            // Layout direction comes from the device's default locale on API 17 and up; on older
            // systems it is always treated as left-to-right.
            boolean isRtl =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

            // Eight columns with relative widths alternating 75 and 130. Each row fills exactly 8:
            // logo 1 + name 5 + date 2, then paid 2 + value 2 + residual 2 + value 2. Changing a
            // colspan would shift the cells into the wrong row.
            PdfPTable tableComName = new PdfPTable(8);
            tableComName.setTotalWidth(500);
            tableComName.setHorizontalAlignment(Element.ALIGN_MIDDLE);
            tableComName.completeRow();
            if (isRtl) {
                tableComName.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                tableComName.setWidths(new int[]{75, 130, 75, 130, 75, 130, 75, 130});
            } else {
                tableComName.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);
                tableComName.setWidths(new int[]{75, 130, 75, 130, 75, 130, 75, 130});
            }
            tableComName.setWidthPercentage(100);

            // The first cell is the saved logo image when logos are enabled and the file exists,
            // otherwise an empty cell of colspan 1, so the first row always has 8 columns.
            if (SettingsObjectOk.logoOrNo(this)) {
                File filet = new File(PdfViewer.dirFileName(this, "logo_report.png").getPath());

                if (filet.exists()) {

                    Image image = Image.getInstance(filet.getPath());
                    PdfPCell imageCell = new PdfPCell(image, true);
                    imageCell.setFixedHeight(1f);
                    imageCell.setBorder(0);
                    imageCell.setColspan(1);
                    tableComName.addCell(imageCell);
                } else tableComName.addCell(Util.addCellValueWithColspan("",checkFont(fontBrandon, fontBrandon , ""),1));
            }else tableComName.addCell(Util.addCellValueWithColspan("",checkFont(fontBrandon, fontBrandon , ""),1));

            String nameInvestor = getText(R.string.report_by)+"\n"+listArrayCreditor.get(positionListSpinner).getNameCreditor();
            tableComName.addCell(Util.addCellValueWithColspan(nameInvestor,checkFont(fontBrandon, fontBrandon , nameInvestor), 5));

            // Uses an English locale so day names and digits stay the same whatever the device
            // language.
            String sDate = new SimpleDateFormat( "EEE dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new java.util.Date());
            tableComName.addCell(Util.addCellValueWithColspan("Date: "+sDate, checkFont(fontEn, fontEn, sDate),2));

            tableComName.addCell(Util.addCellValueWithColspan(getText(R.string.paid).toString(),checkFont(fontEn, fontEn, getText(R.string.paid).toString()),2));
            tableComName.addCell(Util.addCellValueWithColspan(""+sumDescTotalCustomByCreditor,checkFont(fontEn, fontEn, sumDescTotalCustomByCreditor+" "+listArrayCreditor.get(0).getCurrencyCreditor()),2));

            tableComName.addCell(Util.addCellValueWithColspan(getText(R.string.residual).toString(),checkFont( fontEn, fontEn, getText(R.string.residual).toString()),2));
            tableComName.addCell(Util.addCellValueWithColspan(""+sumTotal(),checkFont( fontEn, fontEn, ""+sumTotal()),2));

            document.add(tableComName);

            // Relative widths 100, 400, 400, 200, 200, 200 give the number column 1/15 of the
            // width and each text column 4/15. They are only set on API 17 and up; older systems
            // keep equal columns.
            PdfPTable customTable = new PdfPTable(6);
            customTable.setTotalWidth(500);
            customTable.setHorizontalAlignment(Element.ALIGN_MIDDLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    customTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                    customTable.setWidths(new int[]{100, 400, 400, 200, 200, 200});
                } else {
                    customTable.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);
                    customTable.setWidths(new int[]{100, 400, 400, 200, 200, 200});
                }
            }
            customTable.setWidthPercentage(100);

            customTable.addCell(addCellTitle("#", checkFont(fontBrandon, fontBrandon, "#")));//No txt
            customTable.addCell(addCellTitle( getText(R.string.customer_name).toString(), checkFont(fontBrandon, fontBrandon, getText(R.string.customer_name).toString())));//name txt
            customTable.addCell(addCellTitle( getText(R.string.contract).toString(), checkFont(fontBrandon, fontBrandon, getText(R.string.residual).toString())));
            customTable.addCell(addCellTitle( getText(R.string.debt).toString(), checkFont(fontBrandon, fontBrandon, getText(R.string.debt).toString())));
            customTable.addCell(addCellTitle( getText(R.string.residual).toString(),checkFont(fontBrandon, fontBrandon, getText(R.string.residual).toString())));
            customTable.addCell(addCellTitle( getText(R.string.installment).toString(), checkFont(fontBrandon, fontBrandon, getText(R.string.residual).toString())));
            // Marks the first row as the header, so iText repeats it at the top of each page the
            // table spans.
            customTable.setHeaderRows(1);

            float sumDebt = 0;
            float sumResidual = 0;

           // Builds one row per customer in listCustom. For each customer it lists its contracts
           // as numbered lines of name, creation date and duration.
           for (int i = 0; listCustom.size()>i; i++) {

                StringBuilder string = new StringBuilder();
               int l = 1;
               Iterator<ContractsEntity> list = db.getContractsByIdCustom(listCustom.get(i).getId(), false).iterator();

               while (list.hasNext()){
                   ContractsEntity contractsEntity = list.next();
                   string.append(l).append(".").append(contractsEntity.getName()).append("\n")
                           .append( contractsEntity.getCreateDate()).append("  ~  ");
                   // Clamps the monthly installment to at least 1 before dividing. Cost 1200 at
                   // 100 per month gives "For 12.0 months", while a 0 or 0.5 installment divides
                   // by 1 and prints 1200.0. Non-numeric strings throw NumberFormatException out
                   // of createPdf, and the finally block still closes the files.
                   float mInstall = 1;
                   if (Float.parseFloat(contractsEntity.getMonthlyInstallment())<1);
                   else mInstall = Float.parseFloat(contractsEntity.getMonthlyInstallment());
                   float f2 = Float.parseFloat(contractsEntity.getCost())/mInstall;
                   string.append("For "+f2+" months").append("\n");
                   l++;
               }

                int no = i+1;
                float amCost = Float.parseFloat(listCustom.get(i).getAmountCost());
                float total1 = Float.parseFloat(listCustom.get(i).getTotal());
                float mInstallment = Float.parseFloat(listCustom.get(i).getMonthlyInstallment());

                customTable.addCell(addCellValue(String.valueOf(no),fontBrandon));
                customTable.addCell(addCellValue(listCustom.get(i).getName(), checkFont(fontBrandon, fontBrandon, listCustom.get(i).getName())));//name text
                customTable.addCell(addCellValue(String.valueOf(string),fontBrandon));
                customTable.addCell(addCellValue(new StringBuilder()
                        .append(amCost).toString(),fontBrandon));
                customTable.addCell(addCellValue(new StringBuilder().append(total1).toString(),fontBrandon));
                customTable.addCell(addCellValue(String.valueOf(mInstallment),fontBrandon));


                // The residual adds every customer's total. Installments due add only for
                // customers whose total is above 0: totals [300, 0] with installments [50, 40]
                // give 300 and 50.
                sumResidual =sumResidual+total1;
               Log.d("sldfkjs", amCost+", "+total1);
               if (total1>0)
                sumDebt =sumDebt+mInstallment;

            }

            document.add(customTable);
            document.add(new Paragraph("Installments receivable this month: "+Util.notScientific(sumDebt)));
            document.add(new Paragraph("Total residual: "+ Util.notScientific(sumResidual)));
            document.close();
            Toast.makeText(getBaseContext(), getText(R.string.Created), Toast.LENGTH_SHORT).show();

            writer.close();
            writer.setCloseStream(true);

            // Passes the name as it stands in the edit field, which can differ from the saved name
            // if it was changed without saving.
            Intent intent = new Intent(this, PdfViewer.class);
            intent.putExtra("creditorName", nameCreditor.getText().toString());
            intent.putExtra("checkNumberReport", 1);
            startActivity(intent);

        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(getBaseContext(), "No application found to open this file.", Toast.LENGTH_LONG).show();
        }
        finally {
            // Runs on every exit, including thrown exceptions, so the document and stream are
            // closed even when the report fails halfway.
            Util.closeReport(document, outputStream);
        }
    }

    private ViewPager viewPager; private TabLayout tabLayout;

    @Override
    public void onDestroy() {
        super.onDestroy();
        db.close();
        stateListViewPositionCreditor = null;
        Runtime.getRuntime().gc();
        System.gc();

    }

    public Parcelable stateListViewPositionCreditor;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_index, menu);
        // The shared index menu is reused: search and archives are hidden, while backup, restore,
        // back and index are shown.
        menu.findItem(R.id.men_menu_index_search).setVisible(false);
        menu.findItem(R.id.men_menu_index_backUp).setVisible(true);
        menu.findItem(R.id.men_menu_index_reStore).setVisible(true);
        menu.findItem(R.id.men_menu_index_back).setVisible(true);
        menu.findItem(R.id.men_menu_index_archives).setVisible(false);
        menu.findItem(R.id.men_menu_index_index).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.setVisible(true);
        int id = item.getItemId();


        // The back item goes through onBackPressed, which leaves for MainActivity; other items are
        // left to the superclass.
        if (id == R.id.men_menu_index_back) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
