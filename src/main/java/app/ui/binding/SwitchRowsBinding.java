/*
 * Abstract base for a layout with four rows, three switches and an animation view. The constructor
 * takes root first and component last, with the rows before the animation and the switches, and
 * stores each view as given. DEFAULT_FLAG passes zero observed slots to ViewDataBinding, so
 * subclasses can register no observable.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchRowsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Zero observed slots; the constructor passes this to ViewDataBinding.
     */
    public static final int DEFAULT_FLAG = 0;
    public final LottieAnimationView animationView;
    public final ConstraintLayout firstRow;
    public final SwitchMaterial firstSwitch;
    public final ConstraintLayout fourthRow;
    public final ConstraintLayout secondRow;
    public final SwitchMaterial secondSwitch;
    public final ConstraintLayout thirdRow;
    public final SwitchMaterial thirdSwitch;

    public SwitchRowsBinding(View root, ConstraintLayout firstRow,
                             ConstraintLayout secondRow, ConstraintLayout thirdRow, ConstraintLayout fourthRow,
                             LottieAnimationView animationView, SwitchMaterial firstSwitch, SwitchMaterial secondSwitch,
                             SwitchMaterial thirdSwitch, Object component) {
        // The fourth row has no matching switch field.
        super(component, root, DEFAULT_FLAG);
        this.animationView = animationView;
        this.firstRow = firstRow;
        this.firstSwitch = firstSwitch;
        this.secondRow = secondRow;
        this.secondSwitch = secondSwitch;
        this.thirdRow = thirdRow;
        this.thirdSwitch = thirdSwitch;
        this.fourthRow = fourthRow;
    }

}
