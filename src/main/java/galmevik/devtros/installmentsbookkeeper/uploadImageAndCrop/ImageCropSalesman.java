/*
 * Handles the salesman picture: the user picks and crops an image, it is saved as a 300 by 300
 * PNG, and its path goes back to the salesman form. onCreate reads an optional SalesmanEntity from
 * the "obj" extra and then launches the picker, whose callback sets the image view. When save is
 * pressed, onClickSave turns that view into a file through covertBitmapToImage and opens
 * AddSalesman with the edited entity or with a bundle carrying the path. Picker activity and
 * permission results are routed through the two overrides.
 */
package galmevik.devtros.installmentsbookkeeper.uploadImageAndCrop;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.myhexaville.smartimagepicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import galmevik.devtros.installmentsbookkeeper.AddSalesman;
import galmevik.devtros.installmentsbookkeeper.BaseActivity;
import galmevik.devtros.installmentsbookkeeper.PdfViewer;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;
import galmevik.devtros.installmentsbookkeeper.entities.SalesmanEntity;

public class ImageCropSalesman extends BaseActivity {

    ImagePicker imagePicker;
    ImageView imageView;
    Button save;
    /**
     * Present only when an existing salesman arrived as JSON; adding a new one leaves it null.
     */
    SalesmanEntity user = null;
    /**
     * Set from the parsed entity, so it is true only when user is non-null.
     */
    boolean isEdit = false;
    boolean isFirm = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        // Reads the intent before the UI is wired, so the save handler sees the final mode.
        checkEditOrAdd();
        imageView = findViewById(R.id.activity_image_view_crop);
        save = findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {  @Override  public void onClick(View view) {  onClickSave(user);  }  });

        // On versions before M no runtime check is needed and the picker opens directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)  {
            // Without both storage permissions the activity closes with a message instead of
            // asking for them.
            if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)   {

                // The selected, cropped image reaches the view only through this callback;
                // onClickSave reads it from there.
                imagePicker = new ImagePicker(this, null, uri -> imageView.setImageURI(uri)).setWithImageCrop(50, 50);
                imagePicker.choosePicture(true);

            } else {
                Toast.makeText(this, R.string.please_allow_storage_permissions, Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            imagePicker = new ImagePicker(this,null, uri -> imageView.setImageURI(uri)).setWithImageCrop(50, 50);
            imagePicker.choosePicture(true);
        }

    }

    void checkEditOrAdd(){

        try {
            // No extras gives a null Bundle; the exception is caught, leaving user null and add
            // mode on.
            String object = getIntent().getExtras().getString("obj");
            if (object != null) {
                user = new Gson().fromJson(object, SalesmanEntity.class);
                // The entity decides the mode itself; a salesman whose flag is false is treated as
                // a new one.
                isEdit = user.getIsEdit();
                Log.d("elxkjdflg",""+isEdit+" object set");
            }
            else {
                isEdit = false;
            }
            Log.d("elxkjdflg",""+isEdit);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Forwarded so the picker can complete its flow; both depend on imagePicker being set in
     * onCreate.
     */
    @Override  public void onActivityResult(int requestCode, int resultCode, Intent data)   {  super.onActivityResult(requestCode, resultCode, data);  imagePicker.handleActivityResult(resultCode, requestCode, data); }
    @Override  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { super.onRequestPermissionsResult(requestCode, permissions, grantResults); imagePicker.handlePermission(requestCode, grantResults); }

    public void onClickSave(SalesmanEntity user) {
        // An empty view means no picture was chosen, so the activity closes with a notice.
        if(imageView.getDrawable()!=null) {
            try {
                String profilePath = covertBitmapToImage(100);
                // Null signals a failed write with its toast already shown; the screen stays open.
                if (profilePath == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pic", profilePath);
                // no entity when adding a new salesman
                if (user != null) {
                    user.setImg(profilePath);
                }
                Log.d("lkjlkj",""+profilePath);

                // Edit mode returns the entity with its image set to the new path; add mode passes
                // just the path as "pic".
                if (isEdit) {
                    Util.intentObject(this,this,AddSalesman.class,user);
                } else {
                    Util.intentBundle(this, this, AddSalesman.class, bundle);
                }
                // Finishing removes this screen so going back from the form skips it.
                finish();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            finish();
            Toast.makeText(this, R.string.No_picture_saved, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stretches the image view's bitmap to exactly 300 by 300, whatever its shape, and saves it as
     * PNG under a UUID-based name in the directory from PdfViewer.dirFileName, returning the
     * absolute path. Any throwable, including a drawable that is not a BitmapDrawable, is reported
     * by toast and log, and null is returned.
     */
    public String covertBitmapToImage(int quality) throws IOException {

        try {

            Bitmap icon = Bitmap.createScaledBitmap(((BitmapDrawable) imageView.getDrawable()).getBitmap(), 300, 300, true);
            String fileName = UUID.randomUUID().toString() + ".png";
            File imgPath = PdfViewer.dirFileName(this, fileName);
            FileOutputStream filoutput = new FileOutputStream(imgPath);

            Log.d("fileoutput12",imgPath.getAbsolutePath());
            try {
                // For PNG the quality value is ignored because the format is lossless.
                icon.compress(Bitmap.CompressFormat.PNG, quality, filoutput);
                filoutput.flush();
                filoutput.close();
                return imgPath.getAbsolutePath();

            } catch (Exception e) {
                try {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.e("hhhh", e.getMessage());
                } catch (Throwable t) {
                    filoutput.flush();
                    filoutput.close();
                    throw t;
                }
            } finally {
                filoutput.close();
            }
        }catch (Throwable w){
            Toast.makeText(this, w.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("hhhh", w.getMessage());
        }

      return null;
    }

}
