package com.gk.hindi.general.knowledge.current_affairs_gk_gk_second;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Handles InstanceID token refreshes by fetching the new token and passing it to
 * sendTokenToServer.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Called when the InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Only the fact of a refresh is logged; the token value is kept out of the log.
        Log.d("MyFirebaseIIDService", "Refreshed token");

        sendTokenToServer(refreshedToken);
    }

    /**
     * Does nothing with the token.
     *
     * @param token The new token.
     */
    private void sendTokenToServer(String token) {
    }


}
