// Stand-in for Firebase Cloud Messaging's RemoteMessage: a data map and an optional
// notification part (title, body).
package com.google.firebase.messaging;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * Every given entry reaches getData, whereas Firebase's own leaves out reserved keys such as from
 * and collapse_key.
 */
public class RemoteMessage {
    private final ArrayMap<String, String> data = new ArrayMap<>();
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data.putAll(data);
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
