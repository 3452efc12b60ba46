/*
 * Binds a ConstraintLayout root that holds one Button. The public constructor maps the views, and
 * the private one hands the button to BaseButtonBinding and clears the root's tag. Nothing is
 * bound to the views, so the rebind methods only set or clear dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ButtonLayoutBinding extends BaseButtonBinding {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // Puts the view with this id into slot 1 of the array that mapBindings returns; slot 0 is the
    // tagged root layout.
    viewIdMap.put(2131361919, 1);
  }

  /**
   * -1 sets every bit until the constructor's invalidateAll() narrows it to 0x1. executeBindings()
   * clears it, which makes hasPendingBindings() false.
   */
  public long dirtyFlags = -1L;

  public ButtonLayoutBinding(View root) {
    // super(...) must be the first statement, so the mapped array goes through a second
    // constructor where it can be used both in super and after it.
    this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdMap));
  }

  // Receives the views mapped once by the public constructor.
  private ButtonLayoutBinding(View root, Object[] bindings) {
    super(null, root, (Button) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
