/*
 * Finds a row's views in an inflated tree, passes one TextView to the superclass and keeps only a
 * dirty flag; the constructor invalidates once so a rebind is scheduled, and executeBindings()
 * just clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ProgressItemBinding extends SingleTextBindingBase {
    // Maps view ids to their index in the bindings array.
    @NonNull
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * -1 is set after super() returns and is then replaced by 1 when the constructor calls
     * invalidateAll().
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray ids = new SparseIntArray();
        VIEWS_WITH_IDS = ids;
        ids.put(2131363618, 1);
        VIEWS_WITH_IDS.put(2131363725, 2);
        VIEWS_WITH_IDS.put(2131363238, 3);
        VIEWS_WITH_IDS.put(2131361958, 4);
    }

    public ProgressItemBinding(@NonNull View root) {
        // Five slots: the root at 0 and indexes 1 to 4 from the table. Mapping happens here
        // because super() must be the first statement of the private constructor.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, VIEWS_WITH_IDS));
    }

    // The bindings are mapped once and then handed to the superclass.
    private ProgressItemBinding(View root, Object[] bindings) {
        // Only index 1 reaches the superclass; indexes 2 to 4 are mapped but not stored.
        super(null, root, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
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
