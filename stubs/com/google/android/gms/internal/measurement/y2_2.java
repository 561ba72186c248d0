/*
 * Stand-in for the measurement SDK's internal entry point, which is not served here: it hands out
 * one in-memory AppMeasurementSdk per process.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import measurement.AppMeasurementSdk;

public class y2_2 {
    private static y2_2 instance;

    private final AppMeasurementSdk sdk = new AppMeasurementSdk();

    public static synchronized y2_2 u(Context context, String origin, String name, String value, Bundle params) {
        if (instance == null) {
            instance = new y2_2();
            if (params != null && params.containsKey("dataCollectionDefaultEnabled")) {
                instance.sdk.setMeasurementEnabled(params.getBoolean("dataCollectionDefaultEnabled"));
            }
        }
        return instance;
    }

    public AppMeasurementSdk r() {
        return sdk;
    }
}
