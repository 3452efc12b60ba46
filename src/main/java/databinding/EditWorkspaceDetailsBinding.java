/*
 * Holds the root FrameLayout of edit_workspace_details and its twelve child views. inflate
 * inflates the layout unattached, adds the root to the parent when asked, and passes it to bind.
 * bind looks each child up by id in field order and throws at the first one not found; the
 * constructor only stores what it is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import nz.co.dravonia.app.R;

/**
 * View binding of layout edit_workspace_details (EditWorkspaceDetailsFragment): the workspace's
 * avatar, name and verification, the department, position and e-mail fields, the invite section,
 * the workspace action and the two progress bars.
 */
public final class EditWorkspaceDetailsBinding implements ViewBinding {
    /**
     * bind casts the view it receives to FrameLayout, so that view must be this layout's root or a
     * FrameLayout holding all twelve ids.
     */
    public final FrameLayout rootView;
    public final LinearLayout content;
    public final ImageView changeAvatar;
    public final TextView workspaceName;
    public final TextView verified;
    public final TextView verifiedExplanation;
    public final TextInputEditText departmentName;
    public final TextInputEditText position;
    public final TextInputEditText email;
    public final LinearLayout invite;
    public final TextView workspaceAction;
    public final ProgressBar progressBarInline;
    public final ProgressBar progressBar;

    /**
     * Checks none of its arguments, so code calling it directly rather than through bind must pass
     * the views of this layout, none of them null.
     */
    public EditWorkspaceDetailsBinding(FrameLayout rootView, LinearLayout content, ImageView changeAvatar, TextView workspaceName, TextView verified, TextView verifiedExplanation, TextInputEditText departmentName, TextInputEditText position, TextInputEditText email, LinearLayout invite, TextView workspaceAction, ProgressBar progressBarInline, ProgressBar progressBar) {
        this.rootView = rootView;
        this.content = content;
        this.changeAvatar = changeAvatar;
        this.workspaceName = workspaceName;
        this.verified = verified;
        this.verifiedExplanation = verifiedExplanation;
        this.departmentName = departmentName;
        this.position = position;
        this.email = email;
        this.invite = invite;
        this.workspaceAction = workspaceAction;
        this.progressBarInline = progressBarInline;
        this.progressBar = progressBar;
    }

    /**
     * Returns FrameLayout, narrowing the interface's View, so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it.
     */
    public static EditWorkspaceDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout's root rather than the parent
        // that an attached inflate returns; it is added to the parent just after.
        View root = inflater.inflate(R.layout.edit_workspace_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds every view of the layout by id; a missing one throws, naming its id.
     */
    public static EditWorkspaceDetailsBinding bind(View rootView) {
        // Each lookup is checked before the next one runs, so the exception names the first
        // missing id in field order: a layout lacking both email and invite reports email.
        LinearLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) {
            throw missing(rootView, R.id.content);
        }
        ImageView changeAvatar = ViewBindings.findChildViewById(rootView, R.id.change_avatar);
        if (changeAvatar == null) {
            throw missing(rootView, R.id.change_avatar);
        }
        TextView workspaceName = ViewBindings.findChildViewById(rootView, R.id.workspace_name);
        if (workspaceName == null) {
            throw missing(rootView, R.id.workspace_name);
        }
        TextView verified = ViewBindings.findChildViewById(rootView, R.id.verified);
        if (verified == null) {
            throw missing(rootView, R.id.verified);
        }
        TextView verifiedExplanation = ViewBindings.findChildViewById(rootView, R.id.verified_explanation);
        if (verifiedExplanation == null) {
            throw missing(rootView, R.id.verified_explanation);
        }
        // The three form fields are looked up as TextInputEditText; a view with this id but of
        // another type fails with ClassCastException at the assignment.
        TextInputEditText departmentName = ViewBindings.findChildViewById(rootView, R.id.department_name);
        if (departmentName == null) {
            throw missing(rootView, R.id.department_name);
        }
        TextInputEditText position = ViewBindings.findChildViewById(rootView, R.id.position);
        if (position == null) {
            throw missing(rootView, R.id.position);
        }
        TextInputEditText email = ViewBindings.findChildViewById(rootView, R.id.email);
        if (email == null) {
            throw missing(rootView, R.id.email);
        }
        LinearLayout invite = ViewBindings.findChildViewById(rootView, R.id.invite);
        if (invite == null) {
            throw missing(rootView, R.id.invite);
        }
        TextView workspaceAction = ViewBindings.findChildViewById(rootView, R.id.workspace_action);
        if (workspaceAction == null) {
            throw missing(rootView, R.id.workspace_action);
        }
        ProgressBar progressBarInline = ViewBindings.findChildViewById(rootView, R.id.progress_bar_inline);
        if (progressBarInline == null) {
            throw missing(rootView, R.id.progress_bar_inline);
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar == null) {
            throw missing(rootView, R.id.progress_bar);
        }
        // The root is cast only after every child is found, so a wrong root type shows up as
        // ClassCastException, never as a missing-view error.
        return new EditWorkspaceDetailsBinding((FrameLayout) rootView, content, changeAvatar, workspaceName, verified, verifiedExplanation, departmentName, position, email, invite, workspaceAction, progressBarInline, progressBar);
    }

    /**
     * Builds the exception for the caller to throw, so each check ends in its own throw; the
     * message carries the id's full resource name from the root's Resources.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
