/*
 * Forwards a long press on a message row to the holder's primary callback, using the message
 * captured at bind time.
 */
package app.ui.conversation2;

import android.view.View;

import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final BaseMessageViewHolder holder;
    public final Message message;

    public MessageLongClickListener(BaseMessageViewHolder baseMessageViewHolder, Message message) {
        this.holder = baseMessageViewHolder;
        this.message = message;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        BaseMessageViewHolder baseMessageViewHolder = this.holder;
        ConversationScreensKt.checkParameterNotNull(baseMessageViewHolder, "this$0");
        Message message = this.message;
        ConversationScreensKt.checkParameterNotNull(message, "$message");
        // The callback's result is unboxed from Boolean and returned to Android, which treats true
        // as a consumed long press.
        return (Boolean) baseMessageViewHolder.primaryClickListener.invoke(message);
    }
}
