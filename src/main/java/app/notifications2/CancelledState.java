/*
 * A pin state that carries no data. Callers can share INSTANCE instead of creating new ones.
 */
package app.notifications2;

public final class CancelledState extends PinState {
    public static final CancelledState INSTANCE = new CancelledState();

    public CancelledState() {
    }
}
