/*
 * Screen for creating, editing or viewing a salesman record in the salesman table. onCreate first
 * runs checkEditOrAdd, which sets the bound entity and the isEdit mode from the intent, and then
 * attaches the picker to the date field. The layout calls MyClickHandlers. Save validates the form
 * fields in a fixed order, then updates or inserts one row. chooseImg passes the entity to the
 * crop screen once storage permission is granted. onCheckedChanged flips the two boolean flags on
 * the entity. The picked date lives in a Calendar shared by the dialog and the label.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityAddSalesmanBinding;
import galmevik.devtros.installmentsbookkeeper.entities.CustomEntity;
import galmevik.devtros.installmentsbookkeeper.entities.SalesmanEntity;
import galmevik.devtros.installmentsbookkeeper.uploadImageAndCrop.ImageCropSalesman;

public class AddSalesman extends AppCompatActivity {
    ActivityAddSalesmanBinding binding;
    MyClickHandlers handlers;
    /**
     * Bound entity, deserialized from the "obj" extra in edit mode or created fresh. It is then
     * handed to the crop screen and read by testData.
     */
    SalesmanEntity user;
    /**
     * Taken from the entity's own edit flag. Save updates by id when it is true and inserts
     * otherwise.
     */
    boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_salesman);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        handlers = new MyClickHandlers(this);
        binding.content.setHandlers(handlers);

        checkEditOrAdd();
        datePicker();

    }


    /**
     * Edit mode expects a JSON SalesmanEntity under "obj". Exceptions are caught and printed. For
     * example, if getExtras() is null in add mode, only the "pic" step is lost, since the entity
     * is already bound by then.
     */
    void checkEditOrAdd() {
        try {

            if (getIntent().hasExtra("obj")) {
                Log.d("checkeditoradd", "edit");
                String objStr = getIntent().getExtras().getString("obj");

                user = new Gson().fromJson(objStr, SalesmanEntity.class);
                binding.setUser(user);
                isEdit = user.getIsEdit();
                binding.content.btnAddCustomAdd.setText(R.string.update);
                getSupportActionBar().setTitle(R.string.update);

            } else {
                Log.d("checkeditoradd", "add");
                user = new SalesmanEntity();
                user.setIsEdit(false);
                // A new record's date starts as Util.currentDate(), so the date check in Save
                // passes unless the field is cleared.
                user.setCreateDate(Util.currentDate());
                isEdit = user.getIsEdit();
                binding.setUser(user);


            }
            // Details view hides the save button and retitles the screen, in either mode.
            if (Util.getBoolBundle(AddSalesman.this,"1")){
                binding.content.btnAddCustomAdd.setVisibility(View.GONE);
                getSupportActionBar().setTitle(R.string.details);

            }

            // A non-empty "pic" extra replaces the image path on the entity.
            String imgPath = getIntent().getExtras().getString("pic");
            if (!TextUtils.isEmpty(imgPath)) {
                user.setImg(imgPath);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Bulk-inserts 100 salesman rows with the loop counter in the code column. It reads
     * user.getSonOf(), so checkEditOrAdd must already have set user.
     */
    void testData() {
        DatebaseHelper databaseHelper = new DatebaseHelper(this);
        for (int i = 0; i < 100; i++) {
            databaseHelper.insertToDatabase("salesman",
                    new String[]{"image", "createDate", "code", "name", "son_of", "phoneNumber",
                            "phone_office", "cnic", "address", "is_married", "is_res_owner", "office_address", "account_no",
                            "occupation", "job", "info"},
                    new String[]{"","2020-13-01", "" + i, "123", user.getSonOf(),
                            "03000000000", "03000000000", "03000000000", "03000000000",
                            "03000000000", "03000000000", "03000000000", "03000000000",
                            "03000000000", "03000000000", "03000000000",});


        }
        databaseHelper.close();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 3 matches chooseImg. The crop screen opens only when the permission was
        // granted.
        if (requestCode == 3 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Util.intentObject(this, this, ImageCropSalesman.class, user);
            finish();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Target of the layout's bindings; context is the activity and is used for toasts.
     */
    public class MyClickHandlers {
        Context context;

        private MyClickHandlers(Context context) {
            this.context = context;
        }

        /**
         * Validates the form, then writes one row. Fields are checked in the order date, code,
         * name, residence phone, and only the first empty one gets an error and focus. Nothing is
         * written in that case. The early returns still pass through finally, which closes the
         * helper.
         */
        public void Save(View v, CustomEntity entity) {
            DatebaseHelper databaseHelper = new DatebaseHelper(AddSalesman.this);
            try {

                Log.d("sdfsdf", entity.getImg() + "," + entity.getCreateDate() + "," +
                        entity.getCode() + "," + entity.getName() + "," +
                        entity.getSonOf() + "," + entity.getPhone() + "," +
                        entity.getPhoneOffice() + "," + entity.getCnic() + "," +
                        entity.getAddress() + "," + entity.isMarried() + "," +
                        entity.isResOwner() + "," + entity.getOffAddress() + "," +
                        entity.getAccount() + "," + entity.getOccupation() + "," +
                        entity.getJob() + "," + entity.getInfoDesc());

                //Salesman data validation procedure
                if (TextUtils.isEmpty(entity.getCreateDate())) {
                    binding.content.edAddCustomDate.setError(getText(R.string.empitydate).toString());
                    binding.content.edAddCustomDate.requestFocus();
                    return;

                } else if (TextUtils.isEmpty(entity.getCode())) {
                    binding.content.code.setError(getText(R.string.empitycode).toString());
                    binding.content.code.requestFocus();
                    return;

                } else if (TextUtils.isEmpty(entity.getName())) {
                    binding.content.edAddCustomName.setError(getText(R.string.empityName).toString());
                    binding.content.edAddCustomName.requestFocus();
                    return;

                } else if (TextUtils.isEmpty(entity.getPhone())) {
                    binding.content.phoneResidence.setError(getText(R.string.empty_phone_residence).toString());
                    binding.content.phoneResidence.requestFocus();
                    return;

                } else {
                    // The residence number is trimmed and parsed with the country chosen in its
                    // picker. Validity is read from phoneNumber1 after each nameNumberPhone call,
                    // so each check must follow its own parse call.
                    CreatePhoneNumber phoneNumber = new CreatePhoneNumber(AddSalesman.this);
                    phoneNumber.nameNumberPhone(entity.getPhone().trim(), binding.content.resPhonePicker.getSelectedCountryNameCode());
                    if (!phoneNumber.checkNumberTrueOrFalse(phoneNumber.phoneNumber1)) {

                        binding.content.phoneResidence.setError(getText(R.string.Phone_number_incorrect).toString());
                        binding.content.phoneResidence.requestFocus();
                        return;
                    }
                    // The office phone is optional: it is parsed and checked only when filled in,
                    // using the office picker's country.
                    if (!TextUtils.isEmpty(entity.getPhoneOffice())) {
                        phoneNumber.nameNumberPhone(entity.getPhoneOffice().trim(), binding.content.officePhonePicker.getSelectedCountryNameCode());
                        if (!phoneNumber.checkNumberTrueOrFalse(phoneNumber.phoneNumber1)) {
                            binding.content.phoneOffice.setError(getText(R.string.Phone_number_incorrect).toString());
                            binding.content.phoneOffice.requestFocus();
                            return;

                        }

                    }


                }


                // Both branches write the same 16 columns in the same order. The two booleans are
                // stored as the strings "true" or "false".
                if (isEdit) {

                    // Matched on the id column, so the entity from the extra must carry the stored
                    // row's id.
                    long rw = databaseHelper.update("salesman", new String[]{"image", "createDate", "code", "name",
                                    "son_of", "phoneNumber", "phone_office", "cnic", "address", "is_married", "is_res_owner",
                                    "office_address", "account_no", "occupation", "job", "info"},
                            new String[]{entity.getImg(), entity.getCreateDate(), entity.getCode(), entity.getName(),
                                    entity.getSonOf(), entity.getPhone(), entity.getPhoneOffice(), entity.getCnic()
                                    , entity.getAddress(), entity.isMarried() + "", entity.isResOwner() + "",
                                    entity.getOffAddress(), entity.getAccount(), entity.getOccupation(), entity.getJob()
                                    , entity.getInfoDesc()}, "id", entity.getId() + "");
                    // A count of zero or less selects the failure toast.
                    if (rw > 0) {
                        Util.longToast(context, getText(R.string.updateok).toString());

                    } else {
                        Util.longToast(context, getText(R.string.fail).toString());

                    }
                } else {

                    long rw = databaseHelper.insertToDatabase("salesman", new String[]{"image", "createDate", "code", "name",
                                    "son_of", "phoneNumber", "phone_office", "cnic", "address", "is_married", "is_res_owner",
                                    "office_address", "account_no", "occupation", "job", "info"},
                            new String[]{entity.getImg(), entity.getCreateDate(), entity.getCode(), entity.getName(),
                                    entity.getSonOf(), entity.getPhone(), entity.getPhoneOffice(), entity.getCnic()
                                    , entity.getAddress(), entity.isMarried() + "", entity.isResOwner() + "",
                                    entity.getOffAddress(), entity.getAccount(), entity.getOccupation(), entity.getJob()
                                    , entity.getInfoDesc()});


                    if (rw > 0) {
                        Util.longToast(context, getText(R.string.success_add).toString());
                    } else {
                        Util.longToast(context, getText(R.string.fail).toString());

                    }


                }

                // Runs after either write, whatever its result. An exception skips it and keeps
                // the screen open.
                setResult(RESULT_OK);
                finish();


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                databaseHelper.close();
            }


        }


        /**
         * Starts the crop screen with the entity and closes this one. On API 23 and later without
         * storage write permission, it only requests the permission with code 3 and leaves
         * onRequestPermissionsResult to open the crop screen once it is granted. Exceptions are
         * swallowed.
         */
        public void chooseImg(View v, CustomEntity user) {

            Log.d("isupdasdjf", isEdit + " choose img");
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else {
                    if (isEdit) {
                        Util.intentObject(AddSalesman.this, AddSalesman.this, ImageCropSalesman.class, user);
                    } else {
                        Util.intentObject(AddSalesman.this, AddSalesman.this, ImageCropSalesman.class, user);
                    }
                    Log.d("isupdasdjf", isEdit + " choose img," + user.getImg());
                    finish();
                }



            }catch (Exception e){

            }

        }



        /**
         * Flips the flag that matches the clicked view's id instead of reading the checkbox state.
         * The entity must therefore start in step with the checked state. Any other id changes
         * nothing.
         */
        public void onCheckedChanged(View view, CustomEntity customEntity) {
            switch (view.getId()) {


                case R.id.is_married:
                    if (customEntity.isMarried()) {
                        customEntity.setMarried(false);
                    } else {
                        customEntity.setMarried(true);
                    }
                    break;
                case R.id.is_owner:
                    if (customEntity.isResOwner()) {
                        customEntity.setResOwner(false);
                    } else {
                        customEntity.setResOwner(true);
                    }
                    break;

            }
        }





    }




    /**
     * Shared by the dialog and updateLabel. It starts at the current time and keeps the last
     * picked day, so the next dialog opens there.
     */
    final Calendar myCalendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener()
    {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // monthOfYear is zero-based like Calendar.MONTH and is stored unchanged.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };

    void datePicker()
    {
        binding.content.edAddCustomDate.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                new DatePickerDialog(AddSalesman.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }

        });
    }

    /**
     * Formats the picked day as yyyy-MM-dd; Locale.US keeps the digits ASCII, and month index 0
     * prints as 01.
     */
    private void updateLabel()
    {

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        binding.content.edAddCustomDate.setText(sdf.format(myCalendar.getTime()));

    }


}
