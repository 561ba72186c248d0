package gray.anime.wallpaper;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared executors: one single thread for the database, a small pool for background
 * work and the main thread. Every instance hands out the same ones.
 */
public class AppExecutors {

    /**
     * Static, so every AppExecutors instance shares these threads. The single thread keeps
     * database work in order.
     */
    private static final ExecutorService DISK_IO = Executors.newSingleThreadExecutor();
    private static final ExecutorService BACKGROUND = Executors.newFixedThreadPool(2);
    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Always posts, even from the main thread, so the command runs later and never inline.
            handler.post(command);
        }
    };

    public Executor diskIO() {
        return DISK_IO;
    }

    public Executor backgroundExecutor() {
        return BACKGROUND;
    }

    public Executor mainThread() {
        return MAIN_THREAD;
    }
}
