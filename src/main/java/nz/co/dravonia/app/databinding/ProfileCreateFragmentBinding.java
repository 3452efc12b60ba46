/*
 * Gathers the name step's views into public final fields filled once by the constructor. A caller
 * can reach each name input together with the TextInputLayout around it, and the next button
 * together with its progress bar, without searching the view tree again. getRoot returns the
 * NestedScrollView that wraps the form.
 */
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
 * View binding of layout profile_create_fragment: the sign-up step for first and last name
 * (two name fields with their layouts, header text and image, next button with its progress,
 * title). ProfileCreateFragment looks the views up and builds it.
 */
public final class ProfileCreateFragmentBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final TextInputLayout firstNameLayout;
    public final TextInputEditText firstNameInput;
    public final TextView headerText;
    public final ImageView headerImage;
    public final TextInputLayout lastNameLayout;
    public final TextInputEditText lastNameInput;
    public final Button nextButton;
    public final ProgressBar nextButtonProgress;
    public final TextView titleText;

    /**
     * Each layout and its input are passed as two adjacent arguments: firstNameLayout then
     * firstNameInput, and lastNameLayout then lastNameInput. Both pairs have the same types, so
     * swapping first and last compiles yet fills the wrong fields.
     */
    public ProfileCreateFragmentBinding(NestedScrollView rootView, TextInputLayout firstNameLayout,
            TextInputEditText firstNameInput, TextView headerText, ImageView headerImage,
            TextInputLayout lastNameLayout, TextInputEditText lastNameInput, Button nextButton,
            ProgressBar nextButtonProgress, TextView titleText) {
        this.rootView = rootView;
        this.firstNameLayout = firstNameLayout;
        this.firstNameInput = firstNameInput;
        this.headerText = headerText;
        this.headerImage = headerImage;
        this.lastNameLayout = lastNameLayout;
        this.lastNameInput = lastNameInput;
        this.nextButton = nextButton;
        this.nextButtonProgress = nextButtonProgress;
        this.titleText = titleText;
    }

    @Override
    public NestedScrollView getRoot() {
        // Returns the NestedScrollView passed in, typed as such, so no cast is needed to reach
        // scroll-specific methods.
        return rootView;
    }
}
