/*
 * Builds Android notification channels for API 26 and later through static calls that keep no
 * state of their own. createDefaultChannel and getID share one ID constant, so a channel made by
 * one can be looked up by the other. createChannel gives any ID and name the same high importance.
 * The enable and set calls each switch one feature on for a given channel, so they have to run
 * before the channel is registered with NotificationManager.
 */
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;

/**
 * The notification-channel calls of MyFirebaseMessageService (API 26 and later), as plain
 * NotificationChannel code.
 */
public final class ChannelHelper {
    public static final String DEFAULT_CHANNEL_ID = "notification_channel";

    private ChannelHelper() {
    }

    public static String getID() {
        return DEFAULT_CHANNEL_ID;
    }

    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel(DEFAULT_CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void setSound(NotificationChannel channel) {
        // Sonification content with notification usage makes the system play the default
        // notification tone the way it plays other alerts.
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), attributes);
    }

    public static void setShowBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
