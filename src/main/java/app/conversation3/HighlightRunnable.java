/*
 * A Runnable whose action on the fragment's message list is chosen by classId. A classId of 0
 * scrolls the layout manager to position. Any other value asks the adapter to redraw the row at
 * position with a highlight-animation payload. That redraw only happens when the list is not
 * mid-layout and the position exists.
 */
package app.conversation3;

import app.ui.conversation.ConversationScreensKt;
import app.ui.adapters.ConversationAdapter;



public final class HighlightRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 scrolls, and anything else highlights.
     */
    public final int classId;
    public final BaseConversationFragment fragment;
    public final int position;

    public HighlightRunnable(BaseConversationFragment baseConversationFragment, int i, int i2) {
        this.classId = i2;
        this.fragment = baseConversationFragment;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.classId;
        int i3 = this.position;
        BaseConversationFragment baseConversationFragment2 = this.fragment;
        switch (i2) {
            case 0:
                int i4 = BaseConversationFragment.MAX_OFFSET;
                ConversationScreensKt.checkParameterNotNull(baseConversationFragment2, "this$0");
                baseConversationFragment2.getLayoutManager().scrollToPosition(i3);
                return;
            default:
                // Skip while the list is laying out; notifying then would throw.
                if (!baseConversationFragment2.getBinding().messageList.isComputingLayout()) {
                    ConversationAdapter conversationAdapter = baseConversationFragment2.getConversationAdapter();
                    // Notifies only when position is inside the adapter. With 5 items, position 4
                    // passes (5 >= 5) and position 5 is skipped.
                    if (conversationAdapter.getItemCount() >= i3 + 1) {
                        // Passing a payload lets the adapter update the row partially rather than
                        // rebinding it in full.
                        conversationAdapter.notifyItemChanged(i3, kotlin.collections.CollectionsKt.listOf("payload.play.highlight.anim"));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
