/*
 * Adapts ViewDataBinding's constructor so subclasses pass the root view first, then the
 * observable-field count, then the optional binding component.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractBinding extends androidx.databinding.ViewDataBinding {
    public AbstractBinding(@NonNull View root, int localFieldCount, @Nullable Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
