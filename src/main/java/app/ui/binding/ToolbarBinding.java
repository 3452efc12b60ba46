/*
 * Abstract base that only keeps its layout's toolbar. It passes DEFAULT_FLAG, so it has zero
 * observed slots.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    public final MaterialToolbar toolbar;

    public ToolbarBinding(Object component, View root, MaterialToolbar toolbar) {
        super(component, root, DEFAULT_FLAG);
        this.toolbar = toolbar;
    }

}
