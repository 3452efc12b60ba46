/*
 * Base data binding for a layout that exposes one Button. It has no observable local fields, so
 * all rebind logic comes from subclasses such as ButtonLayoutBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class BaseButtonBinding extends ViewDataBinding {
  public static final int NONE;

  public final Button button;

  static {
    NONE = 0;
  }

  public BaseButtonBinding(Object _bindingComponent, View _root, Button button) {
    super(_bindingComponent, _root, 0);
    this.button = button;
  }
}
