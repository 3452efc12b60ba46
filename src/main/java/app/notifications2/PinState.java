package app.notifications2;

/**
 * Outcome of local authentication: CancelledState when the user is signed in, or one of the
 * PinFailure types saying what was missing or wrong.
 */
public abstract class PinState {
}
