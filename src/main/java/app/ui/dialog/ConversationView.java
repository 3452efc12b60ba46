package app.ui.dialog;

/**
 * The screen that hosts CreateConversationFragment (CreateConversationActivity). The fragment asks
 * nothing of its host through this type; it only names it.
 */
public interface ConversationView {
}
