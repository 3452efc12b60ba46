/*
 * Row binding built from a container the caller has already found; with no variables or observed
 * fields, its only state is a dirty flag that invalidateAll() sets to 1 and executeBindings()
 * clears.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public final class RowBindingImpl extends AbstractRowBinding {
   public long dirtyFlags;

   public RowBindingImpl(Object bindingComponent, View view, LinearLayout layout) {
      super(bindingComponent, view, layout);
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
         // Assigned rather than ORed, since 1 is the only bit used.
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
      // Accepts any variable id and discards the value.
      return true;
   }
}
