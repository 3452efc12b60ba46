/*
 * A pin failure subtype for error cases. It only passes the pin up to PinFailure.
 */
package app.notifications2;

public abstract class PinError extends PinFailure {
    public PinError(String str) {
        super(str);
    }
}
