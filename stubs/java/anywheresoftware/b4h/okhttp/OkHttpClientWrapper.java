// Stand-in for the B4A OkHttp library (OkHttpClientWrapper, OkHttpRequest, OkHttpResponse): HTTP requests over HttpURLConnection via localserver.LocalFileServer.
package anywheresoftware.b4h.okhttp;

import localserver.LocalFileServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * httpjob describes a request with OkHttpRequest; the app's httputils2service module runs it with
 * {@link OkHttpRequest#Execute()} (blocking: call it off the main thread), which opens the URL
 * through LocalFileServer.open (so the local file server answers when it is configured) and
 * returns an OkHttpResponse with the status code and the body bytes.
 */
public class OkHttpClientWrapper {

    /** Executes the request (same as request.Execute()). */
    public OkHttpResponse Execute(OkHttpRequest request) throws IOException {
        return request.Execute();
    }

    public static class OkHttpRequest {
        private String method;
        private String url;
        private byte[] body;
        private InputStream bodyStream;
        private int bodyLength = -1;
        private String contentType;
        private String contentEncoding;
        private int timeout = 30000;
        private final java.util.LinkedHashMap<String, String> headers = new java.util.LinkedHashMap<String, String>();

        public void InitializeGet(String url) {
            init("GET", url, null);
        }

        public void InitializeHead(String url) {
            init("HEAD", url, null);
        }

        public void InitializeDelete(String url) {
            init("DELETE", url, null);
        }

        public void InitializePost2(String url, byte[] data) {
            init("POST", url, data);
        }

        public void InitializePut2(String url, byte[] data) {
            init("PUT", url, data);
        }

        public void InitializePatch2(String url, byte[] data) {
            init("PATCH", url, data);
        }

        /** POST whose body is read from the stream when the request runs (length -1 = to the end). */
        public void InitializePost(String url, InputStream in, int length) {
            init("POST", url, null);
            bodyStream = in;
            bodyLength = length;
        }

        public void SetContentType(String contentType) {
            this.contentType = contentType;
        }

        public void SetContentEncoding(String encoding) {
            this.contentEncoding = encoding;
        }

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }

        /** Connect and read timeout in ms. */
        public void setTimeout(int ms) {
            this.timeout = ms;
        }

        public int getTimeout() {
            return timeout;
        }

        public String getMethod() {
            return method;
        }

        public String getUrl() {
            return url;
        }

        public String getContentType() {
            return contentType;
        }

        /**
         * Runs the request and reads the whole answer. Network failures throw IOException; an
         * HTTP error status does not (see OkHttpResponse.getStatusCode / isSuccessful).
         * HttpURLConnection has no PATCH: it goes out as POST with "X-HTTP-Method-Override: PATCH".
         */
        public OkHttpResponse Execute() throws IOException {
            if (url == null) throw new IllegalStateException("request not initialized");
            HttpURLConnection c = LocalFileServer.open(url);
            try {
                c.setConnectTimeout(timeout);
                c.setReadTimeout(timeout);
                c.setInstanceFollowRedirects(true);
                if ("PATCH".equals(method)) {
                    c.setRequestMethod("POST");
                    c.setRequestProperty("X-HTTP-Method-Override", "PATCH");
                } else {
                    c.setRequestMethod(method);
                }
                for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
                byte[] data = body;
                if (data == null && bodyStream != null) data = readAll(bodyStream, bodyLength);
                if (data != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", contentType != null ? contentType : "application/octet-stream");
                    if (contentEncoding != null) c.setRequestProperty("Content-Encoding", contentEncoding);
                    c.setFixedLengthStreamingMode(data.length);
                    try (OutputStream os = c.getOutputStream()) {
                        os.write(data);
                    }
                }
                OkHttpResponse r = new OkHttpResponse();
                r.statusCode = c.getResponseCode();
                r.contentType = c.getContentType();
                r.headers = c.getHeaderFields();
                InputStream in = r.statusCode >= 400 ? c.getErrorStream() : ("HEAD".equals(method) ? null : c.getInputStream());
                r.body = in == null ? new byte[0] : readAll(in, -1);
                if (in != null) in.close();
                return r;
            } finally {
                c.disconnect();
            }
        }

        private void init(String method, String url, byte[] data) {
            try {
                URI u = new URI(url);
                String scheme = u.getScheme();
                if (scheme == null || u.getHost() == null || !(scheme.equals("http") || scheme.equals("https")))
                    throw new IllegalArgumentException("Invalid URL: " + url);
            } catch (URISyntaxException e) {
                throw new IllegalArgumentException("Invalid URL: " + url, e);
            }
            this.method = method;
            this.url = url;
            this.body = data;
            this.bodyStream = null;
            this.bodyLength = -1;
            this.contentType = null;
            this.contentEncoding = null;
            this.headers.clear();
        }

        private static byte[] readAll(InputStream in, int length) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int left = length < 0 ? Integer.MAX_VALUE : length;
            int n;
            while (left > 0 && (n = in.read(buf, 0, Math.min(buf.length, left))) > 0) {
                out.write(buf, 0, n);
                left -= n;
            }
            return out.toByteArray();
        }
    }

    public static class OkHttpResponse {
        int statusCode;
        String contentType;
        byte[] body = new byte[0];
        Map<String, List<String>> headers;

        public int getStatusCode() {
            return statusCode;
        }

        public boolean isSuccessful() {
            return statusCode >= 200 && statusCode < 300;
        }

        public String getContentType() {
            return contentType == null ? "" : contentType;
        }

        public long getContentLength() {
            return body.length;
        }

        /** The whole body (the error body when the status is 400 or more). */
        public byte[] getBody() {
            return body;
        }

        /** The body as UTF-8 text when the status is an error, else "". */
        public String getErrorResponse() {
            return statusCode >= 400 ? new String(body, StandardCharsets.UTF_8) : "";
        }

        public Map<String, List<String>> getHeaders() {
            return headers;
        }

        public void Release() {
            body = new byte[0];
        }
    }
}
