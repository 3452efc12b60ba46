/*
 * Base for bindings that declare no views of their own; the constructor reorders its arguments
 * into ViewDataBinding's order.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public SingleViewBinding(View rootView, int localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, rootView, localFieldCount);
    }
}
