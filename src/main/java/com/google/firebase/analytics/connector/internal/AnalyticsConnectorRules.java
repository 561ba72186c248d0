package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import analytics.connector.AnalyticsConnector.ConditionalUserProperty;

/**
 * The analytics connector's rules: which origins, events, parameters and user properties other
 * SDKs may pass on to measurement, and how a conditional user property travels as a Bundle.
 */
public final class AnalyticsConnectorRules {

    /** Origins that belong to measurement itself. */
    private static final Set<String> RESERVED_ORIGINS = set("app", "am", "auto");

    /** Events that measurement logs on its own. */
    private static final Set<String> RESERVED_EVENTS = set("ad_click", "ad_impression", "app_clear_data",
            "app_exception", "app_remove", "app_update", "error", "first_open", "in_app_purchase",
            "notification_dismiss", "notification_foreground", "notification_open", "notification_receive",
            "os_update", "screen_view", "session_start", "user_engagement");

    /** Event parameters that measurement sets on its own. */
    private static final Set<String> RESERVED_PARAMS = set("_c", "_dbg", "_ev", "_o", "_r");

    /** User properties that measurement sets on its own. */
    private static final Set<String> RESERVED_USER_PROPERTIES = set("first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id");

    /** The campaign event, and the origins that carry campaigns. */
    static final String CAMPAIGN_EVENT = "_cmp";
    /**
     * Only these origins may log CAMPAIGN_EVENT; see isAllowedFromOrigin.
     */
    private static final Set<String> CAMPAIGN_ORIGINS = set("fcm", "fdl", "fiam");

    /** Crash user properties, which only Crashlytics sets. */
    static final String CRASH_ORIGIN = "clx";
    private static final String CRASH_PROPERTY_PREFIX = "_ce";

    private AnalyticsConnectorRules() {
    }

    /**
     * Each call builds a new HashSet, and matching is exact and case-sensitive.
     */
    private static Set<String> set(String... values) {
        return new HashSet<>(Arrays.asList(values));
    }

    /** An origin passes when it is given and is not one of measurement's own. */
    public static boolean isValidOrigin(String origin) {
        // Null and empty origins fail, as do "app", "am" and "auto".
        return origin != null && !origin.isEmpty() && !RESERVED_ORIGINS.contains(origin);
    }

    /** An event passes when its name is not reserved and none of its parameters is. */
    public static boolean isValidEvent(String name, Bundle params) {
        if (name == null || name.isEmpty() || RESERVED_EVENTS.contains(name)) return false;
        // Null params pass, and only the keys are checked, never their values.
        if (params != null) {
            for (String key : params.keySet()) {
                if (RESERVED_PARAMS.contains(key)) return false;
            }
        }
        return true;
    }

    /** The campaign event may only come from an origin that carries campaigns. */
    public static boolean isAllowedFromOrigin(String origin, String name, Bundle params) {
        // Any other event name passes from every origin, a null origin included.
        return !CAMPAIGN_EVENT.equals(name) || CAMPAIGN_ORIGINS.contains(origin);
    }

    /** A campaign event records which origin it came from. */
    public static void markCampaignOrigin(String origin, String name, Bundle params) {
        // params must not be null for "_cmp". For example, origin "fcm" puts "_cis" =
        // "fcm_integration".
        if (CAMPAIGN_EVENT.equals(name)) {
            params.putString("_cis", origin + "_integration");
        }
    }

    /** A user property passes when it is not reserved; crash properties only come from clx. */
    public static boolean isValidUserProperty(String origin, String name) {
        if (name == null || name.isEmpty() || RESERVED_USER_PROPERTIES.contains(name)) return false;
        // A name such as "_ce1" passes only when origin is "clx"; the prefix check is
        // case-sensitive.
        return !name.startsWith(CRASH_PROPERTY_PREFIX) || CRASH_ORIGIN.equals(origin);
    }

