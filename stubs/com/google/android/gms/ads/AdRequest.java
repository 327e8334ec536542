// Stand-in for the AdMob SDK (an ad service): the members this app calls, contacting no network.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
