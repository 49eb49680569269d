package com.gk.hindi.general.knowledge.current_affairs_gk_gk_second;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

/** Starts the app as its launcher does and taps its rows, for the tests. */
final class Screens {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Leaves the device without a store app: only a browser opens the store's web page, whose address this returns. */
    static String noStoreApp(Activity screen) {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + screen.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(screen.getApplication()).checkActivities(true);
        return web.getDataString();
    }

    /** The launcher activity, built from the manifest's MAIN/LAUNCHER intent. */
    static AndroidListViewActivity launch() throws Exception {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<?> type = Class.forName(launcher.getComponent().getClassName());
        return (AndroidListViewActivity) Robolectric.buildActivity(type.asSubclass(android.app.Activity.class), launcher).setup().get();
    }

    /** Taps the row that shows the title, through the list's own adapter and row layout. */
    static void tap(AndroidListViewActivity list, String title) {
        ListView listView = list.getListView();
        ListAdapter adapter = listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).equals(title)) {
                View row = adapter.getView(i, null, listView);
                listView.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Opens the quiz that the list started after a tap. */
    static QuestionActivity quiz(AndroidListViewActivity list) {
        Intent started = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(QuestionActivity.class, started).setup().get();
    }
}
