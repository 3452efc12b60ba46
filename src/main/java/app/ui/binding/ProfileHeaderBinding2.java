/*
 * Data binding for a profile header whose only bound value is the hidden flag inherited from
 * ToggleBinding. setVariable(19, ...) stores the flag and marks it dirty, and executeBindings()
 * turns it into the visibility of the root LinearLayout. The constructor maps nine view slots,
 * keeps the root in rootLayout and calls invalidateAll(), so the first pass always applies
 * visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nz.co.dravonia.app.ui.widgets.ProfileImageView;

public final class ProfileHeaderBinding2 extends ToggleBinding {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // These eight ids fill slots 1 to 8 of the bindings array; slot 0 is the tagged root.
    viewIdMap.put(2131363726, 1);
    viewIdMap.put(2131363224, 2);
    viewIdMap.put(2131362917, 3);
    viewIdMap.put(2131362320, 4);
    viewIdMap.put(2131362757, 5);
    viewIdMap.put(2131362311, 6);
    viewIdMap.put(2131361929, 7);
    viewIdMap.put(2131362991, 8);
  }

  public final LinearLayout rootLayout;

  /**
   * Starts with every bit set. invalidateAll() then leaves only 0x2, and o() adds 0x1 when hidden changes.
   */
  public long dirtyFlags = -1L;

  public ProfileHeaderBinding2(View root) {
    super(root, 0, null);
    final Object[] bindings = ViewDataBinding.mapBindings(null, root, 9, null, viewIdMap);
    final TextView nameText = (TextView) bindings[7];
    final ImageButton actionButton = (ImageButton) bindings[6];
    final TextView emailText = (TextView) bindings[4];
    final LinearLayout infoLayout = (LinearLayout) bindings[5];
    final TextView statusText = (TextView) bindings[3];
    final TextView badgeText = (TextView) bindings[8];
    final ProfileImageView avatar = (ProfileImageView) bindings[2];
    final ImageView icon = (ImageView) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root; setRootTag then tags root with this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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

  // 19 is the binding variable id of the hidden flag
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (19 == variableId) {
      // Unboxing: a null variable throws NullPointerException before any flag changes.
      hidden = (Boolean) variable;
      synchronized(this) {
        // Bit 0x1 marks hidden as changed. The OR keeps 0x2 if a full rebind is already pending.
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(19);
      requestRebind();
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags together under the lock. A setVariable on another thread then
    // either lands in this snapshot or sets bits for the next pass, and is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final boolean hidden = this.hidden;
    // 0x3 covers both a hidden change and a full invalidate. After the constructor the flags are
    // 0x2 and hidden is false, which gives VISIBLE. After setVariable(19, true) the flags are 0x1,
    // which gives GONE. With flags at 0 the 0 is computed but never applied.
    final int rootLayoutRootLayoutVisibility = ((dirtyFlags & 0x3L) != 0) ? (hidden) ? View.GONE : View.VISIBLE : 0;
    if ((dirtyFlags & 0x3L) != 0) {
      this.rootLayout.setVisibility(rootLayoutRootLayoutVisibility);
    }
  }
}
