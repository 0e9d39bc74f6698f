// Stand-in for the aghajari Retrofit B4A library's Builder: holds the client settings (base URL, redirects, retries).
package aghajari.retrofit;

import anywheresoftware.b4a.BA;

/**
 * Settings of a download client. Only the base URL, the redirect flag and the retry count change
 * what the downloads do; the cache and cookie flags are kept but have no effect here.
 */
public class Builder {
    String baseUrl = "";
    boolean cache;
    boolean followRedirects = true;
    boolean followSslRedirects = true;
    boolean cookies;
    int retries;
    boolean built;

    public Builder() {
    }

    public Builder Initialize(BA ba) {
        baseUrl = "";
        retries = 0;
        built = false;
        return this;
    }

    public Builder baseUrl(String url) {
        baseUrl = url == null ? "" : url;
        return this;
    }

    public Builder addCache(boolean enabled) {
        cache = enabled;
        return this;
    }

    public Builder FollowRedirects(boolean follow) {
        followRedirects = follow;
        return this;
    }

    public Builder FollowSslRedirects(boolean follow) {
        followSslRedirects = follow;
        return this;
    }

    public Builder addCookie(boolean enabled) {
        cookies = enabled;
        return this;
    }

    /**
     * A failed request (I/O error or a non-2xx answer) is tried again, up to {@code times} more
     * times. The event name is kept; no retry event is raised.
     */
    public RetryOptions Retry(int times, BA ba, String eventName) {
        retries = Math.max(retries, Math.max(0, times));
        return new RetryOptions(this);
    }

    public Builder Build(BA ba) {
        built = true;
        return this;
    }

    /** The chained retry conditions; both are what the downloader does anyway. */
    public static class RetryOptions {
        private final Builder builder;

        RetryOptions(Builder b) {
            builder = b;
        }

        public RetryOptions NetworkAvailable() {
            return this;
        }

        public RetryOptions NetworkResponse() {
            return this;
        }

        public Builder IsNotSuccessful() {
            return builder;
        }
    }
}
