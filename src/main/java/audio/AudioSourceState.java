/*
 * Lifecycle stages of an audio source: configured, started, then released.
 */
package audio;

public enum AudioSourceState {
    CONFIGURED,
    STARTED,
    RELEASED
}
