/*
 * A Throwable with no message or cause of its own.
 */
package app.error2;

public final class EmptyException extends Throwable {
}
