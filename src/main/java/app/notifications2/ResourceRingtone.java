/*
 * A ringtone backed by a bundled resource. sound is the resource id used in channel ids and sound
 * URIs; priority is a second number.
 */
package app.notifications2;

public abstract class ResourceRingtone extends Ringtone {
    public final int sound;
    public final int priority;

    public ResourceRingtone(int i, int i2, String str) {
        super(str);
        this.sound = i;
        this.priority = i2;
    }
}
