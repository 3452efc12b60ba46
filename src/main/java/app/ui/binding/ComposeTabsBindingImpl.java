/*
 * Binds the compose-tabs layout, whose root is a ConstraintLayout, to the base fields and keeps
 * one dirty flag because the layout defines no variables. mapBindings fills six slots from the
 * root and the ID table. The private constructor casts four of them into the base fields, and
 * invalidateAll() schedules a first pass that only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ComposeTabsBindingImpl extends ComposeTabsBinding {
   /**
    * Gives each view ID a slot from 1 to 5 in the array mapBindings returns.
    */
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      viewIds = new SparseIntArray();
      viewIds.put(2131363544, 1);
      viewIds.put(2131362218, 2);
      viewIds.put(2131361979, 3);
      viewIds.put(2131363776, 4);
      viewIds.put(2131362946, 5);
   }

   public ComposeTabsBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIds));
   }

   private ComposeTabsBindingImpl(View view, Object[] boundViews) {
      // Slot 2 is the ComposeView, 5 the fab, 1 the tabs and 4 the pager, matching the base
      // parameter order.
      super((Object)null, view, (ComposeView)boundViews[2], (FloatingActionButton)boundViews[5], (TabLayout)boundViews[1], (ViewPager2)boundViews[4]);
      // All bits are set, then invalidateAll() replaces them with 1.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)boundViews[0]).setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Every id is reported as set and the value is dropped, since no variable exists to hold it.
      return true;
   }
}
