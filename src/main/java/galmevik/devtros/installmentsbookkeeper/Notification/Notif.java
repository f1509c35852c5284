/*
 * Builds and posts one notification. On API 26 and up it first registers the channel. It then
 * wraps an intent for MoreThanMonth in a PendingIntent and composes the text from a string
 * resource and the static late count. The result goes to NotificationManager under the fixed id
 * NOTIFICATION_ID_1, so a later post replaces the earlier one.
 */
package galmevik.devtros.installmentsbookkeeper.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import galmevik.devtros.installmentsbookkeeper.MainActivity;
import galmevik.devtros.installmentsbookkeeper.MoreThanMonth;
import galmevik.devtros.installmentsbookkeeper.R;

/**
 * Posts the late-customers notification. The count shown is MainActivity.numberCustomLate, and
 * tapping the notification opens MoreThanMonth. Posting again under the same id replaces the
 * earlier notification, and MainActivity cancels it by NOTIFICATION_ID_1 when nobody is late.
 */
public class Notif {

    public static final int NOTIFICATION_ID_1 = 1;
    /**
     * Each post is tied to this channel; a different id would make notiTime register a separate
     * channel, and settings the user made on the old one would not apply.
     */
    static final String CHANNEL_ID = "late_customers";

    Context context;

    public Notif(Context context) {
        this.context = context;
    }

    public void notiTime(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null)
            return;

        // From API 26 a notification is dropped unless its channel exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps the user's settings for it, so this can
            // run on every post.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getText(R.string.notif_channel_late), NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(context, MoreThanMonth.class);
        // NEW_TASK allows the start from a context that is not an activity; CLEAR_TOP removes
        // activities stacked above an open MoreThanMonth.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT reuses the PendingIntent for request code NOTIFICATION_ID_1 and
        // refreshes its extras; FLAG_IMMUTABLE exists only from API 23, hence the version check.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            flags |= PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID_1, intent, flags);

        // The count is read when the notification is built, so numberCustomLate must be updated
        // before the call; with 3 late customers the text ends in " 3".
        String text = context.getText(R.string.notif_late_customers) + " " + MainActivity.numberCustomLate;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_info_black_24dp)
                .setContentTitle(context.getText(R.string.LatePayment))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // Posting under the same id replaces any visible notification instead of adding a second
        // one.
        manager.notify(NOTIFICATION_ID_1, builder.build());
    }
}
