/*
 * Failure branch of Result; each subclass supplies its own user-facing message text.
 */
package nz.co.dravonia.app.infrastructure.utils;

public abstract class ErrorResult extends Result {
    public abstract String message();
}