    /**
     * A conditional user property passes when its origin and name pass, its value is a plain
     * value, and each event it names passes with its parameters.
     */
    public static boolean isValidConditionalUserProperty(ConditionalUserProperty property) {
        if (property == null || !isValidOrigin(property.origin)
                || !isValidUserProperty(property.origin, property.name)) return false;
        final Object value = property.value;
        // A null value passes. Float, Short and other types fail because putValue could not carry
        // them.
        if (value != null && !(value instanceof String || value instanceof Long
                || value instanceof Integer || value instanceof Double || value instanceof Boolean)) {
            return false;
        }
        // The trigger event is checked by name only, and the other three with their params. An
        // unnamed event passes.
        return namedEventPasses(property.triggerEventName, null)
                && namedEventPasses(property.timedOutEventName, property.timedOutEventParams)
                && namedEventPasses(property.triggeredEventName, property.triggeredEventParams)
                && namedEventPasses(property.expiredEventName, property.expiredEventParams);
    }

    private static boolean namedEventPasses(String name, Bundle params) {
        return name == null || isValidEvent(name, params);
    }

    /** The Bundle that carries a conditional user property to measurement. */
    public static Bundle toBundle(ConditionalUserProperty property) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", property.origin);
        bundle.putString("name", property.name);
        // A null value, or a type putValue does not handle, leaves no "value" key at all.
        putValue(bundle, property.value);
        bundle.putString("trigger_event_name", property.triggerEventName);
        bundle.putLong("trigger_timeout", property.triggerTimeout);
        bundle.putString("timed_out_event_name", property.timedOutEventName);
        bundle.putBundle("timed_out_event_params", property.timedOutEventParams);
        bundle.putString("triggered_event_name", property.triggeredEventName);
        bundle.putBundle("triggered_event_params", property.triggeredEventParams);
        bundle.putLong("time_to_live", property.timeToLive);
        bundle.putString("expired_event_name", property.expiredEventName);
        bundle.putBundle("expired_event_params", property.expiredEventParams);
        bundle.putLong("creation_timestamp", property.creationTimestamp);
        bundle.putBoolean("active", property.active);
        bundle.putLong("triggered_timestamp", property.triggeredTimestamp);
        return bundle;
    }

    private static void putValue(Bundle bundle, Object value) {
        if (value instanceof String) {
            bundle.putString("value", (String) value);
        } else if (value instanceof Long || value instanceof Integer) {
            // Integer is widened to long, so after fromBundle the value comes back as a Long; 5
            // becomes 5L.
            bundle.putLong("value", ((Number) value).longValue());
        } else if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean("value", (Boolean) value);
        }
    }

    /** The conditional user property that a Bundle from measurement carries. */
    public static ConditionalUserProperty fromBundle(Bundle bundle) {
        // Missing string and Bundle keys read as null, missing longs as 0 and active as false.
        ConditionalUserProperty property = new ConditionalUserProperty();
        property.origin = bundle.getString("origin");
        property.name = bundle.getString("name");
        // value is whatever toBundle wrote: String, Long, Double, Boolean, or null when absent.
        property.value = bundle.get("value");
        property.triggerEventName = bundle.getString("trigger_event_name");
        property.triggerTimeout = bundle.getLong("trigger_timeout");
        property.timedOutEventName = bundle.getString("timed_out_event_name");
        property.timedOutEventParams = bundle.getBundle("timed_out_event_params");
        property.triggeredEventName = bundle.getString("triggered_event_name");
        property.triggeredEventParams = bundle.getBundle("triggered_event_params");
        property.timeToLive = bundle.getLong("time_to_live");
        property.expiredEventName = bundle.getString("expired_event_name");
        property.expiredEventParams = bundle.getBundle("expired_event_params");
        property.creationTimestamp = bundle.getLong("creation_timestamp");
        property.active = bundle.getBoolean("active");
        property.triggeredTimestamp = bundle.getLong("triggered_timestamp");
        return property;
    }
}
