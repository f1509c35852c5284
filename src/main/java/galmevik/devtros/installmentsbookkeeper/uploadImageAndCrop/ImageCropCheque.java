/*
 * Lets the user pick and square-crop a cheque picture, saves it as a 300 by 300 PNG under a random
 * name and hands its path to AddCheque. In onCreate, checkEditOrAdd first reads the optional "obj"
 * extra, which decides whether an existing cheque is being edited. The picker is then launched,
 * its results reach it through the forwarded activity callbacks, and its callback fills imageView.
 * On save the bitmap is read back from imageView and written, and then either the updated entity
 * or just the path is forwarded.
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

import galmevik.devtros.installmentsbookkeeper.AddCheque;
import galmevik.devtros.installmentsbookkeeper.BaseActivity;
import galmevik.devtros.installmentsbookkeeper.PdfViewer;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;
import galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity;

public class ImageCropCheque extends BaseActivity {
    ImageView imageView;
    Button save;

    ImagePicker imagePicker ;
    /**
     * Filled from the "obj" extra by checkEditOrAdd; stays null when no such extra arrives.
     */
    ChequeEntity user=null;
    /**
     * Taken from the deserialized entity's own flag; false when there is no entity or the extras
     * cannot be read.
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
            // getExtras() is null when the intent carries no extras; the resulting exception is
            // caught, leaving user null and isEdit false.
            String json = getIntent().getExtras().getString("obj");
            if(json!=null){
                // The entity arrives as JSON text and Gson rebuilds it, so its edit flag chooses
                // the branch in onClickSave.
                user = new Gson().fromJson(json, ChequeEntity.class);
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
     * When editing, the whole entity goes to AddCheque carrying the new path. Otherwise only a
     * bundle with the path under "pic" is sent, even if an entity was read.
     */
    public void onClickSave(ChequeEntity user) {
        if(imageView.getDrawable() != null) {
            try {

                // path is null when writing failed, and then nothing is passed on.
                String path=covertBitmapToImage(100);
                if(path==null){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pic",path);
                // no entity is passed in when adding a new cheque
                if(user!=null){
                    user.setImg(path);
                }
                if(isEdit){
                    Util.intentObject(this,this, AddCheque.class,user);
                }else{
                    Util.intentBundle(this,this,AddCheque.class,bundle);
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
     * Returns the absolute path of the written file, or null after any failure, which is shown in
     * a toast and logged rather than thrown. A fresh UUID name means each save creates a new file
     * instead of overwriting one.
     */
    public String covertBitmapToImage(int quality) throws IOException {
        try {

            Bitmap bitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();

            // Forces 300 by 300; for example, a 900 by 900 crop shrinks to a third on each side.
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
                // Closing here releases the file before the early return, and a failing second
                // close is ignored.
                try { out.close(); } catch (IOException ignored) { }
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                String error = ex.getMessage();
                Log.e("hhhh",error);
                return null;

            }
        } catch(Throwable err){
            // Reached when the cast, the scaling or opening the file fails, for instance when the
            // drawable is not a BitmapDrawable; control falls through to return null.
            Toast.makeText(this, err.getMessage(), Toast.LENGTH_SHORT).show();
            String error = err.getMessage();
            Log.e("hhhh",error);

        }
        return null;
    }

}
