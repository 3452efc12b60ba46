package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views shared by form layouts. The fields are final and set once in the constructor.
 */
public abstract class FormBindingBase extends ViewDataBinding {
    public final TextInputEditText emailField;
    public final Button submitButton;
    public final ProgressBar loadingIndicator;
    public final TextView helperText;
    public static final int ROOT_ID = 0;
    public final ProgressBar secondaryProgress;
    public final TextView secondaryText;

    public FormBindingBase(Object tag, View view, TextInputEditText emailField, Button submitButton, ProgressBar loadingIndicator, TextView helperText, ProgressBar secondaryProgress, TextView secondaryText) {
        // Registers zero observable local fields with ViewDataBinding, so this base observes no
        // data itself.
        super(tag, view, 0);
        this.emailField = emailField;
        this.submitButton = submitButton;
        this.loadingIndicator = loadingIndicator;
        this.helperText = helperText;
        this.secondaryProgress = secondaryProgress;
        this.secondaryText = secondaryText;
    }
}
