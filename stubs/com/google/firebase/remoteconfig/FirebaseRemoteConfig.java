/*
 * Stand-in for Firebase Remote Config, which is not served here. Defaults are kept in memory;
 * fetchAndActivate reads the "remote" values from the properties file that the system property
 * wallpaper.remoteConfig names (see README) and makes them active.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {

    public static final String SOURCE_PROPERTY = "wallpaper.remoteConfig";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The settings are ignored and nothing throttles fetches, so each fetchAndActivate rereads the
     * file, whereas the real SDK reuses a fetched config until its minimum fetch interval has
     * passed.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        final String source = System.getProperty(SOURCE_PROPERTY);
        if (source == null || source.isEmpty()) {
            return Tasks.forException(new IOException("No remote config source: set " + SOURCE_PROPERTY));
        }
        final Properties fetched = new Properties();
        try (InputStream in = new FileInputStream(source)) {
            fetched.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        final Map<String, String> before = new HashMap<>(active);
        active.clear();
        for (String key : fetched.stringPropertyNames()) {
            active.put(key, fetched.getProperty(key));
        }
        return Tasks.forResult(!before.equals(active));
    }

    public synchronized String getString(String key) {
        final String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
