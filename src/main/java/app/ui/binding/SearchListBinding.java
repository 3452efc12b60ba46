/*
 * Finds the views of a search screen under root and hands 21 of them to SearchScreenBinding, then
 * schedules one full pass. executeBindings sets no view; it only clears the pending bit, so the
 * views are driven only from outside this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding with no variables or observed objects. Its only state is one pending bit, set by invalidateAll() and
 * cleared by c().
 */
public final class SearchListBinding extends SearchScreenBinding {

    /**
     * 25 entries that place id-located views in slots 1 to 25; sparseIntArray and VIEWS_BY_ID are
     * the same object.
     */
    public static final SparseIntArray VIEWS_BY_ID;
    /**
     * Starts at -1 and becomes 1 once the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_BY_ID = sparseIntArray;
        sparseIntArray.put(2131363631, 1);
        sparseIntArray.put(2131363365, 2);
        sparseIntArray.put(2131362219, 3);
        sparseIntArray.put(2131363267, 4);
        sparseIntArray.put(2131362294, 5);
        sparseIntArray.put(2131362216, 6);
        sparseIntArray.put(2131362213, 7);
        sparseIntArray.put(2131362215, 8);
        sparseIntArray.put(2131362912, 9);
        sparseIntArray.put(2131363863, 10);
        sparseIntArray.put(2131363047, 11);
        sparseIntArray.put(2131363046, 12);
        sparseIntArray.put(2131363865, 13);
        sparseIntArray.put(2131363864, 14);
        sparseIntArray.put(2131363442, 15);
        sparseIntArray.put(2131363441, 16);
        sparseIntArray.put(2131361912, 17);
        sparseIntArray.put(2131362221, 18);
        sparseIntArray.put(2131362220, 19);
        sparseIntArray.put(2131362971, 20);
        sparseIntArray.put(2131362973, 21);
        sparseIntArray.put(2131362972, 22);
        sparseIntArray.put(2131363427, 23);
        sparseIntArray.put(2131362913, 24);
        sparseIntArray.put(2131362801, 25);
    }

    public SearchListBinding(final View root) {
        // 26 slots: slot 0 is the root LinearLayout and the rest come from VIEWS_BY_ID.
        this(root, mapBindings(null, root, 26, null, VIEWS_BY_ID));
    }

    private SearchListBinding(final View root,
                              final Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order. For example,
        // its first view is slot 17 and the nested scroll view is slot 5.
        super(null, root, (TextView) bindings[17],
                (TextView) bindings[7], (ImageView) bindings[8], (RelativeLayout) bindings[6],
                (ComposeView) bindings[3], (LinearLayout) bindings[19], (RecyclerView) bindings[18],
                (NestedScrollView) bindings[5], (LottieAnimationView) bindings[25], (TextView) bindings[9],
                (RecyclerView) bindings[24], (LinearLayout) bindings[20], (LinearLayout) bindings[12],
                (TextView) bindings[11], (SwipeRefreshLayout) bindings[4], (SearchView) bindings[2],
                (TextView) bindings[16], (TextView) bindings[15], (LinearLayout) bindings[10],
                (LinearLayout) bindings[14], (LinearLayout) bindings[13]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on root, so it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        // There are no registered observables, so nothing is ever marked.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // After this clear, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags=0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags=1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object o) {
        // Accepts any variable id and ignores the value.
        return true;
    }
}
