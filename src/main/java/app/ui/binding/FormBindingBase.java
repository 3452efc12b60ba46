/*
 * Abstract binding base holding six views that a subclass passes in: an email field, a submit
 * button, two progress bars and two text views. Its static inflate loads the confirm-email layout
 * through ViewDataBinding.inflateInternal and lets the data-binding library build and return the
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;

import nz.co.dravonia.app.R;

public abstract class FormBindingBase extends ViewDataBinding {
    public final TextInputEditText emailField;
    public final Button submitButton;
    public final ProgressBar loadingIndicator;
    public final TextView helperText;
    public static final int ROOT_ID = 0;
    public final ProgressBar secondaryProgress;
    public final TextView secondaryText;

    public FormBindingBase(Object tag, View view, TextInputEditText emailField, Button submitButton, ProgressBar loadingIndicator, TextView helperText, ProgressBar secondaryProgress, TextView secondaryText) {
        // Declares zero observable slots, so this base tracks no observed objects; the tag goes
        // where ViewDataBinding takes its binding component.
        super(tag, view, 0);
        this.emailField = emailField;
        this.submitButton = submitButton;
        this.loadingIndicator = loadingIndicator;
        this.helperText = helperText;
        this.secondaryProgress = secondaryProgress;
        this.secondaryText = secondaryText;
    }

    /** Inflates layout fragment_confirm_email; DataBindingUtil's mapper makes its binding (binding.ConfirmEmailBinding). */
    public static FormBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_confirm_email, root, attachToRoot, null);
    }
}
