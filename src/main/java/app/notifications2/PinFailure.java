/*
 * A pin state that carries the pin which failed. The pin is null for UnknownError and UnknownPin.
 */
package app.notifications2;

public abstract class PinFailure extends PinState {
    public final String pin;

    public PinFailure(String str) {
        this.pin = str;
    }
}
