/*
 * Base for a settings panel binding holding four row layouts, three switches and a Lottie
 * animation view as final fields, with no binding variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingsPanelBinding extends ViewDataBinding {
   public static final int bindingVersion = 0;
   public final LottieAnimationView animationView;
   public final ConstraintLayout firstRow;
   public final SwitchMaterial firstSwitch;
   public final ConstraintLayout fourthRow;
   public final ConstraintLayout secondRow;
   public final SwitchMaterial secondSwitch;
   public final ConstraintLayout thirdRow;
   public final SwitchMaterial thirdSwitch;

   /**
    * Unlike the other bases here, the view comes first and the binding component last; subclasses
    * must pass rows, animation and switches in exactly this order, since several parameters share
    * a type and a swap would still compile.
    */
   public SettingsPanelBinding(View view, ConstraintLayout firstRow, ConstraintLayout secondRow, ConstraintLayout thirdRow, ConstraintLayout fourthRow, LottieAnimationView animationView, SwitchMaterial firstSwitch, SwitchMaterial secondSwitch, SwitchMaterial thirdSwitch, Object bindingComponent) {
      super(bindingComponent, view, 0);
      this.firstRow = firstRow;
      this.animationView = animationView;
      this.secondRow = secondRow;
      this.firstSwitch = firstSwitch;
      this.thirdRow = thirdRow;
      this.secondSwitch = secondSwitch;
      this.fourthRow = fourthRow;
      this.thirdSwitch = thirdSwitch;
   }
}
