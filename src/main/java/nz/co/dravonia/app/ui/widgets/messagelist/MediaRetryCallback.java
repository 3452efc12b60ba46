package nz.co.dravonia.app.ui.widgets.messagelist;

import app.ui.conversation2.MessageListener;
import app.ui.conversation2.MessageUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The callback MediaMessageView.bindMedia runs when its upload-failed layout is tapped: a message
 * whose upload failed is sent again through the content view's listener. While the upload has not
 * failed the tap does nothing.
 */
public final class MediaRetryCallback implements Function0<Unit> {
    public final boolean uploadFailed;
    public final MessageContentView contentView;
    public final MessageUiModel messageUIO;

    public MediaRetryCallback(boolean uploadFailed, MessageContentView contentView, MessageUiModel messageUIO) {
        this.uploadFailed = uploadFailed;
        this.contentView = contentView;
        this.messageUIO = messageUIO;
    }

    @Override
    public Unit invoke() {
        MessageListener listener = this.contentView.messageListener;
        if (this.uploadFailed && listener != null) {
            listener.onMessageRetryClicked(this.messageUIO.message);
        }
        return Unit.INSTANCE;
    }
}
