/*
 * Data binding for a LinearLayout root that holds a TabLayout and a ViewPager2, exposed through
 * DualContainerBinding. No variables or observable fields are bound, so rebinding only sets or
 * clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding extends DualContainerBinding {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131363546, 1);
    viewIdMap.put(2131363038, 2);
  }

  public long dirtyFlags = -1L;

  public TabsBinding(View root) {
    // mapBindings returns three slots: 0 for the tagged root, and 1 and 2 from viewIdMap.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
  }

  // Receives the views mapped once by the public constructor.
  private TabsBinding(View root, Object[] bindings) {
    // Slot 2 becomes firstContainer and slot 1 secondContainer, so the ViewPager2 comes first and
    // the TabLayout second.
    super(null, root, (ViewPager2) bindings[2], (TabLayout) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Narrows the initial -1 to one pending bit until executeBindings() clears it.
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
    // Returns true for any id without storing the value.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
