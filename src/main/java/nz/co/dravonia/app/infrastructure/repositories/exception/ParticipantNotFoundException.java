/*
 * Checked exception with no fields, constructors or overrides of its own.
 */
package nz.co.dravonia.app.infrastructure.repositories.exception;

public final class ParticipantNotFoundException extends Exception {
}
