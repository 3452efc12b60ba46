/*
 * Data binding over a PercentFrameLayout that accepts one variable, a RecyclerView.ViewHolder, and
 * binds nothing to views. invalidateAll() marks it dirty and requests a rebind, and
 * executeBindings() only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PercentListBinding extends PercentBinding {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362841, 1);
    viewIdMap.put(2131363763, 2);
  }

  /**
   * Starts at 0, and the constructor does not call invalidateAll(), so f() reports nothing pending until invalidateAll()
   * runs.
   */
  public long dirtyFlags;

  public PercentListBinding(View root, PercentFrameLayout percentLayout, Object _bindingComponent) {
    super(root, percentLayout, _bindingComponent);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit this class sets; any non-zero value keeps hasPendingBindings() true
        // until executeBindings() runs.
        dirtyFlags = 0x2L;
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
    // Only variable id 35 belongs to this layout. The cast throws ClassCastException for anything
    // that is not a ViewHolder, and any other id returns false to report that the variable is not
    // used here.
    if (35 == variableId) {
      RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) variable;
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
