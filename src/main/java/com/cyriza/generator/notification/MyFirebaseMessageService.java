/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open
 * MainActivity. A message with a notification payload is shown through a custom RemoteViews layout
 * under the fixed id 0, so each such message replaces the one before it. A message whose data map
 * has a post_id builds a separate notification on a channel named after the app. That notification
 * carries the parsed ids, title and link as Intent extras, and it may download a large image to
 * show in expanded form. One message can take both paths and post two notifications.
 */
package com.cyriza.generator.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.cyriza.generator.Activity.MainActivity;
import com.cyriza.generator.R;
import com.cyriza.generator.Utils.ApiHost;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import compat.ChannelHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessageService extends FirebaseMessagingService
{
    @Override
    public final void onNewToken(String token) {
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage)
    {

        if (remoteMessage.getNotification() != null)
        {
            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP brings an existing MainActivity to the front instead of stacking a new
            // copy on it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            // Request code 0 makes each notification-payload message reuse the same PendingIntent,
            // and FLAG_UPDATE_CURRENT refreshes it in place.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flag);


            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel");

            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round);

            notificationBuilder.setAutoCancel(true);
            // Alternating off/on durations in milliseconds: wait 1000, buzz 1000, wait 1000, and
            // so on.
            notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            notificationBuilder.setOnlyAlertOnce(true);

            notificationBuilder.setContentIntent(pendingIntent);

            // The title and body are placed into the custom push_notification layout, not into the
            // standard content title and text.
            RemoteViews contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.push_notification);
            contentView.setTextViewText(R.id.title, title);
            contentView.setTextViewText(R.id.message, message);
            contentView.setImageViewResource(R.id.icon, R.mipmap.ic_launcher_round);
            notificationBuilder.setContent(contentView);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // Notification channels exist only from Android 8.0 (API 26), so channels are created
            // only on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                ChannelHelper.getID();
                notificationManager.createNotificationChannel(ChannelHelper.createDefaultChannel());
            }

            // The fixed id 0 means a newer notification-payload message overwrites the one already
            // shown.
            notificationManager.notify(0, notificationBuilder.build());

        }

        if (remoteMessage.getData().size() > 0)
        {
            Map<String, String> data = remoteMessage.getData();

            Log.d("onMessageFirebase: ", remoteMessage.getData().toString());
            // Data messages without a post_id are logged and otherwise ignored.
            if (data.getOrDefault("post_id", null) != null) {
                String unique_id = data.getOrDefault("unique_id", null);
                String title = data.getOrDefault("title", null);
                String message = data.getOrDefault("message", null);
                String big_image = data.getOrDefault("big_image", null);
                String link = data.getOrDefault("link", null);
                String post_id = data.getOrDefault("post_id", null);

                // For example, "42" becomes 42, while a missing or non-numeric value such as "abc"
                // becomes 0.
                long uniqueId = parseId(unique_id);
                long postId = parseId(post_id);
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("unique_id", uniqueId);
                intent.putExtra("post_id", postId);
                intent.putExtra("title", title);
                intent.putExtra("link", link);
                // setFlags replaces any earlier flags; CLEAR_TOP is then added on top of NEW_TASK
                // and CLEAR_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // The cast keeps only the low 32 bits of the millisecond clock, so the value can
                // be negative. It gives each PendingIntent its own request code, which stops the
                // extras of one post from overwriting another's.
                int notificationId = (int) System.currentTimeMillis();
                PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);


                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                String channelName = getApplicationContext().getString(R.string.app_name);
                // The channel id is the app_name string, the same id used to create the channel
                // below.
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelName);
                notificationBuilder.setAutoCancel(true);

                notificationBuilder.setDefaults(Notification.DEFAULT_ALL);

                notificationBuilder.setWhen(System.currentTimeMillis());

                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round);

                // The large icon is decoded from resources each time a message arrives.
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(message);
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(message);
                notificationBuilder.setStyle(bigTextStyle);
                notificationBuilder.setContentIntent(pendingIntent);

                notificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH);

                notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

                notificationBuilder.setVibrate(new long[]{100, 200, 300, 400});

                // On API 26 and later, the channel's light, vibration, sound and badge settings
                // apply, and the builder's own vibration and sound settings above are not used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ChannelHelper.getID();
                    NotificationChannel channel = ChannelHelper.createChannel(channelName, getString(R.string.app_name));
                    ChannelHelper.enableLights(channel);
                    ChannelHelper.enableVibration(channel);
                    ChannelHelper.setSound(channel);
                    channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                    ChannelHelper.setShowBadge(channel);
                    notificationManager.createNotificationChannel(channel);
                }

                // Only a non-empty big_image value triggers a download; otherwise the big-text
                // style set above remains.
                if (big_image != null && !big_image.isEmpty())
                {
                    Bitmap bitmap = null;
                    HttpURLConnection connection = null;
                    try {
                        // The big_image value is passed through ApiHost.url to form the full
                        // address before the connection opens.
                        URL url = new URL(ApiHost.url(big_image));
                        connection = (HttpURLConnection) url.openConnection();
                        connection.setDoInput(true);
                        // Both timeouts are 1,200,000 ms, which is 20 minutes, and the
                        // notification waits for the download to finish.
                        connection.setConnectTimeout(1200000);
                        connection.setReadTimeout(1200000);
                        connection.connect();
                        // try-with-resources closes the stream even if decoding fails; the finally
                        // block below then releases the connection.
                        try (InputStream input = connection.getInputStream()) {
                            bitmap = BitmapFactory.decodeStream(input);
                        }
                    } catch (IOException e) {
                        // A failed download leaves bitmap null, so the notification is posted with
                        // the big-text style.
                        e.printStackTrace();
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                    if (bitmap != null) {
                        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                        bigPictureStyle.bigPicture(bitmap);
                        // Replaces the big-text style, so the expanded view shows the picture
                        // instead of the full message.
                        notificationBuilder.setStyle(bigPictureStyle);
                    }
                }
                // A new clock read gives each data notification its own id, so it does not replace
                // earlier ones; this id can differ from notificationId above.
                notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
            }
        }
    }

    /** A missing or non-numeric id is carried as 0, so the notification is still posted. */
    private static long parseId(String id) {
        try {
            // Long.parseLong(null) also throws NumberFormatException, so a missing key ends up in
            // the catch block.
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
