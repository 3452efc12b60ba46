/*
 * Drives a footer whose button text follows a checked value and whose included panel receives an
 * enabled value. Setters OR a dirty bit and request a rebind. executeBindings() swaps the bits out
 * under the lock, sets the text if bit 2 or 8 is set, passes enabled to the panel's setChecked if
 * bit 4 or 8 is set, then runs the panel's own pass. The panel is registered as a contained
 * binding, so invalidation and pending checks reach it too.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ClockInFooterBindingImpl extends AbstractFooterBinding {
   /**
    * The included layout's own binding object fills slot 2 of the mapped array, which the
    * constructor casts to AbstractPanelBinding.
    */
   public static final ViewDataBinding.IncludedLayouts includeMap = new ViewDataBinding.IncludedLayouts(new int[]{2}, new int[]{2131558676}, new String[]{"layout_clock_in_user"});
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      viewIds = new SparseIntArray();
      viewIds.put(2131362170, 3);
      viewIds.put(2131362142, 4);
   }

   public ClockInFooterBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 5, includeMap, viewIds));
   }

   private ClockInFooterBindingImpl(View view, Object[] boundViews) {
      super((Object)null, view, (Button)boundViews[1], (AbstractPanelBinding)boundViews[2]);
      this.dirtyFlags = -1L;
      this.actionButton.setTag((Object)null);
      ViewDataBinding include = this.clockInInclude;
      if (include != null) {
         setContainedBinding(include);
      }
      ((LinearLayout)boundViews[0]).setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   // Dirty bits: 1 = include changed, 2 = checked, 4 = enabled, 8 = full rebind.
   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Boolean checked = this.checked;
      Boolean enabled = this.enabled;
      // Example: setVariable(18, true) leaves flags 2, so the mask is 2 and the button gets the
      // string chosen for true; a null value unboxes to false.
      long textFlags = flags & 10L;
      String text;
      if (textFlags != 0L) {
         boolean isChecked = ViewDataBinding.safeUnbox(checked);
         if (textFlags != 0L) {
            flags |= isChecked ? 32L : 16L;
         }

         Resources resources;
         int resId;
         if (isChecked) {
            resources = this.actionButton.getResources();
            resId = 2132017378;
         } else {
            resources = this.actionButton.getResources();
            resId = 2132017376;
         }

         text = resources.getString(resId);
      } else {
         text = null;
      }

      // With only bit 2 set this is 0, so changing checked alone leaves the panel untouched.
      long includeFlags = 12L & flags;
      if ((flags & 10L) != 0L) {
         TextViewBindingAdapter.setText(this.actionButton, text);
      }

      if (includeFlags != 0L) {
         // The footer's enabled value becomes the panel's checked value; the panel applies it in
         // executeBindingsOn just below.
         this.clockInInclude.setChecked(enabled);
      }

      executeBindingsOn(this.clockInInclude);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.clockInInclude.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 8L;
      }

      // Invalidating the include too makes a full rebind cover both layouts.
      this.clockInInclude.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local field 0, the included panel, is observed; its field id 0 sets bit 1.
      if (localFieldId != 0) {
         return false;
      } else {
         AbstractPanelBinding panel = (AbstractPanelBinding)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Ids 18 and 17 are accepted; any other returns false so the caller knows it was not taken.
      if (18 == variableId) {
         this.checked = (Boolean)variable;
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(18);
         this.requestRebind();
         return true;
      } else if (17 == variableId) {
         this.setEnabled((Boolean)variable);
         return true;
      } else {
         return false;
      }
   }

   /**
    * ORing bit 4 keeps other pending bits until executeBindings() clears them.
    */
   public final void setEnabled(Boolean enabled) {
      this.enabled = enabled;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(17);
      this.requestRebind();
   }
}
