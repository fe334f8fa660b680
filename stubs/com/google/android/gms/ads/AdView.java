/*
 * Stand-in for the Google Mobile Ads SDK class of this name (not served here): only the members
 * that the app calls, with no ad service behind them.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty view: there is no ad service here, so a load sends nothing back. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
