/*
 * A Throwable that keeps its message for getMessage; unlike the others, it accepts and returns
 * null.
 */
package app.error2;

public final class TextException extends Throwable {
    public final String message;

    public TextException(String str) {
        super(str);
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
