/*
 * Posts and clears the app's ongoing progress notification through a lazily created singleton.
 * show builds a notice on the importance channel under the fixed id 1, so each call replaces the
 * previous one, and cancel removes every notice the app has shown, not only that one.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.zensalio.txbase.common.util.FilePathUtils;
import com.zensalio.txsystem.R;

public class NotificationHelper {
    /**
     * The action strings are the package name plus a suffix, which keeps them unique to this app.
     */
    public static final String actionPrefix = FilePathUtils.getPackageName();
    public static final String actionSimple = actionPrefix + ".ACTION_SIMPLE";
    public static final String actionProgress = actionPrefix + ".ACTION_PROGRESS";
    /**
     * volatile lets the unlocked first check see a fully constructed instance.
     */
    private static volatile NotificationHelper instance = null;

    private NotificationHelper() {
    }

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    public void cancel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    public void show(Context context, String title, int progress, PendingIntent pendingIntent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Progress is out of 100: a progress of 40 shows "40%" with the bar at 40/100.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "importance")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(String.valueOf(progress) + "%")
                .setOngoing(true)
                .setShowWhen(false)
                .setContentIntent(pendingIntent)
                .setProgress(100, progress, false);
        Notification notification = builder.build();
        notificationManager.notify(1, notification);
    }
}
