/*
 * Lets the user create, edit or view one guarantor record and store it in the "guarantor" table.
 * onCreate binds the layout to a MyClickHandlers instance, wires the date field to a picker, and
 * then calls checkEditOrAdd. That method picks the mode from the intent: a JSON "obj" extra is
 * parsed into the bound GuarantorEntity for editing; otherwise a fresh entity is made. The shared
 * user object and the isEdit flag drive Save, chooseImg and the permission callback. Picking an
 * image hands the entity to the crop screen and closes this one, while Save validates the form,
 * writes one row and closes with RESULT_OK.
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
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityAddGuarrantorBinding;
import galmevik.devtros.installmentsbookkeeper.entities.CustomEntity;
import galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity;
import galmevik.devtros.installmentsbookkeeper.uploadImageAndCrop.ImageCropGuarantor;

public class AddGuarrantor extends AppCompatActivity {
    ActivityAddGuarrantorBinding binding;
    /**
     * Bound into the layout as its handlers variable, so the layout's click and check expressions
     * reach Save, chooseImg and onCheckedChanged through this object.
     */
    MyClickHandlers handlers;
    /**
     * Chooses update over insert in Save. It is copied from the entity's own flag, so an "obj"
     * extra alone does not force edit mode.
     */
    boolean isEdit = false;
    /**
     * The entity shown in the form, shared by the binding, the permission callback and the crop
     * hand-off.
     */
    GuarantorEntity user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the handlers, the date listener and the user can be
        // attached to it, which is why it is set first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_guarrantor);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        handlers = new MyClickHandlers(this);
        binding.content.setHandlers(handlers);
        // Wiring the date field before checkEditOrAdd keeps the picker working even when
        // checkEditOrAdd throws and bails into its catch.
        datePicker();
        checkEditOrAdd();
    }

    void checkEditOrAdd() {
        try {
            // Edit or detail mode: the caller passes the guarantor serialized as JSON under "obj".
            if (getIntent().hasExtra("obj")) {
                Log.d("checkeditoradd", "edit");
                String obj = getIntent().getExtras().getString("obj");
                Gson gson = new Gson();
                user = gson.fromJson(obj, GuarantorEntity.class);
                binding.setUser(user);
                // Takes the mode from the deserialized entity, so whoever built the JSON decides
                // between update and insert.
                isEdit = user.getIsEdit();
                binding.content.btnAddCustomAdd.setText(R.string.update);
                getSupportActionBar().setTitle(R.string.update);
            } else {
                Log.d("checkeditoradd", "add");
                user = new GuarantorEntity();
                // Add mode: a new entity with isEdit false gets today's date from
                // Util.currentDatee as its creation date, so Save will insert.
                user.setIsEdit(false);
                isEdit = user.getIsEdit();
                user.setCreateDate(Util.currentDatee());
                binding.setUser(user);
            }
            // When this bundle flag is true the screen is view-only. The save button is hidden and
            // the title reads "details", so Save cannot be reached.
            if (Util.getBoolBundle(AddGuarrantor.this, "1")) {
                binding.content.btnAddCustomAdd.setVisibility(View.GONE);
                getSupportActionBar().setTitle(R.string.details);
            }
            // The crop screen can return the chosen image path here as "pic". An empty or missing
            // value keeps the entity's existing image. Intent.getExtras returns null when the
            // intent has no extras; the call then throws into the catch below, after the user is
            // already bound.
            String pic = getIntent().getExtras().getString("pic");
            if (!TextUtils.isEmpty(pic)) {
                user.setImg(pic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void testData() {
        DatebaseHelper helper = new DatebaseHelper(this);
        for (int pp = 0; pp < 100; pp++) {

            helper.insertToDatabase("guarantor", new String[]{"image",
                            "createDate", "code",
                            "name", "son_of", "phoneNumber",
                            "phone_office", "cnic",
                            "address",
                            "is_married", "is_res_owner", "office_address", "account_no",
                            "occupation", "job", "info"},
                    new String[]{"", "2020-13-01", pp + "",
                            "123", user.getSonOf(), "03000000000", "03000000000",
                            "03000000000", "03000000000", "03000000000", "03000000000", "03000000000",
                            "03000000000", "03000000000", "03000000000", "03000000000"});

        }
        helper.close();
    }


    /**
     * Code 3 is the storage request made in chooseImg. Once it is granted, the current user is
     * handed to the crop screen in edit and add mode alike, and this screen closes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3:
                // An empty result array means the request was interrupted, so it is handled like a
                // denial: the screen simply stays open.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
                Util.intentObject(this, this, ImageCropGuarantor.class, user);
                finish();
                break;
        }
    }

    public class MyClickHandlers {
        Context context;

        private MyClickHandlers(Context context) {
            this.context = context;
        }

        /**
         * Checks required fields in a fixed order and stops at the first failure, putting the
         * error and focus on that field. The order is date, code, name, residence phone, then
         * residence phone validity and office phone validity. Only when every check passes does it
         * write the row and close.
         */
        public void Save(View view, GuarantorEntity guarantorEntity) {
            // One helper per save. The finally block closes it on every path, including the early
            // return for a bad office number.
            DatebaseHelper helper = new DatebaseHelper(AddGuarrantor.this);
            try {
                Log.d("sdfsdf", guarantorEntity.getDate() + "," +
                        guarantorEntity.getCode() + "," +
                        guarantorEntity.getName() + "," +
                        guarantorEntity.getSonOf() + "," +
                        guarantorEntity.getPhone() + "," +
                        guarantorEntity.getPhoneOffice() + "," +
                        guarantorEntity.getCnic() + "," +
                        guarantorEntity.getAddress() + "," +
                        guarantorEntity.isMarried() + "," +
                        guarantorEntity.isResOwner() + "," +
                        guarantorEntity.getOffAddress() + "," +
                        guarantorEntity.getAccount() + "," +
                        guarantorEntity.getOccupation() + "," +
                        guarantorEntity.getJob() + "," +
                        guarantorEntity.getInfoDesc());

                //check is required feild is empty or not
                if (TextUtils.isEmpty(guarantorEntity.getDate())) {
                    binding.content.edAddCustomDate.setError(getText(R.string.empitydate).toString());
                    binding.content.edAddCustomDate.requestFocus();

                } else if (TextUtils.isEmpty(guarantorEntity.getCode())) {

                    binding.content.code.setError(getText(R.string.empitycode).toString());
                    binding.content.code.requestFocus();

                } else if (TextUtils.isEmpty(guarantorEntity.getName())) {
                    binding.content.edAddCustomName.setError(getText(R.string.empityName).toString());
                    binding.content.edAddCustomName.requestFocus();

                } else if (TextUtils.isEmpty(guarantorEntity.getPhone())) {
                    // check phone residence
                    binding.content.phoneResidence.setError(getText(R.string.empty_phone_residence).toString());
                    binding.content.phoneResidence.requestFocus();

                } else {
                    // check phone residence is valid or number
                    CreatePhoneNumber phone = new CreatePhoneNumber(AddGuarrantor.this);
                    // The number is checked against the country chosen in the residence picker.
                    // nameNumberPhone stores its result in phone.phoneNumber1, which
                    // checkNumberTrueOrFalse then reads.
                    phone.nameNumberPhone(guarantorEntity.getPhone().trim(), binding.content.resPhonePicker.getSelectedCountryNameCode());
                    if (!phone.checkNumberTrueOrFalse(phone.phoneNumber1)) {
                        binding.content.phoneResidence.setError(getText(R.string.Phone_number_incorrect).toString());
                        binding.content.phoneResidence.requestFocus();

                    } else {
                        // The office phone is optional. It is validated only when filled in, with
                        // the office picker's country, and the same CreatePhoneNumber object is
                        // reused so phoneNumber1 now holds the office number.
                        if (!TextUtils.isEmpty(guarantorEntity.getPhoneOffice())) {
                            //check phone office is valid number or not
                            phone.nameNumberPhone(guarantorEntity.getPhoneOffice().trim(), binding.content.officePhonePicker.getSelectedCountryNameCode());
                            if (!phone.checkNumberTrueOrFalse(phone.phoneNumber1)) {
                                binding.content.phoneOffice.setError(getText(R.string.Phone_number_incorrect).toString());
                                binding.content.phoneOffice.requestFocus();
                                return;
                            }
                        }
                        if (isEdit) {

                            // The column names and the value array must stay the same length and
                            // in the same order, because values are matched to columns by
                            // position. The booleans are stored as the strings "true" or "false"
                            // through string concatenation.
                            long update = helper.update("guarantor", new String[]{"image",
                                            "createDate", "code",
                                            "name", "son_of", "phoneNumber",
                                            "phone_office", "cnic",
                                            "address",
                                            "is_married", "is_res_owner", "office_address", "account_no",
                                            "occupation", "job", "info"},
                                    new String[]{guarantorEntity.getImg(),
                                            guarantorEntity.getDate(), guarantorEntity.getCode(),
                                            guarantorEntity.getName(), guarantorEntity.getSonOf(), guarantorEntity.getPhone(), guarantorEntity.getPhoneOffice(),
                                            guarantorEntity.getCnic(), guarantorEntity.getAddress(), "" + guarantorEntity.isMarried(), "" + guarantorEntity.isResOwner(), guarantorEntity.getOffAddress(),
                                            guarantorEntity.getAccount(), guarantorEntity.getOccupation(), guarantorEntity.getJob(),
                                            guarantorEntity.getInfoDesc()}, "id", "" + guarantorEntity.getId());

                            // A positive count means at least one row with this id was changed.
                            // Zero means no row matched.
                            if (update > 0) {
                                Util.longToast(context, getText(R.string.updateok).toString());
                            } else {
                                Util.longToast(context, getText(R.string.fail).toString());
                            }

                        } else {

                            long insert = helper.insertToDatabase("guarantor", new String[]{"image",
                                            "createDate", "code",
                                            "name", "son_of", "phoneNumber",
                                            "phone_office", "cnic",
                                            "address",
                                            "is_married", "is_res_owner", "office_address", "account_no",
                                            "occupation", "job", "info"},
                                    new String[]{guarantorEntity.getImg(),
                                            guarantorEntity.getDate(), guarantorEntity.getCode(),
                                            guarantorEntity.getName(), guarantorEntity.getSonOf(), guarantorEntity.getPhone(), guarantorEntity.getPhoneOffice(),
                                            guarantorEntity.getCnic(), guarantorEntity.getAddress(), "" + guarantorEntity.isMarried(), "" + guarantorEntity.isResOwner(), guarantorEntity.getOffAddress(),
                                            guarantorEntity.getAccount(), guarantorEntity.getOccupation(), guarantorEntity.getJob(),
                                            guarantorEntity.getInfoDesc()});

                            // A positive row id from insertToDatabase is treated as success.
                            if (insert > 0) {
                                Util.longToast(context, getText(R.string.success_add).toString());
                            } else {
                                Util.longToast(context, getText(R.string.fail).toString());
                            }
                        }
                        // Reached after either write, whether it succeeded or failed, so the
                        // caller always sees RESULT_OK once validation has passed. The toast is
                        // the only failure signal.
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                helper.close();
            }
        }

        public void chooseImg(View view, CustomEntity guarantorEntity) {
            try {
                // Runtime permissions exist only from API 23 up. Below that the storage permission
                // is granted at install, so the crop screen is opened directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 3 is matched in onRequestPermissionsResult, which continues
                        // to the crop screen once permission is granted.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                    } else {
                        // In both modes the entity goes to the crop screen and this activity
                        // finishes. The crop screen is then responsible for bringing the entity
                        // back, with "pic" for the image.
                        if (isEdit)
                            Util.intentObject(AddGuarrantor.this, AddGuarrantor.this, ImageCropGuarantor.class, guarantorEntity);
                        else
                            Util.intentObject(AddGuarrantor.this, AddGuarrantor.this, ImageCropGuarantor.class, guarantorEntity);
                        Log.d("isupdasdjf", isEdit + " choose img");
                        finish();

                    }
                } else {
                    if (isEdit)
                        Util.intentObject(AddGuarrantor.this, AddGuarrantor.this, ImageCropGuarantor.class, guarantorEntity);
                    else
                        Util.intentObject(AddGuarrantor.this, AddGuarrantor.this, ImageCropGuarantor.class, guarantorEntity);
                    Log.d("isupdasdjf", isEdit + " choose img");
                    finish();

                }
            } catch (Exception e) {
            }
        }


        /**
         * Flips the flag on every call instead of reading the checkbox state, so it relies on
         * being called exactly once per user change to stay in step with the box.
         */
        public void onCheckedChanged(View v, CustomEntity guarantorEntity) {
            switch (v.getId()) {
                case R.id.is_married:
                    if (guarantorEntity.isMarried()) {
                        guarantorEntity.setMarried(false);
                    } else {
                        guarantorEntity.setMarried(true);
                    }
                    break;
                case R.id.is_owner:
                    if (guarantorEntity.isResOwner()) {
                        guarantorEntity.setResOwner(false);
                    } else {
                        guarantorEntity.setResOwner(true);
                    }
                    break;
            }
        }

    }

    /**
     * Created with the activity, so the first dialog opens on the current day and later dialogs
     * reopen on the last picked date.
     */
    final Calendar myCalendar = Calendar.getInstance();

    void datePicker() {
        binding.content.edAddCustomDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener "date" is an instance field initialized during construction, so it
                // already exists by the time onCreate runs this method.
                new DatePickerDialog(AddGuarrantor.this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            // monthOfYear is zero-based like Calendar.MONTH, so it is stored as is. Index 0 later
            // prints as 01.
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };

    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits ASCII whatever the device language, so the stored date text
        // stays in a uniform yyyy-MM-dd form.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        binding.content.edAddCustomDate.setText(sdf.format(myCalendar.getTime()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        switch (id) {
            // The up arrow, enabled in onCreate, closes the screen without saving. The event still
            // goes on to super.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
