/*
 * Receives a request's result code and its message text.
 */
package listeners;

public interface ResultCallback {

    void onResult(String responseCode, String message);
}
