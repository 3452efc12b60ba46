package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of a team member row: the member's name, the "on call" label and the row layout
 * (the root ConstraintLayout). CounterCardBinding fills it.
 */
public abstract class AbstractCounterCardBinding extends ViewDataBinding {
   public static final int bindingVersion = 0;
   public final TextView nameText;
   public final TextView onCallTextView;
   public final ConstraintLayout memberLayout;

   public AbstractCounterCardBinding(Object bindingComponent, View root, TextView nameText, TextView onCallTextView, ConstraintLayout memberLayout) {
      super(bindingComponent, root, 0);
      this.nameText = nameText;
      this.onCallTextView = onCallTextView;
      this.memberLayout = memberLayout;
   }
}
