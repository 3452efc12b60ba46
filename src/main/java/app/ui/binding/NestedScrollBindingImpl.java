/*
 * Binds a layout rooted at a NestedScrollView to the title, subtitle, button and progress bar
 * fields of its base, with a single dirty flag since no variables exist. mapBindings fills eight
 * slots from the ID table. The private constructor casts four of them, and invalidateAll() sets
 * the flag and requests the pass that clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class NestedScrollBindingImpl extends AbstractNestedBinding {
   /**
    * Seven view IDs map to slots 1 to 7; slots 5, 4, 6 and 7 become title, subtitle, button and
    * progress bar.
    */
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      viewIds = new SparseIntArray();
      viewIds.put(2131362645, 1);
      viewIds.put(2131363622, 2);
      viewIds.put(2131363307, 3);
      viewIds.put(2131363201, 4);
      viewIds.put(2131362644, 5);
      viewIds.put(2131363500, 6);
      viewIds.put(2131363501, 7);
   }

   public NestedScrollBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIds));
   }

   private NestedScrollBindingImpl(View view, Object[] boundViews) {
      super((Object)null, view, (TextView)boundViews[5], (TextView)boundViews[4], (MaterialButton)boundViews[6], (ProgressBar)boundViews[7]);
      // All bits are set, then invalidateAll() replaces them with 1.
      this.dirtyFlags = -1L;
      ((NestedScrollView)boundViews[0]).setTag((Object)null);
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
         // The value 1 only marks that a pass is due; executeBindings() sets nothing on the views.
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
