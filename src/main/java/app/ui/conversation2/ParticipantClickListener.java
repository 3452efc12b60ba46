/*
 * Reports a tap on a message row's sender name or profile picture as onParticipantClicked on the
 * holder's listener, passing the participant found at bind time.
 */
package app.ui.conversation2;

import android.view.View;

import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.models.Participant;

public final class ParticipantClickListener implements View.OnClickListener {
    // 0: sender name was clicked, 1: profile image was clicked
    public final int variant;
    public final Participant participant;
    public final ConversationMessageViewHolder viewHolder;

    public ParticipantClickListener(Participant participant, ConversationMessageViewHolder viewHolder, int variant) {
        this.variant = variant;
        this.participant = participant;
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both variants behave the same way: the participant captured at bind time is sent if it
        // is non-null. A sender missing from the participant list makes the tap do nothing.
        switch (this.variant) {
            case 0:
                ConversationScreensKt.checkParameterNotNull(this.viewHolder, "this$0");
                Participant participant = this.participant;
                if (participant != null) {
                    this.viewHolder.listener.onParticipantClicked(participant);
                    return;
                }
                return;
            default:
                ConversationScreensKt.checkParameterNotNull(this.viewHolder, "this$0");
                if (this.participant != null) {
                    this.viewHolder.listener.onParticipantClicked(this.participant);
                    return;
                }
                return;
        }
    }
}
