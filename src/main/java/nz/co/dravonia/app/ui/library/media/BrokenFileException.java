/*
 * Checked exception carrying only a message, with value semantics: string form, equality and hash
 * are all based on that message.
 */
package nz.co.dravonia.app.ui.library.media;

import java.util.Objects;

public final class BrokenFileException extends Exception {
    /**
     * Kept in its own field, so getMessage returns exactly what was passed to the constructor.
     */
    public final String message;

    public BrokenFileException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BrokenFileException(message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrokenFileException)) {
            return false;
        }
        // Only the message is compared, so two instances with equal messages are equal whatever
        // their causes or stack traces.
        if (!Objects.equals(this.message, ((BrokenFileException) other).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }
}
