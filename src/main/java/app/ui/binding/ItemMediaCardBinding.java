/*
 * Finds the views of a media card in an inflated tree, hands six of them to the superclass, and
 * keeps a dirty flag that starts set, so the first scheduled rebind runs executeBindings(), which
 * only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemMediaCardBinding extends ProfileHeaderBindingBase {
    // Maps view ids to their index in the bindings array.
    @NonNull
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * The initializer runs only after super() returns, and the constructor then calls invalidateAll(), which
     * replaces -1 with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray ids = new SparseIntArray();
        VIEWS_WITH_IDS = ids;
        ids.put(2131363853, 1);
        VIEWS_WITH_IDS.put(2131362185, 2);
        VIEWS_WITH_IDS.put(2131362151, 3);
        VIEWS_WITH_IDS.put(2131363168, 4);
        VIEWS_WITH_IDS.put(2131362314, 5);
        VIEWS_WITH_IDS.put(2131362412, 6);
        VIEWS_WITH_IDS.put(2131362348, 7);
    }

    public ItemMediaCardBinding(@NonNull View root) {
        // Eight slots: index 0 is the root and the id table fills indexes 1 to 7. The array is
        // built here because a constructor cannot compute a local before calling super().
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, VIEWS_WITH_IDS));
    }

    // The bindings are mapped once and then handed to the superclass.
    private ItemMediaCardBinding(View root, Object[] bindings) {
        // Casts by slot, for example index 3 becomes the ImageView and index 7 a plain View; index
        // 1 is not passed on. A view of the wrong type at any used slot throws ClassCastException.
        super(null, root, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (View) bindings[7], (TextView) bindings[6], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Records this binding on the root view so it can later be looked up from that view.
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
