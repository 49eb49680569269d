package app;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.network.NetworkUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks the store page of this app for a newer version and, when the store names another
 * version than the installed one, posts a notification whose tap opens the store. The screen and
 * the icon are kept statically, so the last screen that created a notifier is the one checked for.
 */
public class UpdateNotifier {

    private static final String TAG = "UpdateChecker";
    private static final int NOTIFICATION_ID = 1;
    private static final Pattern VERSION = Pattern.compile("itemprop=\"softwareVersion\">\\s*([^<]+?)\\s*<");

    private static Activity activity;
    private static int icon;

    public UpdateNotifier(Activity activity) {
        UpdateNotifier.activity = activity;
    }

    public static void setIcon(int icon) {
        UpdateNotifier.icon = icon;
    }

    /**
     * Offline, only logs that there is no connection. Online, reads the store page off the main
     * thread; a failed read is logged, never thrown.
     */
    public static void start() {
        final Activity screen = activity;
        final int noticeIcon = icon;
        if (!NetworkUtil.isOnline(screen)) {
            NetworkUtil.logNoConnection();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                check(screen, noticeIcon);
            }
        }).start();
    }

    private static void check(Activity screen, int noticeIcon) {
        String packageName = screen.getPackageName();
        try {
            URL url = new URL("https://play.google.com/store/apps/details?id=" + packageName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
            StringBuilder page = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                page.append(line);
            }
            reader.close();
            Matcher matcher = VERSION.matcher(page);
            if (!matcher.find()) {
                Log.e(TAG, "The store page names no version");
                return;
            }
            String current = matcher.group(1);
            String installed = screen.getPackageManager().getPackageInfo(packageName, 0).versionName;
            if (current.equals(installed)) {
                return;
            }
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            NotificationCompat.Builder builder = new NotificationCompat.Builder(screen);
            builder.setSmallIcon(noticeIcon);
            builder.setContentTitle("Update available");
            builder.setContentText("Version " + current + " is on the store.");
            builder.setAutoCancel(true);
            builder.setContentIntent(PendingIntent.getActivity(screen, 0, store, 0));
            NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(NOTIFICATION_ID, builder.build());
        } catch (Exception e) {
            Log.e(TAG, "Update check failed", e);
        }
    }
}
