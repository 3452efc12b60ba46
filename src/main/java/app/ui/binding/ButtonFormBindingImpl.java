/*
 * Binds the button-form layout to its views and tracks a single pending-rebind flag, since the
 * layout has no variables to apply. The public constructor asks mapBindings to walk the inflated
 * tree into five slots. The private constructor casts those slots into the base fields, tags the
 * root and calls invalidateAll(), and executeBindings() then only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ButtonFormBindingImpl extends ButtonFormBinding {
   /**
    * Maps each view's resource ID to its slot in the bound-view array; slot 0 is the root, so
    * these fill slots 1 to 4.
    */
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      viewIds = new SparseIntArray();
      viewIds.put(2131362415, 1);
      viewIds.put(2131362414, 2);
      viewIds.put(2131362240, 3);
      viewIds.put(2131363232, 4);
   }

   public ButtonFormBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIds));
   }

   private ButtonFormBindingImpl(View view, Object[] boundViews) {
      // Slots are reordered here: slot 3 is the button, 2 the edit text, 1 the layout and 4 the
      // progress bar, matching the base constructor's parameter order.
      super((Object)null, view, (Button)boundViews[3], (TextInputEditText)boundViews[2], (TextInputLayout)boundViews[1], (ProgressBar)boundViews[4]);
      // All bits are set, then invalidateAll() replaces them with 1.
      this.dirtyFlags = -1L;
      ((LinearLayout)boundViews[0]).setTag((Object)null);
      // Stores this binding on the root view so the library can find it again from that view.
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
      return true;
   }
}
