/*
 * Checked exception whose message is always the same generic retry text; the int argument does not
 * change it.
 */
package nz.co.dravonia.app.infrastructure.utils;

public final class ApiException extends Exception {
    public ApiException() {
        this(0);
    }

    public ApiException(int i) {
        super("Something went wrong. Please try again later.");
    }
}
