package galmevik.devtros.installmentsbookkeeper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static helpers for the app folder on external storage, where reports, backups and the report
 * logo are written.
 */
public class FileUtils {

    /**
     * The app folder, named after app_name on external storage, created when missing. The path
     * ends with a separator, so callers append a file name to it. It is the same folder that
     * PdfViewer.dirFileName and the FileProvider use from Android N on.
     */
    public static String getAppPath(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory()
                + File.separator + context.getResources().getString(R.string.app_name) + File.separator);
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            Log.e("FileUtils", "" + e.getMessage());
        }
        return dir.getPath() + File.separator;
    }

    /**
     * Copies the content behind uri into the app folder, keeping the source's file name (with the
     * prefix "restore_", so an existing file of the same name is never the target), and returns
     * the copy.
     */
    public static File saveFileIntoExternalStorageByUri(Context context, Uri uri) throws IOException {
        String name = getFileName(context, uri);
        File file = new File(getAppPath(context), "restore_" + name);

        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        OutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    /**
     * True when the file name ends with "." and one of the extensions, in any letter case.
     */
    public static boolean checkFileExtension(File file, String[] extensions) {
        if (file == null || extensions == null) {
            return false;
        }
        String name = file.getName().toLowerCase();
        for (String extension : extensions) {
            if (extension != null && name.endsWith("." + extension.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The display name the provider gives for uri, else the last segment of its path.
     */
    private static String getFileName(Context context, Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (Exception e) {
                Log.e("FileUtils", "" + e.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "file";
        }
        // A path segment may still hold folders; only the last part is kept.
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
