/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: no ad is ever filled.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Answers every load of the stand-in: there is never an ad to fill it. */
    public static <AdT> void deliverNoFill(AdLoadCallback<AdT> callback) {
        callback.onAdFailedToLoad(LoadAdError.noFill());
    }
}
