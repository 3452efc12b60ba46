/*
 * Gathers fourteen views of a screen under fixed field names. inflate inflates one layout, looks
 * up each required child by id, and on the first missing one throws with that view's resource
 * name; otherwise it uses the LinearLayout-rooted constructor. The other two public constructors
 * fill the same fields from different widget sets, so a View-typed field's runtime class depends
 * on which constructor ran. msgBriefTextView and timeTextView alias subtitleText and captionText
 * in all three constructors.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.dravonia.app.ui.widgets.UserAvatarBadgeView;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of several layouts; the field names follow the layout created by {@link #inflate}.
 */
public final class ScreenContentBinding {
    /**
     * Holds a UserAvatarBadgeView from inflate, a TextInputEditText from the first constructor, or
     * a RecyclerView from the third; check the type before casting.
     */
    @NonNull
    public final View avatarBadge;

    @NonNull
    public final View avatarImage;

    @NonNull
    public final View badgeIcon;

    @NonNull
    public final View badgeText;

    /**
     * A TextView from every constructor, as are titleText and subtitleText, so these need no cast.
     */
    @NonNull
    public final TextView captionText;

    @NonNull
    public final View footerText;

    @NonNull
    public final View headerLayout;

    @NonNull
    public final View iconImage;

    @NonNull
    public final View listLayout;

    /**
     * Holds a ProgressBar from inflate, a Button from the first constructor, or an EditText from
     * the third.
     */
    @NonNull
    public final View progressBar;

    /**
     * Always some LinearLayout: the inflated root, the first constructor's TextInputLayout (a
     * LinearLayout subclass), or the third constructor's first LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /** The last message's preview (the same view as subtitleText). */
    @NonNull
    public final TextView msgBriefTextView;

    /** The last activity's time (the same view as captionText). */
    @NonNull
    public final TextView timeTextView;

    /**
     * Fills the fields from a form with a scroll view, three text inputs with their layouts, two
     * buttons and a loading bar. The layout argument is not stored, and the second input layout
     * becomes rootView.
     */
    public ScreenContentBinding(NestedScrollView scrollView, ConstraintLayout layout, ConstraintLayout formLayout,
            TextInputEditText firstInput, TextInputLayout firstInputLayout, Button firstButton,
            TextInputEditText secondInput, TextInputLayout secondInputLayout, ProgressBar loadingBar,
            TextView firstText, Button secondButton, TextInputLayout thirdInputLayout, TextView secondText,
            TextView thirdText, TextInputEditText thirdInput) {
        this.iconImage = scrollView;
        this.badgeIcon = formLayout;
        this.headerLayout = firstInput;
        this.avatarImage = firstInputLayout;
        this.progressBar = firstButton;
        this.badgeText = secondInput;
        this.rootView = secondInputLayout;
        this.listLayout = loadingBar;
        this.titleText = firstText;
        this.footerText = secondButton;
        this.statusText = thirdInputLayout;
        this.subtitleText = secondText;
        this.captionText = thirdText;
        this.avatarBadge = thirdInput;
        this.msgBriefTextView = this.subtitleText;
        this.timeTextView = this.captionText;
    }

    @NonNull
    public static ScreenContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout params, and the caller must add the
        // returned root itself.
        View view = layoutInflater.inflate(2131558702, parent, false);
        // i always holds the id of the lookup in progress, so when a lookup returns null the
        // exception below names that view.
        int i = 2131362243;
        // container must be present for inflate to succeed, even though the constructor used below
        // does not keep it.
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362243);
        if (container != null) {
            i = 2131362244;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362244);
            if (headerLayout != null) {
                i = 2131362247;
                AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362247);
                if (avatarImage != null) {
                    i = 2131362750;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362750);
                    if (progressBar != null) {
                        i = 2131362769;
                        LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362769);
                        if (listLayout != null) {
                            i = 2131362879;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362879);
                            if (titleText != null) {
                                i = 2131362880;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131362880);
                                if (subtitleText != null) {
                                    i = 2131362978;
                                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, 2131362978);
                                    if (iconImage != null) {
                                        i = 2131363045;
                                        TextView captionText = (TextView) ViewBindings.findChildViewById(view, 2131363045);
                                        if (captionText != null) {
                                            i = 2131363072;
                                            TextView badgeText = (TextView) ViewBindings.findChildViewById(view, 2131363072);
                                            if (badgeText != null) {
                                                i = 2131363120;
                                                ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(view, 2131363120);
                                                if (badgeIcon != null) {
                                                    i = 2131363613;
                                                    TextView footerText = (TextView) ViewBindings.findChildViewById(view, 2131363613);
                                                    if (footerText != null) {
                                                        i = 2131363702;
                                                        TextView statusText = (TextView) ViewBindings.findChildViewById(view, 2131363702);
                                                        if (statusText != null) {
                                                            i = 2131363723;
                                                            UserAvatarBadgeView avatarBadge = (UserAvatarBadgeView) ViewBindings.findChildViewById(view,
                                                                    2131363723);
                                                            if (avatarBadge != null) {
                                                                // All fourteen lookups succeeded. The root is cast
                                                                // to LinearLayout, which throws ClassCastException
                                                                // if the layout's root is another type.
                                                                return new ScreenContentBinding((LinearLayout) view, container, headerLayout,
                                                                        avatarImage, progressBar, listLayout, titleText, subtitleText, iconImage,
                                                                        captionText, badgeText, badgeIcon, footerText, statusText, avatarBadge);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the header lookup returns null, i still holds that id, and the message ends
        // with its entry name from Resources.getResourceName.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Used by inflate. Every field receives the view of the matching name, and container is
     * accepted but stored nowhere.
     */
    public ScreenContentBinding(LinearLayout rootView, ConstraintLayout container, ConstraintLayout headerLayout,
            AppCompatImageView avatarImage, ProgressBar progressBar, LinearLayout listLayout, TextView titleText,
            TextView subtitleText, ImageView iconImage, TextView captionText, TextView badgeText, ImageView badgeIcon,
            TextView footerText, TextView statusText, UserAvatarBadgeView avatarBadge) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.listLayout = listLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.badgeText = badgeText;
        this.badgeIcon = badgeIcon;
        this.footerText = footerText;
        this.statusText = statusText;
        this.avatarBadge = avatarBadge;
        this.msgBriefTextView = this.subtitleText;
        this.timeTextView = this.captionText;
    }

    /**
     * Fills the fields from a media-style layout: images, a text input, an image button, a pager,
     * player controls and a recycler view. layout is not stored, and footerText, statusText and
     * avatarBadge end up holding the pager, the controls and the list.
     */
    public ScreenContentBinding(ConstraintLayout layout, ImageView firstImage, TextView firstText, ImageView secondImage,
            ImageView thirdImage, ImageView fourthImage, EditText inputText, ImageButton imageButton,
            LinearLayout firstLayout, ViewPager2 pager, LinearLayout secondLayout, PlayerControlView playerControls,
            TextView secondText, TextView thirdText, RecyclerView recyclerView) {
        this.iconImage = firstImage;
        this.titleText = firstText;
        this.badgeIcon = secondImage;
        this.headerLayout = thirdImage;
        this.avatarImage = fourthImage;
        this.progressBar = inputText;
        this.badgeText = imageButton;
        this.rootView = firstLayout;
        this.footerText = pager;
        this.listLayout = secondLayout;
        this.statusText = playerControls;
        this.subtitleText = secondText;
        this.captionText = thirdText;
        this.avatarBadge = recyclerView;
        this.msgBriefTextView = this.subtitleText;
        this.timeTextView = this.captionText;
    }
}
