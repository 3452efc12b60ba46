package nz.co.dravonia.app.databinding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nz.co.dravonia.app.ui.widgets.UserAvatarBadgeView;

/**
 * View binding of a connection request row (layout 0x7f0d00fb): accept and delete buttons, the
 * "connected" text, the profession (description) and name texts, the avatar, the progress bar and
 * the row container. ConnectionRequestViewHolder finds the views and builds it.
 */
public final class ItemConnectionRequestBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button accept;
    public final TextView connectedText;
    public final Button delete;
    public final TextView descriptionTextView;
    public final TextView nameTextView;
    public final UserAvatarBadgeView avatarView;
    public final ProgressBar progressBar;
    public final ConstraintLayout container;

    public ItemConnectionRequestBinding(ConstraintLayout rootView, Button accept, TextView connectedText, Button delete,
                                        TextView descriptionTextView, TextView nameTextView,
                                        UserAvatarBadgeView avatarView, ProgressBar progressBar,
                                        ConstraintLayout container) {
        this.rootView = rootView;
        this.accept = accept;
        this.connectedText = connectedText;
        this.delete = delete;
        this.descriptionTextView = descriptionTextView;
        this.nameTextView = nameTextView;
        this.avatarView = avatarView;
        this.progressBar = progressBar;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
