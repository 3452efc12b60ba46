/*
 * Wraps one ConversationFragment reference in an immutable holder that other code can pass around.
 */
package app.conversation3;

public final class ConversationFragmentHolder {
    public final ConversationFragment fragment;

    public ConversationFragmentHolder(ConversationFragment fragment) {
        this.fragment = fragment;
    }
}
