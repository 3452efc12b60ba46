/*
 * Marker interface that declares no methods, so implementing it adds no behaviour.
 */
package app.repository2;

public interface ConversationListener2 {
}
