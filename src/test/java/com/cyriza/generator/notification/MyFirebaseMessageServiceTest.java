/*
 * Robolectric tests of the app's Firebase messaging service and of application startup. setUp
 * resets shared test state through TestSupport; tests that need the local backend store it in the
 * server field, which tearDown hands to TestSupport.stop (null when a test started none). deliver
 * builds the service, passes it one RemoteMessage, then reads back every notification the shadowed
 * NotificationManager holds. The tests expect one notification opening MainActivity for a
 * notification part or a data message with a post_id, and none for a message with neither.
 * appOpenManagerOf builds a MyApplication by hand to read its private app-open manager under a
 * chosen preference.
 */
package com.cyriza.generator.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cyriza.generator.Activity.MainActivity;
import com.cyriza.generator.R;
import com.cyriza.generator.TestSupport;
import com.cyriza.generator.Activity.MyApplication;
import com.cyriza.generator.Utils.PrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessageServiceTest {
    /**
     * Stays null unless a test starts the backend, and is passed to TestSupport.stop in tearDown
     * either way.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
    }

    /**
     * The preference is written before onCreate so that startup sees it. Reflection reads the
     * private appOpenAdManager field so that the test can tell a null manager from a created one.
     */
    private static Object appOpenManagerOf(boolean preference) throws Exception {
        Application base = RuntimeEnvironment.getApplication();
        // Each call writes to the same base context, so the second call's value replaces the first
        // before its own onCreate runs.
        new PrefManager(base).setAppOpenad(preference);
        MyApplication app = new MyApplication();
        app.attachBaseContext(base);
        app.onCreate();
        Field field = MyApplication.class.getDeclaredField("appOpenAdManager");
        field.setAccessible(true);
        return field.get(app);
    }

    @Test
    public void applicationSetsUpFirebaseAndTheAppOpenManagerOnlyWhenItsPreferenceIsOn() throws Exception {
        // This is the manifest's application, already created by Robolectric, so these checks see
        // the state its own startup left behind.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertTrue(FirebaseAnalytics.getInstance(app).isAnalyticsCollectionEnabled());
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
        assertTrue(FirebaseMessaging.getInstance().isAutoInitEnabled());
        // The default true means the assertion holds only when welcomeShown is actually stored as
        // false.
        assertTrue(!app.getSharedPreferences("com.cyriza.generator.prefs", Context.MODE_PRIVATE)
                .getBoolean("welcomeShown", true));
        assertNull(appOpenManagerOf(false));
        assertNotNull(appOpenManagerOf(true));
    }

    private List<Notification> deliver(Map<String, String> data, RemoteMessage.Notification part) {
        // setupService creates the service and runs its onCreate before the message arrives.
        MyFirebaseMessageService service = Robolectric.setupService(MyFirebaseMessageService.class);
        service.onMessageReceived(new RemoteMessage(data, part));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow keeps every notification posted in this test's application, so the list
        // covers all notifications the single message produced.
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void notificationPartPostsANotificationThatOpensMainActivity() throws Exception {
        // An empty data map with a notification part: exactly one notification is expected even
        // though there is no post_id.
        List<Notification> posted = deliver(new HashMap<>(), new RemoteMessage.Notification("Hello", "New styles"));
        assertEquals(1, posted.size());
        // getSavedIntent recovers the Intent wrapped in the PendingIntent, so its target component
        // can be checked.
        Intent intent = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // A tap opens it in a fresh process too, where the splash has not run (reset() left the ad helper unstarted).
        server = TestSupport.backend();
        // The backend is started only after the notification was posted. Finding R.id.container
        // shows MainActivity builds its layout from the tapped intent.
        assertNotNull(Robolectric.buildActivity(MainActivity.class, intent).setup().get().findViewById(R.id.container));
    }

    @Test
    public void dataMessagePostsABigPictureNotificationCarryingThePost() {
        // Started before delivery, unlike the notification-part test, because this message carries
        // a big_image URL and the test expects a decoded picture in EXTRA_PICTURE.
        server = TestSupport.backend();
        Map<String, String> data = new HashMap<>();
        data.put("post_id", "42");
        data.put("unique_id", "7");
        data.put("title", "Daily art");
        data.put("message", "See today's picture");
        data.put("link", "https://example.com/post/42");
        data.put("big_image", "https://images.example.com/images/art/red-fox.png");
        List<Notification> posted = deliver(data, null);
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The strings "42" and "7" must arrive as long extras; -1 is only the fallback that would
        // reveal a missing or non-long extra.
        assertEquals(42L, intent.getLongExtra("post_id", -1));
        assertEquals(7L, intent.getLongExtra("unique_id", -1));
        assertEquals("Daily art", intent.getStringExtra("title"));
        assertEquals("https://example.com/post/42", intent.getStringExtra("link"));
    }

    @Test
    public void dataMessageWithoutANumericIdStillPostsItsNotification() {
        Map<String, String> data = new HashMap<>();
        // "latest" is not a number, yet the notification and its title are still expected, so a
        // failed id parse must not stop posting.
        data.put("post_id", "latest");
        data.put("title", "Daily art");
        data.put("message", "See today's picture");
        List<Notification> posted = deliver(data, null);
        assertEquals(1, posted.size());
        assertEquals("Daily art", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void messageWithoutNotificationOrPostPostsNothing() {
        Map<String, String> data = new HashMap<>();
        // There is neither a notification part nor a post_id here, so the returned list is
        // expected to be empty.
        data.put("title", "no post id");
        assertTrue(deliver(data, null).isEmpty());
    }
}
