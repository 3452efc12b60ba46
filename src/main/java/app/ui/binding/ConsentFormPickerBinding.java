/*
 * Gives the invitation link sheet typed handles to its sixteen views. inflate builds the layout
 * and passes its root to bind, which finds each child by id and hands all of them, in order, to
 * the constructor. Nothing changes after construction, so each field holds whatever its lookup
 * returned when the sheet was bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import nz.co.dravonia.app.R;

/**
 * View binding of layout/bottom_sheet_invitation_link, the invitation link sheet
 * (app.ui.profile.InvitationLinkFragment, rendered by ViewStateRenderer): loading, the link's
 * details with its accept button, the expired/used link view and the error text.
 */
public final class ConsentFormPickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final LinearLayout details;
    public final ImageView badgeView;
    /**
     * counterText is filled from invitation_name and footerText from invitation_footer, so field
     * names and ids do not match one to one.
     */
    public final TextView counterText;
    public final TextView footerText;
    public final CheckBox agreementCheckbox;
    public final MaterialButton primaryButton;
    public final MaterialButton cancelButton;
    public final ConstraintLayout expiredLinkView;
    /**
     * In the expired view, arrowView comes from invitation_expired_image and detailText from
     * invitation_expired_text.
     */
    public final ImageView arrowView;
    public final TextView detailText;
    public final TextView expiredLinkName;
    public final MaterialButton doneButton;
    public final TextView backendError;
    /**
     * iconView is the view with id invitation_close.
     */
    public final ImageView iconView;

    public ConsentFormPickerBinding(ConstraintLayout root, ProgressBar progressBar, LinearLayout details, ImageView badgeView, TextView counterText, TextView footerText, CheckBox agreementCheckbox, MaterialButton primaryButton, MaterialButton cancelButton, ConstraintLayout expiredLinkView, ImageView arrowView, TextView detailText, TextView expiredLinkName, MaterialButton doneButton, TextView backendError, ImageView iconView) {
        this.root = root;
        this.progressBar = progressBar;
        this.details = details;
        this.badgeView = badgeView;
        this.counterText = counterText;
        this.footerText = footerText;
        this.agreementCheckbox = agreementCheckbox;
        this.primaryButton = primaryButton;
        this.cancelButton = cancelButton;
        this.expiredLinkView = expiredLinkView;
        this.arrowView = arrowView;
        this.detailText = detailText;
        this.expiredLinkName = expiredLinkName;
        this.doneButton = doneButton;
        this.backendError = backendError;
        this.iconView = iconView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ConsentFormPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and then added by hand. Passing true
        // would make LayoutInflater.inflate return parent instead of the sheet's root, and bind
        // would receive parent. Passing parent still lets the root's layout params be built for
        // that container.
        View view = inflater.inflate(R.layout.bottom_sheet_invitation_link, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * bind casts the view to ConstraintLayout and calls findViewById for each child without
     * checking the results, so an id the layout lacks gives a null field rather than an error. The
     * argument order must track the constructor's parameter order exactly. Several neighbours
     * share a type (TextViews, MaterialButtons, ImageViews), so swapping two would still compile
     * and wire the wrong view.
     */
    public static ConsentFormPickerBinding bind(View view) {
        return new ConsentFormPickerBinding(
                (ConstraintLayout) view,
                view.findViewById(R.id.invitation_progress_bar),
                view.findViewById(R.id.invitation_details),
                view.findViewById(R.id.invitation_badge),
                view.findViewById(R.id.invitation_name),
                view.findViewById(R.id.invitation_footer),
                view.findViewById(R.id.invitation_agreement),
                view.findViewById(R.id.invitation_accept_button),
                view.findViewById(R.id.invitation_cancel_button),
                view.findViewById(R.id.invitation_expired_view),
                view.findViewById(R.id.invitation_expired_image),
                view.findViewById(R.id.invitation_expired_text),
                view.findViewById(R.id.invitation_expired_name),
                view.findViewById(R.id.invitation_done_button),
                view.findViewById(R.id.invitation_error),
                view.findViewById(R.id.invitation_close));
    }
}
