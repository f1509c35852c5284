/*
 * Positive-button handler for the delete confirmation dialog: a click passes the list position
 * captured at construction to deleteCustom on the archives screen.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final MainActivityArchives archives;
    final int position;

    ConfirmDeleteListener(MainActivityArchives archives, int position) {
        this.archives = archives;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
            archives.deleteCustom(position);
    }
}
