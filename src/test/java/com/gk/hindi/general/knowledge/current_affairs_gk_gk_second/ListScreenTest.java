/*
 * Checks the launcher list end to end: every title row, the GK tricks button, bundled rows that
 * start a quiz on their set, the live section online, offline and with its server unreachable, a
 * store row, the share and rate menu, and the rating dialog shown on the first back press. Each
 * test launches through Screens, so rows are tapped through the list's own adapter, and started
 * activities are read from Robolectric's queue, where getNextStartedActivity also removes the one
 * it returns.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk_second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {

    /**
     * The store-app address for this package; QuizTest reuses it for its rate and quit checks.
     */
    static final String STORE = "market://details?id=com.gk.hindi.general.knowledge.current_affairs_gk_gk_second";

    @Test
    public void launcherListsEverySectionAndOpensGkTricks() throws Exception {
        AndroidListViewActivity list = Screens.launch();
        assertNotNull(list.getActionBar());
        String[] titles = list.getResources().getStringArray(R.array.adobe_products);
        ListAdapter adapter = list.getListView().getAdapter();
        // 142 titles and one row per title, so the adapter neither drops nor adds entries.
        assertEquals(142, titles.length);
        assertEquals(titles.length, adapter.getCount());
        for (int i = 0; i < titles.length; i++) {
            TextView row = (TextView) adapter.getView(i, null, list.getListView());
            assertEquals(titles[i], row.getText().toString());
        }
        // Nothing is loading at launch, so the progress bar is gone, and the ad banner is not
        // shown.
        assertEquals(View.GONE, list.findViewById(R.id.progressBar1).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.adView).getVisibility());
        list.findViewById(R.id.btnGkTrick).performClick();
        assertEquals(GkTrickActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bundledRowOpensItsSetDirectly() throws Exception {
        AndroidListViewActivity list = Screens.launch();
        // A bundled title starts the quiz straight away; the asserted texts are the first question
        // and options a0 and a3 of that set.
        Screens.tap(list, "इतिहास I");
        QuestionActivity quiz = Screens.quiz(list);
        assertEquals("पानीपत का प्रथम युद्ध कब हुआ था?", ((TextView) quiz.findViewById(R.id.question)).getText().toString());
        assertEquals("1526", ((TextView) quiz.findViewById(R.id.a0)).getText().toString());
        assertEquals("1576", ((TextView) quiz.findViewById(R.id.a3)).getText().toString());
        assertEquals(View.GONE, quiz.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void everyBundledTitleLoadsItsOwnSet() throws Exception {
        AndroidListViewActivity list = Screens.launch();
        Set<String> questions = new HashSet<>();
        for (String title : list.getResources().getStringArray(R.array.adobe_products)) {
            // Skipped: the store row, the live section, and one further title, which these checks
            // do not cover.
            if (title.equals("Daily Update GK") || title.equals("हिन्दी जी.के. II") || title.equals("आज के सवाल और जवाब")) {
                continue;
            }
            // Clearing the shared set before each tap stops a set left by the previous title from
            // passing the null check.
            AndroidListViewActivity.questions = null;
            Screens.tap(list, title);
            JSONArray set = AndroidListViewActivity.getQuestions();
            assertNotNull(title, set);
            JSONObject first = set.getJSONObject(0);
            assertEquals(title, 4, first.getJSONArray("Answers").length());
            int correct = Integer.parseInt(first.getString("CorrectAnswer"));
            assertTrue(title, correct >= 0 && correct <= 3);
            questions.add(first.getString("Question"));
        }
        // 142 titles less the 3 skipped leave 139, so every checked title must start a different
        // first question; two titles wired to one set would shrink the count.
        assertEquals(139, questions.size());
    }

    @Test
    public void liveSectionOpensTodaysSetOnline() throws Exception {
        AndroidListViewActivity list = Screens.launch();
        Screens.tap(list, "आज के सवाल और जवाब");
        // The live set is compared with the served file read from the working directory, by
        // question count only.
        JSONObject today = new JSONObject(new String(Files.readAllBytes(new File("stubs/gk-today.json").toPath()), "UTF-8"));
        assertEquals(today.getJSONArray("Questions").length(), AndroidListViewActivity.getQuestions().length());
        assertEquals(QuestionActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, list.findViewById(R.id.progressBar1).getVisibility());
    }

    @Test
    public void liveSectionOfflineShowsTheAlertOnly() throws Exception {
        // Clearing the active network before launch makes the online check fail.
        Screens.offline();
        AndroidListViewActivity list = Screens.launch();
        Screens.tap(list, "आज के सवाल और जवाब");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("इंटरनेट कनेक्शन", shadowOf(alert).getTitle().toString());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void liveSectionWithTheServerUnreachableOpensNoQuiz() throws Exception {
        AndroidListViewActivity list = Screens.launch();
        // A bundled set is loaded first and its started intent taken off the queue, so a failed
        // live fetch that fell back to the old set would show up as a started quiz.
        Screens.tap(list, "इतिहास I");
        shadowOf(list).getNextStartedActivity();
        // HTTP already goes through a proxy whose port is saved here; port 1 makes the live fetch
        // fail to connect, and finally puts the port back for later tests.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        try {
            Screens.tap(list, "आज के सवाल और जवाब");
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        assertNull(shadowOf(list).getNextStartedActivity());
        // The wait dialog is dismissed and a toast reports the failure instead of a quiz.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("यह सेक्शन अभी नहीं खुल सका", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeRowSendsItsStoreIntent() throws Exception {
        AndroidListViewActivity list = Screens.launch();
        // The bundled tap and the taking of its intent leave a loaded set and an empty queue, the
        // setup the final null check depends on.
        Screens.tap(list, "इतिहास I");
        shadowOf(list).getNextStartedActivity();
        Screens.tap(list, "Daily Update GK");
        Intent store = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=gk.current_affairs_gk_gk.generalknowledge", store.getDataString());
        // A store row opens no quiz, not even on the set loaded before it.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void menuSharesAndRates() throws Exception {
        AndroidListViewActivity list = Screens.launch();
        // The share item sends its text through a chooser, so the shared intent is the chooser's
        // EXTRA_INTENT.
        shadowOf(list).clickMenuItem(R.id.menu_ratenow);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Click on https://goo.gl/CwD9wG", share.getStringExtra(Intent.EXTRA_TEXT));
        // Rating shows a toast and opens the store app by its market address.
        shadowOf(list).clickMenuItem(R.id.menu_ratenow1);
        assertEquals("Please Rate us for support updates", ShadowToast.getTextOfLatestToast());
        assertEquals(STORE, shadowOf(list).getNextStartedActivity().getDataString());

        // With no store app, rating opens the store's web page.
        String web = Screens.noStoreApp(list);
        shadowOf(list).clickMenuItem(R.id.menu_ratenow1);
        assertEquals(web, shadowOf(list).getNextStartedActivity().getDataString());
    }

    @Test
    public void firstBackAsksForRatingThenBackLeaves() throws Exception {
        AndroidListViewActivity list = Screens.launch();
        // On a first run the back press shows the rating dialog instead of leaving.
        list.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A bad rating clears the first-run flag and starts a mail compose activity addressed to
        // support.
        dialog.findViewById(R.id.ratebad).performClick();
        assertTrue(!list.getSharedPreferences("PREFERENCE", 0).getBoolean("isFirstRun", true));
        Intent mail = shadowOf(list).getNextStartedActivity();
        assertEquals("com.google.android.gm.ComposeActivityGmail", mail.getComponent().getClassName());
        assertEquals("support@quizapp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // With the flag cleared, back no longer shows the dialog and finishes the screen.
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void goodRatingOpensTheStoreOrItsWebPage() throws Exception {
        AndroidListViewActivity list = Screens.launch();
        list.onBackPressed();
        // A good rating opens the store app and also clears the first-run flag.
        ShadowDialog.getLatestDialog().findViewById(R.id.rategood).performClick();
        assertEquals(STORE, shadowOf(list).getNextStartedActivity().getDataString());
        assertTrue(!list.getSharedPreferences("PREFERENCE", 0).getBoolean("isFirstRun", true));

        // With no store app, the web page of the store is opened instead.
        list.getSharedPreferences("PREFERENCE", 0).edit().clear().commit();
        String web = Screens.noStoreApp(list);
        // Clearing the preferences restores first-run, so this back shows the dialog again.
        list.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rategood).performClick();
        assertEquals(web, shadowOf(list).getNextStartedActivity().getDataString());
    }
}
