/*
 * Stand-in for the Mobile Ads SDK's internal rewarded ad loader, which is not served here: a load
 * with no ad unit id is refused with IllegalStateException, any other load answers "no fill".
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdLoadCallback;

public class zi0 {
    private final Context context;
    private final String adUnitId;

    public zi0(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void d(Bundle request, AdLoadCallback<?> callback) {
        if (context == null || adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalStateException("The ad unit ID must be set before loading.");
        }
        AdLoadCallback.deliverNoFill(callback);
    }
}
