/*
 * Base binding for a layout with a title, subtitle, material button and progress bar, each held as
 * a final view reference set once in the constructor; it declares no binding variables and asks
 * the superclass for zero observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractNestedBinding extends ViewDataBinding {
   public static final int bindingVersion = 0;
   public final MaterialButton actionButton;
   public final ProgressBar loadingBar;
   public final TextView subtitleText;
   public final TextView titleText;

   public AbstractNestedBinding(Object bindingComponent, View view, TextView titleText, TextView subtitleText, MaterialButton actionButton, ProgressBar loadingBar) {
      super(bindingComponent, view, 0);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionButton = actionButton;
      this.loadingBar = loadingBar;
   }
}
