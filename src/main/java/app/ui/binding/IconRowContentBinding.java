/*
 * Concrete row binding that binds no data. invalidateAll() sets bit 1 and asks for a rebind,
 * executeBindings() only clears the bits, and hasPendingBindings() reports whether any remain. Its
 * constructor does not call invalidateAll(), so a new instance reports no pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class IconRowContentBinding extends IconRowBinding {


    /**
     * Maps two view ids to slots 1 and 2 for mapBindings.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Starts at 0, unlike the sibling bindings, so f() reports false until invalidateAll() sets bit 1.
     */
    public long dirtyFlags;

    static {
        viewIdIndex.put(2131362686, 1);
        viewIdIndex.put(2131363591, 2);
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
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Any variable id is accepted and discarded.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    public IconRowContentBinding(
            final Object obj,
            final View view,
            final ImageView imageView,
            final LinearLayout linearLayout,
            final TextView textView) {
        super(obj, view, imageView, linearLayout, textView);
    }
}
