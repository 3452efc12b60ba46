package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SimpleTextBinding extends AbstractBinding {
    public long mDirtyFlags = -1L;

    public SimpleTextBinding(@NonNull View root) {
        // One slot and no id map: only the root sits at index 0, and it must be a TextView.
        this(root, androidx.databinding.l_2.j(root, 1, null, null));
    }

    // The bindings are mapped once, before the superclass is set up.
    private SimpleTextBinding(View root, Object[] bindings) {
        // Passes 0 local fields and no binding component.
        super(root, 0, (Object) null);
        ((TextView) bindings[0]).setTag((Object) null);
        this.n(root);
        this.h();
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // The constructor's call to this method turns the initial -1 into 1.
            this.mDirtyFlags = 1L;
        }

        this.l();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean o(int variableId, Object value) {
        return true;
    }
}
