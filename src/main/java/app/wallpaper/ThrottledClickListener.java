package app.wallpaper;

import android.view.View;

/**
 * Click listener that drops rapid repeat clicks.
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    private long lastClickTime;

    // Ignores a click that comes less than 500 ms after the previous one
    @Override
    public final void onClick(final View v) {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        // The time is updated even on dropped clicks, so steady taps under 500 ms apart are all
        // ignored after the first.
        lastClickTime = currentClickTime;

        if (elapsedTime >= 500L) {
            onThrottledClick(v);
        }
    }

    public abstract void onThrottledClick(final View v);
}
