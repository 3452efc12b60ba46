package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

    /**
     * Finds the three views under root; a missing one fails with an exception naming its id.
     */
    public static UserAvatarBadgeBinding bind(View root) {
        int missingId = 2131361971;
        AppCompatImageView avatarView = ViewBindings.findChildViewById(root, 2131361971);
        if (avatarView != null) {
            missingId = 2131361977;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(root, 2131361977);
            if (badgeImage != null) {
                missingId = 2131362723;
                UserInitialsView initialView = ViewBindings.findChildViewById(root, 2131362723);
                if (initialView != null) {
                    return new UserAvatarBadgeBinding((ConstraintLayout) root, avatarView, badgeImage, initialView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
