/*
 * Finds a RecyclerView, a TextView and a Lottie animation view in an inflated tree and passes them
 * to LottieListBinding, then marks itself dirty so one rebind is scheduled; executeBindings() only
 * clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieEmptyBinding extends LottieListBinding {
    // Maps view ids to their index in the bindings array.
    @NonNull
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Replaced by 1 when the constructor calls invalidateAll(). The initializer runs only after super()
     * returns.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray ids = new SparseIntArray();
        VIEWS_WITH_IDS = ids;
        ids.put(2131363639, 1);
        VIEWS_WITH_IDS.put(2131362000, 2);
        VIEWS_WITH_IDS.put(2131362801, 3);
        VIEWS_WITH_IDS.put(2131362435, 4);
    }

    public LottieEmptyBinding(@NonNull View root) {
        // Five slots: index 0 for the root and 1 to 4 from the id table.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, VIEWS_WITH_IDS));
    }

    // The bindings are mapped once and then handed to the superclass.
    private LottieEmptyBinding(View root, Object[] bindings) {
        // Index 2 is the RecyclerView, 4 the TextView and 3 the animation view; index 1 is mapped
        // but not passed on.
        super(null, root, (RecyclerView) bindings[2], (TextView) bindings[4], (LottieAnimationView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root view for later lookup from it.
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
        // Accepts every variable id without storing its value.
        return true;
    }
}
