/*
 * Binds the tabs layout, rooted at a LinearLayout, to a ComposeView, ViewPager2 and TabLayout,
 * with one dirty flag since the layout binds no variables. mapBindings fills four slots, and the
 * private constructor casts three into the base fields. invalidateAll() then schedules a first
 * pass that just clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsBindingImpl extends AbstractTabsBinding {
   /**
    * Three view IDs map to slots 1 to 3; slot 2 becomes the ComposeView, 3 the pager and 1 the tab
    * layout.
    */
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      viewIds = new SparseIntArray();
      viewIds.put(2131363544, 1);
      viewIds.put(2131362218, 2);
      viewIds.put(2131363038, 3);
   }

   public TabsBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIds));
   }

   private TabsBindingImpl(View view, Object[] boundViews) {
      super((Object)null, view, (ComposeView)boundViews[2], (ViewPager2)boundViews[3], (TabLayout)boundViews[1]);
      // All bits are set, then invalidateAll() replaces them with 1.
      this.dirtyFlags = -1L;
      ((LinearLayout)boundViews[0]).setTag((Object)null);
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
            // Only this binding's flag is checked; there are no includes to ask.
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
      return true;
   }
}
