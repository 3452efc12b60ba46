/*
 * Binds an ObservableViewState to two text views: conversationTitle goes into titleView and
 * cannotUploadVerb into timeText. setVariable registers the state at observation slot 0,
 * onFieldChange turns its property changes into dirty bits, and executeBindings sets only the
 * texts whose bits are hit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.messages.ObservableViewState;

public final class TwoLabelItemBinding extends TwoLabelBindingBase {
    /**
     * Bits: 1 state object, 2 conversationTitle, 4 cannotUploadVerb, 8 full rebind.
     */
    public long dirtyFlags;

    public TwoLabelItemBinding(View view) {
        // Three slots: 0 the root LinearLayout, 1 titleView, 2 timeText.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private TwoLabelItemBinding(View view, Object[] bindings) {
        super((Object) null, view, (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.timeText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        String subtitle = null;
        ObservableViewState observableViewState = this.viewModel;
        // Mask 11 is state, title or full and mask 13 is state, verb or full, so a title change
        // (property 28, bit 2) leaves timeText alone. A null state sets both texts to null.
        if ((15 & dirty) != 0) {
            String title2 = (11 & dirty) != 0 ? observableViewState != null ? observableViewState.conversationTitle : null : null;
            if ((13 & dirty) != 0) {
                if (observableViewState != null) {
                    subtitle = observableViewState.cannotUploadVerb;
                }
            }
            title = title2;
        }
        if ((11 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirty & 13) != 0) {
            TextViewBindingAdapter.setText(this.timeText, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 36 is accepted; any other id returns false and leaves the state unchanged.
        if (36 != variableId) {
            return false;
        }
        // Moves slot 0 to the new state before storing it, so its later property changes arrive in
        // onFieldChange.
        updateRegistration(0, (ObservableViewState) variable);
        this.viewModel = (ObservableViewState) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        if (fieldId != 0) {
            return false;
        }
        // Property 0 means the whole state changed, while 28 and 31 mark one text each; any other
        // property returns false.
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 28) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId != 31) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }
}
