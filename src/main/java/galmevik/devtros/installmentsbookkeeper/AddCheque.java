/*
 * Adds a new cheque or edits an existing one, using a data-bound form whose entity comes either
 * from a Gson-serialized "obj" extra or from a fresh ChequeEntity. MyClickHandlers is bound to the
 * layout: Save validates the cheque number, then updates or inserts the "cheque" row and finishes
 * with RESULT_OK. chooseImg and the permission callback hand the current entity to the crop screen
 * and close this one. The date field is filled through a DatePickerDialog that reads and writes
 * the shared myCalendar.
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
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityAddChequeBinding;
import galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity;
import galmevik.devtros.installmentsbookkeeper.uploadImageAndCrop.ImageCropCheque;

public class AddCheque extends AppCompatActivity {

    ActivityAddChequeBinding binding;
    MyClickHandlers handlers;
    ChequeEntity user;
    /**
     * Starts at the current time and keeps the last picked date, so each reopened dialog shows the
     * previous choice.
     */
    final Calendar myCalendar = Calendar.getInstance();
    //we will need this variable to differentiate between add and edit data
    boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_cheque);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        handlers = new MyClickHandlers(AddCheque.this);
        binding.content.setHandlers(handlers);
        checkEditOrAdd();
        datePicker();
    }

    /**
     * Fills the binding with the entity to show; every failure inside, including a missing extras
     * bundle, is caught and only logged.
     */
    void checkEditOrAdd() {
        //check weather the user have been passed to edit or not
        try {
            if (getIntent().hasExtra("obj")) {
                Log.d("checkeditoradd", "edit");
                String userObj = getIntent().getExtras().getString("obj");
                user = new Gson().fromJson(userObj, ChequeEntity.class);
                binding.setUser(user);
                // Edit mode follows the flag stored in the serialized entity, not merely the
                // presence of "obj", so an entity carrying false is inserted as a new row.
                isEdit = user.getIsEdit();
                binding.content.btnAddCustomAdd.setText(R.string.update);
                getSupportActionBar().setTitle(R.string.update);
            } else {
                Log.d("checkeditoradd", "add");
                user = new ChequeEntity();
                user.setIsEdit(false);
                isEdit = user.getIsEdit();
                user.setCreateDate(Util.currentDatee());
                binding.setUser(user);
            }
            // When this flag is true the form is read-only in effect: the save button is hidden
            // and the title reads details.
            if (Util.getBoolBundle(AddCheque.this, "1")) {
                binding.content.btnAddCustomAdd.setVisibility(View.GONE);
                getSupportActionBar().setTitle(R.string.details);
            }
            // An image name passed back in "pic" overrides the entity's img, so a cropped image
            // survives the round trip through the crop screen.
            String name = getIntent().getExtras().getString("pic");
            if (!TextUtils.isEmpty(name))
                user.setImg(name);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //test data: inserts 100 cheque rows
    void testData() {
        // Inserts 100 rows that set only the name column.
        DatebaseHelper db = new DatebaseHelper(this);
        for (int i = 0; i < 100; i++) {
             db.insertToDatabase("cheque",
                    new String[]{"name"},
                    new String[]{"Barrier"});
        }
        db.close();
    }

    /**
     * Instances are bound to the layout as handlers; the context is this activity and is used for
     * the toasts.
     */
    public class MyClickHandlers {
        Context context;

        private MyClickHandlers(Context context) {
            this.context = context;
        }

        /**
         * The entity passed in is the bound one, so it already holds the form's current field
         * values.
         */
        public void Save(View view, ChequeEntity user) {
            DatebaseHelper db = new DatebaseHelper(AddCheque.this);
            try {
                Log.d("sdfsdf", user.getCreateDate()
                        + "," + user.getName()
                        + "," + user.getChequeNo()
                        + "," + user.getPay()
                        + "," + user.getAmount()
                        + "," + user.getDate());

                // An empty or null cheque number stops the save: the field shows an error, takes
                // focus, and the activity stays open with nothing written.
                if (TextUtils.isEmpty(user.getChequeNo())){
                    binding.content.chequeNo.setError(getText(R.string.empitychequeno).toString());
                    binding.content.chequeNo.requestFocus();
                }else {
                    // The row is located by the "id" column, with the numeric id passed as a
                    // string.
                    if (isEdit) {
                        // This is matched on id; the insert below writes the same columns.
                        long update = db.update("cheque",
                                new String[]{"img", "createDate","name", "cheque_no", "pay", "amount", "date"},
                                new String[]{user.getImg(),user.getCreateDate(), user.getName(), user.getChequeNo(), user.getPay(), user.getAmount(), user.getDate()}, "id", user.getId()+"");

                        if (update > 0)
                            Util.longToast(context, getText(R.string.updateok).toString());
                        else
                            Util.longToast(context, getText(R.string.fail).toString());
                    } else {
                        long add = db.insertToDatabase("cheque", new String[]{"img", "createDate","name", "cheque_no", "pay", "amount", "date"},
                                new String[]{user.getImg(), user.getCreateDate(),user.getName(), user.getChequeNo(), user.getPay(), user.getAmount(), user.getDate()});
                        if (add > 0)
                            Util.longToast(context, getText(R.string.success_add).toString());
                        else
                            Util.longToast(context, getText(R.string.fail).toString());
                    }
                    // RESULT_OK is set after either write outcome once a cheque number was given.
                    setResult(RESULT_OK);
                    finish();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Runs on every path, including the validation stop and caught exceptions, so the
                // helper never stays open.
                db.close();
            }
        }
        public void chooseImg(View view, ChequeEntity user) {
            try {
                // Request code 3 here must match the check in onRequestPermissionsResult, which
                // resumes the hand-off to the crop screen after a grant.
                if (Build.VERSION.SDK_INT >= 23 && AddCheque.this.checkSelfPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    AddCheque.this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else{
                    if (isEdit) Util.intentObject(AddCheque.this, AddCheque.this, ImageCropCheque.class, user);
                    else Util.intentObject(AddCheque.this, AddCheque.this, ImageCropCheque.class, user);
                    finish();
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is cancelled, so the length check avoids reading
        // index 0 of an empty array.
        if (requestCode == 3 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // In both edit and add mode the current entity goes to the crop screen.
            Util.intentObject(AddCheque.this, AddCheque.this, ImageCropCheque.class, user);
            finish();
        }
    }
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored
            // unchanged; index 0 later prints as 01.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }
    };

    /**
     * Only taps on the date field open the dialog, seeded from myCalendar.
     */
    void datePicker() {
        binding.content.createDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(AddCheque.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        // Locale.US keeps digits in ASCII whatever the device locale, and the pattern pads month
        // and day to two digits.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        binding.content.createDate.setText(sdf.format(myCalendar.getTime()));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen without saving.
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
