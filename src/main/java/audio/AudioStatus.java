/*
 * Whether an audio source is reported as currently active or inactive.
 */
package audio;

public enum AudioStatus {
    ACTIVE,
    INACTIVE
}
