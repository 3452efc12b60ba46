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
 * View binding of layout password_create_fragment: the sign-up step that sets the account
 * password (create-account button with its progress, header image, password field, note, sign-up
 * terms note with links, title). PasswordCreateFragment looks the views up and builds it.
 */
public final class PasswordCreateFragmentBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final Button createAccountButton;
    public final ProgressBar createAccountButtonProgress;
    public final ImageView headerImage;
    public final TextInputEditText newPasswordEditText;
    public final TextInputLayout newPasswordInputLayout;
    public final TextView noteText;
    public final TextView signupNote;
    public final TextView titleText;

    public PasswordCreateFragmentBinding(NestedScrollView rootView, Button createAccountButton,
            ProgressBar createAccountButtonProgress, ImageView headerImage, TextInputEditText newPasswordEditText,
            TextInputLayout newPasswordInputLayout, TextView noteText, TextView signupNote, TextView titleText) {
        this.rootView = rootView;
        this.createAccountButton = createAccountButton;
        this.createAccountButtonProgress = createAccountButtonProgress;
        this.headerImage = headerImage;
        this.newPasswordEditText = newPasswordEditText;
        this.newPasswordInputLayout = newPasswordInputLayout;
        this.noteText = noteText;
        this.signupNote = signupNote;
        this.titleText = titleText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
