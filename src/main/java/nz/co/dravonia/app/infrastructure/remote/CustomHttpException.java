/*
 * Checked exception holding a nullable HTTP status code and a message; getMessage returns the
 * stored field, the same value passed to super.
 */
package nz.co.dravonia.app.infrastructure.remote;

public final class CustomHttpException extends Exception {
    public final Integer statusCode;
    public final String message;

    public CustomHttpException(Integer statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

}
