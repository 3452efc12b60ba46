/*
 * Declares a marker interface with no members, used only as a type tag.
 */
package app.contacts4;

public interface ChatSearchMarker {
}
