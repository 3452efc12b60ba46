/*
 * A base ringtone holding only a display name, which may be null.
 */
package app.notifications2;

public abstract class Ringtone {
    public final String name;

    public Ringtone(String str) {
        this.name = str;
    }
}
