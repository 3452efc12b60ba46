/*
 * Wraps a layout with a list, a button and two header views but binds no data. The constructor
 * maps five views, passes the list and button up, and calls invalidateAll(). Every later pass only
 * clears the dirty bit, and hasPendingBindings() reports whether it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds no variables, so c() only clears bit 1, which invalidateAll() sets.
 */
public final class RecyclerButtonContentBinding extends RecyclerButtonBinding {

    /**
     * Maps four view ids to slots 1 to 4. Slot 3 is cast to RecyclerView and slot 4 to Button.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() narrows it to bit 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(2131363382, 1);
        viewIdIndex.put(2131363591, 2);
        viewIdIndex.put(2131363262, 3);
        viewIdIndex.put(2131363381, 4);
    }

    public RecyclerButtonContentBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, RecyclerButtonContentBinding.viewIdIndex));
    }

    private RecyclerButtonContentBinding(final View view, final Object[] bindings) {
        super(null, view, (RecyclerView) bindings[3], (Button) bindings[4]);
        final ConstraintLayout header = (ConstraintLayout) bindings[1];
        final TextView headerText = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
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
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Every variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
