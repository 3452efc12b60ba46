package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the reply preview layout (0x7f0d011f): the deleted label, the sender and preview texts with the thumbnail, and the header strip.
 */
public final class ReplyMessageViewBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final TextView messageDeleted;
    public final LinearLayout msgReplyTextLayout;
    public final ImageView repliedMsgImageView;
    public final TextView repliedMsgSenderTextView;
    public final TextView repliedMsgTextView;
    public final View replyHeader;

    public ReplyMessageViewBinding(android.widget.LinearLayout root, TextView messageDeleted, LinearLayout msgReplyTextLayout, ImageView repliedMsgImageView, TextView repliedMsgSenderTextView, TextView repliedMsgTextView, View replyHeader) {
        this.root = root;
        this.messageDeleted = messageDeleted;
        this.msgReplyTextLayout = msgReplyTextLayout;
        this.repliedMsgImageView = repliedMsgImageView;
        this.repliedMsgSenderTextView = repliedMsgSenderTextView;
        this.repliedMsgTextView = repliedMsgTextView;
        this.replyHeader = replyHeader;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    /**
     * Finds the child views under root. The missing id moves forward with each lookup, so the
     * exception names exactly the first absent child view.
     */
    public static ReplyMessageViewBinding bind(View root) {
        TextView messageDeleted = ViewBindings.findChildViewById(root, 2131362853);
        if (messageDeleted == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362853)));
        }
        LinearLayout msgReplyTextLayout = ViewBindings.findChildViewById(root, 2131362878);
        if (msgReplyTextLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362878)));
        }
        ImageView repliedMsgImageView = ViewBindings.findChildViewById(root, 2131363281);
        if (repliedMsgImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363281)));
        }
        TextView repliedMsgSenderTextView = ViewBindings.findChildViewById(root, 2131363282);
        if (repliedMsgSenderTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363282)));
        }
        TextView repliedMsgTextView = ViewBindings.findChildViewById(root, 2131363283);
        if (repliedMsgTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363283)));
        }
        View replyHeader = ViewBindings.findChildViewById(root, 2131363409);
        if (replyHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363409)));
        }
        return new ReplyMessageViewBinding((android.widget.LinearLayout) root, messageDeleted, msgReplyTextLayout, repliedMsgImageView, repliedMsgSenderTextView, repliedMsgTextView, replyHeader);
    }
}
