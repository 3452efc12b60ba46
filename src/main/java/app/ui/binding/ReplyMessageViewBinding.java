/*
 * Holds the root LinearLayout and six child views of the reply preview, so reply display code can
 * fill or hide each one. The constructor stores every argument in the field of the same name
 * without checks, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the reply preview layout (0x7f0d011f): the deleted label, the sender and preview texts with the thumbnail, and the header strip.
 */
public final class ReplyMessageViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView messageDeleted;
    public final LinearLayout msgReplyTextLayout;
    public final ImageView repliedMsgImageView;
    public final TextView repliedMsgSenderTextView;
    public final TextView repliedMsgTextView;
    /**
     * replyHeader is typed as plain View, so code using it gets only View methods, such as
     * visibility or background, without a cast.
     */
    public final View replyHeader;

    /**
     * The arguments are taken in field order. Since nothing is looked up or checked, the caller is
     * responsible for passing the right views.
     */
    public ReplyMessageViewBinding(LinearLayout root, TextView messageDeleted, LinearLayout msgReplyTextLayout, ImageView repliedMsgImageView, TextView repliedMsgSenderTextView, TextView repliedMsgTextView, View replyHeader) {
        this.root = root;
        this.messageDeleted = messageDeleted;
        this.msgReplyTextLayout = msgReplyTextLayout;
        this.repliedMsgImageView = repliedMsgImageView;
        this.repliedMsgSenderTextView = repliedMsgSenderTextView;
        this.repliedMsgTextView = repliedMsgTextView;
        this.replyHeader = replyHeader;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
