/*
 * Stateless PresenceState case, shared through its single INSTANCE field.
 */
package app.auth2;

public final class UnknownState extends PresenceState {
    public static final UnknownState INSTANCE = new UnknownState();
}
