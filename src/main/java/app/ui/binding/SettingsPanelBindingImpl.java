/*
 * Binds the settings panel layout, rooted at a FrameLayout, to the base's rows, switches and
 * animation view, and tracks one dirty flag because no variables are bound. The public constructor
 * asks mapBindings for thirteen slots using the ID table. The private one casts eight of them,
 * clears the root tag, records this binding on the root and calls invalidateAll().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsPanelBindingImpl extends SettingsPanelBinding {
   /**
    * Twelve view IDs map to slots 1 to 12; slot 0 is taken by the root.
    */
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      viewIds = new SparseIntArray();
      viewIds.put(2131362801, 1);
      viewIds.put(2131363639, 2);
      viewIds.put(2131362424, 3);
      viewIds.put(2131362907, 4);
      viewIds.put(2131362906, 5);
      viewIds.put(2131362908, 6);
      viewIds.put(2131362910, 7);
      viewIds.put(2131362909, 8);
      viewIds.put(2131362911, 9);
      viewIds.put(2131363026, 10);
      viewIds.put(2131363025, 11);
      viewIds.put(2131363027, 12);
   }

   public SettingsPanelBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 13, null, viewIds));
   }

   private SettingsPanelBindingImpl(View view, Object[] boundViews) {
      // Rows come from slots 3, 4, 7 and 10, the animation from 1, and the switches from 6, 9 and
      // 12; the ConstraintLayout and SwitchMaterial casts share types, so a wrong slot is only
      // caught at runtime, or not at all.
      super(view, (ConstraintLayout)boundViews[3], (ConstraintLayout)boundViews[4], (ConstraintLayout)boundViews[7], (ConstraintLayout)boundViews[10], (LottieAnimationView)boundViews[1], (SwitchMaterial)boundViews[6], (SwitchMaterial)boundViews[9], (SwitchMaterial)boundViews[12], (Object)null);
      // All bits are set, then invalidateAll() below replaces them with 1.
      this.dirtyFlags = -1L;
      ((FrameLayout)boundViews[0]).setTag((Object)null);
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
