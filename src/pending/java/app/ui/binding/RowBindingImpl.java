package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Has no views beyond the container and no variables. o() accepts any id, and k() declines every
 * change.
 */
public final class RowBindingImpl extends AbstractRowBinding {
   public long dirtyFlags;

   public RowBindingImpl(Object bindingComponent, View view, LinearLayout layout) {
      super(bindingComponent, view, layout);
   }

   @Override
   public final void c() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean f() {
      // Nonzero flags mean pending work. They are checked under the lock.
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
