/*
 * Backs up, restores and shares database files with a .db suffix on external storage through
 * AlertDialogs. performBackup asks for a file name prefilled with the current time and hands the
 * resulting path to DatebaseHelper.backup. performRestore and share both choose a folder under the
 * external storage root, list its .db files and act on the one the user taps: restore imports it
 * and restarts the app, while share passes it to Util.share. Each entry point first calls
 * Permissions.verifyStoragePermissions. The list dialogs index the File array by the tapped
 * adapter position, so both must be filled in the same order.
 */
package galmevik.devtros.installmentsbookkeeper.backup;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Date;

import galmevik.devtros.installmentsbookkeeper.BaseActivity;
import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.Permissions;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;

public class LocalBackup {
    /**
     * Used only by performRestore; the static methods take their Activity as a parameter.
     */
    public Activity activity;

    /**
     * Stores the activity that performRestore uses for dialogs, toasts and resource lookups.
     */
    public LocalBackup(Activity activity) {
        this.activity = activity;
    }
    /**
     * Shows a naming dialog and, on Save, writes a backup to backupDir plus the trimmed name plus
     * ".db". backupDir is joined without adding a separator, so it must end with one: backupDir
     * "/storage/App/" and input " monthly " give "/storage/App/monthly.db". The folder created
     * below is built from app_name and does not depend on backupDir.
     */
    public static void performBackup(final Activity activity, final DatebaseHelper datebaseHelper, final String backupDir) {
        Permissions.verifyStoragePermissions(activity);
        // The folder is named after the app_name string and sits directly under the external
        // storage root.
        String baseDir = android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name);

