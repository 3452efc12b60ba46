package app.ui.profile2;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.messaging.s_2;

import imagetarget.LoadTarget;
import imagetransition.LoadTransition;
import nz.co.dravonia.app.ui.widgets.UserAvatarBadgeView;
import nz.co.dravonia.app.ui.widgets.UserInitialsView;

/**
 * Switches the badge view from initials to the loaded avatar and back as the image request
 * succeeds, fails or is cleared.
 */
public final class UserAvatarBadgeTarget extends LoadTarget {
    public final UserAvatarBadgeView badgeView;

    public UserAvatarBadgeTarget(UserAvatarBadgeView userAvatarBadgeView) {
        super();
        this.badgeView = userAvatarBadgeView;
    }

    @Override
    public final void onReady(Object obj, LoadTransition transition) {
        Drawable drawable = (Drawable) obj;
        UserAvatarBadgeView userAvatarBadgeView = this.badgeView;
        UserInitialsView userInitialsView = (UserInitialsView) userAvatarBadgeView.binding.e;
        Intrinsics.checkNotNullExpressionValue(userInitialsView, "initialView");
        // 8 is View.GONE, which hides the initials; 0 below is View.VISIBLE and shows the avatar.
        // Together they make sure only one of the two is ever visible.
        userInitialsView.setVisibility(8);
        s_2 binding = userAvatarBadgeView.binding;
        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.c;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "avatarView");
        appCompatImageView.setVisibility(0);
        ((AppCompatImageView) binding.c).setImageDrawable(drawable);
    }

    @Override
    public final void onFailed(Drawable drawable) {
        // Failure and clearing both restore the default state through resetViews.
        int i = UserAvatarBadgeView.stability;
        this.badgeView.resetViews();
    }

    @Override
    public final void onCleared(Drawable drawable) {
        int i = UserAvatarBadgeView.stability;
        this.badgeView.resetViews();
    }
}
