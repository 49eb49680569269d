/*
 * Runs the quiz on the live set of three questions: moving with Next and Prev, revealing the
 * answer, scoring with finish, the review colours, quitting to the store and the share and rate
 * menu. The @Before method opens that set through the list each time, so every test starts on
 * question one with nothing chosen, and the helpers find views on the open quiz.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk_second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The quiz on today's set of three questions, as the list opens it. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    QuestionActivity quiz;

    @Before
    public void openTodaysSet() throws Exception {
        AndroidListViewActivity list = Screens.launch();
        Screens.tap(list, "आज के सवाल और जवाब");
        quiz = Screens.quiz(list);
    }

    void click(int id) {
        quiz.findViewById(id).performClick();
    }

    RadioButton option(int id) {
        return (RadioButton) quiz.findViewById(id);
    }

    String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    @Test
    public void nextAndPrevMoveClampAndKeepChoices() {
        // The title shows the position as GK, four spaces, then index over total.
        assertEquals("GK    1/3", quiz.getTitle().toString());
        assertFalse(quiz.findViewById(R.id.Prev).isEnabled());
        option(R.id.a1).setChecked(true);
        click(R.id.Next);
        assertEquals("GK    2/3", quiz.getTitle().toString());
        assertTrue(quiz.findViewById(R.id.Prev).isEnabled());
        // Choices are kept per question: question two starts unchecked, and a1 comes back on
        // question one.
        assertFalse(option(R.id.a1).isChecked());
        click(R.id.Next);
        // A second Next on the last question changes nothing, and Prev likewise stops at question
        // one.
        click(R.id.Next);
        assertEquals("GK    3/3", quiz.getTitle().toString());
        assertFalse(quiz.findViewById(R.id.Next).isEnabled());
        click(R.id.Prev);
        click(R.id.Prev);
        click(R.id.Prev);
        assertEquals("GK    1/3", quiz.getTitle().toString());
        assertEquals("भारत की राजधानी कौन सी है?", text(R.id.question));
        assertTrue(option(R.id.a1).isChecked());
    }

    @Test
    public void revealShowsTheCorrectOptionOfTheQuestionOnScreen() {
        // Revealing rewrites the button's own text with the correct option, and Next resets it to
        // its label.
        click(R.id.andshowtxt);
        assertEquals("उत्तर: नई दिल्ली", text(R.id.andshowtxt));
        click(R.id.Next);
        assertEquals("उत्तर देखें", text(R.id.andshowtxt));
        click(R.id.andshowtxt);
        assertEquals("उत्तर: मोर", text(R.id.andshowtxt));
    }

    @Test
    public void finishScoresReviewColoursAndQuitOpensStore() {
        // Nothing answered yet: the unvisited questions score nothing.
        click(R.id.finish);
        Dialog result = ShadowDialog.getLatestDialog();
        // The score sits in the arc's bottom text as right answers over total.
        assertEquals("0/3", ((ArcProgress) result.findViewById(R.id.arcProgress)).getBottomText());
        result.dismiss();

        option(R.id.a0).setChecked(true); // wrong: the answer is a2
        click(R.id.Next);
        option(R.id.a0).setChecked(true); // right
        click(R.id.Next);
        option(R.id.a1).setChecked(true); // right
        click(R.id.finish);
        result = ShadowDialog.getLatestDialog();
        ArcProgress progress = (ArcProgress) result.findViewById(R.id.arcProgress);
        assertEquals("2/3", progress.getBottomText());
        // 2 of 3 is 66.67 percent, shown as 66, so the percentage is truncated, not rounded.
        assertEquals(66, progress.getProgress());

        // Review jumps back to question one and colours its options: the wrong pick a0 red, the
        // correct a2 green, the untouched a1 black.
        result.findViewById(R.id.review).performClick();
        assertEquals("GK    1/3", quiz.getTitle().toString());
        assertEquals(Color.RED, option(R.id.a0).getCurrentTextColor());
        assertEquals(Color.parseColor("#14A301"), option(R.id.a2).getCurrentTextColor());
        assertEquals(Color.BLACK, option(R.id.a1).getCurrentTextColor());

        // Quit opens the store app, and with none installed, the web page of the store.
        result.findViewById(R.id.quit).performClick();
        assertEquals(ListScreenTest.STORE, shadowOf(quiz).getNextStartedActivity().getDataString());
        String web = Screens.noStoreApp(quiz);
        result.findViewById(R.id.quit).performClick();
        assertEquals(web, shadowOf(quiz).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuSharesTheQuestionAndRates() {
        shadowOf(quiz).clickMenuItem(R.id.menu_ratenow);
        Intent share = shadowOf(quiz).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the question with the store web address of the package appended, with
        // no space between.
        assertEquals("भारत की राजधानी कौन सी है?https://play.google.com/store/apps/details?id=" + quiz.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(quiz).clickMenuItem(R.id.menu_ratenow1);
        assertEquals(ListScreenTest.STORE, shadowOf(quiz).getNextStartedActivity().getDataString());
        String web = Screens.noStoreApp(quiz);
        shadowOf(quiz).clickMenuItem(R.id.menu_ratenow1);
        assertEquals(web, shadowOf(quiz).getNextStartedActivity().getDataString());
        assertEquals(View.GONE, quiz.findViewById(R.id.adView).getVisibility());
    }
}
