package gray.anime.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import dataserver.DataServer;
import request.DownloadQueue;

/**
 * Starts the local data server and runs the main looper until work from other threads is done.
 */
public abstract class AppTestBase {

    /**
     * Each test instance saves the source it started with. restoreSource puts it back after every
     * test, so a served change lasts one test only.
     */
    private final String source = System.getProperty(FirebaseRemoteConfig.SOURCE_PROPERTY);

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once per test class, before any of its tests.
        DataServer.start();
    }

    @After
    public void restoreSource() {
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, source);
    }

    /** Points the remote-config stand-in at a copy of the served values with one value changed. */
    protected void serveRemoteValue(String key, String value) throws Exception {
        // Always copies the file saved at test start, so a second call in the same test drops the
        // first call's change.
        Properties values = new Properties();
        try (FileReader in = new FileReader(source)) {
            values.load(in);
        }
        values.setProperty(key, value);
        File file = File.createTempFile("remote", ".properties");
        try (FileWriter out = new FileWriter(file)) {
            values.store(out, null);
        }
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, file.getPath());
    }

    /** Empties every table of the app's database. */
    public static void clearDatabase() throws Exception {
        // Reached by name and reflection, so renaming the class or its getInstance breaks this
        // only at run time.
        Class<?> database = Class.forName("gray.anime.wallpaper.data.room_sqlite.MyRoomDatabase");
        Method getInstance = database.getDeclaredMethod("getInstance", android.content.Context.class);
        getInstance.setAccessible(true);
        Object db = getInstance.invoke(null, RuntimeEnvironment.getApplication());
        // Room refuses clearAllTables on the main thread, so it runs on the disk executor and
        // drainDiskIO waits for it.
        new AppExecutors().diskIO().execute(() -> ((androidx.room.RoomDatabase) db).clearAllTables());
        drainDiskIO();
    }

    /** Keeps every thread of the app's download queue busy until the returned gate is opened. */
    public static CountDownLatch holdDownloads() throws Exception {
        ThreadPoolExecutor executor = downloadThreads();
        CountDownLatch gate = new CountDownLatch(1);
        // Submits one blocking task for each thread the pool may have. Downloads queued afterwards
        // wait behind them until the gate opens.
        for (int i = 0; i < executor.getMaximumPoolSize(); i++) {
            executor.execute(() -> {
                try {
                    gate.await();
                } catch (InterruptedException e) {
                    // Keeps the interrupt flag set for the pool thread.
                    Thread.currentThread().interrupt();
                }
            });
        }
        return gate;
    }

    /** Opens the gate, waits until every queued download has run, then delivers their results. */
    public static void releaseDownloads(CountDownLatch gate) throws Exception {
        ThreadPoolExecutor executor = downloadThreads();
        gate.countDown();
        // An empty queue with no active thread means every held and queued task has finished.
        // Idling the main looper then delivers what they posted.
        waitFor(() -> executor.getQueue().isEmpty() && executor.getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ThreadPoolExecutor downloadThreads() throws Exception {
        // Reads the private field "executor", which must stay a ThreadPoolExecutor.
        java.lang.reflect.Field field = DownloadQueue.class.getDeclaredField("executor");
        field.setAccessible(true);
        return (ThreadPoolExecutor) field.get(DownloadQueue.getInstance(RuntimeEnvironment.getApplication()));
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // Idles before each check so posted main-thread work runs first. The condition is checked
        // at least once, so waitFor(() -> true) just runs pending main-thread work. Polls every 20
        // ms.
        final long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The deadline is checked after the condition, so a condition met during the last idle
            // still passes.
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
        // Queues a marker task after the work already submitted and waits up to ten seconds for
        // it. The await result is ignored, so a timeout does not fail the test here.
        new AppExecutors().diskIO().execute(latch::countDown);
        latch.await(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
