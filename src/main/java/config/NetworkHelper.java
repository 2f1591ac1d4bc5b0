/*
 * Reports whether the device has a connected active network, through a single Companion instance
 * reached as NetworkHelper.Companion.
 */
package config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkHelper {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public boolean isNetworkAvailable(Context context) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            // With no active network this is null, so the answer is false.
            return network != null && network.isConnected();
        }
    }
}
