/*
 * Memberless base of OnlineState, GroupTypingState, DefaultConversationState and UnknownState.
 */
package app.auth2;

public abstract class PresenceState {
}
