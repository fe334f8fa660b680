/*
 * Stand-in for the Google Mobile Ads SDK class of this name (not served here): only the members
 * that the app calls, with no ad service behind them.
 */
package com.google.android.gms.ads;

public final class AdSize {

    /** A banner of 320 x 50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
