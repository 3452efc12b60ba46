/*
 * Binds a layout whose root is a single TextView: mapBindings with no id table fills only slot 0,
 * and the binding keeps just a dirty flag that executeBindings() clears.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SimpleTextBinding extends AbstractBinding {
    /**
     * Holds -1 from the initializer until the constructor's invalidateAll() sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public SimpleTextBinding(@NonNull View root) {
        // A count of 1 and a null id table yield a one-element array holding the root.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    // The bindings are mapped once, before the superclass is set up.
    private SimpleTextBinding(View root, Object[] bindings) {
        // AbstractBinding reorders these into ViewDataBinding's order: zero local fields and no
        // binding component.
        super(root, 0, (Object) null);
        ((TextView) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first pass runs
        // executeBindings().
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
