/*
 * Binding for a counter card that takes its two text views and layout already resolved from the
 * caller and keeps only a dirty flag, since no variables are bound. Unlike the view-mapping impls,
 * its constructor neither tags the root nor calls invalidateAll(), so dirtyFlags starts at 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CounterCardBinding extends AbstractCounterCardBinding {
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      viewIds = new SparseIntArray();
      viewIds.put(2131363224, 1);
      viewIds.put(2131362917, 2);
      viewIds.put(2131362997, 3);
   }

   public CounterCardBinding(Object bindingComponent, View view, TextView firstText, TextView secondText, ConstraintLayout layout) {
      super(bindingComponent, view, firstText, secondText, layout);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // Any nonzero flag counts as pending. The read is under the same lock that invalidateAll() and c() write
      // under.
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
         // Sets, not ORs, the flag: with no variables there are no other bits to keep.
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
