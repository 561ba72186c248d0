/*
 * Opens an app's store listing, first through the market scheme and, when no app handles that
 * scheme, through the Play Store web address.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class StoreOpener {

    private static volatile StoreOpener instance;

    private StoreOpener() {
    }

    public static StoreOpener getInstance() {
        if (instance == null) {
            synchronized (StoreOpener.class) {
                if (instance == null) {
                    instance = new StoreOpener();
                }
            }
        }
        return instance;
    }

    public void openStorePage(final Activity activity) {
        if (activity != null) {
            // Uses this app's own package id.
            openStore(activity, "gray.anime.wallpaper");
        }
    }

    public void openStore(final Activity activity, final String packageId) {
        if (activity != null) {
            // packageId is appended without encoding, so a null id produces id=null.
            Uri marketUri = Uri.parse("market://details?id=" + packageId);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            try {
                activity.startActivity(marketIntent);
            } catch (ActivityNotFoundException ex) {
                // An ActivityNotFoundException from this second launch is not caught here and
                // reaches the caller.
                Intent httpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageId));
                activity.startActivity(httpIntent);
            }
        }
    }
}
