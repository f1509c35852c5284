/*
 * Lets the user pick and square-crop a customer picture, saves it as a 300 by 300 PNG under a
 * random name and hands its path to AddCustomer. onCreate first runs checkEditOrAdd, which turns
 * the optional "obj" extra into an entity and an edit flag. It then launches the picker, whose
 * results arrive through the forwarded activity callbacks and whose callback fills imageView.
 * Saving reads the bitmap back from imageView, writes it, and forwards either the updated entity
 * or only the path.
 */
package galmevik.devtros.installmentsbookkeeper.uploadImageAndCrop;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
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

import galmevik.devtros.installmentsbookkeeper.AddCustomer;
import galmevik.devtros.installmentsbookkeeper.BaseActivity;
import galmevik.devtros.installmentsbookkeeper.PdfViewer;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;
import galmevik.devtros.installmentsbookkeeper.entities.CustomEntity;

public class ImageCropCustomer extends BaseActivity {
    ImageView imageView;
    Button save;

    ImagePicker imagePicker ;
    /**
     * Set from the "obj" extra by checkEditOrAdd; remains null when that extra is absent.
     */
    CustomEntity user=null;
    /**
     * Copied from the deserialized entity; false when no entity arrives or reading the extras
     * fails.
     */
    boolean isEdit=false;
    boolean isFirm=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        checkEditOrAdd();
        imageView = findViewById(R.id.activity_image_view_crop);
        save = findViewById(R.id.save);


        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSave(user);
            }
        });



        // Only API 23 and later need runtime permission checks, so older devices open the picker
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                imagePicker = new ImagePicker(this, null, uri -> imageView.setImageURI(uri))
                        .setWithImageCrop(50, 50);
                imagePicker.choosePicture(true);

            } else {
                Toast.makeText(this, R.string.please_allow_storage_permissions, Toast.LENGTH_SHORT).show();

                finish();

            }
        }else {
            imagePicker = new ImagePicker(this, null, uri -> imageView.setImageURI(uri))
                    .setWithImageCrop(50, 50);
            imagePicker.choosePicture(true);
        }

    }
    void checkEditOrAdd(){
        try{
            // Without extras getExtras() returns null; the exception is caught, and user stays
            // null and isEdit false.
            String json = getIntent().getExtras().getString("obj");
            if(json!=null){
                // Gson rebuilds the entity from JSON text; its own edit flag picks the branch
                // taken when saving.
                user = new Gson().fromJson(json, CustomEntity.class);
                isEdit=user.getIsEdit();
                Log.d("elxkjdflg",isEdit+" object set");
            }else{
                isEdit=false;
            }
            Log.d("elxkjdflg",""+isEdit);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        imagePicker.handleActivityResult(resultCode, requestCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        imagePicker.handlePermission(requestCode, grantResults);
    }
    /**
     * Editing sends the entity itself, now holding the new path, to AddCustomer. Adding sends only
     * a bundle with the path under "pic", even if an entity was read.
     */
    public void onClickSave(CustomEntity user) {
        if(imageView.getDrawable() != null) {
            try {

                // path is null if the file could not be written; nothing is forwarded then.
                String path=covertBitmapToImage(100);
                if(path==null){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pic",path);
                // no entity is passed in when adding a new customer
                if(user!=null){
                    user.setImg(path);
                }
                if(isEdit){
                    Util.intentObject(this,this, AddCustomer.class,user);
                }else{
                    Util.intentBundle(this,this,AddCustomer.class,bundle);
                }
                finish();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            finish();
            Toast.makeText(this, R.string.No_picture_saved, Toast.LENGTH_LONG).show();

        }
    }
    /**
     * Gives back the absolute path of the new file, or null when anything fails; failures become a
     * toast and a log line, not an exception. Each call writes a new UUID-named file, so earlier
     * pictures are not overwritten.
     */
    public String covertBitmapToImage(int quality) throws IOException {
        try {

            Bitmap bitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();

            // Always 300 by 300; a 1200 by 1200 crop becomes a quarter of its size on each side.
            bitmap = bitmap.createScaledBitmap(bitmap,300,300,true);

            File dir = PdfViewer.dirFileName(this,UUID.randomUUID().toString() + ".png");



            FileOutputStream out = new FileOutputStream(dir);
            Log.d("fileoutput12",dir.getAbsolutePath());

            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
                out.flush();
                out.close();

                return dir.getAbsolutePath();
            } catch (Exception ex) {
                // Releases the file before returning null, ignoring an error from this second
                // close.
                try { out.close(); } catch (IOException ignored) { }
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                String error = ex.getMessage();
                Log.e("hhhh",error);
                return null;

            }
        } catch(Throwable err){
            // Covers failures before or while opening the stream, such as a drawable that is not a
            // BitmapDrawable; the method then returns null below.
            Toast.makeText(this, err.getMessage(), Toast.LENGTH_SHORT).show();
            String error = err.getMessage();
            Log.e("hhhh",error);

        }
        return null;
    }

}
