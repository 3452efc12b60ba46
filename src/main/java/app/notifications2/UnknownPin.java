/*
 * A pin error with no pin; INSTANCE is built with null.
 */
package app.notifications2;

public final class UnknownPin extends PinError {
    public static final UnknownPin INSTANCE = new UnknownPin(null);

    public UnknownPin(String str) {
        super(str);
    }
}
