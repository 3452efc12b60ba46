/*
 * Base for bindings that expose only their root ConstraintLayout and register no observable fields
 * (slot count 0).
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootConstraintBinding extends ViewDataBinding {

    public final ConstraintLayout root;


    public RootConstraintBinding(
            final Object obj, final View view, final ConstraintLayout root) {
        super(obj, view, 0);
        this.root = root;
    }
}
