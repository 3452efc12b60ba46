/*
 * Base for a footer layout binding that holds a button, an included panel binding and two nullable
 * Boolean variables; the superclass gets one observed local field, used for the include.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFooterBinding extends ViewDataBinding {
   public final Button actionButton;
   public final AbstractPanelBinding clockInInclude;
   public Boolean checked;
   public Boolean enabled;

   public AbstractFooterBinding(Object bindingComponent, View view, Button actionButton, AbstractPanelBinding clockInInclude) {
      super(bindingComponent, view, 1);
      this.actionButton = actionButton;
      this.clockInInclude = clockInInclude;
   }
}
