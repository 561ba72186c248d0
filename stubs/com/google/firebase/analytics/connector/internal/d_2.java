/*
 * Plain stand-in for the analytics connector that serves in-app messaging (fiam): it keeps the measurement
 * SDK and the listener it was registered with.
 */
package com.google.firebase.analytics.connector.internal;

import analytics.connector.AnalyticsConnector;
import measurement.AppMeasurementSdk;

public class d_2 {
    final AppMeasurementSdk measurement;
    final AnalyticsConnector.AnalyticsConnectorListener listener;

    public d_2(AppMeasurementSdk measurement, AnalyticsConnector.AnalyticsConnectorListener listener) {
        this.measurement = measurement;
        this.listener = listener;
    }
}
