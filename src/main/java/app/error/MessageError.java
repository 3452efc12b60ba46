/*
 * An unchecked Error subclass that only hands its message string to the superclass.
 */
package app.error;

public final class MessageError extends Error {
    public MessageError(String message) {
        super(message);
    }
}
