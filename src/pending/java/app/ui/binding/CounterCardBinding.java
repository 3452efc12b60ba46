package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Takes its views from the caller. c() only clears the flags, and o() accepts every variable id
 * without storing it.
 */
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
   public final void c() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean f() {
      // Any nonzero flag counts as pending. The read is under the same lock that h() and c() write
      // under.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void h() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.l();
   }

   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean o(int variableId, Object variable) {
      return true;
   }
}
