/*
 * Drives the GK tricks screen from the list's button through its bundled web page: open() reaches
 * it the way a user does, and the single test checks the loaded page, the wait toast and progress
 * dialog, back navigation inside the page history, and that the toast does not come back on a
 * later opening.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk_second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GkTrickTest {

    /**
     * Building the screen from the intent the list really started, not a fresh one, keeps the
     * button's wiring under test.
     */
    GkTrickActivity open() throws Exception {
        AndroidListViewActivity list = Screens.launch();
        list.findViewById(R.id.btnGkTrick).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(GkTrickActivity.class, started).setup().get();
    }

    @Test
    public void showsTheBundledPageAndWalksBackThroughIt() throws Exception {
        GkTrickActivity tricks = open();
        WebView web = tricks.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("file:///android_asset/www/index.html", shadow.getLastLoadedUrl());
        // Opening the asset throws if the file is absent, so the loaded address is shown to point
        // at something packaged.
        tricks.getAssets().open("www/index.html").close();
        assertEquals("Please Wait...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tricks.findViewById(R.id.adView).getVisibility());

        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertFalse(wait.isShowing());

        // Back steps through web history while it can, giving exactly one goBack and no finish;
        // with no history left, back finishes the screen.
        shadow.setCanGoBack(true);
        tricks.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(tricks.isFinishing());
        shadow.setCanGoBack(false);
        tricks.onBackPressed();
        assertTrue(tricks.isFinishing());

        ShadowToast.reset();
        open();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
