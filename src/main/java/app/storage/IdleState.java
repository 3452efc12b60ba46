/*
 * Provides the single Idle SessionState instance through a static field.
 */
package app.storage;

public final class IdleState extends SessionState {
    public static final IdleState Idle = new IdleState();
}
