package nz.co.dravonia.app.ui.widgets.messagelist;

import app.ui.conversation2.MessageListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus;

/**
 * "Tap to join" on a video-call message. Only a call still in progress can be joined, and only
 * when the message names the call (its resource id); the listener's onLinkClicked takes the call
 * id and joins it. Ended calls and messages without an id ignore the tap.
 */
public final class JoinCallClickHandler implements Function0<Unit> {
    public final VideoCallStatus status;
    public final String callId;
    public final MessageContentView contentView;

    public JoinCallClickHandler(VideoCallStatus status, String callId, MessageContentView contentView) {
        this.status = status;
        this.callId = callId;
        this.contentView = contentView;
    }

    @Override
    public Unit invoke() {
        MessageListener listener = this.contentView.messageListener;
        if (this.status == VideoCallStatus.InProgress && this.callId != null && listener != null) {
            listener.onLinkClicked(this.callId);
        }
        return Unit.INSTANCE;
    }
}
