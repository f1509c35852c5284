/*
 * Lets the user pick and square-crop a firm picture, stores it as a 300 by 300 PNG under a random
 * name and forwards the path to AddFirm together with a "firm" flag. onCreate reads that flag and
 * the optional "obj" entity before launching the picker. The picker's results arrive through the
 * forwarded activity callbacks and end up in imageView. Saving reads the bitmap back from
 * imageView, writes the file and opens AddFirm with the bundle, plus the updated entity when
 * editing.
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

import galmevik.devtros.installmentsbookkeeper.AddFirm;
import galmevik.devtros.installmentsbookkeeper.BaseActivity;
import galmevik.devtros.installmentsbookkeeper.PdfViewer;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;
import galmevik.devtros.installmentsbookkeeper.entities.FirmEntity;

public class ImageCropGeneral extends BaseActivity {
    ImageView imageView;
    Button save;
    ImagePicker imagePicker ;
    /**
     * Starts as an empty entity rather than null, so setImg in onClickSave always has a target;
     * checkEditOrAdd replaces it when "obj" is present.
     */
    FirmEntity user=new FirmEntity();
    boolean isEdit=false;
    boolean isFirm=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        // Read before anything else and passed on unchanged under "firm" in the bundle sent to
        // AddFirm.
        isFirm = Util.getBoolBundle(this,"firm");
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
            // When the intent has no extras this throws and is caught, so user keeps the empty
            // entity and isEdit stays false.
            String json = getIntent().getExtras().getString("obj");
            if(json!=null){
                // The firm entity arrives as JSON text; its own edit flag decides whether the
                // entity is forwarded along with the bundle.
                user = new Gson().fromJson(json, FirmEntity.class);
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
     * Both branches send the bundle with "pic" and "firm"; editing also sends the entity, whose
     * image is now the new path. Any exception here is only logged, and the screen stays open.
     */
    public void onClickSave(FirmEntity user) {
        if(imageView.getDrawable() != null) {
            try {


                // Null means the write failed and was already reported, so nothing is forwarded.
                String pic=covertBitmapToImage(100);
                if(pic==null){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pic",pic);
                bundle.putBoolean("firm",isFirm);
                Log.d("picpath",pic);
                user.setImg(pic);
                if(isEdit){

                    Util.intentObjectWithAndBundle(this,this, AddFirm.class,user,bundle);
                }else{

                    Util.intentBundle(this,this, AddFirm.class,bundle);
                }
                finish();


            } catch (Exception e) {
                Log.d("onClickSave",e.getMessage());
            }
        }else{
            finish();
            Toast.makeText(this, R.string.No_picture_saved, Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Returns the absolute path of a newly written, UUID-named PNG, or null once a failure has
     * been shown in a toast and logged. Nothing is thrown to the caller.
     */
    public String covertBitmapToImage(int quality) throws IOException {
        try {

            Bitmap bitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();

            // Produces exactly 300 by 300; a 600 by 600 crop is halved on each side.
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
                // Frees the file before returning null; an error from this second close is
                // ignored.
                try { out.close(); } catch (IOException ignored) { }
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();

                Log.e("hhhh",ex.getMessage());
                return null;

            }
        } catch(Throwable err){
            // Catches failures before the write, such as the cast of a drawable that is not a
            // BitmapDrawable, and then falls through to return null.
            Toast.makeText(this, err.getMessage(), Toast.LENGTH_SHORT).show();

            Log.e("hhhh",err.getMessage());

        }
        return null;
    }

}
