/*
 * Locates a progress row's root ConstraintLayout, a progress bar and two text views through
 * viewIds and four mapBindings slots, then schedules one empty binding pass. The three child views
 * are cast but kept only in locals, so the root is the only view reachable from this binding.
 * There are no variables or observed fields, so the rest only tracks a single dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ProgressRowBinding extends AbstractBinding {
    /**
     * Filled by the static block before any instance exists, mapping ids to slots 1–3.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public ProgressRowBinding(View rootView) {
        // Passes the root, zero observed fields and no binding component.
        super(rootView, 0, null);
        Object[] views = ViewDataBinding.mapBindings(null, rootView, 4, null, viewIds);
        // A slot of the wrong type fails here with ClassCastException at construction.
        ProgressBar progressBar = (ProgressBar) views[1];
        TextView firstText = (TextView) views[2];
        TextView secondText = (TextView) views[3];
        ((ConstraintLayout)views[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    static {
        viewIds.put(2131363238, 1);
        viewIds.put(2131363589, 2);
        viewIds.put(2131363590, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
