package app.repository2;

/**
 * The signed-in user's stored information.
 */
public interface SessionMarker {
    /**
     * The signed-in user's id, or null when no user info is stored.
     */
    String getUserId();
}
