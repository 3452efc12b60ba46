package nz.co.dravonia.app.ui.widgets.messagelist;

import android.view.View;

import app.ui.conversation2.MessageListener;

import nz.co.dravonia.app.infrastructure.models.rpc.Message;
import nz.co.dravonia.app.infrastructure.models.rpc.MessageMetadata;

/**
 * Tap on the PDF part of a message: the file named by the message metadata is handed to the
 * listener with the message. Without a file id in the metadata the tap does nothing.
 */
public final class PdfContentClickListener implements View.OnClickListener {
    public final Message message;
    public final MessageContentView contentView;

    public PdfContentClickListener(Message message, MessageContentView contentView) {
        this.message = message;
        this.contentView = contentView;
    }

    @Override
    public void onClick(View view) {
        MessageMetadata metadata = this.message.getMetadata();
        String fileId = metadata != null ? metadata.getFileId() : null;
        MessageListener listener = this.contentView.messageListener;
        if (fileId != null && listener != null) {
            listener.onMessageReplyClicked(this.message, fileId);
        }
    }
}
