/*
 * Exercises the push services directly: receive() builds the messaging service, hands it a data
 * message with a text and an image address, and returns the notification posted under id 0, while
 * the second test refreshes the token and looks for its log line.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk_second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The push host is not here: these call the services as it does. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    Notification receive(String message, String image) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Both keys go in the data payload; the text becomes the notification title.
        service.onMessageReceived(new RemoteMessage.Builder("gk@gcm.googleapis.com")
                .addData("message", message).addData("image", image).build());
        NotificationManager manager = (NotificationManager) Screens.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is read each time, so a later message replaces the earlier notice under the same
        // id.
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void messagePostsNotificationWithPictureThatOpensTheList() {
        Notification notice = receive("आज का प्रश्न", "http://images.gk-server.example/push.png");
        assertEquals("आज का प्रश्न", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(R.drawable.circle, notice.getSmallIcon().getResId());
        assertNotNull(notice.extras.getParcelable(Notification.EXTRA_PICTURE));
        // A tap opens the list with the AnotherActivity extra set to the string True.
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(AndroidListViewActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("True", tap.getStringExtra("AnotherActivity"));

        // An image address that does not load still posts the notice, only without the big
        // picture.
        notice = receive("बिना चित्र", "http://images.gk-server.example/missing.png");
        assertEquals("बिना चित्र", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(notice.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void tokenRefreshReadsTheTokenAndLogs() {
        // What Firebase's init provider does on a device; Robolectric creates no content provider.
        FirebaseApp.initializeApp(Screens.context());
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        // Passes if any line under the service's tag is the refresh message.
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseIIDService").stream().anyMatch(log -> log.msg.equals("Refreshed token")));
    }
}
