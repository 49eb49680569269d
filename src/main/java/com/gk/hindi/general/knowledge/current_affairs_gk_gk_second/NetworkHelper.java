package com.gk.hindi.general.knowledge.current_affairs_gk_gk_second;

import android.content.Context;

import app.network.NetworkUtil;

/**
 * Tells the screens whether the device is online. Both questions get the same answer from
 * NetworkUtil.isOnline for the context given at construction.
 */
public class NetworkHelper {

    private final Context context;

    public NetworkHelper(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        return NetworkUtil.isOnline(context);
    }

    public boolean isNetworkAvailable() {
        return isConnected();
    }
}
