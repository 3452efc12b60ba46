/*
 * Shows a user avatar with initials and an optional badge icon inside an inflated layout held by a
 * binding; the avatar is circle-cropped and loaded by Glide. The constructor looks up the three
 * child views and fails if any of them is missing. bind() cancels any earlier avatar request and
 * resets the views to initials only. It then sets the initials and the badge, and starts a new
 * load into a UserAvatarBadgeTarget when a URL is given.
 */
package nz.co.dravonia.app.ui.widgets;

import app.ui.binding.UserAvatarBadgeBinding;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;


import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;




import app.ui.profile2.UserAvatarBadgeTarget;

import androidx.viewbinding.ViewBindings;


public final class UserAvatarBadgeView extends FrameLayout {
    public final UserAvatarBadgeBinding binding;
    /**
     * Target of the latest avatar load, kept so the next bind can clear it.
     */
    private UserAvatarBadgeTarget avatarTarget;

    public UserAvatarBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The layout is inflated without attaching and then added, so root is the layout's own
        // root view rather than this FrameLayout.
        View root = LayoutInflater.from(context).inflate(2131558692, this, false);
        this.addView(root);
        // missingId is advanced before each lookup, so the exception names the first child that
        // was not found.
        int missingId = 2131361971;
        AppCompatImageView avatarView = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131361971);
        if (avatarView != null) {
            missingId = 2131361977;
            AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131361977);
            if (badgeImage != null) {
                missingId = 2131362723;
                UserInitialsView initialView = (UserInitialsView) ViewBindings.findChildViewById(root, 2131362723);
                if (initialView != null) {
                    this.binding = new UserAvatarBadgeBinding((ConstraintLayout) root, avatarView, badgeImage, initialView);
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // Building the view fails outright when the layout lacks a required child.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void bind(String avatarUrl, String initials, Integer badge) {
        // Clearing the previous target before reuse stops an older request from delivering its
        // image into this view.
        if (this.avatarTarget != null) {
            Glide.with(this.getContext()).clear(this.avatarTarget);
            this.avatarTarget = null;
        }
        this.resetViews();
        UserAvatarBadgeBinding views = this.binding;
        views.initialView.setInitials(initials);
        // A null badge leaves the badge image hidden, as resetViews left it.
        if (badge != null) {
            int badgeRes = badge.intValue();
            View badgeImage = views.badgeImage;
            badgeImage.setVisibility(0);
            views.badgeImage.setImageResource(badgeRes);
        }

        RequestOptions options = new RequestOptions().transform(new CircleCrop());
        // With a null URL only the initials show.
        if (avatarUrl != null) {
            this.avatarTarget = new UserAvatarBadgeTarget(this);
            Glide.with(this.getContext()).load(avatarUrl).apply(options).into(this.avatarTarget);
        }

    }

    public final void resetViews() {
        UserAvatarBadgeBinding views = this.binding;
        View initialView = views.initialView;
        initialView.setVisibility(0);
        View avatarView = views.avatarView;
        avatarView.setVisibility(8);
        View badgeImage = views.badgeImage;
        badgeImage.setVisibility(8);
        views.avatarView.setImageDrawable(null);
    }
}
