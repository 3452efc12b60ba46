package nz.co.dravonia.app.ui.widgets;

import bitmaptransforms.CircleCropTransform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.messaging.s_2;

import imagerequest.DefaultRequestOptions;
import imagerequest.RequestOptionsBase;

import glideapp.GlideRequestManager;

import executors.CallbackExecutors;

import app.ui.profile2.UserAvatarBadgeTarget;

import bindings.ChildViews;

/**
 * An avatar with an initials fallback and an optional badge.
 */
public final class UserAvatarBadgeView extends FrameLayout {
    public final s_2 binding;

    public UserAvatarBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflated without attaching, then added once below.
        View root = LayoutInflater.from(context).inflate(2131558692, this, false);
        this.addView(root);
        // missingId always holds the id being looked up, so the exception names the first required
        // view that was not found.
        int missingId = 2131361971;
        AppCompatImageView avatarView = (AppCompatImageView) ChildViews.findById(root, 2131361971);
        if (avatarView != null) {
            missingId = 2131361977;
            AppCompatImageView badgeImage = (AppCompatImageView) ChildViews.findById(root, 2131361977);
            if (badgeImage != null) {
                missingId = 2131362723;
                UserInitialsView initialView = (UserInitialsView) ChildViews.findById(root, 2131362723);
                if (initialView != null) {
                    this.binding = new s_2((ConstraintLayout) root, avatarView, badgeImage, initialView, 15);
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // Construction fails unless all three views exist.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void bind(String avatarUrl, String initials, Integer badge) {
        // Resetting first hides a badge from an earlier bind when badge is null.
        this.resetViews();
        s_2 views = this.binding;
        ((UserInitialsView) views.e).setInitials(initials);
        if (badge != null) {
            int badgeRes = badge.intValue();
            View badgeImage = (AppCompatImageView) views.d;
            // Visibility 0 is VISIBLE and 8 is GONE.
            badgeImage.setVisibility(0);
            ((AppCompatImageView) views.d).setImageResource(badgeRes);
        }

        RequestOptionsBase transformed = new DefaultRequestOptions().transform(new CircleCropTransform(), true);
        DefaultRequestOptions options = (DefaultRequestOptions) transformed;
        // With a null URL no load starts and the initials stay visible.
        if (avatarUrl != null) {
            RequestBuilder request = ((GlideRequestManager) Glide.with(this.getContext())).load(avatarUrl).withOptions(options);
            request.J(new UserAvatarBadgeTarget(this), null, request, CallbackExecutors.DEFAULT);
        }

    }

    /**
     * Shows the initials, hides the avatar and badge, and clears the previous avatar image so it
     * is not shown before the new load.
     */
    public final void resetViews() {
        s_2 views = this.binding;
        View initialView = (UserInitialsView) views.e;
        initialView.setVisibility(0);
        View avatarView = (AppCompatImageView) views.c;
        avatarView.setVisibility(8);
        View badgeImage = (AppCompatImageView) views.d;
        badgeImage.setVisibility(8);
        ((AppCompatImageView) views.c).setImageDrawable(null);
    }
}
