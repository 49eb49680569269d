/*
 * Reports connectivity: logNoConnection writes a fixed error line to the log, and isOnline answers
 * whether the active network is connected.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtil {

    public static void logNoConnection() {
        Log.e("UpdateChecker", "Cannot connect to the Internet!");
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing connectivity service or no active network both yield false rather than a
        // failure.
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            if (networkInfo != null) {
                return networkInfo.isConnected();
            }
        }

        return false;
    }
}
