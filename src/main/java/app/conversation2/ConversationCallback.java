/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package app.conversation2;

public interface ConversationCallback {}
