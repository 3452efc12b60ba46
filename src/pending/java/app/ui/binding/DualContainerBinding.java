package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.l_2;

public abstract class DualContainerBinding extends l_2 {
    public final ViewGroup firstContainer;
    
    public final ViewGroup secondContainer;
    
    /**
     * TabsBinding passes a ViewPager2 as firstContainer and a TabLayout as secondContainer.
     */
    public DualContainerBinding(
            Object _bindingComponent,
            View root,
            ViewGroup firstContainer,
            ViewGroup secondContainer) {
        super(root, 0, _bindingComponent);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }
}
