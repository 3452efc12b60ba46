package app.ui.binding;

import android.view.View;

import androidx.databinding.l_2;

public abstract class SingleViewBinding extends l_2 {
    /**
     * Assigned in the static block, so it is not a compile-time constant.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    public SingleViewBinding(View rootView, int localFieldCount, Object _bindingComponent) {
        super(rootView, localFieldCount, _bindingComponent);
    }
}
