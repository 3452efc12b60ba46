/*
 * Resolves the invite screen's nine views once, so the fragment can reach them through fields.
 * inflate builds the layout and passes its root to bind. bind looks each view up by id under that
 * root and stops at the first one missing. Only then does it build the binding through the private
 * constructor, so a binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;

/**
 * View binding of layout fragment_workspace_invite (WorkspaceInviteFragment), with the views its readers use: the
 * content and its progress bar, the reset-link and allow-participants rows with the participants check, the three
 * invite rows (e-mail, SMS, share link) and the text showing the link.
 */
public final class WorkspaceInviteBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as FrameLayout rather
     * than as a plain View.
     */
    private final FrameLayout rootView;
    public final LinearLayout content;
    public final ProgressBar progressBar;
    public final ConstraintLayout resetInviteLink;
    public final ConstraintLayout allowParticipants;
    public final CheckBox participantsCheckbox;
    public final ConstraintLayout inviteViaEmail;
    public final ConstraintLayout inviteViaSms;
    public final ConstraintLayout inviteViaLink;
    public final TextView inviteLink;

    private WorkspaceInviteBinding(FrameLayout rootView, LinearLayout content, ProgressBar progressBar,
            ConstraintLayout resetInviteLink, ConstraintLayout allowParticipants, CheckBox participantsCheckbox,
            ConstraintLayout inviteViaEmail, ConstraintLayout inviteViaSms, ConstraintLayout inviteViaLink, TextView inviteLink) {
        this.rootView = rootView;
        this.content = content;
        this.progressBar = progressBar;
        this.resetInviteLink = resetInviteLink;
        this.allowParticipants = allowParticipants;
        this.participantsCheckbox = participantsCheckbox;
        this.inviteViaEmail = inviteViaEmail;
        this.inviteViaSms = inviteViaSms;
        this.inviteViaLink = inviteViaLink;
        this.inviteLink = inviteLink;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WorkspaceInviteBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
        // Inflated unattached so the root takes container's layout params. It is added to
        // container only when attachToContainer is true, before bind resolves the views.
        View root = inflater.inflate(R.layout.fragment_workspace_invite, container, false);
        if (attachToContainer) {
            container.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout in root; a missing one throws, naming its id. */
    public static WorkspaceInviteBinding bind(View root) {
        // Nine ids in the same order as the constructor's view parameters after the root: index 0
        // is content, index 4 the participants check box and index 8 the link text. Both lists
        // must change together, or a cast below fails.
        int[] ids = {R.id.content, R.id.progress_bar, R.id.reset_invite_link, R.id.allow_participants, R.id.participants_checkbox,
                R.id.invite_via_email, R.id.invite_via_sms, R.id.invite_via_link, R.id.invite_link};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // The root itself is cast to FrameLayout. A layout whose top view is of another type
        // throws ClassCastException here, even when all nine children were found.
        return new WorkspaceInviteBinding((FrameLayout) root, (LinearLayout) views[0], (ProgressBar) views[1],
                (ConstraintLayout) views[2], (ConstraintLayout) views[3], (CheckBox) views[4], (ConstraintLayout) views[5],
                (ConstraintLayout) views[6], (ConstraintLayout) views[7], (TextView) views[8]);
    }
}
