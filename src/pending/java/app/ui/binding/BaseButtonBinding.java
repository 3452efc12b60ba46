package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.l_2;

public abstract class BaseButtonBinding extends l_2 {
  public static final int NONE;

  public final Button button;

  static {
    NONE = 0;
  }

  /**
   * Stores the button as given; ButtonLayoutBinding passes the view from its slot 1.
   */
  public BaseButtonBinding(Object _bindingComponent, View _root, Button button) {
    super(_root, 0, _bindingComponent);
    this.button = button;
  }
}
