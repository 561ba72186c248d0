package app.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import common.DownloadCallback;
import gray.anime.wallpaper.AppTestBase;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends AppTestBase {

    private static final String IMAGE = "http://127.0.0.1/img/leaf_b.png";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FakeMediaProvider.ROWS.clear();
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
    }

    private List<Intent> broadcasts() {
        return shadowOf(app).getBroadcastIntents();
    }

    private Intent awaitBroadcast(String action) {
        waitFor(() -> broadcasts().stream().anyMatch(i -> action.equals(i.getAction())));
        return broadcasts().stream().filter(i -> action.equals(i.getAction())).findFirst().get();
    }

    private static byte[] served(String name) throws Exception {
        return Files.readAllBytes(Paths.get("stubs/dataserver/data/img", name));
    }

    @Test
    public void downloaderSavesToFilesDirAndBroadcastsThePath() throws Exception {
        WallpaperDownloader.getInstance().download(app, IMAGE, DownloadCallback.KEY_SHARE_CLICKED);
        assertEquals("gray.anime.wallpapercl1", broadcasts().get(0).getAction());
        Intent done = awaitBroadcast("gray.anime.wallpaperImage_DM_FileDir_Utils");
        String path = done.getStringExtra("VALUE_STR_PATH_FILE_DOWNLOAD_COMPLETED");
        assertTrue(path.endsWith("Pictures/file_data.png"));
        assertArrayEquals(served("leaf_b.png"), Files.readAllBytes(Paths.get(path)));
        assertEquals(DownloadCallback.KEY_SHARE_CLICKED, WallpaperStore.getInstance().getWallpaper());
    }

    @Test
    public void saverWritesUnderPicturesThroughMediaStore() throws Exception {
        WallpaperSaver.getInstance().download(app, IMAGE, DownloadCallback.KEY_DOWNLOAD_CLICKED);
        awaitBroadcast("gray.anime.wallpaperImage_DM_PublicDir_Utils");
        ContentValues row = FakeMediaProvider.ROWS.get(1L);
        assertEquals("leaf_b.png", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Pictures", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(Integer.valueOf(0), row.getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        assertArrayEquals(served("leaf_b.png"), Files.readAllBytes(FakeMediaProvider.FILES.get(1L).toPath()));
    }

    @Test
    public void failedAddressBroadcastsTheError() {
        WallpaperDownloader.getInstance().download(app, "http://127.0.0.1/img/none.png", DownloadCallback.KEY_SHARE_CLICKED);
        Intent error = awaitBroadcast("gray.anime.wallpapercl2");
        assertTrue(error.getStringExtra("dm_2").contains("img/none.png"));
    }
}
