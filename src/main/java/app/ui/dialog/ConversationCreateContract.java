package app.ui.dialog;

/**
 * The view side of the conversation-creation screen (CreateConversationFragment), as its
 * presenter CylaToPresenter knows it. The presenter holds the fragment itself and calls it
 * directly, so the type only marks the fragment.
 */
public interface ConversationCreateContract {
}
