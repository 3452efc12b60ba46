package app.auth2;

/**
 * The signed-in user as the conversation screens read it.
 */
public interface ContactListener {
    /** The signed-in user's id, or null when none is stored (sync.ParticipantValidator). */
    String getCurrentUser();
}
