package app.error2;

import H5.j_2;

/**
 * Throwable whose getMessage returns the message string given at construction.
 */
public final class DetailedMessageException extends Throwable {
    public final String message;

    public DetailedMessageException(String str) {
        j_2.l(str, "message");
        super(str);
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
