/*
 * Keeps the server base address in its own preferences file; each request builds a new AppSettings
 * and reads it, so a change applies to the next request.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {

    public static final String DEFAULT_SERVER_URL = "http://localhost:8080/";
    private static final String KEY_SERVER_URL = "server_url";

    private final SharedPreferences preferences;

    public AppSettings(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public String getServerUrl() {
        // Returns the default until setServerUrl has stored a value.
        return preferences.getString(KEY_SERVER_URL, DEFAULT_SERVER_URL);
    }

    public void setServerUrl(String serverUrl) {
        preferences.edit().putString(KEY_SERVER_URL, serverUrl).apply();
    }
}
