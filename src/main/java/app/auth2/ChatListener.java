package app.auth2;

/**
 * Marker interface with no members; implementing it requires no methods.
 */
public interface ChatListener {
}
