/*
 * Fills the toolbar screen's views from twelve mapBindings slots and requests one binding pass.
 * The layout has nothing to bind, so invalidateAll sets dirtyFlags to 1 and executeBindings only
 * clears it. onFieldChange reports no change, and setVariable accepts every id without storing it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarScreenBinding extends ToolbarLayoutBinding {
    /**
     * Maps resource ids to slots 1–11; the static block fills it before any instance is
     * constructed.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public ToolbarScreenBinding(final View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 12, null, viewIds));
    }

    private ToolbarScreenBinding(final View rootView, final Object[] views) {
        // 12 slots: slot 0 is the root, and slots 1 to 11 come from viewIds.
        // Slots in base-constructor order: title 7, content 5, button 11, progress 2, empty 3,
        // subtitle 10, header 8, toolbar 1.
        super(null, rootView,
                (TextView)views[7],
                (ConstraintLayout)views[5],
                (Button)views[11],
                (ProgressBar)views[2],
                (ConstraintLayout)views[3],
                (TextView)views[10],
                (ConstraintLayout)views[8],
                (MaterialToolbar)views[1]);
        // Slots 4, 6 and 9 get no base field. They are cast here, so construction fails if any of
        // them is not a TextView.
        TextView headerLabel = (TextView) views[6];
        TextView footerLabel = (TextView) views[9];
        TextView statusLabel = (TextView) views[4];
        ((ConstraintLayout)views[0]).setTag(null);
        // Tags the root with this binding so lookups from the view find it.
        setRootTag(rootView);
        invalidateAll();
    }

    static {
        viewIds.put(2131363631, 1);
        viewIds.put(2131363238, 2);
        viewIds.put(2131363382, 3);
        viewIds.put(2131363591, 4);
        viewIds.put(2131362164, 5);
        viewIds.put(2131362162, 6);
        viewIds.put(2131362163, 7);
        viewIds.put(2131363412, 8);
        viewIds.put(2131363410, 9);
        viewIds.put(2131363411, 10);
        viewIds.put(2131362514, 11);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 marks one pass pending; hasPendingBindings stays true until executeBindings resets
            // it to 0.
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
