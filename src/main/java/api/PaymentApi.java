/*
 * Wraps one sign-in request: RequestManager posts the form and calls back on the main thread, and
 * the JSON answer becomes one of four outcomes for the caller's ResultCallback. When saveProfile
 * is set and sign-in succeeds, UserSession is written before the caller hears SUCCESS, so the
 * caller already reads the new session.
 */
package api;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import listeners.ResultCallback;
import prefs.UserSession;
import requests.RequestManager;

/**
 * Signs in on the app's server and reads the answer's statuscode: SUCCESS (the profile is stored in the
 * session), LOGINOTP, or FAILED for any other; "ERROR" when there is no readable answer.
 */
public class PaymentApi {

    private final Context context;

    private PaymentApi(Context context) {
        // Keeps only the application context, since the request's callback holds this object until
        // the answer arrives.
        this.context = context.getApplicationContext();
    }

    public static PaymentApi getInstance(Context context) {
        return new PaymentApi(context);
    }

    public void sendRequest(final ResultCallback callback, final String username, final String password,
                            final boolean saveProfile, String url, Map<String, String> params) {
        RequestManager.getInstance(context).sendRequest((responseCode, message) -> {
            // Both "101" (a status other than 200) and "ERROR" (no connection) end here, passed on
            // as ERROR with the manager's message.
            if (!responseCode.equals("100")) {
                callback.onResult("ERROR", message);
                return;
            }
            try {
                JSONObject answer = new JSONObject(message);
                String statuscode = answer.getString("statuscode");
                // Both fields are read before branching, so an answer missing either one gives
                // ERROR even when the sign-in itself worked.
                String status = answer.getString("status");
                if (statuscode.equals("SUCCESS")) {
                    if (saveProfile) {
                        new UserSession(context).saveProfile(username, password, answer.getJSONObject("profile"));
                    }
                    callback.onResult("SUCCESS", status);
                } else if (statuscode.equals("LOGINOTP")) {
                    callback.onResult("LOGINOTP", status);
                } else {
                    callback.onResult("FAILED", status);
                }
            } catch (JSONException e) {
                callback.onResult("ERROR", e.getMessage());
            }
        }, url, params);
    }
}
