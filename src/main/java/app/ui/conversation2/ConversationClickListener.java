/*
 * Routes a click on a conversation row to one of three callbacks on the owning ItemViewHolder's
 * listener, chosen by the action code fixed at construction. Codes 0 and 1 both report the
 * conversation as archived, codes 2 and 3 both report it as left, and any other code opens its
 * details. Nothing is checked when the listener is built, so a null owner or conversation passed
 * in only fails later, when the row is clicked.
 */
package app.ui.conversation2;

import android.view.View;

import nz.co.dravonia.app.infrastructure.models.Conversation;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationClickListener implements View.OnClickListener {
    /**
     * Selects the callback in onClick. Values outside 0–3, such as 4 or -1, fall to the default
     * branch and report a details click.
     */
    public final int action;
    public final ItemViewHolder owner;
    public final Conversation conversation;

    public ConversationClickListener(ItemViewHolder owner, Conversation conversation, int action) {
        this.action = action;
        this.owner = owner;
        this.conversation = conversation;
    }

    @Override
    public final void onClick(View view) {
        // Every branch reads the same two fields and null-checks them before use, so a click
        // always reaches exactly one listener method and then returns.
        switch (this.action) {
            case 0: {
                ItemViewHolder owner = this.owner;
                Conversation conversation = this.conversation;
                // Throws if the holder or conversation captured at construction is null, before
                // the listener is touched.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(conversation, "$conversation");
                owner.listener.onConversationArchived(conversation);
                return;
            }
            case 1: {
                ItemViewHolder owner = this.owner;
                Conversation conversation = this.conversation;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(conversation, "$conversation");
                owner.listener.onConversationArchived(conversation);
                return;
            }
            case 2: {
                ItemViewHolder owner = this.owner;
                Conversation conversation = this.conversation;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(conversation, "$conversation");
                owner.listener.onConversationLeft(conversation);
                return;
            }
            case 3: {
                ItemViewHolder owner = this.owner;
                Conversation conversation = this.conversation;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(conversation, "$conversation");
                owner.listener.onConversationLeft(conversation);
                return;
            }
            default: {
                ItemViewHolder owner = this.owner;
                Conversation conversation = this.conversation;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(conversation, "$conversation");
                // The default branch is the details action, so it also catches any unexpected
                // action code.
                owner.listener.onConversationDetailsClicked(conversation);
                return;
            }
        }
    }
}
