package nz.co.dravonia.app.infrastructure.utils;

/**
 * An action picked for one conversation in the conversation list's action mode (Pin, Unpin,
 * ShowMuteOptions, UnMute, ClearBadge); ConversationListFragment.handleEffect carries it out.
 */
public abstract class ConversationAction {
}
