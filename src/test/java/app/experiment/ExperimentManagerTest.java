/*
 * Drives ExperimentManager against a real AnalyticsConnectorImpl and reads back the conditional
 * user properties it stores under ORIGIN. Replacing experiments must drop those not in the new
 * set, keep at most MAX_USER_PROPERTIES, and let clearAll empty the set. An experiment without a
 * variant is refused.
 */
package app.experiment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Subscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import analytics.connector.AnalyticsConnector;
import analytics.connector.AnalyticsConnectorImpl;
import core.FirebaseApp;
import measurement.AppMeasurementSdk;

@RunWith(RobolectricTestRunner.class)
public class ExperimentManagerTest {

    private static final String ORIGIN = "frc_test";

    /**
     * Built for a non-default app with a subscriber that keeps no handlers, so no data collection
     * event ever reaches it.
     */
    private final AnalyticsConnector connector = AnalyticsConnectorImpl.getInstance(
            new FirebaseApp("secondary", true), RuntimeEnvironment.getApplication(), new Subscriber() {
                @Override
                public <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
                }

                @Override
                public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
                }

                @Override
                public <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler) {
                }
            });
    /**
     * The provider lambda always returns the connector, so the manager never sees it as
     * unavailable.
     */
    private final ExperimentManager manager =
            new ExperimentManager(RuntimeEnvironment.getApplication(), () -> connector, ORIGIN);

    /**
     * The three keys each experiment needs; the start time is a fixed millisecond string shared by
     * all.
     */
    private static Map<String, String> experiment(String id, String variant) {
        Map<String, String> map = new HashMap<>();
        map.put("experimentId", id);
        map.put("variantId", variant);
        map.put("experimentStartTime", "1700000000000");
        return map;
    }

    /**
     * Each stored property becomes "name=value", so a set comparison checks names and variants
     * together.
     */
    private Set<String> stored() {
        Set<String> names = new HashSet<>();
        for (AnalyticsConnector.ConditionalUserProperty property : connector.getConditionalUserProperties(ORIGIN, "")) {
            names.add(property.name + "=" + property.value);
        }
        return names;
    }

    @Test
    public void replaceKeepsTheNewSetWithinTheLimitAndClearAllEmptiesIt() throws Exception {
        manager.replaceExperiments(List.of(experiment("e1", "a"), experiment("e2", "b")));
        assertEquals(Set.of("e1=a", "e2=b"), stored());

        // e1 is gone because it is absent from the new list, e2 is kept, and e3 is added.
        manager.replaceExperiments(List.of(experiment("e2", "b"), experiment("e3", "c")));
        assertEquals(Set.of("e2=b", "e3=c"), stored());

        List<Map<String, String>> many = new ArrayList<>();
        // Builds MAX_USER_PROPERTIES + 1 experiments, m0 through mN where N is the limit.
        for (int i = 0; i <= AppMeasurementSdk.MAX_USER_PROPERTIES; i++) many.add(experiment("m" + i, "v"));
        manager.replaceExperiments(many);
        assertEquals(AppMeasurementSdk.MAX_USER_PROPERTIES, stored().size());
        // One over the limit is dropped, and it is the first in the list, m0; the last, mN, stays.
        assertFalse(stored().contains("m0=v"));
        assertTrue(stored().contains("m" + AppMeasurementSdk.MAX_USER_PROPERTIES + "=v"));

        manager.clearAll();
        // clearAll removes every property under ORIGIN, leaving none.
        assertTrue(stored().isEmpty());
    }

    @Test
    public void experimentWithoutVariantIsRefused() {
        Map<String, String> broken = experiment("e9", "x");
        // Without variantId the whole replace call fails with ExperimentException.
        broken.remove("variantId");
        assertThrows(ExperimentException.class, () -> manager.replaceExperiments(List.of(broken)));
    }
}
