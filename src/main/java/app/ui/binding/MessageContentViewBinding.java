/*
 * Binds the message content layout from its root view. bind looks up seven child views by integer
 * id through ViewBindings.findChildViewById and stops with a NullPointerException at the first one
 * not found, naming it by its resource name. Only when all seven are present does it cast root to
 * ConstraintLayout and call the constructor, so it never returns a partly filled binding. The
 * public fields then give message-list code direct typed access to each part of a message.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the message content layout (0x7f0d0164): the forwarded header, reply preview, media, PDF and video-call views, the message text and the sent time.
 */
public final class MessageContentViewBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final nz.co.dravonia.app.ui.widgets.messagelist.MediaMessageView mediaContent;
    public final nz.co.dravonia.app.ui.widgets.messagelist.ForwardMessageView messageForwarded;
    public final nz.co.dravonia.app.ui.widgets.messagelist.ReplyMessageView messageReply;
    public final TextView messageTextView;
    public final nz.co.dravonia.app.ui.widgets.messagelist.PDFMessageView pdfContent;
    public final TextView timeTextView;
    public final nz.co.dravonia.app.ui.widgets.messagelist.VideoCallMessageView videoCallContent;

    /**
     * The public constructor does no lookups or null checks. Only bind verifies that every view
     * exists, so a binding built here directly may hold nulls.
     */
    public MessageContentViewBinding(androidx.constraintlayout.widget.ConstraintLayout root, nz.co.dravonia.app.ui.widgets.messagelist.MediaMessageView mediaContent, nz.co.dravonia.app.ui.widgets.messagelist.ForwardMessageView messageForwarded, nz.co.dravonia.app.ui.widgets.messagelist.ReplyMessageView messageReply, TextView messageTextView, nz.co.dravonia.app.ui.widgets.messagelist.PDFMessageView pdfContent, TextView timeTextView, nz.co.dravonia.app.ui.widgets.messagelist.VideoCallMessageView videoCallContent) {
        this.root = root;
        this.mediaContent = mediaContent;
        this.messageForwarded = messageForwarded;
        this.messageReply = messageReply;
        this.messageTextView = messageTextView;
        this.pdfContent = pdfContent;
        this.timeTextView = timeTextView;
        this.videoCallContent = videoCallContent;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns the same view that bind received, already cast to ConstraintLayout.
        return root;
    }

    /**
     * Finds the child views under root. The missing id moves forward with each lookup, so the
     * exception names exactly the first absent child view.
     */
    public static MessageContentViewBinding bind(View root) {
        // Lookups run in a fixed order: media, forwarded, reply, text, PDF, time, video call. If
        // both the media view and the time view are absent, only the media id appears in the
        // exception, and the later lookups never run.
        nz.co.dravonia.app.ui.widgets.messagelist.MediaMessageView mediaContent = ViewBindings.findChildViewById(root, 2131362838);
        if (mediaContent == null) {
            // getResourceName turns the id into its full package:type/name form for the message.
            // If the id is not in the root's resources, that call throws its own NotFoundException
            // instead.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362838)));
        }
        nz.co.dravonia.app.ui.widgets.messagelist.ForwardMessageView messageForwarded = ViewBindings.findChildViewById(root, 2131362849);
        if (messageForwarded == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362849)));
        }
        nz.co.dravonia.app.ui.widgets.messagelist.ReplyMessageView messageReply = ViewBindings.findChildViewById(root, 2131362858);
        if (messageReply == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362858)));
        }
        TextView messageTextView = ViewBindings.findChildViewById(root, 2131362850);
        if (messageTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362850)));
        }
        // The PDF view is looked up after the text view, so a layout missing both reports the text
        // view first.
        nz.co.dravonia.app.ui.widgets.messagelist.PDFMessageView pdfContent = ViewBindings.findChildViewById(root, 2131363075);
        if (pdfContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363075)));
        }
        TextView timeTextView = ViewBindings.findChildViewById(root, 2131363611);
        if (timeTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363611)));
        }
        nz.co.dravonia.app.ui.widgets.messagelist.VideoCallMessageView videoCallContent = ViewBindings.findChildViewById(root, 2131363754);
        if (videoCallContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363754)));
        }
        // The cast comes after all lookups. A root that is not a ConstraintLayout therefore fails
        // with ClassCastException only when every child view was found.
        return new MessageContentViewBinding((androidx.constraintlayout.widget.ConstraintLayout) root, mediaContent, messageForwarded, messageReply, messageTextView, pdfContent, timeTextView, videoCallContent);
    }
}
