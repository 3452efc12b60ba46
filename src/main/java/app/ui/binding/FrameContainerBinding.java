/*
 * Binds a layout made of two view groups, passed straight to the superclass, and keeps only
 * dirty-flag bookkeeping: invalidateAll() marks the binding dirty and asks for a rebind, and
 * executeBindings() clears the mark without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class FrameContainerBinding extends DualContainerBinding {
    // Maps view ids to their index in the bindings array.
    @NonNull
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Starts at 0, and the constructor never calls invalidateAll(), so f() is false until invalidateAll() runs.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        VIEWS_WITH_IDS = ids;
        // One id, stored at bindings index 1; index 0 is the root in ViewDataBinding's mapping.
        ids.put(2131363264, 1);
    }

    public FrameContainerBinding(Object bindingComponent, View root, ViewGroup firstGroup, ViewGroup secondGroup) {
        super(bindingComponent, root, firstGroup, secondGroup);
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

        // Called after the lock is released, so requestRebind() never runs while this object's
        // monitor is held.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Reports every variable id as handled while discarding the value.
        return true;
    }
}
