/*
 * Binds the invite-colleagues layout: inflate creates the view tree, and bind looks up seven child
 * views by id, failing on the first one that is absent, then wraps them with the root. The root
 * must be a ConstraintLayout. It is exposed twice: privately as rootView behind getRoot, and
 * publicly as constraintLayout. Instances come only from these two factory methods, because the
 * constructor is private.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import nz.co.dravonia.app.R;

/**
 * View binding of the invite-colleagues screen (fragment_invite_colleagues): the "add from
 * contacts" row, the chips of the addresses added, the email field with its hint and error, the
 * add button and the progress bar.
 */
public final class FragmentInviteColleaguesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView; no lookup of its own feeds it.
     */
    public final ConstraintLayout constraintLayout;
    public final LinearLayout contactsLayout;
    public final ChipGroup chipGroup;
    public final EditText firstEmailInputLayout;
    public final TextView hint;
    public final TextView error;
    public final ProgressBar progress;
    public final Button addButton;

    private FragmentInviteColleaguesBinding(ConstraintLayout rootView, LinearLayout contactsLayout, ChipGroup chipGroup,
                                            EditText firstEmailInputLayout, TextView hint, TextView error,
                                            ProgressBar progress, Button addButton) {
        // constraintLayout gets this same reference, so both fields and getRoot all point at one
        // view.
        this.rootView = rootView;
        this.constraintLayout = rootView;
        this.contactsLayout = contactsLayout;
        this.chipGroup = chipGroup;
        this.firstEmailInputLayout = firstEmailInputLayout;
        this.hint = hint;
        this.error = error;
        this.progress = progress;
        this.addButton = addButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false, then adds the root to parent itself only when
     * attachToParent is true. In that case parent must not be null, since addView is called on it.
     * bind runs after any attach, so a missing view throws with the root already added to parent.
     */
    public static FragmentInviteColleaguesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_invite_colleagues, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views of the layout in root; a missing one throws, naming its id. */
    public static FragmentInviteColleaguesBinding bind(View root) {
        // Each step sets id before its lookup. If, say, the hint view is absent, id is R.id.hint
        // at the throw, and the error, progress and add_button lookups never run.
        int id = R.id.contacts_layout;
        LinearLayout contactsLayout = ViewBindings.findChildViewById(root, id);
        if (contactsLayout != null) {
            id = R.id.chip_group;
            ChipGroup chipGroup = ViewBindings.findChildViewById(root, id);
            if (chipGroup != null) {
                id = R.id.first_email_input_layout;
                // The local is emailInput while the field is firstEmailInputLayout; the
                // constructor maps one to the other by position.
                EditText emailInput = ViewBindings.findChildViewById(root, id);
                if (emailInput != null) {
                    id = R.id.hint;
                    TextView hint = ViewBindings.findChildViewById(root, id);
                    if (hint != null) {
                        id = R.id.error;
                        TextView error = ViewBindings.findChildViewById(root, id);
                        if (error != null) {
                            id = R.id.progress;
                            ProgressBar progress = ViewBindings.findChildViewById(root, id);
                            if (progress != null) {
                                id = R.id.add_button;
                                Button addButton = ViewBindings.findChildViewById(root, id);
                                if (addButton != null) {
                                    // Casting root requires the layout's top view to be a
                                    // ConstraintLayout, otherwise ClassCastException is thrown
                                    // even after every child was found.
                                    return new FragmentInviteColleaguesBinding((ConstraintLayout) root, contactsLayout, chipGroup,
                                            emailInput, hint, error, progress, addButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName gives the readable name of the id held
        // at that point.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
