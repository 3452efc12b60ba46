/*
 * Turns the panel's checked value into visibility: when checked, title and subtitle are hidden and
 * footer and details shown; otherwise the reverse. setChecked() or setVariable(17, ...) stores the
 * value, sets bit 1 and requests a rebind, while invalidateAll() sets bit 2. executeBindings()
 * reads and clears the bits under the lock and applies all four visibilities if either was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class PanelBindingImpl extends AbstractPanelBinding {
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      viewIds = new SparseIntArray();
      viewIds.put(2131363726, 5);
      viewIds.put(2131362998, 6);
      viewIds.put(2131362999, 7);
      viewIds.put(2131363567, 8);
      viewIds.put(2131362994, 9);
      viewIds.put(2131362627, 10);
   }

   /**
    * Views come ready-made from the caller; the constructor neither tags the root nor calls
    * invalidateAll(), so nothing is pending until a setter or invalidateAll() runs.
    */
   public PanelBindingImpl(Object bindingComponent, View view, ConstraintLayout headerLayout, ConstraintLayout footerLayout, TextView titleText, TextView subtitleText, ConstraintLayout detailsLayout) {
      super(bindingComponent, view, headerLayout, footerLayout, titleText, subtitleText, detailsLayout);
   }

   // Dirty bits: 1 = checked, 2 = full rebind.
   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Boolean checked = this.checked;
      // Bits 1 and 2 count here. Flags 1 from setChecked or 2 from invalidateAll() both give a nonzero mask
      // and apply all four visibilities.
      long checkedFlags = flags & 3L;
      // Starts at 0 (VISIBLE) and turns 8 (GONE) only for an unchecked or null value; a null
      // checked unboxes to false, so the texts show and footer and details hide.
      int detailsVisibility = 0;
      int textVisibility;
      if (checkedFlags != 0L) {
         boolean isChecked = ViewDataBinding.safeUnbox(checked);
         if (checkedFlags != 0L) {
            flags |= isChecked ? 40L : 20L;
         }

         // Example: setChecked(true) gives flags 1, so titleText and subtitleText get 8 and
         // footerLayout and detailsLayout get 0.
         if (isChecked) {
            textVisibility = 8;
         } else {
            textVisibility = 0;
         }

         if (!isChecked) {
            detailsVisibility = 8;
         }
      } else {
         textVisibility = 0;
      }

      if ((flags & 3L) != 0L) {
         // Footer and details always share one value, as do title and subtitle, so the two groups
         // are never shown together.
         this.footerLayout.setVisibility(detailsVisibility);
         this.titleText.setVisibility(textVisibility);
         this.subtitleText.setVisibility(textVisibility);
         this.detailsLayout.setVisibility(detailsVisibility);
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
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if (17 == variableId) {
         this.setChecked((Boolean)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setChecked(Boolean checked) {
      // The field is set outside the lock. Bit 1 is ORed so a pending 2 from invalidateAll() survives.
      this.checked = checked;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(17);
      this.requestRebind();
   }
}
