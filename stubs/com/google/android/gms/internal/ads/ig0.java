/*
 * Stand-in for the Mobile Ads SDK's internal error reporter, which is not served here: reported
 * exceptions go to the log under their tag.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class ig0 {
    private static final ig0 INSTANCE = new ig0();

    public static ig0 c(Context context) {
        return INSTANCE;
    }

    public void b(Throwable error, String tag) {
        Log.e(tag, "Reported ad SDK error", error);
    }
}
