/*
 * Sends non-blank error messages to Firebase Crashlytics as non-fatal exceptions; log does
 * nothing.
 */
package app.wallpaper;

import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Logger {

    private static volatile Logger instance;

    private Logger() {
    }

    public static Logger getInstance() {
        if (instance == null) {
            synchronized (Logger.class) {
                if (instance == null) {
                    instance = new Logger();
                }
            }
        }
        return instance;
    }

    // Debug logging is disabled in this build
    public void log(String s) {
    }

    public void reportError(String error) {
        if (!StringUtils.getInstance().isNotBlank(error)) {
            return;
        }
        // Each report carries a fixed debug marker and the device model, so "timeout" becomes
        // "timeout--BuildConfig.DEBUG:false--" followed by the model.
        error += "--BuildConfig.DEBUG:false--" + Build.MODEL;
        FirebaseCrashlytics.getInstance().recordException(new Exception(error));
    }
}
