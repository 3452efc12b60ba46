package app.ui.binding;

import android.view.View;

import androidx.databinding.l_2;

public abstract class ToggleBinding extends l_2 {
    /**
     * ProfileHeaderBinding2 sets this from variable 19; true hides its root layout.
     */
    public boolean hidden;
    
    public ToggleBinding(View root, int localFieldCount, Object binding) {
        super(root, localFieldCount, binding);
    }
}
