/*
 * Gathers the sign-up email step's views from fragment_account_create into public fields. inflate
 * builds the tree, optionally adds it to parent and passes it to bind, which resolves email_input,
 * email_edit_text, next_button and next_button_progress in that order before construction.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.dravonia.app.R;

/**
 * View binding of layout fragment_account_create: the sign-up email step (email field in its
 * layout, next button with its progress).
 */
public final class FragmentAccountCreateBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final TextInputLayout emailInput;
    public final TextInputEditText emailEditText;
    public final Button nextButton;
    public final ProgressBar nextButtonProgress;

    /**
     * Public, so callers that already hold the four views can build the binding without a lookup;
     * nothing here checks them for null.
     */
    public FragmentAccountCreateBinding(NestedScrollView rootView, TextInputLayout emailInput,
            TextInputEditText emailEditText, Button nextButton, ProgressBar nextButtonProgress) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.emailEditText = emailEditText;
        this.nextButton = nextButton;
        this.nextButtonProgress = nextButtonProgress;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentAccountCreateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed false so the inflater returns the layout's own root, with
        // parent's layout params when parent is given; the addView below does the attaching and
        // needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_account_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    public static FragmentAccountCreateBinding bind(View root) {
        // Each lookup sets id first, so the message carries the first missing id: with the layout
        // and edit text present but no next_button, it names next_button and the progress bar is
        // never looked up.
        int id = R.id.email_input;
        TextInputLayout emailInput = ViewBindings.findChildViewById(root, id);
        if (emailInput != null) {
            id = R.id.email_edit_text;
            TextInputEditText emailEditText = ViewBindings.findChildViewById(root, id);
            if (emailEditText != null) {
                id = R.id.next_button;
                Button nextButton = ViewBindings.findChildViewById(root, id);
                if (nextButton != null) {
                    id = R.id.next_button_progress;
                    ProgressBar nextButtonProgress = ViewBindings.findChildViewById(root, id);
                    if (nextButtonProgress != null) {
                        // Throws ClassCastException instead if the layout root is not a
                        // NestedScrollView.
                        return new FragmentAccountCreateBinding((NestedScrollView) root, emailInput, emailEditText,
                                nextButton, nextButtonProgress);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
