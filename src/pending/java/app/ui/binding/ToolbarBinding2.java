package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.l_2;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Has no variables or observed fields, so c() only clears the dirty bits.
 */
public final class ToolbarBinding2 extends ToolbarBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(2131363631, 1);
        viewIdIndex.put(2131362233, 2);
    }

    public ToolbarBinding2(final View view) {
        final Object[] bindings =
                l_2.j(view, 3, null, ToolbarBinding2.viewIdIndex);
        final FrameLayout content = (FrameLayout) bindings[2];
        super(null, view, (MaterialToolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        n(view);
        h();
    }

    @Override
    public final void h() {
        synchronized(this) {
            // Bit 1 is the only bit this class uses.
            dirtyFlags = 1L;
        }
        l();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean k(final int localFieldId, final int fieldId, final Object object) {
        // No fields are observed, so a change report never marks anything dirty.
        return false;
    }

    @Override
    public final boolean o(final int variableId, final Object variable) {
        // Reports every variable id as accepted, though none is stored.
        return true;
    }

    @Override
    public final void c() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
