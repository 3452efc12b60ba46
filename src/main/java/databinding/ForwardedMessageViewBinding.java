package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.forwarded_message_view (the "Forwarded" label of a message): the
 * forward icon and its text. ForwardMessageView inflates the layout and builds this from it.
 */
public final class ForwardedMessageViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    // R.id.icon_forwarded
    public final ImageView iconView;
    // R.id.text_forwarded
    public final TextView labelView;
    public final ConstraintLayout forwardedMessageView;

    public ForwardedMessageViewBinding(ConstraintLayout rootView, ImageView iconView, TextView labelView,
            ConstraintLayout forwardedMessageView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
        this.forwardedMessageView = forwardedMessageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
