package app.auth2;

/**
 * Base type for the entries of the team/department access list (headers, teams, contacts and the
 * empty entry); it declares nothing, so each subtype carries its own state.
 */
public abstract class AccessOption {
}
