package nz.co.dravonia.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nz.co.dravonia.app.ui.widgets.ProfileImageView;

/**
 * View binding of a blocked-contact row (layout 0x7f0d00f7): the icon, the profession
 * (description) and name texts, the avatar and the verification badge. BlockListAdapter finds
 * the views and builds it.
 */
public final class ItemBlockedContactBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imageView;
    public final TextView descriptionTextView;
    public final TextView nameTextView;
    public final ProfileImageView profileImageView;
    public final ConstraintLayout rootLayout;
    public final ImageView verificationBadge;

    public ItemBlockedContactBinding(ConstraintLayout rootView, ImageView imageView, TextView descriptionTextView,
                                     TextView nameTextView, ProfileImageView profileImageView,
                                     ConstraintLayout rootLayout, ImageView verificationBadge) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.descriptionTextView = descriptionTextView;
        this.nameTextView = nameTextView;
        this.profileImageView = profileImageView;
        this.rootLayout = rootLayout;
        this.verificationBadge = verificationBadge;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
