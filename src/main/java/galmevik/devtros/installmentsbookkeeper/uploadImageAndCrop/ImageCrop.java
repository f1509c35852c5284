/*
 * Lets the user pick and square-crop a picture, then stores it as a 300 by 300 PNG named
 * logo_report.png and opens the settings screen. onCreate checks storage permissions and launches
 * the picker. The picker's results come back through onActivityResult and
 * onRequestPermissionsResult, and its callback puts the chosen image into imageView. The save
 * button reads the bitmap back out of imageView, so saving does something only once a picture is
 * shown there.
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

import com.myhexaville.smartimagepicker.ImagePicker;

import java.io.FileOutputStream;
import java.io.IOException;

import galmevik.devtros.installmentsbookkeeper.BaseActivity;
import galmevik.devtros.installmentsbookkeeper.PdfViewer;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingsActivity;

public class ImageCrop extends BaseActivity {
    ImageView imageView;
    Button save;

    ImagePicker imagePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);


        imageView = findViewById(R.id.activity_image_view_crop);
        save = findViewById(R.id.save);


        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSave();
            }
        });

        // Runtime permission checks exist only from API 23; older devices get storage access at
        // install, so the picker opens straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The callback shows the cropped image, and a 50:50 ratio makes the crop square.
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
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker gets its image back only through this call, so it must stay forwarded for
        // imageView to be filled.
        imagePicker.handleActivityResult(resultCode, requestCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        imagePicker.handlePermission(requestCode, grantResults);
    }
    /**
     * When no image was picked the screen just closes. After a successful write it closes and
     * opens SettingsActivity; if writing throws, the stack trace is printed and the screen stays
     * open.
     */
    public void onClickSave() {
        if(imageView.getDrawable() != null) {
            try {


                covertBitmapToImage(100);
                Toast.makeText(this, R.string.photo_saved_successfully, Toast.LENGTH_SHORT).show();
                finish();
                Intent intent = new Intent(this,SettingsActivity.class);
                startActivity(intent);


            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            finish();
            Toast.makeText(this, R.string.No_picture_saved, Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * The fixed name means each save replaces the previous logo. A write failure is shown, logged
     * and rethrown; the outer catch then shows and logs it again and wraps any error, such as a
     * drawable that is not a BitmapDrawable, in an IOException.
     */
    public void covertBitmapToImage(int quality) throws IOException {


        try {


            Bitmap bitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();

            // Scales to exactly 300 by 300 whatever the source size; for example, a 600 by 600
            // crop is halved on each side.
            bitmap = bitmap.createScaledBitmap(bitmap,300,300,true);


            FileOutputStream out = new FileOutputStream(PdfViewer.dirFileName(this,"logo_report.png"));

            try {
                // PNG is lossless, so the quality value does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
                out.flush();
                out.close();

            } catch (Exception ex) {
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                String error = ex.getMessage();
                Log.e("hhhh",error);
                throw ex;
            } finally {
                out.close();
            }
        } catch(Throwable err){
            Toast.makeText(this, err.getMessage(), Toast.LENGTH_SHORT).show();
            String error = err.getMessage();
            Log.e("hhhh",error);
            throw new IOException(err);
        }
    }

}
