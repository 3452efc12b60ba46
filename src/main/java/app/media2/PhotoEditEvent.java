/*
 * A marker interface with no members, so implementing it adds no behaviour.
 */
package app.media2;

public interface PhotoEditEvent {
}
