/*
 * Holds the specify-profession dialog's views as fields so callers reach the text field and both
 * buttons without id lookups. Both inflate overloads inflate R.layout.dialog_specify_profession
 * and hand the root to bind, which finds each required child in turn and either builds the
 * instance or throws naming the first absent one.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import nz.co.dravonia.app.R;

/**
 * View binding of layout dialog_specify_profession: the profession text field and the cancel and
 * submit buttons of the specify-profession dialog.
 */
public final class DialogSpecifyProfessionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextInputEditText specifyProfessionEditText;
    public final Button cancelButton;
    public final Button submitButton;

    public DialogSpecifyProfessionBinding(LinearLayout rootView, TextInputEditText specifyProfessionEditText,
            Button cancelButton, Button submitButton) {
        this.rootView = rootView;
        this.specifyProfessionEditText = specifyProfessionEditText;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, no layout params are generated for the root and it is left detached.
     */
    public static DialogSpecifyProfessionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSpecifyProfessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout's own root; attachToParent true
        // adds it here and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_specify_profession, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSpecifyProfessionBinding bind(View rootView) {
        // id always holds the id last tried, so the message names the first missing view; e.g.
        // with the text field and cancelButton found but no submitButton, it names submitButton.
        int id = R.id.specifyProfessionEditText;
        TextInputEditText specifyProfessionEditText = ViewBindings.findChildViewById(rootView, id);
        if (specifyProfessionEditText != null) {
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.submitButton;
                Button submitButton = ViewBindings.findChildViewById(rootView, id);
                if (submitButton != null) {
                    return new DialogSpecifyProfessionBinding((LinearLayout) rootView, specifyProfessionEditText,
                            cancelButton, submitButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
