package app.storage;

/**
 * Base of the connection-driven session states (ActiveState.Active, ActiveState.Inactive,
 * IdleState.Idle). Each state is a shared instance told apart by identity and class.
 */
public abstract class SessionState {
}
