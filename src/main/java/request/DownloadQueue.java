/*
 * Lazily creates one shared queue and runs each added Request on a fixed pool of four threads.
 * When more than four requests are pending, the extra ones wait in the pool's own queue until a
 * thread is free.
 */
package request;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's network requests on a small pool of background threads.
 */
public class DownloadQueue {

    /**
     * Volatile so that the double-checked locking below never hands another thread a partly built
     * instance.
     */
    private static volatile DownloadQueue instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private DownloadQueue() {
    }

    public static DownloadQueue getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadQueue.class) {
                if (instance == null) {
                    instance = new DownloadQueue();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once; the request itself delivers its outcome to its listeners when a pool thread
     * runs it.
     */
    public void add(Request<?> request) {
        executor.execute(request);
    }
}
