/*
 * Plain stand-in for the measurement SDK, which is not served here: it keeps events, user
 * properties and conditional user properties in memory instead of sending them.
 */
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppMeasurementSdk {

    public static final int MAX_USER_PROPERTIES = 25;

    private final List<String> events = new ArrayList<>();
    private final Map<String, Object> userProperties = new LinkedHashMap<>();
    private final Map<String, Bundle> conditionalProperties = new LinkedHashMap<>();
    private boolean measurementEnabled = true;

    public synchronized void logEvent(String origin, String name, Bundle params) {
        if (measurementEnabled) events.add(origin + ":" + name);
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    /**
     * No name, value or count checks here: the real SDK rejects invalid names and caps the app at
     * MAX_USER_PROPERTIES properties.
     */
    public synchronized void setUserProperty(String origin, String name, Object value) {
        userProperties.put(name, value);
    }

    public synchronized Map<String, Object> getUserProperties(String origin, String namePrefix, boolean includeInternal) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            if (includeInternal || !entry.getKey().startsWith("_")) result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    public int getMaxUserProperties(String origin) {
        return MAX_USER_PROPERTIES;
    }

    public synchronized void setConditionalUserProperty(Bundle property) {
        conditionalProperties.put(property.getString("name"), property);
    }

    public synchronized void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams) {
        conditionalProperties.remove(name);
    }

    public synchronized List<Bundle> getConditionalUserProperties(String origin, String namePrefix) {
        List<Bundle> result = new ArrayList<>();
        for (Bundle property : conditionalProperties.values()) {
            String name = property.getString("name");
            if ((origin == null || origin.equals(property.getString("origin")))
                    && (namePrefix == null || name.startsWith(namePrefix))) {
                result.add(property);
            }
        }
        return result;
    }

    public synchronized void setMeasurementEnabled(boolean enabled) {
        measurementEnabled = enabled;
    }
}
