/*
 * Checks the update check the launcher starts: online, a notice under id 1 with the launcher icon
 * whose tap opens the store; offline, no notice and only the no-connection log under the check's
 * tag.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk_second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UpdateNotifierTest {

    @Test
    public void newerStoreVersionPostsTheUpdateNotice() throws Exception {
        NotificationManager manager = (NotificationManager) Screens.context().getSystemService(Context.NOTIFICATION_SERVICE);
        Screens.launch();
        // The check runs on its own thread, so the test polls up to 100 times at 100 ms, about 10
        // seconds, for the notice.
        for (int i = 0; i < 100 && shadowOf(manager).size() == 0; i++) {
            Thread.sleep(100);
        }
        Notification notice = shadowOf(manager).getNotification(1);
        assertEquals(R.mipmap.ic_launcher, notice.getSmallIcon().getResId());
        assertEquals(ListScreenTest.STORE, shadowOf(notice.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void offlineCheckPostsNothingAndLogs() throws Exception {
        Screens.offline();
        Screens.launch();
        // Offline, no thread is started; the wait only lets a stray post show up before counting.
        Thread.sleep(500);
        NotificationManager manager = (NotificationManager) Screens.context().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
        assertTrue(ShadowLog.getLogsForTag("UpdateChecker").stream().anyMatch(log -> log.msg.equals("Cannot connect to the Internet!")));
    }
}
