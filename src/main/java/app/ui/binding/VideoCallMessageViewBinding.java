package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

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
}
