/*
 * Exception whose `getMessage` always returns null, whatever message was supplied.
 */
package nz.co.dravonia.app.infrastructure.utils;

public final class FormValidationException extends Exception {
    @Override
    public final String getMessage() {
        return null;
    }
}
