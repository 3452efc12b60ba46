/*
 * Marker interface with no methods; implementers gain no behaviour from it.
 */
package app.repository2;

public interface ConversationObserver2 {
}
