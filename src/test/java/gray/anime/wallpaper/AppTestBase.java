package gray.anime.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import dataserver.DataServer;

/**
 * Starts the local data server and runs the main looper until work from other threads is done.
 */
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        DataServer.start();
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        final long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every database write queued so far has run, then runs the main looper. */
    public static void drainDiskIO() throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        new AppExecutors().diskIO().execute(latch::countDown);
        latch.await(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
