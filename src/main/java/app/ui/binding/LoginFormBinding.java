/*
 * Binds a login form layout with a toolbar, text input, text view, button and progress bar, and
 * keeps one dirty flag because nothing is bound from variables. The public constructor walks the
 * view tree with mapBindings into six slots. The private one hands five of them to the base,
 * clears the root's tag, stores this binding on the root and calls invalidateAll() to schedule the
 * first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class LoginFormBinding extends AbstractFormBinding {
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      viewIds = new SparseIntArray();
      viewIds.put(2131363631, 1);
      viewIds.put(2131363854, 2);
      viewIds.put(2131362453, 3);
      viewIds.put(2131362270, 4);
      viewIds.put(2131363238, 5);
   }

   public LoginFormBinding(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIds));
   }

   private LoginFormBinding(View view, Object[] boundViews) {
      // Base parameter order is button (slot 4), text view (3), progress bar (5), toolbar (1),
      // edit text (2); a mismatched cast here fails with ClassCastException at inflation.
      super((Object)null, view, (MaterialButton)boundViews[4], (TextView)boundViews[3], (ProgressBar)boundViews[5], (MaterialToolbar)boundViews[1], (TextInputEditText)boundViews[2]);
      // All bits are set, then invalidateAll() below replaces them with 1.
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
      // No observable fields are registered, so there is nothing to react to.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
