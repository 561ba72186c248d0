package app.experiment;

/**
 * An experiment could not be read, or experiments cannot be applied now.
 */
public class ExperimentException extends Exception {
  /**
   * Checked, so Experiment.fromMap callers must handle a bad map.
   */
  public ExperimentException(String message) {
    super(message);
  }
}
