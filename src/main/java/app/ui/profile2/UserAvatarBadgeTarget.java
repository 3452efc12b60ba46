/*
 * Glide target for a UserAvatarBadgeView. A loaded image replaces the initials view in the badge's
 * binding, and a failed or cleared load hands control back to the view's resetViews.
 */
package app.ui.profile2;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.conversation.ConversationScreensKt;
import app.ui.binding.UserAvatarBadgeBinding;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import nz.co.dravonia.app.ui.widgets.UserAvatarBadgeView;
import nz.co.dravonia.app.ui.widgets.UserInitialsView;

public final class UserAvatarBadgeTarget extends CustomTarget {
    public final UserAvatarBadgeView badgeView;

    public UserAvatarBadgeTarget(UserAvatarBadgeView userAvatarBadgeView) {
        super();
        this.badgeView = userAvatarBadgeView;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Drawable drawable = (Drawable) obj;
        UserAvatarBadgeView userAvatarBadgeView = this.badgeView;
        UserInitialsView userInitialsView = userAvatarBadgeView.binding.initialView;
        ConversationScreensKt.requireNotNullConcat(userInitialsView, "initialView");
        // 8 is View.GONE, so the initials take no layout space while the avatar shows.
        userInitialsView.setVisibility(8);
        UserAvatarBadgeBinding binding = userAvatarBadgeView.binding;
        AppCompatImageView appCompatImageView = binding.avatarView;
        ConversationScreensKt.requireNotNullConcat(appCompatImageView, "avatarView");
        // 0 is View.VISIBLE; the avatar is made visible before the drawable is set on it.
        appCompatImageView.setVisibility(0);
        binding.avatarView.setImageDrawable(drawable);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // Failure and clearing both restore the view through resetViews rather than leaving the
        // avatar image in place.
        this.badgeView.resetViews();
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        this.badgeView.resetViews();
    }
}
