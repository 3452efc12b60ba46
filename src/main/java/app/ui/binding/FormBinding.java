/*
 * Holds a form's submit button, email and password inputs and progress bar, plus four public,
 * mutable slots (a presenter, a form state and two Integer lengths) that this class only declares
 * and never reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import app.account.ui.PasswordFormState;
import app.account.ui.PasswordPresenter;

public abstract class FormBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final ProgressBar progressBar;

    public PasswordPresenter textListener;

    public PasswordFormState actionListener;

    public Integer maxLength;

    public Integer minLength;

    public FormBinding(Object _bindingComponent, View _root, Button submitButton, EditText emailInput,
      EditText passwordInput, ProgressBar progressBar) {
        // One local field slot is reserved, so the superclass can track a single observable object
        // for this layout.
        super(_bindingComponent, _root, 1);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.progressBar = progressBar;
    }
}
