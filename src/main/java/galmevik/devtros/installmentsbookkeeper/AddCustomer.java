/*
 * Runs a customer form that edits a CustomEntity through data binding: either a new entity stamped
 * with today's date, or one decoded with Gson from the JSON in the "obj" extra, whose image path a
 * "pic" extra can replace. The inner handler's Save checks the date, code, name and residence
 * phone (plus the office phone when given), then updates the "custom" row with the entity's id in
 * edit mode or inserts a new row. It shows a toast and finishes with RESULT_OK. Choosing an image
 * may first ask for storage write permission, and the grant callback then continues that path to
 * the crop screen. A date picker writes the chosen day into the date field as yyyy-MM-dd.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingPreference;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityAddCustomerBinding;
import galmevik.devtros.installmentsbookkeeper.entities.CustomEntity;
import galmevik.devtros.installmentsbookkeeper.uploadImageAndCrop.ImageCropCustomer;

public class AddCustomer extends AppCompatActivity {
    /**
     * Built in onCreate before anything else runs; the handlers, the date picker and
     * checkEditOrAdd all reach the form's views through binding.content.
     */
    ActivityAddCustomerBinding binding;
    MyClickHandlers handlers;
    CustomEntity user;
    /**
     * Copied from the entity's own isEdit flag in checkEditOrAdd; Save uses it to choose between
     * update and insert.
     */
    boolean isEdit = false;
    //date Picker
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Copies the picked day into myCalendar, then calls updateLabel. monthOfYear is zero-based, as
     * Calendar.MONTH expects, so it is passed through unchanged.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating through DataBindingUtil returns the binding that the next steps depend on, so
        // this call must come first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_customer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        handlers = new MyClickHandlers(this);
        binding.content.setHandlers(handlers);
        datePicker();
        // Runs last so the binding and handlers already exist when the entity is attached.
        checkEditOrAdd();

    }

    /**
     * The whole body sits in one try. An exception at any step is printed and the steps after it
     * are skipped, but the steps before it keep their effect.
     */
    void checkEditOrAdd() {
        try {
            // Edit mode is triggered by the presence of "obj". The isEdit value itself comes from
            // the decoded object's flag, not from the extra.
            if (getIntent().hasExtra("obj")) {
                Log.d("checkeditoradd", "edit");
                String obj = getIntent().getExtras().getString("obj");
                Gson gson = new Gson();
                user = gson.fromJson(obj, CustomEntity.class);
                binding.setUser(user);
                isEdit = user.getIsEdit();
                binding.content.btnAddCustomAdd.setText(R.string.update);
                getSupportActionBar().setTitle(R.string.update);
            } else {
                Log.d("checkeditoradd", "add");
                // A new entity gets isEdit false and today's date from Util.currentDatee() before
                // it is bound, so the form opens with the date already filled.
                user = new CustomEntity();
                user.setIsEdit(false);
                user.setCreateDate(Util.currentDatee());
                isEdit = user.getIsEdit();
                binding.setUser(user);
            }
            // When the "1" flag is true, the form becomes view-only: the save button is hidden and
            // the title becomes the details text. This runs after the edit branch, so it overrides
            // the update title.
            if (Util.getBoolBundle(AddCustomer.this, "1")) {
                binding.content.btnAddCustomAdd.setVisibility(View.GONE);
                getSupportActionBar().setTitle(R.string.details);
            }
            // Runs last. When the intent has no extras, getExtras() is null, and only this step is
            // lost to the catch.
            String patchImg = getIntent().getExtras().getString("pic");
            if (!TextUtils.isEmpty(patchImg)) {
                user.setImg(patchImg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void testData() {
        DatebaseHelper db = new DatebaseHelper(this);
        for (int i = 0; i < 1000; i++) {
            db.insertToDatabase("custom",
                    new String[]{"createDate", "name", "cnic", "address",
                            "account_no", "job", "phoneNumber", "amountCost", "total",
                            "monthlyInstallment", "info", "idCreditor", "id_firm"},
                    new String[]{"2019-12-13", "Test Customer" + i, "12345678901234", "Pakistan",
                            "00000000000000", "job", "03001234567", "1500", "1000", "100",
                            "info", "1", SettingPreference.getStringPreferences(this, "id_firm", "id_firm")});
        }
        db.close();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 3 is the one chooseImg passes to requestPermissions. The crop screen opens only when
        // the permission was granted, and this activity finishes behind it.
        if (requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Util.intentObject(this, this, ImageCropCustomer.class, user);
            finish();
        }
    }

    /**
     * A tap on the date field opens a dialog preset to myCalendar's year, month and day, with the
     * date listener receiving the result.
     */
    void datePicker() {
        binding.content.edAddCustomDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(AddCustomer.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
    }

    /**
     * Locale.US keeps the output in ASCII digits on any device. The year has four digits, and
     * month and day are zero-padded to two, which is the same shape Util.currentDatee() fills for
     * new entities.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        binding.content.edAddCustomDate.setText(sdf.format(myCalendar.getTime()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Set as the layout's handlers in onCreate. As an inner class it reads the activity's binding
     * and isEdit and can finish the activity.
     */
    public class MyClickHandlers {
        Context context;

        private MyClickHandlers(Context context) {
            this.context = context;
        }

        /**
         * Checks run in a fixed order. The first failing field gets an error and focus, and the
         * method returns before any database write. The helper opened here is closed in finally on
         * every path, including those early returns.
         */
        public void Save(View view, CustomEntity user) {
            DatebaseHelper db = new DatebaseHelper(AddCustomer.this);
            try {
                Log.d("sdfsdf", user.getCreateDate() + "," + user.getCode() + "," + user.getName()
                        + "," + user.getSonOf() + "," + user.getPhone() + "," + user.getPhoneOffice()
                        + "," + user.getCnic() + "," + user.getAddress() + "," + user.isMarried()
                        + "," + user.isResOwner() + "," + user.getOffAddress() + ","
                        + user.getAccount() + "," + user.getOccupation() + "," + user.getJob()
                        + "," + user.getInfoDesc());
                // Order: date, code, name, residence phone. Only the first empty one is reported
                // per tap.
                if (TextUtils.isEmpty(user.getCreateDate())) {
                    binding.content.edAddCustomDate.setError(getText(R.string.empitydate).toString());
                    binding.content.edAddCustomDate.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(user.getCode())) {
                    binding.content.code.setError(getText(R.string.empitycode).toString());
                    binding.content.code.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(user.getName())) {
                    binding.content.edAddCustomName.setError(getText(R.string.empityName).toString());
                    binding.content.edAddCustomName.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(user.getPhone())) {
                    binding.content.phoneResidence.setError(getText(R.string.empty_phone_residence).toString());
                    binding.content.phoneResidence.requestFocus();
                    return;
                } else {
                    // The number is trimmed and parsed against the ISO code picked in the matching
                    // country picker. The check then reads phoneNumber1, which is why
                    // nameNumberPhone must run before it.
                    CreatePhoneNumber createPhoneNumber = new CreatePhoneNumber(AddCustomer.this);
                    createPhoneNumber.nameNumberPhone(user.getPhone().trim(), binding.content.resPhonePicker.getSelectedCountryNameCode());
                    if (!createPhoneNumber.checkNumberTrueOrFalse(createPhoneNumber.phoneNumber1)) {
                        binding.content.phoneResidence.setError(getText(R.string.Phone_number_incorrect).toString());
                        binding.content.phoneResidence.requestFocus();
                        return;
                    }
                    // The office phone is optional and validated only when non-empty. It reuses
                    // the same helper, so phoneNumber1 now holds the office number.
                    if (!TextUtils.isEmpty(user.getPhoneOffice())) {
                        createPhoneNumber.nameNumberPhone(user.getPhoneOffice().trim(), binding.content.officePhonePicker.getSelectedCountryNameCode());
                        if (!createPhoneNumber.checkNumberTrueOrFalse(createPhoneNumber.phoneNumber1)) {
                            binding.content.phoneOffice.setError(getText(R.string.Phone_number_incorrect).toString());
                            binding.content.phoneOffice.requestFocus();
                            return;
                        }
                    }
                }
                // Column names and values pair by position, so a new field needs the same index in
                // both arrays. Booleans are stored as the strings "true" or "false" through + "".
                if (isEdit) {
                    // Updates the "custom" row whose id equals the entity's id as text. A result
                    // above zero is reported as updated.
                    long state = db.update("custom",
                            new String[]{"image","createDate", "code", "name", "son_of", "phoneNumber",
                                    "phone_office", "cnic", "address", "is_married", "is_res_owner",
                                    "office_address", "account_no", "occupation", "job", "info"},
                            new String[]{user.getImg(),user.getCreateDate(), user.getCode(), user.getName(),
                                    user.getSonOf(), user.getPhone(), user.getPhoneOffice(),
                                    user.getCnic(), user.getAddress(), user.isMarried() + "",
                                    user.isResOwner() + "", user.getOffAddress(), user.getAccount(),
                                    user.getOccupation(), user.getJob(), user.getInfoDesc()},
                            "id", user.getId() + "");
                    if (state > 0)
                        Util.longToast(context, getText(R.string.updateok).toString());
                    else
                        Util.longToast(context, getText(R.string.fail).toString());

                } else {
                    // Inserts with the same sixteen columns as the update. A result above zero
                    // counts as success.
                    long state = db.insertToDatabase("custom",
                            new String[]{"image","createDate", "code", "name", "son_of", "phoneNumber",
                                    "phone_office", "cnic", "address", "is_married", "is_res_owner",
                                    "office_address", "account_no", "occupation", "job", "info"},
                            new String[]{user.getImg(),user.getCreateDate(), user.getCode(), user.getName(), user.getSonOf(),
                                    user.getPhone(), user.getPhoneOffice(), user.getCnic(),
                                    user.getAddress(), user.isMarried() + "", user.isResOwner() + "",
                                    user.getOffAddress(), user.getAccount(), user.getOccupation(),
                                    user.getJob(), user.getInfoDesc()});
                    if (state > 0)
                        Util.longToast(context, getText(R.string.success_add).toString());
                    else
                        Util.longToast(context, getText(R.string.fail).toString());
                }

                // Reached after either toast; only an exception skips it and leaves the screen
                // open.
                setResult(RESULT_OK);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
        }

        /**
         * On API 23+ without write permission, this asks with code 3 and returns, and
         * onRequestPermissionsResult resumes. Otherwise it passes the current entity to
         * ImageCropCustomer and finishes this screen.
         */
        public void chooseImg(View view, CustomEntity user) {
            try {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                        return;
                    }
                    if (isEdit)
                        Util.intentObject(AddCustomer.this, AddCustomer.this, ImageCropCustomer.class, user);
                    else
                        Util.intentObject(AddCustomer.this, AddCustomer.this, ImageCropCustomer.class, user);
                    Log.d("isupdasdjf", isEdit + " choose img");
                    finish();
                } else {
                    if (isEdit)
                        Util.intentObject(AddCustomer.this, AddCustomer.this, ImageCropCustomer.class, user);
                    else
                        Util.intentObject(AddCustomer.this, AddCustomer.this, ImageCropCustomer.class, user);
                    Log.d("isupdasdjf", isEdit + " choose img");
                    finish();
                }
            } catch (Exception e) {

            }
        }

        /**
         * Flips the entity's flag instead of reading the view's checked state, so the flag tracks
         * the box only while both start equal. Ids other than is_married and is_owner change
         * nothing.
         */
        public void onCheckedChanged(View view, CustomEntity user) {
            switch (view.getId()) {
                case R.id.is_married:
                    if (user.isMarried())
                        user.setMarried(false);
                    else
                        user.setMarried(true);
                    break;
                case R.id.is_owner:
                    if (user.isResOwner())
                        user.setResOwner(false);
                    else
                        user.setResOwner(true);
                    break;
            }
        }

    }

}
