/*
 * Told to redraw after a session change; MainActivity ignores every argument.
 */
package listeners;

import prefs.UserSession;

public interface ResultHandler {

    void update(UserSession session, Object data, String first, String second);
}
