/*
 * Stand-in for the SmartImagePicker library's ImagePicker: asks the system for a picture (the
 * gallery, and the camera when asked), cuts it to the crop ratio it was given (centred) and hands
 * the picture's Uri to its listener. The calling screen passes its onActivityResult and
 * onRequestPermissionsResult on to handleActivityResult and handlePermission.
 */
package com.myhexaville.smartimagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePicker {

    public interface OnImagePickedListener {
        void onImagePicked(Uri imageUri);
    }

    private static final String TAG = "ImagePicker";
    private static final int PICK_IMAGE_REQUEST = 0x1F01;
    private static final int PERMISSION_REQUEST = 0x1F02;
    /**
     * Longest side a picked picture is decoded at.
     */
    private static final int MAX_SIDE = 2048;

    private final Activity activity;
    private final Fragment fragment;
    private final OnImagePickedListener listener;
    private int aspectX;
    private int aspectY;
    private boolean includeCamera;

    public ImagePicker(Activity activity, @Nullable Fragment fragment, OnImagePickedListener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * The picked picture is cut, centred, to aspectX:aspectY before it is handed on.
     */
    public ImagePicker setWithImageCrop(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        return this;
    }

    public void choosePicture(boolean includeCamera) {
        this.includeCamera = includeCamera;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
            if (fragment != null) {
                fragment.requestPermissions(permissions, PERMISSION_REQUEST);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST);
            }
            return;
        }

        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(gallery, null);
        if (includeCamera) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File cameraFile = cameraFile(activity);
            cameraFile.delete();
            try {
                Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", cameraFile);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (IllegalArgumentException e) {
                // No file provider for that path: the camera hands back a small picture instead.
                Log.w(TAG, "camera output", e);
            }
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        if (fragment != null) {
            fragment.startActivityForResult(chooser, PICK_IMAGE_REQUEST);
        } else {
            activity.startActivityForResult(chooser, PICK_IMAGE_REQUEST);
        }
    }

    public void handleActivityResult(int resultCode, int requestCode, Intent data) {
        if (requestCode != PICK_IMAGE_REQUEST || resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri picked = data != null ? data.getData() : null;
        Bitmap thumbnail = null;
        if (picked == null) {
            File cameraFile = cameraFile(activity);
            if (cameraFile.length() > 0) {
                picked = Uri.fromFile(cameraFile);
            } else if (data != null && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                thumbnail = (Bitmap) data.getExtras().get("data");
            } else {
                return;
            }
        }
        if (aspectX <= 0 || aspectY <= 0) {
            if (thumbnail == null) {
                listener.onImagePicked(picked);
                return;
            }
        } else {
            if (thumbnail == null) {
                thumbnail = decode(picked);
            }
            if (thumbnail == null) {
                listener.onImagePicked(picked);
                return;
            }
            thumbnail = cropCentre(thumbnail, aspectX, aspectY);
        }
        Uri saved = save(thumbnail);
        listener.onImagePicked(saved != null ? saved : picked);
    }

    public void handlePermission(int requestCode, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST || grantResults == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        choosePicture(includeCamera);
    }

    private static File cameraFile(Context context) {
        return new File(context.getFilesDir(), "imagepicker_camera.jpg");
    }

    @Nullable
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            Log.w(TAG, "decode " + uri, e);
            return null;
        }
    }

    private static Bitmap cropCentre(Bitmap source, int aspectX, int aspectY) {
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = (int) ((long) width * aspectY / aspectX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * aspectX / aspectY);
        }
        cropWidth = Math.max(cropWidth, 1);
        cropHeight = Math.max(cropHeight, 1);
        return Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    /**
     * Each picture gets its own file name, so a view shown the new Uri reloads it.
     */
    @Nullable
    private Uri save(Bitmap bitmap) {
        File file = new File(activity.getCacheDir(), "imagepicker_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return Uri.fromFile(file);
        } catch (Exception e) {
            Log.w(TAG, "save", e);
            return null;
        }
    }
}
