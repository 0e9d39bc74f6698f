// Stand-in for the aghajari Retrofit B4A library's Retrofit: HTTP file downloads on a worker thread, raising OnProgress/OnSucess.
package aghajari.retrofit;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;

/**
 * A download client. {@link #Download} GETs the URL (relative names resolve against the base URL)
 * through {@code localserver.LocalFileServer.open} on a background thread and saves it as the
 * current {@link DownloadOptions} say. On the main thread it raises, on the BA given to Initialize:
 * <ul>
 * <li>{@code <prefix>_onprogress(String key, int percent, long downloaded, long total)}
 * (percent and total are -1 when the server sends no length),</li>
 * <li>{@code <prefix>_onsucess(String key, String dir, String fileName, long size)} (spelled so),</li>
 * <li>{@code <prefix>_onerror(String key, String message)} when every try failed (no caller has it).</li>
 * </ul>
 * key is the WithKey value, else the saved file name. The file appears under its name only when it
 * is complete.
 */
public class Retrofit {
    BA ba;
    Builder builder;
    String baseUrl = "";
    private DownloadOptions options;
    private final List<Amir_RetrofitRequest> requests = new ArrayList<Amir_RetrofitRequest>();

    public Retrofit() {
    }

    public void Initialize(BA ba, Builder builder) {
        this.ba = ba;
        this.builder = builder;
        this.baseUrl = builder == null ? "" : builder.baseUrl;
    }

    public void Initialize2(BA ba, String baseUrl) {
        this.ba = ba;
        this.builder = null;
        this.baseUrl = baseUrl == null ? "" : baseUrl;
    }

    public void Initialize3(BA ba) {
        Initialize2(ba, "");
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    /** Starts a new set of options for the next downloads. */
    public DownloadOptions SetDownloadOptions() {
        options = new DownloadOptions();
        return options;
    }

    public CacheOptions Cache() {
        return new CacheOptions();
    }

    /** Starts downloading urlOrName; events go to subs named eventPrefix_xxx. */
    public Amir_RetrofitRequest Download(String eventPrefix, String urlOrName) {
        if (ba == null) throw new IllegalStateException("Retrofit is not initialized");
        Amir_RetrofitRequest r = new Amir_RetrofitRequest();
        DownloadOptions o = options == null ? new DownloadOptions() : options;
        int retries = builder == null ? 0 : builder.retries;
        boolean redirects = builder == null || builder.followRedirects;
        synchronized (requests) {
            requests.removeIf(x -> !x.isRunning());
            requests.add(r);
        }
        r.start(ba, eventPrefix, baseUrl, urlOrName, o, retries, redirects);
        return r;
    }

    /** Cancels every download this client started. */
    public void Release(BA ba) {
        synchronized (requests) {
            for (Amir_RetrofitRequest r : requests) r.Unsubscribe();
            requests.clear();
        }
    }

    /** The HTTP cache settings; no cache is kept here. */
    public static class CacheOptions {
        public CacheOptions Initialize() {
            return this;
        }
    }
}
