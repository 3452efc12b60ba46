/*
 * Finds every view of the app-bar list screen in an inflated tree, passes them to
 * AppBarListBinding, records itself on the root view and invalidates once; after that, rebinding
 * only toggles a dirty flag, since executeBindings() updates no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import nz.co.dravonia.app.ui.widgets.EmptyStateView;

public final class RefreshListBinding extends AppBarListBinding {
    // Maps view ids to their index in the bindings array.
    @NonNull
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * The constructor's call to invalidateAll() overwrites this -1 with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray ids = new SparseIntArray();
        VIEWS_WITH_IDS = ids;
        // Twelve ids at indexes 1 to 12; with the root at 0 that needs the thirteen slots
        // requested below.
        ids.put(2131363631, 1);
        VIEWS_WITH_IDS.put(2131363267, 2);
        VIEWS_WITH_IDS.put(2131363853, 3);
        VIEWS_WITH_IDS.put(2131361956, 4);
        VIEWS_WITH_IDS.put(2131363223, 5);
        VIEWS_WITH_IDS.put(2131363855, 6);
        VIEWS_WITH_IDS.put(2131362734, 7);
        VIEWS_WITH_IDS.put(2131362329, 8);
        VIEWS_WITH_IDS.put(2131363264, 9);
        VIEWS_WITH_IDS.put(2131363295, 10);
        VIEWS_WITH_IDS.put(2131363238, 11);
        VIEWS_WITH_IDS.put(2131362971, 12);
    }

    public RefreshListBinding(@NonNull View root) {
        // mapBindings walks the tree once and returns the 13-slot array that the private
        // constructor unpacks.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 13, null, VIEWS_WITH_IDS));
    }

    // The bindings are mapped once and then handed to the superclass.
    private RefreshListBinding(View root, Object[] bindings) {
        // Slots map to parameters in AppBarListBinding's order: 4 app bar, 8 and 7 the two
        // buttons, 12 empty state, 5 image, 11 progress bar, 9 and 10 the two lists, 2 swipe
        // refresh, 1 toolbar, 3 coordinator, 6 title. Every index from 1 to 12 is used once.
        super(null, root, (AppBarLayout) bindings[4], (MaterialButton) bindings[8], (MaterialButton) bindings[7], (EmptyStateView) bindings[12], (ImageView) bindings[5], (ProgressBar) bindings[11], (RecyclerView) bindings[9], (SwipeRefreshLayout) bindings[2], (RecyclerView) bindings[10], (MaterialToolbar) bindings[1], (CoordinatorLayout) bindings[3], (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so the binding reports pending work until
        // executeBindings() first runs.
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
