/*
 * Empty interface; `ConversationActionMode` casts whatever it holds to ConversationListFragment.
 */
package nz.co.dravonia.app.infrastructure.utils;

public interface ConversationListener {
}
