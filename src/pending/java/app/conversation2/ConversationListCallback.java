/*
 * Holds the conversation list fragment, fixed at construction, and adds no behaviour of its own.
 */
package app.conversation2;

public final class ConversationListCallback extends U6.m_2 {
    public final ConversationListFragment fragment;

    public ConversationListCallback(ConversationListFragment fragment) {
        this.fragment = fragment;
    }
}
