/*
 * A pin error with no pin; INSTANCE is built with null.
 */
package app.notifications2;

public final class UnknownError extends PinError {
    public static final UnknownError INSTANCE = new UnknownError(null);

    public UnknownError(String str) {
        super(str);
    }
}
