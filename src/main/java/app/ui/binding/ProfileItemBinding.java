/*
 * View-binding holder for the pop-up notification layout. inflate() inflates the layout and can
 * add it to parent. bind() then finds ten child views by id and fails on the first one missing,
 * and the constructor stores them together with the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;

import nz.co.dravonia.app.ui.widgets.ProfileImageView;

/**
 * Holds the views of one profile item (the pop-up notification screen, R.layout.pop_up_notification)
 * and its root.
 */
public final class ProfileItemBinding {
    public final ConstraintLayout root;
    public final ProfileImageView avatar;
    public final EditText input;
    public final TextView title;
    public final ProgressBar progress;
    public final ImageButton actionButton;
    /**
     * Filled from the constructor's contentLayout argument, which bind() takes from
     * pop_up_container.
     */
    public final ConstraintLayout container;
    public final View divider;
    public final View spacer;
    public final Button confirmButton;
    public final TextView subtitle;
    
    /**
     * subtitle comes before confirmButton here, while the fields declare them the other way round,
     * so callers must follow this parameter order.
     */
    public ProfileItemBinding(
            ConstraintLayout root,
            ProfileImageView avatar,
            EditText input,
            TextView title,
            ProgressBar progress,
            ImageButton actionButton,
            ConstraintLayout contentLayout,
            View divider,
            View spacer,
            TextView subtitle,
            Button confirmButton) {
        this.root = root;
        this.avatar = avatar;
        this.input = input;
        this.title = title;
        this.progress = progress;
        this.actionButton = actionButton;
        this.container = contentLayout;
        this.divider = divider;
        this.spacer = spacer;
        this.subtitle = subtitle;
        this.confirmButton = confirmButton;
    }

    public static ProfileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view itself. The method therefore returns
        // the inflated root, whereas inflating with attachToRoot true returns parent.
        View root = inflater.inflate(R.layout.pop_up_notification, parent, false);
        // parent is dereferenced only here, so it may be null when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views under root; a missing one fails with an exception naming its id. */
    public static ProfileItemBinding bind(View root) {
        // The order of ids must match the indexes in the constructor call below: index 5,
        // pop_up_container, becomes container, and index 9 becomes confirmButton.
        int[] ids = {R.id.pop_up_avatar, R.id.pop_up_input, R.id.pop_up_title, R.id.pop_up_progress, R.id.pop_up_action_button,
                R.id.pop_up_container, R.id.pop_up_divider, R.id.pop_up_spacer, R.id.pop_up_subtitle, R.id.pop_up_confirm_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // Stops at the first missing id in array order. Without pop_up_title, for example, the
            // message names that id even if later ids are missing too.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // root must be a ConstraintLayout and each view must have the type it is cast to here, or
        // ClassCastException is thrown.
        return new ProfileItemBinding((ConstraintLayout) root, (ProfileImageView) views[0], (EditText) views[1], (TextView) views[2],
                (ProgressBar) views[3], (ImageButton) views[4], (ConstraintLayout) views[5], views[6], views[7], (TextView) views[8],
                (Button) views[9]);
    }
}
