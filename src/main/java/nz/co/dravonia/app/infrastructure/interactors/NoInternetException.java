/*
 * Checked exception with no message or fields, so only its type tells callers what went wrong.
 */
package nz.co.dravonia.app.infrastructure.interactors;

public final class NoInternetException extends Exception {
}
