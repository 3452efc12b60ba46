/*
 * Base data binding for a profile form: name and email inputs, save and cancel buttons, avatar,
 * clear icon, error text and a progress bar. It reserves one observable local field and leaves all
 * binding logic to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.signin.SignInPresenter;
import app.ui.signin.SignInViewModel;

public abstract class EditProfileBinding extends ViewDataBinding {
  /**
   * Holds a SignInViewModel; nothing here assigns it, so it is null until a caller or subclass
   * does.
   */
  public SignInViewModel uiState;

  /**
   * Holds a SignInPresenter and is likewise left unassigned here.
   */
  public SignInPresenter viewModel;

  public final ImageView avatarImage;

  public final TextInputEditText emailInput;

  public final MaterialButton saveButton;

  public final ConstraintLayout rootLayout;

  public final ImageView clearIcon;

  public final TextView errorText;

  public final TextInputEditText nameInput;

  public final ProgressBar loadingBar;

  public final Button cancelButton;

  public EditProfileBinding(Object _bindingComponent, View _root, ImageView avatarImage,
      TextInputEditText emailInput, MaterialButton saveButton, ConstraintLayout rootLayout,
      ImageView clearIcon, TextView errorText, TextInputEditText nameInput, ProgressBar loadingBar,
      Button cancelButton) {
    // The 1 reserves one slot for an observable that a subclass can register and track through
    // onFieldChange.
    super(_bindingComponent, _root, 1);
    this.avatarImage = avatarImage;
    this.emailInput = emailInput;
    this.saveButton = saveButton;
    this.rootLayout = rootLayout;
    this.clearIcon = clearIcon;
    this.errorText = errorText;
    this.nameInput = nameInput;
    this.loadingBar = loadingBar;
    this.cancelButton = cancelButton;
  }
}
