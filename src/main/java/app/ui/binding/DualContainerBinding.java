/*
 * Base data binding that exposes two ViewGroups of one layout and has no observable local fields.
 * TabsBinding fills firstContainer with a ViewPager2 and secondContainer with a TabLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class DualContainerBinding extends ViewDataBinding {
    public final ViewGroup firstContainer;
    
    public final ViewGroup secondContainer;
    
    public DualContainerBinding(
            Object _bindingComponent,
            View root,
            ViewGroup firstContainer,
            ViewGroup secondContainer) {
        super(_bindingComponent, root, 0);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }
}
