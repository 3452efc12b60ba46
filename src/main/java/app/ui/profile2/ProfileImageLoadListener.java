/*
 * Glide listener for a ProfileImageView's image request. On failure it logs the URL and removes
 * the image URL from the view's details while keeping the names. On success it records which URL
 * the view now shows.
 */
package app.ui.profile2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.bumptech.glide.request.RequestListener;
import logging.AppLogger;
import nz.co.dravonia.app.ui.widgets.ProfileImageView;

public final class ProfileImageLoadListener implements RequestListener {
    public final boolean isRetry;
    public final String imageUrl;
    public final ProfileImageView view;

    public ProfileImageLoadListener(String str, ProfileImageView profileImageView) {
        this.isRetry = true;
        this.imageUrl = str;
        this.view = profileImageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        AppLogger.INSTANCE.log("onLoadFailed isRetry = " + this.isRetry);
        FirebaseCrashlytics.getInstance().log("Failed to load profile Image " + this.imageUrl);
        ProfileImageView profileImageView = this.view;
        // Null details stay null; otherwise a copy with no image URL replaces them.
        ProfileDetails details = profileImageView.getDetails();
        profileImageView.setDetails(details != null ? ProfileDetails.withProfileImageUrl(details, null) : null);
        // False lets Glide go on to the target's own failure handling.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) obj;
        AppLogger.INSTANCE.log("onResourceReady");
        // Recorded only on success, so loadedUrl is never set here from a URL whose load failed.
        this.view.loadedUrl = this.imageUrl;
        // False lets Glide hand the drawable on to the target as usual; true would stop the target
        // from being updated.
        return false;
    }
}
