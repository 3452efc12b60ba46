/*
 * Collects the seven views of the confirm screen into public final fields that the constructor
 * sets once. Beside the continue button, help text, image, title and warning text, it also carries
 * a toolbar. getRoot returns the outer ConstraintLayout typed as such.
 */
package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/profession_verification_confirm_fragment, the last profession verification
 * screen (ProfessionVerificationConfirmFragment finds the views and builds it).
 */
public final class ProfessionVerificationConfirmFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton continueButton;
    public final TextView helpView;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView warningText;
    public final MaterialToolbar toolbar;

    /**
     * Parameters are positional. titleText, warningText and helpView share the TextView type, so
     * mixing up their order compiles but puts each text in the wrong view.
     */
    public ProfessionVerificationConfirmFragmentBinding(ConstraintLayout root, MaterialButton continueButton, TextView helpView,
            ImageView imageView, TextView titleText, TextView warningText, MaterialToolbar toolbar) {
        this.root = root;
        this.continueButton = continueButton;
        this.helpView = helpView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.warningText = warningText;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
