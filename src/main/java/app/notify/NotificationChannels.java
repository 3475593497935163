/*
 * Registers the app's five notification channels, with ids critical, importance, default, low and
 * media, at falling importance levels; other code posts to these ids, such as the progress notice
 * on importance.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.zensalio.txsystem.R;

import java.util.Arrays;
import java.util.List;

public class NotificationChannels {
    public static void createChannels(Context context) { //only for Android 8.0+ to create Notification Channels
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, and in that case nothing is registered.
        if (notificationManager == null) {
            return;
        }
        // Channels exist only from API 26; on older versions the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mediaChannel = new NotificationChannel("media", context.getString(R.string.channel_media), NotificationManager.IMPORTANCE_DEFAULT);
            // A null sound and a null vibration pattern keep media notices silent at any
            // importance.
            mediaChannel.setSound(null, null);
            mediaChannel.setVibrationPattern(null);
            List<NotificationChannel> channels = Arrays.asList(
                    new NotificationChannel("critical", context.getString(R.string.channel_critical), NotificationManager.IMPORTANCE_HIGH),
                    new NotificationChannel("importance", context.getString(R.string.channel_importance), NotificationManager.IMPORTANCE_DEFAULT),
                    new NotificationChannel("default", context.getString(R.string.channel_default), NotificationManager.IMPORTANCE_LOW),
                    new NotificationChannel("low", context.getString(R.string.channel_low), NotificationManager.IMPORTANCE_MIN),
                    mediaChannel);
            // Calling this again with the same ids does not reset the channels, because Android
            // keeps the user's changes to an existing channel.
            notificationManager.createNotificationChannels(channels);
        }
    }
}
