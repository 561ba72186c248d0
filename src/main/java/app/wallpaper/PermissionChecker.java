/*
 * Decides whether runtime permissions still have to be requested by checking each one against its
 * granted state.
 */
package app.wallpaper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionChecker {

    private static volatile PermissionChecker instance;

    private PermissionChecker() {
    }

    public static PermissionChecker getInstance() {
        if (instance == null) {
            synchronized (PermissionChecker.class) {
                if (instance == null) {
                    instance = new PermissionChecker();
                }
            }
        }
        return instance;
    }

    // Returns true when at least one of the given permissions is not granted
    public boolean shouldRequest(Context context, String... permissions) {
        try {
            // Below API 23 permissions are granted at install time, so the method returns false
            // there. It also returns false for a null context or an empty permission list.
            if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String permission : permissions) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return true;
                    }
                }
            }
        } catch (Exception exception) {
            // Any failure during the check is logged and treated as nothing to request.
            Logger.getInstance().log("shouldRequest " + exception.getMessage());
        }
        return false;
    }
}
