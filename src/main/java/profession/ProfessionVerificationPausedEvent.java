package profession;

/**
 * Outcome of a profession form submission that was saved with the "specify" flag: the
 * verification is paused, and the screen moves on to the verification-paused page.
 */
public final class ProfessionVerificationPausedEvent extends FormState {
    /**
     * Singleton event, matched by identity.
     */
    public static final ProfessionVerificationPausedEvent INSTANCE = new ProfessionVerificationPausedEvent();
}
