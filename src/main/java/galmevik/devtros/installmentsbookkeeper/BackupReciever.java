/*
 * Receives a broadcast and, for whatever intent arrives, only writes a debug log line tagged as a
 * backup; nothing else runs in onReceive.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import galmevik.devtros.installmentsbookkeeper.backup.RemoteBackup;

public class BackupReciever extends BroadcastReceiver {

    private RemoteBackup remoteBackup;

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("sdfsdfd", "backup");
    }
}
