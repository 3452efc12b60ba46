/*
 * Binds a layout made of a root LinearLayout, a MaterialToolbar and a FrameLayout, with no
 * variables. The toolbar is passed to ToolbarBinding, and invalidateAll() sets bit 1.
 * executeBindings() only clears that bit, so hasPendingBindings() is true until the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBinding2 extends ToolbarBinding {

    /**
     * Maps two view ids to slots 1 and 2 of the three-slot array. Slot 1 is the toolbar.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Starts at -1, and invalidateAll() in the constructor narrows it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(2131363631, 1);
        viewIdIndex.put(2131362233, 2);
    }

    public ToolbarBinding2(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, ToolbarBinding2.viewIdIndex));
    }

    private ToolbarBinding2(final View view, final Object[] bindings) {
        super(null, view, (MaterialToolbar) bindings[1]);
        final FrameLayout content = (FrameLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
