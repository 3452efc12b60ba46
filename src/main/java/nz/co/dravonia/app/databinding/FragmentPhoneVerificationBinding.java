/*
 * Binds the phone verification layout: bind finds six child views under the given view in a fixed
 * order and wraps them with that view cast to LinearLayout, throwing on the first one that is
 * absent. There is no inflate method, so the caller inflates the layout and passes the root in.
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

import nz.co.dravonia.app.R;

/**
 * View binding of layout/fragment_phone_verification, the code entry screen of phone verification
 * (PhoneVerificationFragment): the sent-code message, the code field, the verify button with its
 * progress bar and the resend button with its own progress bar.
 */
public final class FragmentPhoneVerificationBinding implements ViewBinding {
    /**
     * A public LinearLayout; getRoot returns the same object, typed only as View.
     */
    public final LinearLayout root;
    public final TextView message;
    public final TextInputEditText verificationCode;
    public final Button verifyCode;
    public final ProgressBar progressBar;
    public final Button resendCode;
    public final ProgressBar resendProgressBar;

    public FragmentPhoneVerificationBinding(LinearLayout root, TextView message, TextInputEditText verificationCode, Button verifyCode, ProgressBar progressBar, Button resendCode, ProgressBar resendProgressBar) {
        this.root = root;
        this.message = message;
        this.verificationCode = verificationCode;
        this.verifyCode = verifyCode;
        this.progressBar = progressBar;
        this.resendCode = resendCode;
        this.resendProgressBar = resendProgressBar;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /** Finds the views of the layout under view; names the first missing one. */
    public static FragmentPhoneVerificationBinding bind(View view) {
        // The id names do not match the field names one to one: verification_message fills
        // message, and verify_code fills verifyCode. id keeps the current lookup so the throw can
        // report it. For example, if resend_code is missing, the first four views were found and
        // the error names resend_code.
        int id = R.id.verification_message;
        TextView message = ViewBindings.findChildViewById(view, id);
        if (message != null) {
            id = R.id.verification_code;
            TextInputEditText verificationCode = ViewBindings.findChildViewById(view, id);
            if (verificationCode != null) {
                id = R.id.verify_code;
                Button verifyCode = ViewBindings.findChildViewById(view, id);
                if (verifyCode != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        id = R.id.resend_code;
                        Button resendCode = ViewBindings.findChildViewById(view, id);
                        if (resendCode != null) {
                            id = R.id.resend_progress_bar;
                            ProgressBar resendProgressBar = ViewBindings.findChildViewById(view, id);
                            if (resendProgressBar != null) {
                                // The cast requires the passed view to be a LinearLayout; a root
                                // of another type throws ClassCastException even if every child
                                // was found.
                                return new FragmentPhoneVerificationBinding((LinearLayout) view, message, verificationCode, verifyCode, progressBar, resendCode, resendProgressBar);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; getResourceName converts the stored id to its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
