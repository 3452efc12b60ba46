/*
 * Wraps an inflated e-mail step layout, whose root is a LinearLayout, in typed handles to its
 * child views. inflate reads add_primary_email and passes the result to bind, which looks up each
 * child by id and hands them to the constructor. Every field is final and set only there, so the
 * handles never change after binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.dravonia.app.R;

/**
 * View binding of layout/join_workspace, the e-mail step of joining a workspace
 * (RalnoRelFragment): the e-mail field, next with its progress bar. RalnoRelFragment reads the
 * e-mail field also as codeInput and next as button (the Next click).
 */
public final class AddPrimaryEmailBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextInputLayout emailLayout;
    public final TextInputEditText email;
    public final MaterialButton next;
    public final ProgressBar progressBar;
    /**
     * codeInput and button are not separate views. bind fills them from join_email and join_next,
     * the same lookups as email and next, so each of the two pairs names one widget.
     */
    public final TextInputEditText codeInput;
    public final MaterialButton button;

    public AddPrimaryEmailBinding(LinearLayout root, TextInputLayout emailLayout, TextInputEditText email, MaterialButton next, ProgressBar progressBar, TextInputEditText codeInput, MaterialButton button) {
        this.root = root;
        this.emailLayout = emailLayout;
        this.email = email;
        this.next = next;
        this.progressBar = progressBar;
        this.codeInput = codeInput;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The view is cast to LinearLayout, and each child is found by ViewBindings.findChildViewById,
     * which searches the views below the root. No result is checked here, so an id the layout
     * lacks leaves its field null instead of throwing.
     */
    public static AddPrimaryEmailBinding bind(View view) {
        return new AddPrimaryEmailBinding(
                (LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.join_email_layout),
                ViewBindings.findChildViewById(view, R.id.join_email),
                ViewBindings.findChildViewById(view, R.id.join_next),
                ViewBindings.findChildViewById(view, R.id.join_progress),
                ViewBindings.findChildViewById(view, R.id.join_email),
                ViewBindings.findChildViewById(view, R.id.join_next));
    }

    /** AddPrimaryEmailFragment's layout add_primary_email (the same ids). */
    public static AddPrimaryEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.add_primary_email, parent, attachToParent));
    }
}
