/*
 * States a camera session is tracked through, from initialization to release.
 */
package app.core;

public enum CameraState {
    INITIALIZED,
    PENDING_OPEN,
    OPENING,
    OPENED,
    CLOSING,
    REOPENING,
    RELEASING,
    RELEASED
}
