/*
 * Declares an empty final class with no members or behavior.
 */
package nz.co.dravonia.app.infrastructure.models.response;

public final class BlockUserResponseKt {
}
