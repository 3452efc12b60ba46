package nz.co.dravonia.app.ui.widgets.messagelist;

import app.ui.conversation2.MessageListener;
import app.ui.conversation2.MessageUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.infrastructure.models.Participant;

/**
 * Tap on a mention in a message text (the ClickableLinkSpan of variant 0 passes the mentioned user
 * id). The listener is told whether the mentioned user is the signed-in user, who is found among
 * the message's conversation participants.
 */
public final class MentionClickHandler implements Function1<String, Unit> {
    public final MessageListener listener;
    public final MessageUiModel messageUIO;

    public MentionClickHandler(MessageListener listener, MessageUiModel messageUIO) {
        this.listener = listener;
        this.messageUIO = messageUIO;
    }

    @Override
    public Unit invoke(String userId) {
        Participant currentUser = this.messageUIO.conversation.getCurrentUser();
        boolean isSelf = currentUser != null && Intrinsics.areEqual(currentUser.getUserId(), userId);
        this.listener.onMentionClicked(userId, isSelf);
        return Unit.INSTANCE;
    }
}
