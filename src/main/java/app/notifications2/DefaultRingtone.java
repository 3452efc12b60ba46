/*
 * A ringtone with no name. getSelectedRingtone reads a stored system ringtone from JSON as this
 * type.
 */
package app.notifications2;

public abstract class DefaultRingtone extends Ringtone {
    protected DefaultRingtone() {
        super(null);
    }
}
