/*
 * Checked exception that carries only a message string, handed straight to Exception.
 */
package nz.co.dravonia.app.clean.domain.exception;

public final class AppUpdateException extends Exception {
    public AppUpdateException(String message) {
        super(message);
    }
}
