/*
 * Keeps the analytics connector's conditional user properties in step with a list of experiments
 * given as string maps. replaceExperiments first checks that the provider yields a connector, then
 * parses every map into an Experiment, then refreshExperiments compares the two sides by name
 * only. Properties whose names are missing from the new list are cleared, and experiments whose
 * names are not yet properties are set; names on both sides are left untouched. applyExperiments
 * keeps the property count under the connector's limit by clearing from the front of a queue
 * before each new one is set. An empty list clears every property.
 */
package app.experiment;

import android.content.Context;

import analytics.connector.AnalyticsConnector;

import provider.ServiceProvider;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExperimentManager {

  private final ServiceProvider<AnalyticsConnector> analyticsProvider;
  private final String appId;

  /**
   * Maximum number of properties the connector accepts for appId; null until getLimit first
   * fetches it, then reused for the life of this manager.
   */
  private Integer cachedLimit;

  public ExperimentManager(Context context, ServiceProvider<AnalyticsConnector> analyticsProvider, String appId) {
    this.analyticsProvider = analyticsProvider;
    this.appId = appId;
    cachedLimit = null;
  }

  private void setUserProperty(AnalyticsConnector.ConditionalUserProperty property) {
    analyticsProvider.get().setConditionalUserProperty(property);
  }

  private void applyExperiments(List<Experiment> experiments) {
    // The connector's current list, in its returned order, forms the front of this queue and newly
    // set properties join the back, so eviction starts with the ones that were already there.
    Deque<AnalyticsConnector.ConditionalUserProperty> activeUserProperties = new ArrayDeque<>(getUserProperties());
    int limit = getLimit();

    // With limit 3, A and B active, and experiments C and D: C fits (2 < 3), giving A,B,C; for D
    // the size is 3, so A is cleared and D is set, leaving B,C,D.
    for (Experiment experiment : experiments) {
      // Drop the oldest properties until there is room for a new one.
      while (activeUserProperties.size() >= limit) {
        AnalyticsConnector.ConditionalUserProperty userProperty = activeUserProperties.pollFirst();
        clearProperty(userProperty.name);
      }

      AnalyticsConnector.ConditionalUserProperty userProperty = experiment.toConditionalUserProperty(appId);
      setUserProperty(userProperty);
      activeUserProperties.offer(userProperty);
    }
  }

  /**
   * Converts each map in order. An ExperimentException from any map stops the whole parse, and
   * replaceExperiments parses before refreshing, so in that case no property is changed.
   */
  private static List<Experiment> parseExperiments(List<Map<String, String>> experiments)
      throws ExperimentException {
    List<Experiment> parsedExperiments = new ArrayList<>();

    for (Map<String, String> experiment : experiments) {
      parsedExperiments.add(Experiment.fromMap(experiment));
    }

    return parsedExperiments;
  }

  private List<AnalyticsConnector.ConditionalUserProperty> getUserProperties() {
    return analyticsProvider.get().getConditionalUserProperties(appId, "");
  }

  /**
   * Keeps input order and keeps every experiment whose name isn't in the set, including repeats of
   * the same name.
   */
  private ArrayList<Experiment> excludeExperimentsNamed(
      List<Experiment> experiments, Set<String> namesToExclude) {
    ArrayList<Experiment> experimentsToKeep = new ArrayList<>();

    for (Experiment experiment : experiments) {
      String name = experiment.getName();
      if (!namesToExclude.contains(name)) {
        experimentsToKeep.add(experiment);
      }
    }

    return experimentsToKeep;
  }

  private ArrayList<AnalyticsConnector.ConditionalUserProperty> excludePropertiesNamed(
      List<AnalyticsConnector.ConditionalUserProperty> userProperties, Set<String> namesToExclude) {
    ArrayList<AnalyticsConnector.ConditionalUserProperty> propertiesToKeep = new ArrayList<>();

    for (AnalyticsConnector.ConditionalUserProperty userProperty : userProperties) {
      String name = userProperty.name;
      if (!namesToExclude.contains(name)) {
        propertiesToKeep.add(userProperty);
      }
    }

    return propertiesToKeep;
  }

  private int getLimit() {
    if (cachedLimit == null) {
      cachedLimit = analyticsProvider.get().getMaxUserProperties(appId);
    }
    return cachedLimit;
  }

  private void clearProperty(String name) {
    analyticsProvider.get().clearConditionalUserProperty(name, null, null);
  }

  private void clearProperties(Collection<AnalyticsConnector.ConditionalUserProperty> userProperties) {
    for (AnalyticsConnector.ConditionalUserProperty userProperty : userProperties) {
      clearProperty(userProperty.name);
    }
  }

  /**
   * Matching is by name alone, so a property whose name is still listed stays as it is even if the
   * experiment's other data changed.
   */
  private void refreshExperiments(List<Experiment> experiments) throws ExperimentException {
    if (experiments.isEmpty()) {
      clearAll();
      return;
    }

    Set<String> newExperimentNames = new HashSet<>();
    for (Experiment experiment : experiments) {
      newExperimentNames.add(experiment.getName());
    }

    List<AnalyticsConnector.ConditionalUserProperty> userProperties = getUserProperties();

    Set<String> existingExperimentNames = new HashSet<>();
    for (AnalyticsConnector.ConditionalUserProperty userProperty : userProperties) {
      existingExperimentNames.add(userProperty.name);
    }

    // Stale properties are cleared before new ones are applied, so the list that applyExperiments
    // reads is fetched after these clears.
    clearProperties(excludePropertiesNamed(userProperties, newExperimentNames));

    applyExperiments(excludeExperimentsNamed(experiments, existingExperimentNames));
  }

  /**
   * Only tests that the provider yields a connector; each later step calls get() again instead of
   * keeping this one.
   */
  private void checkAvailable() throws ExperimentException {
    AnalyticsConnector connector = analyticsProvider.get();
    if (connector == null) {
      throw new ExperimentException(
          "The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
    }
  }

  public void clearAll() throws ExperimentException {
    checkAvailable();
    clearProperties(getUserProperties());
  }

  public void replaceExperiments(List<Map<String, String>> replacementExperiments)
      throws ExperimentException {
    checkAvailable();
    // This check follows checkAvailable, so a missing connector is reported before a null list.
    if (replacementExperiments == null) {
      throw new IllegalArgumentException("The replacementExperiments list is null.");
    }

    List<Experiment> experiments = parseExperiments(replacementExperiments);
    refreshExperiments(experiments);
  }
}
