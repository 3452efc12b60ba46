package app.repository2;

/**
 * Marker interface with no members, so implementers have nothing to provide.
 */
public interface ConversationSyncCallback {}
