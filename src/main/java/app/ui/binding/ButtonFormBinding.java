/*
 * Base for a single-input form binding with a submit button, a Material text field with its
 * layout, and a progress bar; it has no variables, so subclasses only track whether a rebind is
 * pending.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ButtonFormBinding extends ViewDataBinding {
   public static final int bindingVersion = 0;
   public final Button submitButton;
   public final TextInputEditText inputField;
   public final TextInputLayout inputLayout;
   public final ProgressBar loadingBar;

   /**
    * Argument order is button, edit text, layout, progress bar; the impl casts its bound-view
    * slots to match this order.
    */
   public ButtonFormBinding(Object bindingComponent, View view, Button submitButton, TextInputEditText inputField, TextInputLayout inputLayout, ProgressBar loadingBar) {
      super(bindingComponent, view, 0);
      this.submitButton = submitButton;
      this.inputField = inputField;
      this.inputLayout = inputLayout;
      this.loadingBar = loadingBar;
   }
}
