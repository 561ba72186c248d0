/*
 * Stand-in for the app's data server, which cannot be had here: a small HTTP server on this
 * machine (127.0.0.1, port 80, since the app drops any port from the server address) that serves
 * the files under the folder named by the system property wallpaper.dataDir (default
 * stubs/dataserver/data). The request path is decoded, so the loaders' %2F-encoded paths find
 * their files.
 */
package dataserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class DataServer {

    private DataServer() {
    }

    private static final String RUNNING = "dataserver.running";

    /**
     * Starts the server once per process; later calls do nothing. The mark is a system property,
     * so it holds across class loaders (Robolectric loads this class anew per sandbox).
     */
    public static void start() throws IOException {
        synchronized (System.class) {
            if (System.getProperty(RUNNING) != null) return;
            startServer();
            System.setProperty(RUNNING, "true");
        }
    }

    private static void startServer() throws IOException {
        final Path root = Paths.get(System.getProperty("wallpaper.dataDir", "stubs/dataserver/data"))
                .toAbsolutePath().normalize();
        final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext("/", exchange -> {
            final Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            final boolean found = file.startsWith(root) && Files.isRegularFile(file);
            final byte[] body = found ? Files.readAllBytes(file) : ("Not found: " + file).getBytes();
            exchange.getResponseHeaders().set("Content-Type", !found ? "text/plain"
                    : file.toString().endsWith(".json") ? "application/json" : "image/png");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }
}
