/*
 * Binds the contact profile sheet. inflate loads profile_details and hands the new view to bind.
 * bind looks up eighteen child views one by one, in a fixed order, and stops at the first one it
 * cannot find, reporting it through missing as a NullPointerException that names the id. Only when
 * every child is found does it pass them, with the root cast to FrameLayout, to the private
 * constructor. Callers then read the public fields directly, while the root stays private and is
 * reached through getRoot.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.widgets.ProfileImageView;

/**
 * View binding of the contact profile sheet (profile_details): the card, its rows and the
 * loading spinners.
 */
public final class ProfileDetailsBinding implements ViewBinding {
    /**
     * Kept private, so the root is reached only through getRoot, while the children below are
     * public for direct access.
     */
    private final FrameLayout rootView;
    public final ImageView avatarImage;
    public final ConstraintLayout profileLayout;
    public final ProgressBar progressBar;
    public final ProfileImageView profileImage;
    public final TextView titleText;
    public final ConstraintLayout professionLayout;
    public final TextView professionText;
    public final TextView websiteText;
    public final ConstraintLayout identityLayout;
    public final TextView bioText;
    public final ConstraintLayout unverifiedLayout;
    public final TextView ageText;
    public final ConstraintLayout workspaceLayout;
    public final TextView locationText;
    public final LinearLayout shareLayout;
    public final TextView share;
    public final TextView shareText;
    public final ProgressBar shareProgressBar;

    /**
     * Private: instances come only from bind, which passes each child view here only after finding
     * it non-null.
     */
    private ProfileDetailsBinding(FrameLayout rootView, ImageView avatarImage, ConstraintLayout profileLayout, ProgressBar progressBar, ProfileImageView profileImage, TextView titleText, ConstraintLayout professionLayout, TextView professionText, TextView websiteText, ConstraintLayout identityLayout, TextView bioText, ConstraintLayout unverifiedLayout, TextView ageText, ConstraintLayout workspaceLayout, TextView locationText, LinearLayout shareLayout, TextView share, TextView shareText, ProgressBar shareProgressBar) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.profileLayout = profileLayout;
        this.progressBar = progressBar;
        this.profileImage = profileImage;
        this.titleText = titleText;
        this.professionLayout = professionLayout;
        this.professionText = professionText;
        this.websiteText = websiteText;
        this.identityLayout = identityLayout;
        this.bioText = bioText;
        this.unverifiedLayout = unverifiedLayout;
        this.ageText = ageText;
        this.workspaceLayout = workspaceLayout;
        this.locationText = locationText;
        this.shareLayout = shareLayout;
        this.share = share;
        this.shareText = shareText;
        this.shareProgressBar = shareProgressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ProfileDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false uses parent for the layout params but returns the
        // sheet's own root, not the parent. That is the view bind expects to cast to FrameLayout.
        View root = inflater.inflate(R.layout.profile_details, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView dereferences it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views of the layout in root; a missing one throws, naming its id. */
    public static ProfileDetailsBinding bind(View root) {
        // One id variable is reused for every lookup, so each failure branch passes missing the id
        // it just tried.
        int id;
        id = R.id.avatarImage;
        ImageView avatarImage = ViewBindings.findChildViewById(root, id);
        if (avatarImage == null) {
            // The first child that cannot be found ends the binding; no partly filled binding is
            // ever returned.
            throw missing(root, id);
        }
        id = R.id.profileLayout;
        ConstraintLayout profileLayout = ViewBindings.findChildViewById(root, id);
        if (profileLayout == null) {
            throw missing(root, id);
        }
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
        if (progressBar == null) {
            throw missing(root, id);
        }
        id = R.id.profileImage;
        ProfileImageView profileImage = ViewBindings.findChildViewById(root, id);
        if (profileImage == null) {
            // For example, if the layout lacks profileImage, then avatarImage, profileLayout and
            // progressBar are found first and this fourth check throws with profileImage's name.
            // The fourteen lookups after it never run.
            throw missing(root, id);
        }
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            throw missing(root, id);
        }
        id = R.id.professionLayout;
        ConstraintLayout professionLayout = ViewBindings.findChildViewById(root, id);
        if (professionLayout == null) {
            throw missing(root, id);
        }
        id = R.id.professionText;
        TextView professionText = ViewBindings.findChildViewById(root, id);
        if (professionText == null) {
            throw missing(root, id);
        }
        id = R.id.websiteText;
        TextView websiteText = ViewBindings.findChildViewById(root, id);
        if (websiteText == null) {
            throw missing(root, id);
        }
        id = R.id.identityLayout;
        ConstraintLayout identityLayout = ViewBindings.findChildViewById(root, id);
        if (identityLayout == null) {
            throw missing(root, id);
        }
        id = R.id.bioText;
        TextView bioText = ViewBindings.findChildViewById(root, id);
        if (bioText == null) {
            throw missing(root, id);
        }
        id = R.id.unverifiedLayout;
        ConstraintLayout unverifiedLayout = ViewBindings.findChildViewById(root, id);
        if (unverifiedLayout == null) {
            throw missing(root, id);
        }
        id = R.id.ageText;
        TextView ageText = ViewBindings.findChildViewById(root, id);
        if (ageText == null) {
            throw missing(root, id);
        }
        id = R.id.workspaceLayout;
        ConstraintLayout workspaceLayout = ViewBindings.findChildViewById(root, id);
        if (workspaceLayout == null) {
            throw missing(root, id);
        }
        id = R.id.locationText;
        TextView locationText = ViewBindings.findChildViewById(root, id);
        if (locationText == null) {
            throw missing(root, id);
        }
        // The share row's container, label, text and spinner are looked up last. A sheet without
        // any one of them still fails, even when every profile row above is present.
        id = R.id.shareLayout;
        LinearLayout shareLayout = ViewBindings.findChildViewById(root, id);
        if (shareLayout == null) {
            throw missing(root, id);
        }
        id = R.id.share;
        TextView share = ViewBindings.findChildViewById(root, id);
        if (share == null) {
            throw missing(root, id);
        }
        id = R.id.shareText;
        TextView shareText = ViewBindings.findChildViewById(root, id);
        if (shareText == null) {
            throw missing(root, id);
        }
        id = R.id.shareProgressBar;
        ProgressBar shareProgressBar = ViewBindings.findChildViewById(root, id);
        if (shareProgressBar == null) {
            throw missing(root, id);
        }
        // The root cast throws ClassCastException if the top view of profile_details is not a
        // FrameLayout. The argument order must match the constructor, where neighbours share
        // TextView or ConstraintLayout types and a swap would still compile.
        return new ProfileDetailsBinding((FrameLayout) root, avatarImage, profileLayout, progressBar, profileImage, titleText, professionLayout, professionText, websiteText, identityLayout, bioText, unverifiedLayout, ageText, workspaceLayout, locationText, shareLayout, share, shareText, shareProgressBar);
    }

    private static NullPointerException missing(View root, int id) {
        // getResourceName turns the numeric id into its package-qualified name, so the message is
        // readable. The exception is returned rather than thrown, so each caller writes throw
        // itself and its branch visibly ends there.
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
