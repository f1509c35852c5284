/*
 * Keeps the Activity given to its constructor and has no other behaviour.
 */
package galmevik.devtros.installmentsbookkeeper.backup;

import android.app.Activity;

public class RemoteBackup {
    private Activity activity;

    public RemoteBackup(Activity activity) {
        this.activity = activity;
    }
}
