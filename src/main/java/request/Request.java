/*
 * Wraps one HTTP GET as a Runnable. run fetches the whole body, hands it to the subclass's parse,
 * and posts either the parsed value to the listener or a DownloadException to the error listener
 * through a main-looper Handler. Any exception from fetch or parse takes the error path, including
 * a non-200 status or a timeout. So each run calls exactly one of the two listeners, always on the
 * main thread.
 */
package request;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import network.DownloadException;

/**
 * One GET request run by DownloadQueue: the body is read and parsed off the main thread, and the
 * result or the error is delivered on the main thread.
 */
public abstract class Request<T> implements Runnable {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(DownloadException error);
    }

    /**
     * Shared by every request, so callbacks reach the UI thread no matter which pool thread did
     * the work.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final Listener<T> listener;
    private final ErrorListener errorListener;

    protected Request(String url, Listener<T> listener, ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    protected abstract T parse(byte[] body) throws Exception;

    @Override
    public void run() {
        try {
            // parse only starts after fetch has read the stream to its end.
            final T result = parse(fetch());
            MAIN.post(() -> listener.onResponse(result));
        } catch (Exception e) {
            // The message carries the URL, and the original exception stays attached as the cause.
            final DownloadException error = new DownloadException("Request failed: " + url, e);
            MAIN.post(() -> errorListener.onErrorResponse(error));
        }
    }

    private byte[] fetch() throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read each get 15000 ms; running past either throws and is reported as an
        // error.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            final int code = connection.getResponseCode();
            // Only 200 counts as success. A 204, for example, throws "HTTP 204 ..." and no body is
            // read.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                final byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at end of stream. Each pass copies only the bytes actually read,
                // so a short final chunk adds no stale buffer contents.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return out.toByteArray();
            }
        } finally {
            // Runs on both the success and the failure path, so the connection is released either
            // way.
            connection.disconnect();
        }
    }
}
