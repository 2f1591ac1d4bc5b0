/*
 * Sends form-encoded POST requests to the configured server and reports back through
 * ResultCallback. sendRequest builds the full address on the caller's thread, hands the exchange
 * to one worker thread shared by all instances, and posts the result code and message back through
 * a main-looper Handler. formEncode writes the body, and read collects a 200 answer as UTF-8 text.
 */
package requests;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import config.AppSettings;
import listeners.ResultCallback;

/**
 * Posts requests to the app's server off the main thread and answers on the main thread:
 * "100" with the body for HTTP 200, "101" with the status message for another HTTP status,
 * "ERROR" with the message when the server can't be reached.
 */
public class RequestManager {

    /**
     * One shared thread runs the requests one at a time, in the order they were sent, however many
     * managers exist.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static RequestManager getInstance(Context context) {
        return new RequestManager(context);
    }

    public void sendRequest(final ResultCallback callback, String url, final Map<String, String> params) {
        // Plain concatenation: a base ending in a slash plus "api/login" gives the login address,
        // so exactly one of the two should carry the slash.
        final String address = new AppSettings(context).getServerUrl() + url;
        EXECUTOR.execute(() -> {
            String code;
            String message;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(formEncode(params).getBytes(StandardCharsets.UTF_8));
                }
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    code = "100";
                    message = read(connection.getInputStream());
                } else {
                    code = "101";
                    message = connection.getResponseCode() + " " + connection.getResponseMessage();
                }
                connection.disconnect();
            } catch (IOException e) {
                code = "ERROR";
                // toString keeps the exception's class name, such as ConnectException when nothing
                // is listening, ahead of its message.
                message = e.toString();
            }
            // These final copies let the posted lambda capture the values, since code and message
            // are assigned on several paths.
            final String resultCode = code;
            final String resultMessage = message;
            // Posting to the main looper lets callbacks touch views.
            mainHandler.post(() -> callback.onResult(resultCode, resultMessage));
        });
    }

    private static String formEncode(Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // Keys and values are URL-encoded as UTF-8, so {a: "x y", b: "1&2"} becomes
            // "a=x+y&b=1%262"; the pairs follow the map's iteration order.
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        return form.toString();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        }
    }
}
