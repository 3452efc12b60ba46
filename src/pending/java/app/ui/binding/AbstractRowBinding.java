package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.l_2;

/**
 * Base exposing a single LinearLayout container, set once by the constructor.
 */
public abstract class AbstractRowBinding extends l_2 {
   public static final int bindingVersion = 0;
   public final LinearLayout container;

   public AbstractRowBinding(Object bindingComponent, View view, LinearLayout container) {
      super(view, 0, bindingComponent);
      this.container = container;
   }
}
