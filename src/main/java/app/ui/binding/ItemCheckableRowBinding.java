/*
 * Concrete checkable-row binding that takes its views already found and keeps only a dirty flag:
 * invalidateAll() sets it to 1 and requests a rebind, executeBindings() resets it to 0, and
 * hasPendingBindings() reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemCheckableRowBinding extends ItemCheckableBinding {
    // Maps view ids to their index in the bindings array.
    @NonNull
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Starts at 0 because the constructor does not call invalidateAll(). f() stays false until invalidateAll() is called.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        VIEWS_WITH_IDS = ids;
        // Four ids mapped to indexes 1 to 4; a mapBindings call using this table would need at
        // least five slots, index 0 being the root.
        ids.put(2131362148, 1);
        VIEWS_WITH_IDS.put(2131363059, 2);
        VIEWS_WITH_IDS.put(2131362295, 3);
        VIEWS_WITH_IDS.put(2131362183, 4);
    }

    public ItemCheckableRowBinding(Object bindingComponent, @NonNull View root, CheckBox checkBox, TextView titleText,
      ConstraintLayout rootLayout, TextView detailText, TextView statusText) {
        // There is no setRootTag(root) call here, so this constructor does not record the binding
        // on the root view.
        super(bindingComponent, root, checkBox, titleText, rootLayout, detailText, statusText);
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
        // Always false: no observed field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts every variable id without storing its value.
        return true;
    }
}
