/*
 * Checks Analytics events, user properties and conditional user properties against
 * AnalyticsConnectorRules and forwards those that pass to a single AppMeasurementSdk; invalid
 * input is dropped silently instead of throwing. getInstance builds the shared instance once under
 * a class lock. For the default app it also subscribes to data collection default changes, which
 * later switch measurement on or off. registerConnector stores at most one listener wrapper per
 * origin in a concurrent map.
 */
package analytics.connector;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.y2_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRules;
import com.google.firebase.analytics.connector.internal.d_2;
import com.google.firebase.analytics.connector.internal.f_2;
import com.google.android.gms.common.internal.Preconditions;

import analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle;
import analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;
import analytics.connector.AnalyticsConnector.ConditionalUserProperty;
import core.DataCollectionDefaultChange;
import core.FirebaseApp;
import com.google.firebase.events.Subscriber;
import measurement.AppMeasurementSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implementation of {@link AnalyticsConnector} which forwards Analytics events to
 * {@link AppMeasurementSdk}.
 */
public class AnalyticsConnectorImpl implements AnalyticsConnector {

    /**
     * Volatile so the unlocked null check in getInstance sees either null or a fully constructed
     * instance.
     */
    private static volatile AnalyticsConnector instance;

    final AppMeasurementSdk measurement;
    /**
     * Maps each registered origin to the wrapper built for its listener; a concurrent map, so
     * registration needs no lock of its own.
     */
    final Map<String, Object> connectors;

    AnalyticsConnectorImpl(AppMeasurementSdk measurement) {
        Preconditions.checkNotNull(measurement);
        this.measurement = measurement;
        this.connectors = new ConcurrentHashMap<>();
    }

    /**
     * Returns the shared instance of {@link AnalyticsConnector}, creating it on first use.
     *
     * @param app        its data collection default is passed on to the measurement SDK.
     * @param context    used to obtain the measurement SDK.
     * @param subscriber used to follow changes of the data collection default.
     * @return AnalyticsConnector.
     */
    public static AnalyticsConnector getInstance(
            FirebaseApp app,
            Context context,
            Subscriber subscriber) {
        Preconditions.checkNotNull(app);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());

        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from creating two instances.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle params = new Bundle(1);
                    // Only the default app subscribes and passes its data collection flag; for
                    // other apps params stays empty.
                    if (app.isDefaultApp()) {
                        // Runnable::run executes the handler on the thread that publishes the
                        // event.
                        subscriber.subscribe(
                                DataCollectionDefaultChange.class, 
                                Runnable::run, 
                                event -> {
                                    boolean enabled = event.getPayload().enabled;
                                    // Locking on the class makes a handler that fires while
                                    // getInstance is still building the instance wait for it;
                                    // checkNotNull throws if instance is still null.
                                    synchronized (AnalyticsConnectorImpl.class){
                                        ((AnalyticsConnectorImpl) Preconditions.checkNotNull(instance))
                                            .measurement.setMeasurementEnabled(enabled);
                                    }
                                });
                        params.putBoolean("dataCollectionDefaultEnabled", app.isDataCollectionDefaultEnabled());
                    }
                    // Assigned last, after the subscription, so the volatile write publishes a
                    // completely built object.
                    instance = new AnalyticsConnectorImpl(
                        y2_2.u(context, null, null, null, params).r());
                }
            }
        }
        return instance;
    }

    private boolean isRegistered(String origin) {
        // An empty origin never counts as registered, even if it is present in the map.
        return !origin.isEmpty() && 
            this.connectors.containsKey(origin) && 
                this.connectors.get(origin) != null;
    }

    @Override
    public Map<String, Object> getUserProperties(boolean includeInternal) {
        return measurement.getUserProperties(null, null, includeInternal);
    }

    @Override
    public void logEvent(
            String origin,
            String name,
            Bundle bundle) {
        // A null bundle becomes an empty one, so the rule checks and the measurement call never
        // receive null.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Three checks in order (origin, event, then whether the origin may send it); the first
        // failure returns without logging or reporting an error.
        if (!AnalyticsConnectorRules.isValidOrigin(origin)) {
            return;
        }
        if (!AnalyticsConnectorRules.isValidEvent(name, bundle)) {
            return;
        }
        if (!AnalyticsConnectorRules.isAllowedFromOrigin(origin, name, bundle)) {
            return;
        }
        // Runs only after all checks pass, immediately before the bundle is logged.
        AnalyticsConnectorRules.markCampaignOrigin(origin, name, bundle);
        measurement.logEvent(origin, name, bundle);
    }

    @Override
    public int getMaxUserProperties(String origin) {
        return measurement.getMaxUserProperties(origin);
    }

    @Override
    public void clearConditionalUserProperty(
            String origin,
            String name,
            Bundle bundle) {
        // A null name skips validation and goes straight to the measurement SDK.
        if (name != null && !AnalyticsConnectorRules.isValidEvent(name, bundle)) {
            return;
        }
        this.measurement.clearConditionalUserProperty(origin, name, bundle);
    }

    @Override
    public List<ConditionalUserProperty> getConditionalUserProperties(
            String origin,
            String name) {
        final List<ConditionalUserProperty> list = new ArrayList<>();
        // Each returned bundle is converted separately; an empty result gives an empty list.
        for (final Bundle bundle : this.measurement.getConditionalUserProperties(origin, name)) {
            list.add(AnalyticsConnectorRules.fromBundle(bundle));
        }
        return list;
    }

    @Override
    public void setConditionalUserProperty(
            ConditionalUserProperty userProperty) {
        if (!AnalyticsConnectorRules.isValidConditionalUserProperty(userProperty)) {
            return;
        }
        this.measurement.setConditionalUserProperty(AnalyticsConnectorRules.toBundle(userProperty));
    }

    @Override
    public void setUserProperty(
            String origin,
            String name,
            Object value) {
        if (!AnalyticsConnectorRules.isValidOrigin(origin)) {
            return;
        }
        if (!AnalyticsConnectorRules.isValidUserProperty(origin, name)) {
            return;
        }
        measurement.setUserProperty(origin, name, value);
    }

    @Override
    public AnalyticsConnectorHandle registerConnector(
            String origin,
            AnalyticsConnectorListener listener) {
        Preconditions.checkNotNull(listener);
        if (!AnalyticsConnectorRules.isValidOrigin(origin)) {
            return null;
        }
        // A second registration for the same origin returns null and keeps the first one.
        if (this.isRegistered(origin)) {
            return null;
        }
        Object object = null;
        // Only the origins fiam and clx get a wrapper; any other valid origin returns null and is
        // not stored.
        if ("fiam".equals(origin)) {
            object = new d_2(measurement, listener);
        } else if ("clx".equals(origin)) {
            object = new f_2(measurement, listener);
        }
        if (object != null) {
            this.connectors.put(origin, object);
            // The handle is an empty anonymous object that holds no reference to the stored
            // wrapper.
            return new AnalyticsConnectorHandle() { };
        }
        return null;
    }
}
