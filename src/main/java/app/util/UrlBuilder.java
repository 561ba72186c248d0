package app.util;

/**
 * Turns a value from the data server into the text or address the app shows or loads, given the
 * remote-config key_dcr value. The values are kept plain, so they come out as they are.
 */
public class UrlBuilder {

    private static volatile UrlBuilder instance;

    private UrlBuilder() {
    }

    public static UrlBuilder getInstance() {
        // Double-checked locking; volatile keeps a second thread from seeing a half-built
        // instance.
        if (instance == null) {
            synchronized (UrlBuilder.class) {
                if (instance == null) {
                    instance = new UrlBuilder();
                }
            }
        }
        return instance;
    }

    public String build(String value, String key) {
        // Null becomes an empty string.
        return value == null ? "" : value;
    }
}
