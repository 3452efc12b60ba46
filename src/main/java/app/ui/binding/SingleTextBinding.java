/*
 * Binding for a layout whose root is a single TextView, with one mapBindings slot, no variables
 * and no observed fields. invalidateAll sets dirtyFlags to 1 and requests a rebind;
 * executeBindings only clears it, so hasPendingBindings is true just between the two calls.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class SingleTextBinding extends SingleViewBinding {

    public long dirtyFlags = -1L;

    public SingleTextBinding(View rootView) {
        super(rootView, 0, null);
        Object[] views = ViewDataBinding.mapBindings(null, rootView, 1, null, null);
        ((TextView)views[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }
}
