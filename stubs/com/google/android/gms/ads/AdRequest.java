// Stand-in for the ad service's request (com.google.android.gms.ads); no ad service runs here.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
