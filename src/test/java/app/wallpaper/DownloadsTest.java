/*
 * Checks that a failed download and a refused media query each end in a broadcast whose string
 * extra carries the error. Broadcasts are read from Robolectric's record of the application's sent
 * intents, and awaitBroadcast polls until one with the given action appears. It returns the
 * earliest match, so an earlier broadcast with the same action in one test would be returned
 * first.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import common.DownloadCallback;
import gray.anime.wallpaper.AppTestBase;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private List<Intent> broadcasts() {
        return shadowOf(app).getBroadcastIntents();
    }

    private Intent awaitBroadcast(String action) {
        waitFor(() -> broadcasts().stream().anyMatch(i -> action.equals(i.getAction())));
        // get() cannot fail here because the wait above only ends once a match exists.
        return broadcasts().stream().filter(i -> action.equals(i.getAction())).findFirst().get();
    }

    @Test
    public void failedAddressBroadcastsTheError() {
        // Nothing is served at this address, so the download fails.
        WallpaperDownloader.getInstance().download(app, "http://127.0.0.1/img/none.png", DownloadCallback.KEY_SHARE_CLICKED);
        Intent error = awaitBroadcast("gray.anime.wallpapercl2");
        assertTrue(error.getStringExtra("dm_2").contains("img/none.png"));
    }

    @Test
    public void refusedMediaQueryBroadcastsTheError() {
        // Registers the fake provider under the MediaStore authority, so the saver's media calls
        // reach it.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        FakeMediaProvider.refusal = new SecurityException("no access to media");
        try {
            WallpaperSaver.getInstance().download(app, "http://127.0.0.1/img/leaf.png", DownloadCallback.KEY_DOWNLOAD_CLICKED);
            assertEquals("no access to media", awaitBroadcast("gray.anime.wallpapercl2").getStringExtra("dm_2"));
        } finally {
            // refusal is static and shared by every test in the JVM, so it is reset even when the
            // assertion fails.
            FakeMediaProvider.refusal = null;
        }
    }
}
