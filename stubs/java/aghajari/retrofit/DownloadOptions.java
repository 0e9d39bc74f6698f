// Stand-in for the aghajari Retrofit B4A library's DownloadOptions: where and under which name a download is saved.
package aghajari.retrofit;

/**
 * The target of the next {@link Retrofit#Download}: directory and file name. The saved name is the
 * name given to Copy when it is not empty, else the WithName name, else the last segment of the URL.
 */
public class DownloadOptions {
    boolean streaming;
    String dir;
    String copyName = "";
    String name = "";
    String key = "";
    boolean built;

    public DownloadOptions() {
    }

    /** Streaming: the body is written to the file as it arrives (always done here). */
    public DownloadOptions Streaming(boolean streaming) {
        this.streaming = streaming;
        return this;
    }

    public DownloadOptions Copy(String dir, String fileName) {
        this.dir = dir;
        this.copyName = fileName == null ? "" : fileName;
        return this;
    }

    public DownloadOptions WithName(String name) {
        this.name = name == null ? "" : name;
        return this;
    }

    /** The request's key: the name given to the events (defaults to the saved file name). */
    public DownloadOptions WithKey(String key) {
        this.key = key == null ? "" : key;
        return this;
    }

    public DownloadOptions Build() {
        built = true;
        return this;
    }

    String fileNameFor(String url) {
        if (!copyName.isEmpty()) return copyName;
        if (!name.isEmpty()) return name;
        String p = url;
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        String last = p.substring(p.lastIndexOf('/') + 1);
        return last.isEmpty() ? "download" : last;
    }
}
