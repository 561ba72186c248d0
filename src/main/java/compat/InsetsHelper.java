/*
 * Returns the insets of the given type mask from a WindowInsets, adding no logic of its own.
 */
package compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsHelper {

    private InsetsHelper() {
    }

    public static Insets getInsets(WindowInsets windowInsets, int typeMask) {
        return windowInsets.getInsets(typeMask);
    }
}
