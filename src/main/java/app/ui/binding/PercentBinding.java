/*
 * Base data binding over one PercentFrameLayout, with no observable local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

public abstract class PercentBinding extends ViewDataBinding {
  public final PercentFrameLayout percentLayout;

  /**
   * Takes root first and the binding component last, the reverse of ViewDataBinding's order; the
   * super call reorders them.
   */
  public PercentBinding(View _root, PercentFrameLayout percentLayout, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.percentLayout = percentLayout;
  }
}
