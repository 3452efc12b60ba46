/*
 * Binds a PDF page screen to a LoadingState, so the loading bar shows only while that state
 * reports loading. setPageInfo and observed changes on the state set bits and request a rebind.
 * executeBindings takes the bits and recomputes the bar's visibility. The pager is only looked up
 * and handed to the superclass; no pass touches it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.radaee.view.PDFViewPager;

import patientfile.LoadingState;

public final class PdfPageBinding extends PdfViewerBinding {

    /**
     * The one entry puts the pager in slot 2.
     */
    public static final SparseIntArray VIEWS_BY_ID;
    /**
     * Bits: 1 is the state being replaced or changed as a whole, 2 is field 21 of the state, and 4
     * is a full invalidation. The value -1 becomes 4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(2131363082, 2);
    }

    public PdfPageBinding(final View root) {
        // Three slots: 0 is the root FrameLayout, 1 the loading bar, and 2 the pager.
        this(root, mapBindings(null, root, 3, null, VIEWS_BY_ID));
    }

    private PdfPageBinding(final View root,
                           final Object[] bindings) {
        super(null, root, (PDFViewPager) bindings[2],
                (ProgressBar) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        loadingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        // Only slot 0, the state that setPageInfo registers, is observed. Fields 0 and 21 lead to
        // the same visibility update; any other field returns false.
        switch (n) {
            case 0:
                if (n2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                }
                else if (n2 == 21) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                }
                else {
                    return false;
                }
                return true;
            default: return false;

        }
    }

    @Override
    public final void setPageInfo(LoadingState pageInfo) {
        // Moves observed slot 0 to the new state, so its later changes reach onFieldChange.
        updateRegistration(0, pageInfo);
        this.pageInfo = pageInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object o) {
        if (36 == n) {
            this.setPageInfo((LoadingState)o);
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags=4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        LoadingState state = this.pageInfo;
        int visibility = 0;
        // Mask 7 holds every bit, so any pending bit recomputes the bar. A null state counts as
        // not loading and hides the bar with View.GONE (8). Example: loading is true and dirty is
        // 2, which gives 0 (VISIBLE).
        if ((dirty & 7L) != 0L) {
            boolean loading = false;
            if (state != null) {
                loading = state.loading;
            }

            if ((dirty & 7L) != 0L) {
                dirty |= loading ? 16L : 8L;
            }

            if (!loading) {
                visibility = 8;
            }
        }

        // Written only when computed, since the default of 0 would otherwise show the bar.
        if ((dirty & 7L) != 0L) {
            loadingBar.setVisibility(visibility);
        }

    }
}
