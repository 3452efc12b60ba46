/*
 * Declares the callbacks that message rows report to their host. These cover conversation actions
 * (archive, details, leave, mute), dismissal, paging, and error codes. They also cover taps on
 * links, mentions and user names, per-message actions (click, delete, reaction, reply, retry), and
 * view actions carrying an int.
 */
package app.ui.conversation2;

import android.view.View;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

/**
 * Callbacks from message rows to their host. onParticipantClicked only receives non-null
 * participants from ParticipantClickListener. MessageContentView.bindMessage also receives this
 * listener.
 */
public interface MessageListener {
    void onConversationArchived(Conversation conversation);

    void onConversationDetailsClicked(Conversation conversation);

    void onConversationLeft(Conversation conversation);

    void onConversationMuteToggled(Conversation conversation);

    void onDismissRequested();

    void onErrorCodeReceived(int i);

    void onLinkClicked(String str);

    void onLoadMoreRequested();

    void onMentionClicked(String str, boolean z);

    void onMessageClicked(Message message);

    void onMessageDeleteClicked(Message message);

    void onMessageReactionClicked(Message message, String str);

    void onMessageReplyClicked(Message message, String str);

    void onMessageRetryClicked(Message message);

    void onParticipantClicked(Participant participant);

    void onUserNameClicked(String str);

    void onViewActionSelected(View view, int i);
}
