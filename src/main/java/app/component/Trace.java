package app.component;

/**
 * Marks sections of work in the system trace.
 */
final class Trace {

  private Trace() {
  }

  /**
   * Each begin needs an end on the same thread, and sections nest.
   */
  static void begin(String tag) {
    android.os.Trace.beginSection(tag);
  }

  static void end() {
    android.os.Trace.endSection();
  }
}
