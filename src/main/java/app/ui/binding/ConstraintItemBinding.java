/*
 * Binds a layout whose root is a ConstraintLayout and which holds no variables or observables.
 * invalidateAll() sets the single dirty bit and requests a rebind, and executeBindings() clears it
 * without touching any view. hasPendingBindings() reports whether that bit is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintItemBinding extends RootConstraintBinding {

    /**
     * Maps seven view ids to slots 1 through 7 of the array mapBindings fills.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Starts at 0, so f() reports false until invalidateAll() sets bit 1.
     */
    public long dirtyFlags;

    static {
        viewIdIndex.put(2131362714, 1);
        viewIdIndex.put(2131363044, 2);
        viewIdIndex.put(2131363113, 3);
        viewIdIndex.put(2131363726, 4);
        viewIdIndex.put(2131363224, 5);
        viewIdIndex.put(2131362917, 6);
        viewIdIndex.put(2131362990, 7);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Accepts any variable id and keeps nothing, so every setVariable call reports success.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    public ConstraintItemBinding(
            final Object obj, final View view, final ConstraintLayout root) {
        super(obj, view, root);
    }
}
