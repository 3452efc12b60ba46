package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nz.co.dravonia.app.ui.widgets.UserInitialsView;

/**
 * The views of the user avatar badge layout (0x7f0d0124): the avatar image, the badge image and the
 * initials fallback.
 */
public final class UserAvatarBadgeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView avatarView;
    public final AppCompatImageView badgeImage;
    public final UserInitialsView initialView;

    public UserAvatarBadgeBinding(ConstraintLayout root, AppCompatImageView avatarView, AppCompatImageView badgeImage, UserInitialsView initialView) {
        this.root = root;
        this.avatarView = avatarView;
        this.badgeImage = badgeImage;
        this.initialView = initialView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
