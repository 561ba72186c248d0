/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: no ad is ever filled.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    private final Bundle internalRequest = new Bundle();

    private AdRequest() {
    }

    /** What the SDK's loaders are handed. */
    public Bundle getInternalRequest() {
        return internalRequest;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
