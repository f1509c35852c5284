/*
 * Runs one form for two kinds of record, firms and guarantee persons, chosen by the boolean "firm"
 * bundle flag. In firm mode the CNIC field is relabelled as NTN, and rows go to the "firm" table
 * instead of "Guarantee". As with customers, the record is either decoded with Gson from the "obj"
 * extra for editing or created empty, and a "pic" extra sets its image path. One database helper
 * lives from onCreate to onDestroy and is shared with Save. The image path again goes through a
 * storage permission request before the crop screen.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityAddFirmBinding;
import galmevik.devtros.installmentsbookkeeper.entities.FirmEntity;
import galmevik.devtros.installmentsbookkeeper.uploadImageAndCrop.ImageCropGeneral;

public class AddFirm extends AppCompatActivity {
    ActivityAddFirmBinding binding;
    /**
     * Opened in onCreate after checkEditOrAdd, used by Save, and closed in onDestroy.
     */
    DatebaseHelper db;
    MyClickHandlers handlers;
    FirmEntity user;
    /**
     * isFirm must be known before checkEditOrAdd, since both branches there pick their title from
     * it.
     */
    boolean isFirm = false, isEdit = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_add_firm);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        try {
            // Read first because the titles and the table choice depend on it.
            isFirm = Util.getBoolBundle(this, "firm");
            Log.d("sdfsdfsd", isFirm+" add gurente");
            checkEditOrAdd();

            // If an earlier step in this try throws, db stays null and onDestroy's close throws
            // into its own catch.
            db = new DatebaseHelper(this);
            // Firm mode reuses the CNIC field for the NTN by swapping its hint and label.
            if (isFirm) {
                binding.content.cnic.setHint(R.string.ntn);
                binding.content.cnicLabel.setText(R.string.ntn);
            }
            // Set last, so an exception earlier in the try leaves the form without handlers.
            handlers = new MyClickHandlers(this);
            binding.content.setHandlers(handlers);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same edit-or-add split as the customer form, but the title text also depends on isFirm. Any
     * exception is printed and skips the remaining steps.
     */
    void checkEditOrAdd() {
        try {
            if (getIntent().hasExtra("obj")) {
                Log.d("checkeditoradd", "edit");
                String obj = getIntent().getExtras().getString("obj");
                Gson gson = new Gson();

                user = gson.fromJson(obj, FirmEntity.class);
                binding.setUser(user);
                // The edit flag comes from the decoded object rather than from the presence of
                // "obj".
                isEdit = user.getIsEdit();
                if(isFirm){
                    getSupportActionBar().setTitle(R.string.update_firm);
                }else{
                    getSupportActionBar().setTitle(R.string.update_guarante_person);
                }
            } else {
                Log.d("checkeditoradd", "add");
                user = new FirmEntity();
                user.setIsEdit(false);
                isEdit = user.getIsEdit();
                binding.setUser(user);
                if(isFirm){
                    getSupportActionBar().setTitle(R.string.add_firm);
                }else{
                    getSupportActionBar().setTitle(R.string.add_guarante_person);
                }

            }
            // Applied after binding. With no extras at all, getExtras() is null and this step
            // falls into the catch.
            String patchImg = getIntent().getExtras().getString("pic");
            if (!TextUtils.isEmpty(patchImg)){
                user.setImg(patchImg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Code 3 is the one chooseImg requests with. Edit mode passes the entity and the firm flag to
     * ImageCropGeneral, add mode passes only the flag, and this screen finishes in both cases.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (isEdit)
                Util.intentObjectWithAndBundle(this, this, ImageCropGeneral.class, user, Util.bundleBool("firm", isFirm));
            else
                Util.intentBundle(this, this, ImageCropGeneral.class, Util.bundleBool("firm", isFirm));
            finish();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Wrapped because db may be null when onCreate failed before creating it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public class MyClickHandlers {
        Context context;

        //constructor
        private MyClickHandlers(Context context) {
            this.context = context;
        }
        /**
         * Only the name is required. The error is set on the field without moving focus, and
         * nothing is written.
         */
        public void Save(View view, FirmEntity user) {
            try {

                if (TextUtils.isEmpty(user.getName())) {
                    binding.content.name.setError(getText(R.string.empityName).toString());
                    return;
                }
                // isFirm selects the target table: "firm" when true, "Guarantee" otherwise.
                String table = (isFirm) ? "firm" : "Guarantee";
                Log.d("sdfsdfsd", ""+isFirm);
                if (isEdit){
                    // Columns pair with values by position. This call lists address before phone
                    // and the insert lists phone first, but each pairs its own arrays
                    // consistently. The row is matched on the id as text.
                    long state = db.update(table,
                            new String[]{"name", "cnic", "address", "phone", "account_no","img"},
                            new String[]{user.getName(),user.getCnic(), user.getAddress(), user.getPhone(),
                                    user.getAccount_no(),user.getImg()},
                            "id", user.getId() + "");
                    if (state > 0)
                        Util.longToast(context, getText(R.string.updateok).toString());
                    else
                        Util.longToast(context, getText(R.string.fail).toString());
                }else {
                    long state = db.insertToDatabase(table,
                            new String[]{"name", "cnic", "phone", "address", "account_no","img"},
                            new String[]{user.getName(), user.getCnic(), user.getPhone(),
                                    user.getAddress(), user.getAccount_no(),user.getImg()});
                    if (state > 0)
                        Util.longToast(context, getText(R.string.success_add).toString());
                    else
                        Util.longToast(context, getText(R.string.fail).toString());
                }
                // Reached after either toast, so the caller gets RESULT_OK even when the write
                // reported failure.
                setResult(RESULT_OK);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * On API 23+ without write permission, this asks with code 3 and returns, leaving
         * onRequestPermissionsResult to continue. Otherwise it opens the crop screen with the same
         * arguments as that callback and finishes.
         */
        public void chooseImg(View view, FirmEntity user) {
            try {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                        return;
                    }
                    if (isEdit)
                        Util.intentObjectWithAndBundle(AddFirm.this, AddFirm.this, ImageCropGeneral.class, user, Util.bundleBool("firm", isFirm));
                    else
                        Util.intentBundle(AddFirm.this, AddFirm.this, ImageCropGeneral.class, Util.bundleBool("firm", isFirm));
                    Log.d("isupdasdjf", isEdit + " choose img");
                    finish();
                } else {
                    if (isEdit)
                        Util.intentObjectWithAndBundle(AddFirm.this, AddFirm.this, ImageCropGeneral.class, user, Util.bundleBool("firm", isFirm));
                    else
                        Util.intentBundle(AddFirm.this, AddFirm.this, ImageCropGeneral.class, Util.bundleBool("firm", isFirm));
                    Log.d("isupdasdjf", isEdit + " choose img");
                    finish();
                }
            } catch (Exception e) {

            }
        }
    }

}
