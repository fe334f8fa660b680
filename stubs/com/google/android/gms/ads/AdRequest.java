/*
 * Stand-in for the Google Mobile Ads SDK class of this name (not served here): only the members
 * that the app calls, with no ad service behind them.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
