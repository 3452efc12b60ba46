package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemLabelRowBinding extends ItemLabelBinding {
    // Maps view ids to their index in the bindings array.
    @NonNull
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Starts at 0, and the constructor does not call invalidateAll(), so nothing is pending at first.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        VIEWS_WITH_IDS = ids;
        ids.put(2131362915, 1);
    }

    /**
     * Both views come from the caller. This constructor does not read the single entry in
     * VIEWS_WITH_IDS.
     */
    public ItemLabelRowBinding(Object bindingComponent, @NonNull View root, ConstraintLayout rootLayout,
      TextView labelText) {
        super(bindingComponent, root, rootLayout, labelText);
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
            // The flag is stored under the lock, and requestRebind() then runs after the lock is released.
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
