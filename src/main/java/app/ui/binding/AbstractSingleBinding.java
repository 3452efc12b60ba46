/*
 * Base for a binding that exposes one LinearLayout container and no variables, with zero observed
 * fields passed to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleBinding extends ViewDataBinding {
   public final LinearLayout container;

   public AbstractSingleBinding(Object bindingComponent, View view, LinearLayout container) {
      super(bindingComponent, view, 0);
      this.container = container;
   }
}
