/*
 * Checks that the remote loaders hand each result to the callback it was started with: a missing
 * file produces exactly one onError whose message starts with its relative path, and two loads
 * started together each get their own page. Before each test the remote values are fetched and the
 * server base address is read from WallpaperStore. Result holds whatever a callback delivers, and
 * await polls through waitFor, which idles the main looper each round, until a value or an error
 * has arrived.
 */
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
import java.util.concurrent.atomic.AtomicInteger;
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
        // The fetch is started before the server address is read below.
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        server = WallpaperStore.getInstance().getServer();
    }

    /** Collects what a loader hands to its callback. */
    private static class Result<T> implements Callback<T, Exception> {
        /**
         * Atomic holders make a write from a callback on another thread visible to the test thread
         * that polls them.
         */
        final AtomicReference<T> value = new AtomicReference<>();
        final AtomicReference<Exception> error = new AtomicReference<>();
        /**
         * Counts every onError call, because error alone would be overwritten by a second call and
         * hide it.
         */
        final AtomicInteger errors = new AtomicInteger();

        @Override
        public void onSuccess(T result) {
            value.set(result);
        }

        @Override
        public void onError(Exception e) {
            error.set(e);
            errors.incrementAndGet();
        }

        /**
         * Ends on either outcome, or fails after waitFor's ten seconds; an onSuccess(null) leaves
         * value null, so it would not end the wait.
         */
        void await() {
            waitFor(() -> value.get() != null || error.get() != null);
        }
    }

    @Test
    public void missingFileReachesOnErrorOnceWithItsPath() {
        Result<List<AlbumDetailModel>> page = new Result<>();
        // Page 99 has no file on the server.
        DataFileLoader.load(context, server, 99, page);
        page.await();
        // The message itself is also the assertion message, so a failure prints what actually
        // arrived.
        assertTrue(page.error.get().getMessage(), page.error.get().getMessage().startsWith("data/album/p99.json||"));
        assertEquals(1, page.errors.get());

        Result<List<HomeModel>> home = new Result<>();
        Result<List<AlbumModel>> limited = new Result<>();
        Result<List<AlbumModel>> all = new Result<>();
        // Appending "missing/" to the base address points all three loaders at a folder with no
        // files.
        DateFileLoader.load(context, server + "missing/", home);
        LimitFileLoader.load(context, server + "missing/", limited);
        StoreFileLoader.load(context, server + "missing/", all);
        // Waits on the sum rather than on each count; the three checks below then require exactly
        // one each, so one loader calling onError twice while another never calls it would pass
        // this wait but fail below.
        waitFor(() -> home.errors.get() + limited.errors.get() + all.errors.get() >= 3);
        assertEquals(1, home.errors.get());
        assertEquals(1, limited.errors.get());
        assertEquals(1, all.errors.get());
    }

    @Test
    public void overlappingLoadsEachReachTheirOwnCallback() {
        Result<List<AlbumDetailModel>> first = new Result<>();
        Result<List<AlbumDetailModel>> second = new Result<>();
        // Both loads are started before either is awaited, so they overlap; indexPage of the first
        // item ties each list to the page it asked for.
        DataFileLoader.load(context, server, 1, first);
        DataFileLoader.load(context, server, 2, second);
        first.await();
        second.await();
        assertEquals(1, first.value.get().get(0).indexPage);
        assertEquals(2, second.value.get().get(0).indexPage);

        Result<List<ImageItem>> images = new Result<>();
        Result<List<ImageItem>> missing = new Result<>();
        ImageFileLoader.load(context, server, 1, images);
        ImageFileLoader.load(context, server, 99, missing);
        images.await();
        missing.await();
        // Page 1 of the served images holds four items.
        assertEquals(4, images.value.get().size());
        assertTrue(missing.error.get().getMessage().startsWith("data/image/p99.json||"));
    }
}
