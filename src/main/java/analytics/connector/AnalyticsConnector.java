package analytics.connector;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * What other SDKs of the app may do with Analytics: log events, set user properties and
 * conditional user properties, and register one connector per origin.
 */
public interface AnalyticsConnector {

    Map<String, Object> getUserProperties(boolean includeInternal);

    void logEvent(String origin, String name, Bundle params);

    int getMaxUserProperties(String origin);

    void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams);

    List<ConditionalUserProperty> getConditionalUserProperties(String origin, String propertyNamePrefix);

    void setConditionalUserProperty(ConditionalUserProperty userProperty);

    void setUserProperty(String origin, String name, Object value);

    AnalyticsConnectorHandle registerConnector(String origin, AnalyticsConnectorListener listener);

    /** Returned for a registered connector. */
    interface AnalyticsConnectorHandle {
    }

    /** Hears the measurement events of the origin it was registered for. */
    interface AnalyticsConnectorListener {
        void onMessageTriggered(int id, Bundle extras);
    }

    /**
     * A user property that becomes active when its trigger event is logged (or at once without
     * one) and expires after its time to live.
     */
    class ConditionalUserProperty {
        public String origin;
        public String name;
        /**
         * AnalyticsConnectorRules lets only null, String, Long, Integer, Double or Boolean
         * through, and an Integer comes back from a Bundle as a Long.
         */
        public Object value;
        public String triggerEventName;
        /**
         * Experiment fills triggerTimeout, timeToLive and creationTimestamp in milliseconds, and a
         * missing duration there is 0.
         */
        public long triggerTimeout;
        public String timedOutEventName;
        public Bundle timedOutEventParams;
        public String triggeredEventName;
        public Bundle triggeredEventParams;
        public long timeToLive;
        public String expiredEventName;
        public Bundle expiredEventParams;
        public long creationTimestamp;
        /**
         * Experiment leaves active and triggeredTimestamp unset, so they stay false and 0.
         */
        public boolean active;
        public long triggeredTimestamp;
    }
}
