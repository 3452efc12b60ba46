package app.repository2;

/**
 * Base type of the session's authentication state: TokenGranted, LoggedIn or LoggedOut. It
 * declares nothing, so each subtype carries its own token, user info and logout reason.
 */
public abstract class AuthEvent {
}
