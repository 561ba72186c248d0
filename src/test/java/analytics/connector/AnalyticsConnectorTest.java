/*
 * Tests the filtering rules of AnalyticsConnectorImpl against an AppMeasurementSdk that records
 * what passes. Events and user properties are dropped for reserved origins, names or parameters.
 * Campaign events and crash properties come only from particular origins. Conditional properties
 * are stored whole. Each known origin may register a connector once. The default app's connector
 * stops logging when the data collection default turns off.
 */
package analytics.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Subscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import core.DataCollectionDefaultChange;
import core.FirebaseApp;
import measurement.AppMeasurementSdk;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConnectorTest {

    /**
     * The assertions read its events back as "origin:name" strings, in logging order.
     */
    private final AppMeasurementSdk measurement = new AppMeasurementSdk();
    private final AnalyticsConnectorImpl connector = new AnalyticsConnectorImpl(measurement);
    /**
     * Ignores every call; registration only needs a non-null listener.
     */
    private final AnalyticsConnector.AnalyticsConnectorListener listener = (id, extras) -> { };

    /**
     * A one-entry bundle whose only meaningful part is the key, since the filters tested here look
     * at parameter names.
     */
    private static Bundle params(String key) {
        Bundle bundle = new Bundle();
        bundle.putString(key, "v");
        return bundle;
    }

    @Test
    public void eventsFromReservedOriginsOrWithReservedNamesAreDropped() {
        // Of these four calls, only the last survives. Origin "app", event name "first_open" and a
        // parameter named "_o" each cause a drop, so only fcm:level_up with the "level" parameter
        // is recorded.
        connector.logEvent("app", "level_up", null);
        connector.logEvent("fcm", "first_open", null);
        connector.logEvent("fcm", "level_up", params("_o"));
        connector.logEvent("fcm", "level_up", params("level"));
        assertEquals(List.of("fcm:level_up"), measurement.getEvents());
    }

    @Test
    public void campaignEventsComeOnlyFromCampaignOrigins() {
        Bundle campaign = params("source");
        // "_cmp" is accepted from fdl but dropped from clx.
        connector.logEvent("fdl", "_cmp", campaign);
        connector.logEvent("clx", "_cmp", params("source"));
        assertEquals(List.of("fdl:_cmp"), measurement.getEvents());
        // The accepted bundle is changed in place: "_cis" is set to "fdl_integration" on the
        // caller's own Bundle.
        assertEquals("fdl_integration", campaign.getString("_cis"));
    }

    @Test
    public void crashPropertiesComeOnlyFromClx() {
        // "_ce1" from fcm and "user_id" are dropped; "_ce2" from clx and "topic" are kept, which
        // is why the count is two.
        connector.setUserProperty("fcm", "_ce1", 1L);
        connector.setUserProperty("fcm", "user_id", "u");
        connector.setUserProperty("clx", "_ce2", 2L);
        connector.setUserProperty("fcm", "topic", "news");
        // true asks for the internal properties too, so a "_ce" property would show up if it had
        // been stored.
        Map<String, Object> properties = connector.getUserProperties(true);
        assertEquals(2, properties.size());
        assertEquals(2L, properties.get("_ce2"));
        assertEquals("news", properties.get("topic"));
    }

    @Test
    public void conditionalPropertiesTravelWholeAndReservedOnesAreDropped() {
        AnalyticsConnector.ConditionalUserProperty property = new AnalyticsConnector.ConditionalUserProperty();
        property.origin = "frc";
        property.name = "exp_1";
        property.value = "variant_a";
        property.triggerEventName = "level_up";
        property.timeToLive = 5000L;
        // Stored with its value, trigger event and time to live intact; the second property is
        // refused because its name is reserved.
        connector.setConditionalUserProperty(property);
        AnalyticsConnector.ConditionalUserProperty reserved = new AnalyticsConnector.ConditionalUserProperty();
        reserved.origin = "frc";
        reserved.name = "first_open_time";
        connector.setConditionalUserProperty(reserved);

        // Looks up by origin frc; the second argument is the name prefix.
        List<AnalyticsConnector.ConditionalUserProperty> stored = connector.getConditionalUserProperties("frc", "");
        assertEquals(1, stored.size());
        assertEquals("variant_a", stored.get(0).value);
        assertEquals("level_up", stored.get(0).triggerEventName);
        assertEquals(5000L, stored.get(0).timeToLive);

        // Clearing by name alone removes it, so the lookup above comes back empty.
        connector.clearConditionalUserProperty("exp_1", null, null);
        assertTrue(connector.getConditionalUserProperties("frc", "").isEmpty());
    }

    @Test
    public void connectorsRegisterOncePerKnownOrigin() {
        // The first fiam registration returns a handle and a second one returns null. clx is
        // accepted, while fcm and app are refused.
        assertNotNull(connector.registerConnector("fiam", listener));
        assertNull(connector.registerConnector("fiam", listener));
        assertNotNull(connector.registerConnector("clx", listener));
        assertNull(connector.registerConnector("fcm", listener));
        assertNull(connector.registerConnector("app", listener));
    }

    @Test
    public void defaultAppFollowsTheDataCollectionDefault() throws Exception {
        // Resets the static singleton by reflection, so getInstance below builds a fresh connector
        // wired to this subscriber.
        java.lang.reflect.Field shared = AnalyticsConnectorImpl.class.getDeclaredField("instance");
        shared.setAccessible(true);
        shared.set(null, null);
        EventHandler<?>[] handler = new EventHandler<?>[1];
        Subscriber subscriber = new Subscriber() {
            @Override
            public <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> h) {
                // Keeps the handler subscribed with an executor, so the test can fire the data
                // collection change by hand.
                handler[0] = h;
            }

            @Override
            public <T> void subscribe(Class<T> type, EventHandler<? super T> h) {
            }

            @Override
            public <T> void unsubscribe(Class<T> type, EventHandler<? super T> h) {
            }
        };
        AnalyticsConnector created = AnalyticsConnectorImpl.getInstance(
                new FirebaseApp(FirebaseApp.DEFAULT_APP_NAME, true), RuntimeEnvironment.getApplication(), subscriber);
        @SuppressWarnings("unchecked")
        EventHandler<DataCollectionDefaultChange> changes = (EventHandler<DataCollectionDefaultChange>) handler[0];
        // Turning the default off must disable measurement, so the following fcm:level_up, which
        // would otherwise pass the filters, is not recorded.
        changes.handle(new Event<>(DataCollectionDefaultChange.class, new DataCollectionDefaultChange(false)));
        created.logEvent("fcm", "level_up", null);
        assertFalse(((AnalyticsConnectorImpl) created).measurement.getEvents().contains("fcm:level_up"));
    }
}
