/*
 * Two conversation scopes: User at ordinal 0 and Workspace at ordinal 1.
 */
package app.model.state;

public enum ConversationScope {

	User, Workspace
}
