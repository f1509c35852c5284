package galmevik.devtros.installmentsbookkeeper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/**
 * Asks for runtime permissions in groups and never checks the result itself.
 */
public class Permissions{
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static String[] PERMISSIONS_READ_CONTACTS = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.CALL_PHONE
    };
    /**
     * Checks if the app has permission to write to device storage
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permissionWrite = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionRead = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Both storage permissions are requested whenever either one is missing. The answer comes
        // back under request code 2.
        if (permissionWrite != PackageManager.PERMISSION_GRANTED || permissionRead !=PackageManager.PERMISSION_GRANTED  ) {
            ActivityCompat.requestPermissions(activity,
                    PERMISSIONS_STORAGE,
                    2
            );
        }
    }

    public static void verifyReadContacts(Activity activity) {
        // Check if we have contacts and call permissions
        int permissionContacts = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS);
        int permissionCallPhone = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);


        // Contacts and call permissions are requested together. The answer comes back under
        // request code 3.
        if ( permissionContacts !=PackageManager.PERMISSION_GRANTED || permissionCallPhone !=PackageManager.PERMISSION_GRANTED ) {
            ActivityCompat.requestPermissions(activity,
                            PERMISSIONS_READ_CONTACTS,
                    3);
        }
    }

}
