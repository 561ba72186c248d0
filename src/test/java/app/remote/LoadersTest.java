package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.wallpaper.WallpaperStore;
import callback.Callback;
import entity.AlbumDetailModel;
import entity.HomeModel;
import entity.ImageItem;
import gray.anime.wallpaper.AppTestBase;
import model.AlbumModel;

@RunWith(RobolectricTestRunner.class)
public class LoadersTest extends AppTestBase {

    private final Context context = RuntimeEnvironment.getApplication();
    private String server;

    @Before
    public void fetchRemoteValues() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        server = WallpaperStore.getInstance().getWlSvn();
    }

    /** Collects what a loader hands to its callback. */
    private static class Result<T> implements Callback<T, Exception> {
        final AtomicReference<T> value = new AtomicReference<>();
        final AtomicReference<Exception> error = new AtomicReference<>();

        @Override
        public void onSuccess(T result) {
            value.set(result);
        }

        @Override
        public void onError(Exception e) {
            error.set(e);
        }

        void await() {
            waitFor(() -> value.get() != null || error.get() != null);
        }
    }

    @Test
    public void eachLoaderParsesItsFileFromTheServer() {
        Result<List<HomeModel>> home = new Result<>();
        DateFileLoader.load(context, server, home);
        home.await();
        assertEquals(3, home.value.get().size());
        assertEquals("Sky", home.value.get().get(0).idTag);
        assertEquals("http://127.0.0.1/img/sky_c.png", home.value.get().get(0).detail.url);

        Result<List<AlbumModel>> limited = new Result<>();
        LimitFileLoader.load(context, server, limited);
        limited.await();
        assertEquals(2, limited.value.get().size());

        Result<List<AlbumModel>> all = new Result<>();
        StoreFileLoader.load(context, server, all);
        all.await();
        assertEquals(3, all.value.get().size());
        assertEquals("Red Rose", all.value.get().get(2).title);
        assertEquals(3, all.value.get().get(2).page);

        Result<List<AlbumDetailModel>> page = new Result<>();
        DataFileLoader.load(context, server, 2, page);
        page.await();
        assertEquals("a2", page.value.get().get(0).idAlbum);
        assertEquals(2, page.value.get().get(0).listPageDetail.size());

        Result<List<ImageItem>> images = new Result<>();
        ImageFileLoader.load(context, server, 1, images);
        images.await();
        assertEquals("http://127.0.0.1/img/sky_b.png", images.value.get().get(0).path);
    }

    @Test
    public void missingFileReachesOnErrorWithItsPath() {
        Result<List<AlbumDetailModel>> page = new Result<>();
        DataFileLoader.load(context, server, 99, page);
        page.await();
        assertTrue(page.error.get().getMessage(), page.error.get().getMessage().startsWith("data/album/p99.json||"));
    }
}
