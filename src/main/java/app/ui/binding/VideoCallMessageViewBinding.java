package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the video-call message layout (0x7f0d011b): the call icon, the call message text and the call status text, which is also the tap-to-join target.
 */
public final class VideoCallMessageViewBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final ImageView callIcon;
    public final TextView callMessageText;
    public final TextView callStatusText;

    public VideoCallMessageViewBinding(androidx.constraintlayout.widget.ConstraintLayout root, ImageView callIcon, TextView callMessageText, TextView callStatusText) {
        this.root = root;
        this.callIcon = callIcon;
        this.callMessageText = callMessageText;
        this.callStatusText = callStatusText;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Finds the child views under root. The missing id moves forward with each lookup, so the
     * exception names exactly the first absent child view.
     */
    public static VideoCallMessageViewBinding bind(View root) {
        ImageView callIcon = ViewBindings.findChildViewById(root, 2131362100);
        if (callIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362100)));
        }
        TextView callMessageText = ViewBindings.findChildViewById(root, 2131362103);
        if (callMessageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362103)));
        }
        TextView callStatusText = ViewBindings.findChildViewById(root, 2131363524);
        if (callStatusText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363524)));
        }
        return new VideoCallMessageViewBinding((androidx.constraintlayout.widget.ConstraintLayout) root, callIcon, callMessageText, callStatusText);
    }
}
