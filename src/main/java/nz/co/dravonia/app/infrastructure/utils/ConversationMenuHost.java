/*
 * Empty marker interface that `ConversationActionMode` implements.
 */
package nz.co.dravonia.app.infrastructure.utils;

public interface ConversationMenuHost {
}
