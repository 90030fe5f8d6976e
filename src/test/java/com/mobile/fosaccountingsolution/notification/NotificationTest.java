/*
 * Feeds hand-built data messages to the app's Firebase messaging service and checks what each one
 * leaves behind: the posted system notification, a row in the local database, and the list reached
 * from the main screen's bell icon. push builds the data bundle the service reads, and service
 * creates a fresh service instance through Robolectric. openList taps the bell and forces a
 * layout, so that assertRow can read real row views. A third test checks that a token handed to
 * onNewToken waits in preferences and only reaches the fake server's user record at login. The
 * server, login, click, next and rows helpers all come from AppTestBase.
 */
package com.mobile.fosaccountingsolution.notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.mobile.fosaccountingsolution.AppTestBase;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.other.MainActivity;
import com.mobile.fosaccountingsolution.activity.other.NotificationActivity;
import com.mobile.fosaccountingsolution.db.DBDataSource;
import com.mobile.fosaccountingsolution.permissionutils.PermissionConstant;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.utils.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

public class NotificationTest extends AppTestBase {

    @Test
    public void messageIsStoredPostedAndListedFromTheBell() {
        // An img of "N/A" is the no-image case, which is why the row's image view is expected to
        // be GONE at the end.
        push(service(), "Stock arrived", "5 boxes allocated", "N/A");

        // The shadow manager keeps every notification posted during the test, so this list holds
        // only what this single push produced.
        List<Notification> posted = shadowOf(notificationManager()).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.default_notification_channel_id),
                n.getChannelId());
        // Besides the id on the notification, the channel must really have been created on the
        // manager; on Android O and later a notification posted to a missing channel is not shown.
        assertNotNull(notificationManager().getNotificationChannel(n.getChannelId()));
        assertEquals("Stock arrived", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("5 boxes allocated", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The service also writes each message to the local database; getInstrucation returns the
        // stored rows, and the list screen later reads from them.
        DBDataSource db = new DBDataSource(RuntimeEnvironment.getApplication());
        db.open();
        assertEquals("Stock arrived", db.getInstrucation().get(0).getTitle());

        // Android 13+ drops the notifications above unless the main screen's request is granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // login returns on the main screen, which asks for POST_NOTIFICATIONS with the request
        // code checked below.
        MainActivity main = login();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, asked.requestedPermissions);
        assertEquals(PermissionConstant.KEY_PERMISSION, asked.requestCode);
        // The permission request is taken out of the started-activity queue here, so that the next
        // start is the one caused by the bell tap.
        shadowOf(main).getNextStartedActivity(); // the system's permission dialog
        RecyclerView rv = openList(main);
        // One push gives exactly one row, so the list holds no duplicate of the stored message.
        assertEquals(1, rows(rv));
        assertRow(rv, 0, "Stock arrived", "5 boxes allocated", View.GONE);
    }

    @Test
    public void secondMessageListsTwoNewestFirstWithItsImage() {
        // both reach the same service instance, as the push service may deliver them
        MyFirebaseMessagingService service = service();
        // Both pushes carry the same timestamp string, so the newest-first order checked later
        // cannot come from comparing that field alone.
        push(service, "First", "one", "N/A");
        // The img value is percent-encoded as a push payload would carry it; a real value here
        // makes the row's image view VISIBLE.
        push(service, "Second", "two", "https%3A%2F%2Fexample.com%2Fa.png");

        // the image message is posted with the notification_row big view, replacing the first (id 0)
        List<Notification> posted = shadowOf(notificationManager()).getAllNotifications();
        // Only active notifications are counted, so a size of one shows that the second post
        // replaced the first and was not added beside it.
        assertEquals(1, posted.size());
        assertEquals("Second", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The expanded view must be inflated from the notification_row layout, which is how an
        // image message differs from a plain one.
        assertEquals(R.layout.notification_row, posted.get(0).bigContentView.getLayoutId());

        RecyclerView rv = openList(login());
        assertEquals(2, rows(rv));
        assertRow(rv, 0, "Second", "two", View.VISIBLE);
        assertRow(rv, 1, "First", "one", View.GONE);
    }

    @Test
    public void newTokenIsSentAtLogin() {
        // Checks first that the seeded user does not already hold this token; otherwise the last
        // assertion could pass without login sending anything.
        assertNotEquals("tok-123", server.state.user("1").fcm);
        service().onNewToken("tok-123");
        // onNewToken only stores the token under PREF_FCMTOKEN; it reaches the server later,
        // during login.
        assertEquals("tok-123", PrefManager.getPref(RuntimeEnvironment.getApplication(), PrefManager.PREF_FCMTOKEN));

        login();
        assertEquals("tok-123", server.state.user("1").fcm);
    }

    /**
     * Builds the service and runs its onCreate; every call returns a new instance, which is why
     * the second test keeps a single one for both pushes.
     */
    private static MyFirebaseMessagingService service() {
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /** Hands a data message to the service, as the push service does. */
    private static void push(MyFirebaseMessagingService service, String title, String message, String img) {
        Bundle data = new Bundle();
        data.putString("from", "fos-sender");
        data.putString("title", title);
        data.putString("message", message);
        data.putString("tag", "info");
        data.putString("timestamp", "2024-05-01 10:00");
        data.putString("popup", "false");
        data.putString("img", img);
        // The RemoteMessage is built straight from the bundle, so every field the service reads
        // has to be one of the keys set above.
        service.onMessageReceived(new RemoteMessage(data));
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static RecyclerView openList(MainActivity main) {
        click(main.findViewById(R.id.ivNotification));
        NotificationActivity list = next(main, NotificationActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        // A RecyclerView creates its view holders only during layout; without this measure and
        // layout pass, findViewHolderForAdapterPosition in assertRow would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static void assertRow(RecyclerView rv, int pos, String title, String message, int imgVisibility) {
        // pos must be a row the 1080x1920 layout actually bound, or the holder is null and the
        // test fails with a NullPointerException.
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        assertEquals(title, ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(message, ((TextView) row.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(imgVisibility, row.findViewById(R.id.img).getVisibility());
    }
}
