package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.l_2;

/**
 * Base exposing one LinearLayout container, set once in the constructor.
 */
public abstract class AbstractSingleBinding extends l_2 {
   public final LinearLayout container;

   public AbstractSingleBinding(Object bindingComponent, View view, LinearLayout container) {
      super(view, 0, bindingComponent);
      this.container = container;
   }
}
