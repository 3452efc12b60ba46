package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.l_2;

/**
 * Binding for a row with one progress bar and two texts. It binds no variables and observes
 * nothing, so its dirty state is a single bit.
 */
public final class ProgressRowBinding extends AbstractBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public ProgressRowBinding(View rootView) {
        super(rootView, 0, null);
        Object[] views = l_2.j(rootView, 4, null, viewIds);
        ProgressBar progressBar = (ProgressBar) views[1];
        TextView firstText = (TextView) views[2];
        TextView secondText = (TextView) views[3];
        ((ConstraintLayout)views[0]).setTag(null);
        n(rootView);
        h();
    }

    static {
        // Each value is the slot the constructor reads from views: 1 is the progress bar, and 2
        // and 3 are the texts. Slot 0 is the root and has no entry.
        viewIds.put(2131363238, 1);
        viewIds.put(2131363589, 2);
        viewIds.put(2131363590, 3);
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
    public final boolean o(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }
}
