/*
 * Base binding that carries the hidden flag, which ProfileHeaderBinding2 turns into its root's
 * visibility.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {
    public boolean hidden;
    
    /**
     * The argument order differs from ViewDataBinding's; the super call reorders them.
     */
    public ToggleBinding(View root, int localFieldCount, Object binding) {
        super(binding, root, localFieldCount);
    }
}
