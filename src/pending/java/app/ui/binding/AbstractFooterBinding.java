package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.l_2;

public abstract class AbstractFooterBinding extends l_2 {
   public final Button actionButton;
   public final AbstractPanelBinding clockInInclude;
   /**
    * Both are nullable and written outside the lock. ClockInFooterBindingImpl copies them into
    * locals at the start of c().
    */
   public Boolean checked;
   public Boolean enabled;

   public AbstractFooterBinding(Object bindingComponent, View view, Button actionButton, AbstractPanelBinding clockInInclude) {
      super(view, 1, bindingComponent);
      this.actionButton = actionButton;
      this.clockInInclude = clockInInclude;
   }
}
