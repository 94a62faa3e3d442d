// Stands in for the network library's request queue.
package b.a.b;

import android.os.Handler;
import android.os.Looper;

import b.a.b.u.h;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Runs each request on a thread of its own and delivers the result on the main Looper. Where the
 * system property webapi.base is set (e.g. http://127.0.0.1:8123), it replaces the scheme, host
 * and port of every URL; path and query stay.
 */
public class n {
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Sends a GET for request.url; a 2xx body goes to its listener, anything else as an s. */
    public void a(final h request) {
        new Thread(() -> {
            try {
                String base = System.getProperty("webapi.base");
                URL url = new URL(base == null ? request.url : base + new URL(request.url).getFile());
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                int status = connection.getResponseCode();
                if (status / 100 != 2) throw new IOException("HTTP status " + status);
                String body;
                try (InputStream in = connection.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                main.post(() -> request.listener.a(body));
            } catch (IOException e) {
                main.post(() -> request.errorListener.a(new s(e)));
            }
        }).start();
    }
}
