// Stand-in for the app's download servers: a loopback HTTP server that makes small files for any path, and the switch that sends downloads to it.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * When the Java system property {@code localserver} is set (e.g. "127.0.0.1:8765"), {@link #open}
 * connects to that address instead of the URL's host, keeping the path and query, and sends the
 * original host in the Host header (and in X-Original-Host). Otherwise it opens the URL itself.
 * {@link #start} runs the server on 127.0.0.1 and sets the property.
 * <p>
 * The server answers GET and HEAD for any path with a small file it makes from the path's
 * extension: mp3/qm/mm/nm/ogg/wav/m4a -> a few silent MPEG audio frames, zip -> a valid zip with one
 * text entry, anything else -> a short text naming the path. Paths containing "/missing/" get 404.
 * A single "Range: bytes=a-b" is answered with 206.
 */
public final class LocalFileServer {
    public static final String PROPERTY = "localserver";

    private static HttpServer server;
    private static ExecutorService executor;
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    static {
        // Lets HttpURLConnection send the Host header we set (it is dropped otherwise). Only
        // effective when set before the JDK's HTTP client class is first loaded.
        if (System.getProperty("sun.net.http.allowRestrictedHeaders") == null)
            System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
    }

    private LocalFileServer() {
    }

    /** Opens a connection to url, or to the local server with url's path when the property is set. */
    public static HttpURLConnection open(String url) throws IOException {
        URL u = new URL(url);
        String target = System.getProperty(PROPERTY);
        if (target == null || target.trim().isEmpty())
            return (HttpURLConnection) u.openConnection();
        String file = u.getFile();
        if (file == null || file.isEmpty()) file = "/";
        URL local = new URL("http://" + target.trim() + file);
        HttpURLConnection c = (HttpURLConnection) local.openConnection(Proxy.NO_PROXY);
        if (u.getAuthority() != null) {
            c.setRequestProperty("Host", u.getAuthority());
            c.setRequestProperty("X-Original-Host", u.getAuthority());
        }
        return c;
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port), sets the property and returns the port. */
    public static synchronized int start(int port) {
        if (server != null) return server.getAddress().getPort();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new RuntimeException("local file server: cannot listen on 127.0.0.1:" + port, e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "localserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", LocalFileServer::handle);
        server.start();
        int p = server.getAddress().getPort();
        System.setProperty(PROPERTY, "127.0.0.1:" + p);
        return p;
    }

    /** Stops the server and clears the property. */
    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
        System.clearProperty(PROPERTY);
    }

    /** The requests served so far, as "METHOD host path" lines (for tests and the start command). */
    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<String>(requests);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("X-Original-Host");
            if (host == null) host = ex.getRequestHeaders().getFirst("Host");
            requests.add(method + " " + host + " " + path);
            boolean head = method.equals("HEAD");
            if (!head && !method.equals("GET")) {
                ex.getResponseHeaders().set("Allow", "GET, HEAD");
                ex.sendResponseHeaders(405, -1);
                return;
            }
            if (path.contains("/missing/")) {
                byte[] body = ("not found: " + path + "\n").getBytes(StandardCharsets.UTF_8);
                send(ex, 404, "text/plain; charset=utf-8", body, 0, body.length, head, null);
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
            byte[] body;
            String type;
            switch (ext) {
                case "mp3": case "qm": case "mm": case "nm": case "ogg": case "wav": case "m4a":
                    body = silentMp3(24);
                    type = "audio/mpeg";
                    break;
                case "zip":
                    body = zip(name, path);
                    type = "application/zip";
                    break;
                default:
                    body = ("local file server: " + path + "\n").getBytes(StandardCharsets.UTF_8);
                    type = "text/plain; charset=utf-8";
            }
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            String range = ex.getRequestHeaders().getFirst("Range");
            if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
                String spec = range.substring(6).trim();
                int dash = spec.indexOf('-');
                long start, end;
                try {
                    if (dash == 0) { // suffix: last N bytes
                        long n = Long.parseLong(spec.substring(1));
                        start = Math.max(0, body.length - n);
                        end = body.length - 1;
                    } else {
                        start = Long.parseLong(spec.substring(0, dash));
                        end = dash == spec.length() - 1 ? body.length - 1 : Math.min(Long.parseLong(spec.substring(dash + 1)), body.length - 1);
                    }
                } catch (NumberFormatException e) {
                    start = -1;
                    end = -1;
                }
                if (start < 0 || start >= body.length || end < start) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                    ex.sendResponseHeaders(416, -1);
                    return;
                }
                send(ex, 206, type, body, (int) start, (int) (end - start + 1), head,
                        "bytes " + start + "-" + end + "/" + body.length);
                return;
            }
            send(ex, 200, type, body, 0, body.length, head, null);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body, int off, int len, boolean head,
                             String contentRange) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (contentRange != null) ex.getResponseHeaders().set("Content-Range", contentRange);
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(len));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, len);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body, off, len);
        }
    }

    /** frames x 417 bytes: MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, mono, no CRC, all-zero (silent) data. */
    static byte[] silentMp3(int frames) {
        int frameLen = 417; // 144 * 128000 / 44100
        byte[] b = new byte[frames * frameLen];
        for (int i = 0; i < frames; i++) {
            int o = i * frameLen;
            b[o] = (byte) 0xFF;
            b[o + 1] = (byte) 0xFB;
            b[o + 2] = (byte) 0x90;
            b[o + 3] = (byte) 0xC4;
        }
        return b;
    }

    private static byte[] zip(String name, String path) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(bos)) {
            String base = name.substring(0, name.length() - 4);
            zos.putNextEntry(new ZipEntry((base.isEmpty() ? "file" : base) + ".txt"));
            zos.write(("local file server: " + path + "\n").getBytes(StandardCharsets.UTF_8));
            zos.closeEntry();
        }
        return bos.toByteArray();
    }
}
