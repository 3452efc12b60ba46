package app.permissions;

/**
 * A permission request waiting to be made; ContextHolder keeps the Context it is made from.
 */
public interface PendingRequest {
}
