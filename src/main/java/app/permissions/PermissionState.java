package app.permissions;

/**
 * Result of MediaPermissionManager.getPermissionState, ordered from widest to no media access.
 */
public enum PermissionState {
    FULL_GRANTED,      // Full access granted
    PARTIAL_GRANTED,   // Limited access granted
    NOT_GRANTED        // No access
}
