package app.ui.binding;

import android.view.View;

import androidx.databinding.l_2;
import androidx.percentlayout.widget.PercentFrameLayout;

public abstract class PercentBinding extends l_2 {
  public final PercentFrameLayout percentLayout;

  /**
   * Stores the percent layout as passed; PercentListBinding receives it from its own caller.
   */
  public PercentBinding(View _root, PercentFrameLayout percentLayout, Object _bindingComponent) {
    super(_root, 0, _bindingComponent);
    this.percentLayout = percentLayout;
  }
}
