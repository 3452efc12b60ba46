package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout email_confirm_fragment: the sign-up step that confirms the email with
 * the code sent to it (code description with the support link, confirm button with its
 * progress, code field in its layout, header image, description, resend link, footer, title).
 * EmailConfirmFragment looks the views up and builds it.
 */
public final class EmailConfirmFragmentBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final TextView codeDescriptionText;
    public final Button confirmEmailButton;
    public final ProgressBar confirmEmailButtonProgress;
    public final TextInputEditText codeInput;
    public final TextInputLayout emailLayout;
    public final ImageView headerImage;
    public final TextView emailConfirmDescBody;
    public final TextView resetPassword;
    public final TextView footerText;
    public final TextView titleText;

    public EmailConfirmFragmentBinding(NestedScrollView rootView, TextView codeDescriptionText,
            Button confirmEmailButton, ProgressBar confirmEmailButtonProgress, TextInputEditText codeInput,
            TextInputLayout emailLayout, ImageView headerImage, TextView emailConfirmDescBody,
            TextView resetPassword, TextView footerText, TextView titleText) {
        this.rootView = rootView;
        this.codeDescriptionText = codeDescriptionText;
        this.confirmEmailButton = confirmEmailButton;
        this.confirmEmailButtonProgress = confirmEmailButtonProgress;
        this.codeInput = codeInput;
        this.emailLayout = emailLayout;
        this.headerImage = headerImage;
        this.emailConfirmDescBody = emailConfirmDescBody;
        this.resetPassword = resetPassword;
        this.footerText = footerText;
        this.titleText = titleText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
