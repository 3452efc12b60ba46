/*
 * Binding for a single-container layout whose LinearLayout is handed in by the caller; it holds
 * only a dirty flag, which invalidateAll() sets to 1 and executeBindings() clears, since no
 * variables or observed fields exist.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class SingleBindingImpl extends AbstractSingleBinding {
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      viewIds = new SparseIntArray();
      viewIds.put(2131363461, 1);
      viewIds.put(2131363462, 2);
      viewIds.put(2131363463, 3);
      viewIds.put(2131361992, 4);
      viewIds.put(2131363224, 5);
      viewIds.put(2131362915, 6);
   }

   /**
    * Does not call invalidateAll() or tag the root, so hasPendingBindings() reports false until
    * invalidateAll() is called.
    */
   public SingleBindingImpl(Object bindingComponent, View view, LinearLayout layout) {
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
      // Every id returns true and the value is dropped.
      return true;
   }
}
