/*
 * Checked exception that carries only the message passed to its constructor.
 */
package nz.co.dravonia.app.infrastructure.utils;

public final class TokenException extends Exception {
    public TokenException(String str) {
        super(str);
    }
}
