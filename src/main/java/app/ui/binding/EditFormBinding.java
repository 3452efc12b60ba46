/*
 * Holds the views of an editing form as public fields: an icon and a logo, two linear layouts, a
 * submit button, six text inputs and one input layout, an error text, two progress bars, a shadow
 * frame and a Compose view. It adds no behavior. The constructor stores each view as given and
 * passes DEFAULT_FLAG to ViewDataBinding as its count of observed slots, so a subclass has no slot
 * in which to register an observable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.dravonia.app.ui.widgets.DrawShadowFrameLayout;

public abstract class EditFormBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Zero observed slots; the constructor passes this to ViewDataBinding.
     */
    public static final int DEFAULT_FLAG = 0;
    public final ImageView iconView;
    public final LinearLayout contentLayout;
    public final Button submitButton;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final TextInputEditText fourthInput;
    public final TextInputEditText fifthInput;
    public final TextInputLayout inputLayout;
    public final LinearLayout buttonRow;
    public final TextView errorText;
    public final TextInputEditText extraInput;
    public final ImageView logoImage;
    public final ProgressBar spinner;
    public final ProgressBar progressBar;
    public final DrawShadowFrameLayout shadowFrame;
    public final ComposeView composeView;

    public EditFormBinding(Object component, View root, ImageView iconView,
                           LinearLayout contentLayout, Button submitButton, TextInputEditText firstInput,
                           TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput,
                           TextInputEditText fifthInput, TextInputLayout inputLayout, LinearLayout buttonRow,
                           TextView errorText, TextInputEditText extraInput, ImageView logoImage,
                           ProgressBar spinner, ProgressBar progress, DrawShadowFrameLayout shadowFrame,
                           ComposeView composeView) {
        super(component, root, DEFAULT_FLAG);
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.inputLayout = inputLayout;
        this.buttonRow = buttonRow;
        this.errorText = errorText;
        this.extraInput = extraInput;
        this.logoImage = logoImage;
        this.spinner = spinner;
        // The parameter named progress goes into progressBar; spinner is a separate ProgressBar.
        this.progressBar = progress;
        this.shadowFrame = shadowFrame;
        this.composeView = composeView;
    }

}
