package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.FormBindingBase;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of layout fragment_confirm_email (ConfirmEmailFragment), made by the app's mapper: slot 0 is the
 * root, 1 the code field, 2 confirm, 3 its progress bar, 4 resend, 5 its progress bar, 6 the text naming the
 * e-mail (the layout tags them binding_1..6). The layout has no variables; the fragment fills the views.
 */
public final class ConfirmEmailBinding extends FormBindingBase {
    public long dirtyFlags;

    public ConfirmEmailBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, null));
    }

    private ConfirmEmailBinding(View view, Object[] bindings) {
        super(null, view, (TextInputEditText) bindings[1], (Button) bindings[2], (ProgressBar) bindings[3],
                (TextView) bindings[4], (ProgressBar) bindings[5], (TextView) bindings[6]);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
