/*
 * Checks what MainActivity shows at start-up: with the served remote values it opens Home,
 * registers its download receiver and shows no dialog, while a changed served value brings up a
 * dialog. serveRemoteValue points remote config at a copy with one value changed before the
 * activity is built, and AppTestBase restores the original source after each test.
 */
package gray.anime.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import gray.anime.wallpaper.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    /**
     * Waits for the latest dialog, checks that it is showing and returns the text of its standard
     * message view.
     */
    private static String shownMessage() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void startsWithHomeAndTheDownloadReceiver() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.tvAppTitle) != null);
        // A receiver is registered for this action once the activity is set up.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent("gray.anime.wallpaperImage_DM_FileDir_Utils")).isEmpty());
        // The default served values show no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialog() throws Exception {
        // A served version of 17, which the test expects to be newer than the app's own, brings up
        // the update dialog.
        serveRemoteValue("version_server_gray_anime_wallpaper", "17");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("A new version of this app is available.", shownMessage());
    }

    @Test
    public void otherPackageShowsTheAppClosedDialog() throws Exception {
        // Serving another package name brings up the closed-app message instead.
        serveRemoteValue("package_gray_anime_wallpaper", "some.other.app");
        Robolectric.buildActivity(MainActivity.class).setup();
        String message = shownMessage();
        assertNotNull(message);
        assertEquals("This app is closed. Please download the new app.", message);
    }
}
