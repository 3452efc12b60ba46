/*
 * Receives message-list events from the views that ChatItemCallbacks is attached to and forwards a
 * few of them to the click handlers held by its MessageListAdapter. Three callbacks forward to the
 * adapter. onLinkClicked passes its string to onCallClick. onMentionClicked and
 * onParticipantClicked pass a user id to onUserClick. The rest either do nothing or only check
 * that their argument is non-null, so those events have no visible effect here.
 */
package app.ui.adapters;

import android.view.View;

import app.ui.conversation.ConversationScreensKt;
import app.ui.conversation2.MessageListener;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class ChatItemCallbacks implements MessageListener {
    /**
     * The owning adapter; its handler fields are read when each event arrives, not copied at
     * construction.
     */
    public final MessageListAdapter adapter;

    public ChatItemCallbacks(MessageListAdapter messageListAdapter) {
        this.adapter = messageListAdapter;
    }

    @Override // app.ui.conversation2.MessageListener
    public final void onConversationArchived(Conversation conversation) {
    }

    @Override // app.ui.conversation2.MessageListener
    public final void onConversationDetailsClicked(Conversation conversation) {
    }

    @Override // app.ui.conversation2.MessageListener
    public final void onConversationLeft(Conversation conversation) {
    }

    @Override // app.ui.conversation2.MessageListener
    public final void onConversationMuteToggled(Conversation conversation) {
    }

    @Override // app.ui.conversation2.MessageListener
    public final void onDismissRequested() {
    }

    @Override // app.ui.conversation2.MessageListener
    public final void onErrorCodeReceived(int i) {
    }

    @Override // app.ui.conversation2.MessageListener
    public final void onLoadMoreRequested() {
    }

    @Override // app.ui.conversation2.MessageListener
    public final void onMessageClicked(Message message) {
        // Only the non-null check runs, so a null message fails here and any other message is
        // ignored.
        ConversationScreensKt.checkParameterNotNull(message, "message");
    }

    @Override // app.ui.conversation2.MessageListener
    public final void onMessageDeleteClicked(Message message) {
    }

    @Override // app.ui.conversation2.MessageListener
    public final void onMessageReactionClicked(Message message, String str) {
        ConversationScreensKt.checkParameterNotNull(message, "message");
    }

    @Override // app.ui.conversation2.MessageListener
    public final void onMessageReplyClicked(Message message, String str) {
    }

    @Override // app.ui.conversation2.MessageListener
    public final void onMessageRetryClicked(Message message) {
        ConversationScreensKt.checkParameterNotNull(message, "message");
    }

    @Override // app.ui.conversation2.MessageListener
    public final void onUserNameClicked(String str) {
    }

    @Override // app.ui.conversation2.MessageListener
    public final void onLinkClicked(String str) {
        ConversationScreensKt.checkParameterNotNull(str, "callId");
        // The link string goes unchanged to the adapter's call handler.
        this.adapter.onCallClick.invoke(str);
    }

    @Override // app.ui.conversation2.MessageListener
    public final void onMentionClicked(String str, boolean z) {
        ConversationScreensKt.checkParameterNotNull(str, "userId");
        // The boolean argument is ignored; every mention goes to the same user handler.
        this.adapter.onUserClick.invoke(str);
    }

    @Override // app.ui.conversation2.MessageListener
    public final void onParticipantClicked(Participant participant) {
        ConversationScreensKt.checkParameterNotNull(participant, "participant");
        // Forwards the participant's user id, which may differ from what onMentionClicked receives
        // for the same person if ids are formatted differently upstream.
        this.adapter.onUserClick.invoke(participant.getUserId());
    }

    @Override // app.ui.conversation2.MessageListener
    public final void onViewActionSelected(View view, int i) {
        ConversationScreensKt.checkParameterNotNull(view, "view");
    }
}
