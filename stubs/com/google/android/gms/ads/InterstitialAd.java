// Stand-in for the ad SDK, which no registry here serves: no ad network is reached and no content
// is shown. A load completes at once, and a shown ad closes on the main thread as a user would.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    /**
     * The context here and the unit id below are both ignored; the real interstitial keeps both to
     * load and show its ad.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        this.loaded = true;
        this.adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void show() {
        if (!this.loaded) {
            return;
        }
        this.loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                InterstitialAd.this.adListener.onAdClosed();
            }
        });
    }
}
