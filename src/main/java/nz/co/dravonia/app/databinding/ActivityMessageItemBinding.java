/*
 * Maps the create-password form onto typed fields. Only bind is offered, so the caller inflates
 * the layout itself and passes its root. bind looks up eight child views by id, each only after
 * the one before it was found, and casts the root to LinearLayout. The constructor is public and
 * checks nothing, so a binding built directly from views holds whatever it is given.
 */
package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.dravonia.app.R;

/**
 * View binding of layout/activity_message_item, the create-password form of CreatePasswordFragment:
 * the new password and its confirmation, the password rules, the error text, the progress bar and
 * the save button.
 */
public final class ActivityMessageItemBinding implements ViewBinding {
    /**
     * Root of the form; bind receives it rather than looking it up by id.
     */
    public final LinearLayout root;
    public final TextInputLayout authSidePasswordLayout;
    public final TextInputEditText authSidePasswordInput;
    public final TextInputLayout confirmNewPwLayout;
    public final TextInputEditText confirmNewPw;
    public final TextView pwRules;
    public final TextView createPwError;
    public final ProgressBar createPwPb;
    public final Button createPwButton;

    /**
     * Takes the views in the same order as the fields. It has no null checks, so only the bind
     * path ensures that all eight are present.
     */
    public ActivityMessageItemBinding(LinearLayout root, TextInputLayout authSidePasswordLayout,
            TextInputEditText authSidePasswordInput, TextInputLayout confirmNewPwLayout, TextInputEditText confirmNewPw,
            TextView pwRules, TextView createPwError, ProgressBar createPwPb, Button createPwButton) {
        this.root = root;
        this.authSidePasswordLayout = authSidePasswordLayout;
        this.authSidePasswordInput = authSidePasswordInput;
        this.confirmNewPwLayout = confirmNewPwLayout;
        this.confirmNewPw = confirmNewPw;
        this.pwRules = pwRules;
        this.createPwError = createPwError;
        this.createPwPb = createPwPb;
        this.createPwButton = createPwButton;
    }

    /**
     * Returns the LinearLayout type, narrower than ViewBinding's View, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Binds the inflated layout. Every view is required: the first one missing throws with its
     * resource name.
     */
    public static ActivityMessageItemBinding bind(View rootView) {
        // id is reassigned before each lookup, so when the chain stops it still holds the id that
        // came back null.
        int id = R.id.auth_side_password_layout;
        TextInputLayout authSidePasswordLayout = ViewBindings.findChildViewById(rootView, id);
        if (authSidePasswordLayout != null) {
            id = R.id.auth_side_password_input;
            TextInputEditText authSidePasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (authSidePasswordInput != null) {
                id = R.id.confirm_new_pw_layout;
                TextInputLayout confirmNewPwLayout = ViewBindings.findChildViewById(rootView, id);
                if (confirmNewPwLayout != null) {
                    id = R.id.confirm_new_pw;
                    TextInputEditText confirmNewPw = ViewBindings.findChildViewById(rootView, id);
                    if (confirmNewPw != null) {
                        id = R.id.pw_rules;
                        TextView pwRules = ViewBindings.findChildViewById(rootView, id);
                        if (pwRules != null) {
                            id = R.id.create_pw_error;
                            TextView createPwError = ViewBindings.findChildViewById(rootView, id);
                            if (createPwError != null) {
                                id = R.id.create_pw_pb;
                                ProgressBar createPwPb = ViewBindings.findChildViewById(rootView, id);
                                if (createPwPb != null) {
                                    id = R.id.create_pw_button;
                                    Button createPwButton = ViewBindings.findChildViewById(rootView, id);
                                    if (createPwButton != null) {
                                        // The cast requires the layout root to be a LinearLayout;
                                        // any other root throws ClassCastException after all eight
                                        // lookups have succeeded.
                                        return new ActivityMessageItemBinding((LinearLayout) rootView, authSidePasswordLayout,
                                                authSidePasswordInput, confirmNewPwLayout, confirmNewPw, pwRules, createPwError,
                                                createPwPb, createPwButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup. For example, if pw_rules is missing, id was last
        // set to R.id.pw_rules, so the message names that resource even though the four views
        // before it were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
