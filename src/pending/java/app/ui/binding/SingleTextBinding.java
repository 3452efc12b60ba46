package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.l_2;

/**
 * Binding whose layout is a single TextView root, with no id map and no variables. Its dirty state
 * is one bit.
 */
public final class SingleTextBinding extends SingleViewBinding {

    public long dirtyFlags = -1L;

    public SingleTextBinding(View rootView) {
        super(rootView, 0, null);
        // With one slot, views[0] is the root itself.
        Object[] views = l_2.j(rootView, 1, null, null);
        ((TextView)views[0]).setTag(null);
        n(rootView);
        h();
    }

    @Override
    public final void c() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void h() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.l();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean o(int variableId, Object obj) {
        return true;
    }
}
