/*
 * Negative-button handler for the delete confirmation dialog: a click only cancels the dialog, so
 * the archived customer stays as it is.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.content.DialogInterface;

// cancel delete
class CancelDeleteListener implements DialogInterface.OnClickListener {
    final MainActivityArchives archives;

   CancelDeleteListener(MainActivityArchives archives) {
        this.archives = archives;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
    }
}
