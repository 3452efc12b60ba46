/*
 * Base for a row binding whose only held view is a LinearLayout container; it defines no variables
 * and observes no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRowBinding extends ViewDataBinding {
   public static final int bindingVersion = 0;
   public final LinearLayout container;

   public AbstractRowBinding(Object bindingComponent, View view, LinearLayout container) {
      super(bindingComponent, view, 0);
      this.container = container;
   }
}
