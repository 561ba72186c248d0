/*
 * Parses one experiment from a string map and turns it into a conditional user property for the
 * analytics connector. fromMap checks the three required keys, then builds an immutable instance;
 * toConditionalUserProperty copies its values into a new property under the given origin, with the
 * experiment id as the property name and the variant id as its value.
 */
package app.experiment;

import java.util.Map;

import analytics.connector.AnalyticsConnector;

/**
 * One running experiment as the config server describes it, and the conditional user property
 * that records the variant the user is in.
 */
public class Experiment {

  static final String EXPERIMENT_ID_KEY = "experimentId";
  static final String VARIANT_ID_KEY = "variantId";
  static final String TRIGGER_EVENT_KEY = "triggerEvent";
  static final String START_TIME_KEY = "experimentStartTime";
  static final String TRIGGER_TIMEOUT_KEY = "triggerTimeoutMillis";
  static final String TIME_TO_LIVE_KEY = "timeToLiveMillis";

  private final String experimentId;
  private final String variantId;
  private final String triggerEventName;
  private final long startTimeMillis;
  private final long triggerTimeoutMillis;
  private final long timeToLiveMillis;

  private Experiment(String experimentId, String variantId, String triggerEventName,
      long startTimeMillis, long triggerTimeoutMillis, long timeToLiveMillis) {
    this.experimentId = experimentId;
    this.variantId = variantId;
    this.triggerEventName = triggerEventName;
    this.startTimeMillis = startTimeMillis;
    this.triggerTimeoutMillis = triggerTimeoutMillis;
    this.timeToLiveMillis = timeToLiveMillis;
  }

  /**
   * The experiment id, variant id and start time (milliseconds) are required; the trigger event
   * and the two durations are optional.
   */
  static Experiment fromMap(Map<String, String> map) throws ExperimentException {
    // A key counts as missing when absent or empty, checked in the order experimentId, variantId,
    // experimentStartTime, so the message names the first one that fails.
    for (String key : new String[]{EXPERIMENT_ID_KEY, VARIANT_ID_KEY, START_TIME_KEY}) {
      if (map.get(key) == null || map.get(key).isEmpty()) {
        throw new ExperimentException("The experiment is missing " + key + ".");
      }
    }
    final String trigger = map.get(TRIGGER_EVENT_KEY);
    try {
      // An empty trigger event becomes null, meaning no trigger; the start time must parse as a
      // long, while absent or empty durations become 0, so a map whose only start key is
      // experimentStartTime "1000" gives triggerTimeout 0 and timeToLive 0.
      return new Experiment(map.get(EXPERIMENT_ID_KEY), map.get(VARIANT_ID_KEY),
          trigger == null || trigger.isEmpty() ? null : trigger,
          Long.parseLong(map.get(START_TIME_KEY)),
          parseOptional(map.get(TRIGGER_TIMEOUT_KEY)), parseOptional(map.get(TIME_TO_LIVE_KEY)));
    } catch (NumberFormatException e) {
      // Any non-numeric value, whether required or optional, surfaces here as an
      // ExperimentException rather than escaping as NumberFormatException.
      throw new ExperimentException("The experiment has a value that is not a number: " + e.getMessage());
    }
  }

  private static long parseOptional(String value) {
    return value == null || value.isEmpty() ? 0L : Long.parseLong(value);
  }

  String getName() {
    return experimentId;
  }

  AnalyticsConnector.ConditionalUserProperty toConditionalUserProperty(String origin) {
    AnalyticsConnector.ConditionalUserProperty property = new AnalyticsConnector.ConditionalUserProperty();
    property.origin = origin;
    property.name = experimentId;
    property.value = variantId;
    property.creationTimestamp = startTimeMillis;
    property.triggerEventName = triggerEventName;
    property.triggerTimeout = triggerTimeoutMillis;
    property.timeToLive = timeToLiveMillis;
    return property;
  }
}
