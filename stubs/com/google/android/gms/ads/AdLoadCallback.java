/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: no ad is ever filled.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Answers every load of the stand-in, later on the main thread: there is never an ad. */
    public static <AdT> void deliverNoFill(AdLoadCallback<AdT> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
