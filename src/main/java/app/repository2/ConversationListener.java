/*
 * Declares no members, so implementing it adds only this type to a class.
 */
package app.repository2;

public interface ConversationListener {}
