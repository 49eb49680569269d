// Stand-in for the ad service's listener (com.google.android.gms.ads): the stand-in ads never
// fill, so none of these is called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
