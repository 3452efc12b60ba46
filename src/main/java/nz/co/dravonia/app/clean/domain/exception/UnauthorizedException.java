/*
 * Checked exception whose getMessage returns the stored constructor argument; no null check is
 * made, so a null message is kept as is.
 */
package nz.co.dravonia.app.clean.domain.exception;

public final class UnauthorizedException extends Exception {
    public final String message;

    public UnauthorizedException(String str) {
        super(str);
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
