/*
 * Holds the six views of the end screen, each set once by the constructor from references its
 * caller found. The continue button, help text, image, title and warning text are reached through
 * the public fields. getRoot exposes the outer ConstraintLayout.
 */
package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/identity_verification_end_fragment, the last identity verification screen
 * (IdentityVerificationEndFragment finds the views and builds it).
 */
public final class IdentityVerificationEndFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton continueButton;
    public final TextView helpView;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView warningText;

    public IdentityVerificationEndFragmentBinding(ConstraintLayout root, MaterialButton continueButton, TextView helpView, ImageView imageView, TextView titleText, TextView warningText) {
        this.root = root;
        this.continueButton = continueButton;
        this.helpView = helpView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.warningText = warningText;
    }

    /**
     * Declared as returning View rather than ConstraintLayout, so a caller that needs
     * layout-specific methods should use the root field instead of casting.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
