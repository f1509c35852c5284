/*
 * Screen for creating, editing or viewing a product record together with its list of key/value
 * attribute rows. checkEditOrAdd sets the mode from the intent first, and onCreate then uses the
 * resulting entity to load stored attribute rows into the layout. The layout calls
 * MyClickHandlers. Save writes the product to the products table and rewrites its attributes.
 * chooseImg hands the entity to the crop screen once storage permission is granted. onAddAttribute
 * and onDelete add and remove rows. The date field uses a shared Calendar that the picker dialog
 * edits and updateLabel formats.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.facebook.stetho.Stetho;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityAddProductBinding;
import galmevik.devtros.installmentsbookkeeper.entities.AttributeEntity;
import galmevik.devtros.installmentsbookkeeper.entities.ProductEntity;
import galmevik.devtros.installmentsbookkeeper.uploadImageAndCrop.ImageCropProduct;

public class AddProduct extends AppCompatActivity {
    ActivityAddProductBinding binding;
    MyClickHandlers handlers;
    /**
     * Entity bound to the form. checkEditOrAdd either deserializes it from the "obj" extra or
     * builds a fresh one, and Save, chooseImg and the permission callback all read it.
     */
    ProductEntity user;
    /**
     * Chooses update over insert in Save and turns on loading of stored attributes in onCreate. It
     * is copied from the entity's own edit flag, not from whether the extra is present.
     */
    boolean isEdit = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_product);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Stetho lets the app's database be inspected from Chrome developer tools while debugging.
        Stetho.initializeWithDefaults(this);

        handlers = new MyClickHandlers(this);
        binding.content.setHandlers(handlers);
        // Must run before the attribute loading below, which reads isEdit and user.getId().
        checkEditOrAdd();


        datePicker();
        List<AttributeEntity> listItems = new ArrayList<>();
        // Stored attributes are loaded in edit mode, and also when the "1" check from
        // Util.getBoolBundle holds. That is the same check that switches the screen to the details
        // view.
        if (isEdit || Util.getBoolBundle(this, "1")) {
            LinearLayout attributes = binding.content.attributesLayout;
            DatebaseHelper databaseHelper = new DatebaseHelper(this);
            // Selects the attributes rows whose product_id equals this product's id.
            Cursor cursor = databaseHelper.getWhere("attributes", "product_id", "" + user.getId());
            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    try {
                        AttributeEntity attributeEntity = new AttributeEntity();
                        attributeEntity.setId(cursor.getInt(cursor.getColumnIndex("id")));
                        attributeEntity.setKey(cursor.getString(cursor.getColumnIndex("key")));
                        attributeEntity.setValue(cursor.getString(cursor.getColumnIndex("value")));
                        View attView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate
                                (R.layout.attribute_layout, null);
                        // Inserting at getChildCount() - 1 keeps the layout's last child at the
                        // end. With one existing child the row goes to index 0; with three
                        // children it goes to index 2.
                        attributes.addView(attView, attributes.getChildCount() - 1);
                        listItems.add(attributeEntity);
                        Log.d("sdfsdfds", attributeEntity.getKey() + "," + attributeEntity.getValue());
                    } catch (Exception e) {
                        // A failing row is reported in a toast and skipped, and the loop moves on
                        // to the next cursor row.
                        Util.longToast(this, e.getMessage());
                    }
                }

            }

            // Second pass fills the rows' key and value fields. Child i is paired with listItems
            // entry i, so the views and the list must line up by index.
            int count = attributes.getChildCount();

            for (int i = 0; i < count; i++) {
                View view = attributes.getChildAt(i);
                EditText key = view.findViewById(R.id.key);
                EditText val = view.findViewById(R.id.value);

                AttributeEntity attributeEntity = listItems.get(i);
                key.setText(attributeEntity.getKey());
                val.setText(attributeEntity.getValue());
                Log.d("attributeupdate", count + ", " + i);
            }
            cursor.close();
            databaseHelper.close();
        }


    }

    /**
     * Sets user and isEdit from the intent and adjusts the button text and title to match. Any
     * exception is caught and printed, so only the steps after the failing one are skipped. For
     * example, in add mode with no extras at all, getExtras() is null and the "pic" lookup throws
     * after the entity is already bound.
     */
    void checkEditOrAdd() {
        try {

            if (getIntent().hasExtra("obj")) {
                Log.d("checkeditoradd", "edit");
                String objStr = getIntent().getExtras().getString("obj");

                user = new Gson().fromJson(objStr, ProductEntity.class);
                binding.setUser(user);
                // Save takes the update path only if the serialized entity itself carried the edit
                // flag.
                isEdit = user.isEdit();
                binding.content.btnAddCustomAdd.setText(R.string.update);
                getSupportActionBar().setTitle(R.string.update);

            } else {
                Log.d("checkeditoradd", "add");
                user = new ProductEntity();
                user.setEdit(false);
                isEdit = user.isEdit();

                // A new product starts with the value of Util.currentDate() as its creation date.
                user.setCreateDate(Util.currentDate());
                binding.setUser(user);


            }

            // Details view: the save button is removed and the title replaced, in either mode.
            if (Util.getBoolBundle(AddProduct.this, "1")) {
                binding.content.btnAddCustomAdd.setVisibility(View.GONE);
                getSupportActionBar().setTitle(R.string.details);
            }
            // A non-empty "pic" extra overrides the entity's image path, in both modes.
            String imgPath = getIntent().getExtras().getString("pic");
            if (!TextUtils.isEmpty(imgPath)) {
                user.setImg(imgPath);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Removes the row that holds the clicked view. The clicked view's direct parent must be the
     * row itself, a direct child of attributesLayout.
     */
    public void onDelete(View v) {
        binding.content.attributesLayout.removeView((View) v.getParent());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 3 matches the request in chooseImg. The crop screen opens only when access
        // was granted.
        if (requestCode == 3 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Util.intentObject(this, this, ImageCropProduct.class, user);
            finish();
        }
    }




    /**
     * Bulk-inserts 100 products rows, with the loop counter going into the code column, and closes
     * the helper once after the loop.
     */
    void testData() {
        DatebaseHelper databaseHelper = new DatebaseHelper(this);
        for (int i = 0; i < 100; i++) {
            databaseHelper.insertToDatabase("products",
                    new String[]{"img", "createDate", "code", "name"},
                    new String[]{"","2020-13-01", "" + i, "123", i + ""});


        }
        databaseHelper.close();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen; super still runs for every item.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Target of the layout's click bindings; context is the activity and is used only for toasts.
     */
    public class MyClickHandlers {
        Context context;

        private MyClickHandlers(Context context) {
            this.context = context;
        }

        /**
         * Persists the entity passed by the layout. An empty code stops the save before any
         * database call and shows the error on the code field. That return still passes through
         * finally, so the helper is closed on every path.
         */
        public void Save(View v, ProductEntity entity) {
            DatebaseHelper databaseHelper = new DatebaseHelper(AddProduct.this);
            long row = 0;
            try {




                Log.d("sdfsdf", entity.getCreateDate() + "," +
                        entity.getName() + "," + entity.getCode() + ","
                        + entity.getImg() + "," + entity.getQuantity() + "," + entity.getPurchaseprice());

                if (TextUtils.isEmpty(entity.getCode())) {
                    binding.content.code.setError(getText(R.string.empitycode).toString());
                    binding.content.code.requestFocus();
                    return;
                }


                // An update replaces the attribute set rather than comparing it. The product row
                // is updated by id, all of its attributes are deleted, and then every row now in
                // the layout is inserted again.
                if (isEdit) {

                    row = databaseHelper.update("products",
                            new String[]{"img", "createDate", "name", "code",
                                    "sale_price", "purchase_price", "quantity"},
                            new String[]{
                                    entity.getImg(), entity.getCreateDate(),
                                    entity.getName(), entity.getCode(),
                                    entity.getSaleprice(), entity.getPurchaseprice(), entity.getQuantity()},
                            "id", "" + entity.getId());

                    databaseHelper.deleteRow("attributes", "product_id", "" + entity.getId());
                    LinearLayout attributes = binding.content.attributesLayout;
                    int count = attributes.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View attView = attributes.getChildAt(i);
                        EditText key = attView.findViewById(R.id.key);
                        EditText val = attView.findViewById(R.id.value);
                        // Key and value text are passed as they are, empty fields included.
                        String k = key.getText().toString();
                        String v1 = val.getText().toString();
                        databaseHelper.insertToDatabase("attributes", new String[]{"key", "value", "product_id"},
                                new String[]{k, v1, "" + entity.getId()});

                        Log.d("attributeupdate", count + ", " + i);

                    }
                    // The toast reflects only the product update count; the attribute writes do
                    // not affect it.
                    if (row > 0) {
                        Util.longToast(context, getText(R.string.updateok).toString());
                    } else {
                        Util.longToast(context, getText(R.string.fail).toString());
                    }
                } else {

                    // The row id returned here becomes the product_id of every attribute inserted
                    // below.
                    long product_id = databaseHelper.insertToDatabase("products",
                            new String[]{"img", "createDate", "name", "code",
                                    "sale_price", "purchase_price", "quantity"},
                            new String[]{
                                    entity.getImg(), entity.getCreateDate(),
                                    entity.getName(), entity.getCode(),
                                    entity.getSaleprice(), entity.getPurchaseprice(), entity.getQuantity()});

                    LinearLayout attributes = binding.content.attributesLayout;
                    int count = attributes.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view = attributes.getChildAt(i);
                        EditText key = view.findViewById(R.id.key);
                        EditText val = view.findViewById(R.id.value);
                        String k = key.getText().toString();
                        String v1 = val.getText().toString();
                        databaseHelper.insertToDatabase("attributes", new String[]{"key", "value", "product_id"},
                                new String[]{k, v1, "" + product_id});

                    }
                    if (product_id > 0) {
                        Util.longToast(context, getText(R.string.success_add).toString());
                    } else {
                        Util.longToast(context, getText(R.string.fail).toString());
                    }


                }

                // Reached after either branch, whatever the write result was. An exception thrown
                // earlier skips it and keeps the screen open.
                setResult(RESULT_OK);
                finish();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                databaseHelper.close();
            }


        }


        /**
         * Opens the crop screen with the entity and finishes this activity. On API 23 and later
         * without storage write permission, it only requests the permission with code 3, and
         * onRequestPermissionsResult opens the crop screen once it is granted. Exceptions are
         * swallowed.
         */
        public void chooseImg(View v, ProductEntity user) {
            try {


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else {
                    if (isEdit) {
                        Util.intentObject(AddProduct.this, AddProduct.this, ImageCropProduct.class, user);
                    } else {
                        Util.intentObject(AddProduct.this, AddProduct.this, ImageCropProduct.class, user);
                    }
                    finish();
                }


            }catch (Exception e){

            }

        }


        public void onAddAttribute(View v, ProductEntity user) {
            LinearLayout attributes = binding.content.attributesLayout;

            // new row goes in front of the layout's last child
            View attView = ((LayoutInflater) AddProduct.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate
                    (R.layout.attribute_layout, null);
            attributes.addView(attView, attributes.getChildCount() - 1);
        }




    }


    /**
     * Holds the picked date between dialogs. It starts at the current time, and each new dialog
     * opens on the fields it last received.
     */
    final Calendar myCalendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener()
    {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // monthOfYear is zero-based like Calendar.MONTH, so it is stored without adjustment.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };

    void datePicker()
    {
        binding.content.createDate.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                new DatePickerDialog(AddProduct.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }

        });
    }

    private void updateLabel()
    {

        // Locale.US keeps the digits ASCII whatever the device language; a zero-based month 0
        // prints as 01.
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        binding.content.createDate.setText(sdf.format(myCalendar.getTime()));

    }

}