        File appDir = new File(baseDir);
        // create folder if not present
        if (!appDir.exists()) {
            // If the folder is missing and cannot be created, a toast is shown and the naming
            // dialog never appears.
            if (!appDir.mkdirs()) {
                Toast.makeText(activity, R.string.UnableToCreateDirectory, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The dialog is only shown here and the backup runs later in the Save callback, so
        // performBackup returns before any file is written.
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(R.string.backupName);
        final EditText editText = new EditText(activity);
        // Prefills the name with the current time to the second, so accepting the suggestion gives
        // a different name for each second.
        String dateString = new SimpleDateFormat("dd-MM-yyy-HH-mm-ss").format(new Date());
        editText.setText(dateString);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        alert.setView(editText);
        editText.setHint(R.string.Type_name);

        alert.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String value = editText.getText().toString();
                // A name made only of spaces is rejected with a toast and nothing is written; both
                // the check and the path use the trimmed text.
                if (!value.trim().isEmpty())
                    datebaseHelper.backup(backupDir + value.trim() + ".db");
                else
                    Toast.makeText(activity, R.string.name_datebase_not_correct, Toast.LENGTH_LONG).show();
            }
        });

        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        alert.show();
    }
    /**
     * Lets the user pick a .db file, replaces the database with it through importDB, then restarts
     * the app. The branches for SDK below 28 and for 28 or above run identical steps, so a change
     * to one must be copied to the other.
     */
    public void performRestore(final DatebaseHelper datebaseHelper) {
        Permissions.verifyStoragePermissions(activity);
        int version = Build.VERSION.SDK_INT;
        if (version < 28) {
            String baseDir;
            //use the app_name folder if it exists and is not empty
            if(new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name)).exists() && new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name)).listFiles() != null && new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name)).listFiles().length > 0){
                baseDir = android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name);
            }else {
                //otherwise fall back to the app_name_free folder
                baseDir = android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name_free);
            }

            File dir = new File(baseDir);
            // The fallback path is used without its own existence check, so this test is what
            // catches the case where neither folder exists.
            if (dir.exists()) {
                FilenameFilter filter = new FilenameFilter() {
                    // The suffix test is case sensitive, so a file named backup.DB is not listed.
                    public boolean accept(File dir, String name) {
                        //return only files with DB extension
                        return name.endsWith(".db");
                    }
                };
                // listFiles returns null when the directory cannot be read. That null becomes an
                // empty array, so the length check below shows the no_datebase toast instead of
                // failing.
                final File[] files = dir.listFiles(filter) != null ? dir.listFiles(filter) : new File[0];

                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
                // Names are added in array order, so the position passed to onClick as which is
                // also the index into files.
                for (File file : files) {
                    adapter.add(file.getName());
                }

                if (files.length > 0) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                    alert.setTitle(R.string.restore);
                    alert.setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                // The empty listener still closes the dialog, because an
                                // AlertDialog dismisses itself when one of its buttons is clicked.
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            }
                    );
                    alert.setAdapter(adapter, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // The restart happens only after importDB returns. If
                                        // importDB throws, the restart is skipped and an
                                        // UnableToRestore toast appears instead.
                                        datebaseHelper.importDB(files[which].getPath());
                                        BaseActivity.closeAppAndRestart(activity);
                                    } catch (Exception e) {
                                        Toast.makeText(activity, R.string.UnableToRestore, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                    );
                    alert.show();
                } else {
                    Toast.makeText(activity, R.string.no_datebase, Toast.LENGTH_LONG).show();
                }
            } else {
                // Shown when the chosen folder does not exist; after the fallback, that folder is
                // app_name_free.
                Toast.makeText(activity, R.string.BackupFolderNotPresent, Toast.LENGTH_SHORT).show();
            }
        } else {

            // Same folder choice, .db listing and restore steps as the branch for SDK below 28.
            String baseDir;
            //use the app_name folder if it exists and is not empty
            if(new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name)).exists() && new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name)).listFiles() != null && new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name)).listFiles().length > 0){
                baseDir = android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name);
            }else {
                //otherwise fall back to the app_name_free folder
                baseDir = android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name_free);
            }

            File dir = new File(baseDir);
            if (dir.exists()) {
                FilenameFilter filter = new FilenameFilter() {
                    public boolean accept(File dir, String name) {
                        //return only files with DB extension
                        return name.endsWith(".db");
                    }
                };
                // The file list is read once, so a file added to the folder while the dialog is
                // open is not offered.
                final File[] files = dir.listFiles(filter) != null ? dir.listFiles(filter) : new File[0];

                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
                for (File file : files) {
                    adapter.add(file.getName());
                }

                if (files.length > 0) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                    alert.setTitle(R.string.restore);
                    alert.setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            }
                    );
                    alert.setAdapter(adapter, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // As in the branch above, the restart runs only when the
                                        // import completes without an exception.
                                        datebaseHelper.importDB(files[which].getPath());
                                        BaseActivity.closeAppAndRestart(activity);
                                    } catch (Exception e) {
                                        Toast.makeText(activity, R.string.UnableToRestore, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                    );
                    alert.show();
                } else {
                    Toast.makeText(activity, R.string.no_datebase, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(activity, R.string.BackupFolderNotPresent, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Static counterpart of performRestore, with the same folder choice and .db listing, but
     * tapping a file passes its path to Util.share instead of importing it. The dialog title and
     * the failure toast reuse the restore and UnableToRestore strings. The two SDK branches are
     * again identical.
     */
    public static void share(final DatebaseHelper datebaseHelper, final Activity activity) {
        Permissions.verifyStoragePermissions(activity);
        int version = Build.VERSION.SDK_INT;
        if (version < 28) {
            String baseDir;
            //use the app_name folder if it exists and is not empty
            if(new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name)).exists() && new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name)).listFiles() != null && new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name)).listFiles().length > 0){
                baseDir = android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name);
            }else {
                //otherwise fall back to the app_name_free folder
                baseDir = android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name_free);
            }

            File dir = new File(baseDir);
            if (dir.exists()) {
                FilenameFilter filter = new FilenameFilter() {
                    public boolean accept(File dir, String name) {
                        //return only files with DB extension
                        return name.endsWith(".db");
                    }
                };
                final File[] files = dir.listFiles(filter) != null ? dir.listFiles(filter) : new File[0];

                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
                // Array order again matches adapter order, which the tap handler relies on when it
                // reads files[which].
                for (File file : files) {
                    adapter.add(file.getName());
                }

                if (files.length > 0) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                    alert.setTitle(R.string.restore);
                    alert.setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            }
                    );
                    alert.setAdapter(adapter, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // Any exception from Util.share is caught and reported
                                        // with a toast, and the list dialog is not reopened.
                                        Util.share(activity, files[which].getPath());
                                    } catch (Exception e) {
                                        Toast.makeText(activity, R.string.UnableToRestore, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                    );
                    alert.show();
                } else {
                    Toast.makeText(activity, R.string.no_datebase, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(activity, R.string.BackupFolderNotPresent, Toast.LENGTH_SHORT).show();
            }
        } else {

            // Same steps as the branch for SDK below 28.
            String baseDir;
            //use the app_name folder if it exists and is not empty
            if(new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name)).exists() && new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name)).listFiles() != null && new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name)).listFiles().length > 0){
                baseDir = android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name);
            }else {
                //otherwise fall back to the app_name_free folder
                baseDir = android.os.Environment.getExternalStorageDirectory().toString() + File.separator + activity.getResources().getString(R.string.app_name_free);
            }

            File dir = new File(baseDir);
            if (dir.exists()) {
                FilenameFilter filter = new FilenameFilter() {
                    public boolean accept(File dir, String name) {
                        //return only files with DB extension
                        return name.endsWith(".db");
                    }
                };
                final File[] files = dir.listFiles(filter) != null ? dir.listFiles(filter) : new File[0];

                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
                for (File file : files) {
                    adapter.add(file.getName());
                }

                if (files.length > 0) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                    alert.setTitle(R.string.restore);
                    alert.setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            }
                    );
                    alert.setAdapter(adapter, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // The path of the tapped file is shared as it is, and
                                        // nothing is imported or restarted.
                                        Util.share(activity, files[which].getPath());
                                    } catch (Exception e) {
                                        Toast.makeText(activity, R.string.UnableToRestore, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                    );
                    alert.show();
                } else {
                    Toast.makeText(activity, R.string.no_datebase, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(activity, R.string.BackupFolderNotPresent, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
