/*
 * Locates a profile header's views by resource id and hands them to the base class. mapBindings
 * fills eight slots: 0 is the root ConstraintLayout, and 1 to 7 come from viewIds. With nothing to
 * bind, executeBindings only clears the flag that invalidateAll set. setVariable accepts any id
 * without storing it, and onFieldChange never reports a change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import nz.co.dravonia.app.ui.widgets.ProfileImageView;

public final class ProfileHeaderItemBinding extends ProfileHeaderBinding {
    /**
     * Maps each resource id to slots 1–7; the constructor's casts depend on this, for example slot
     * 6 must be a Button and slot 2 a ComposeView.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    public ProfileHeaderItemBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 8, null, viewIds));
    }

    private ProfileHeaderItemBinding(View rootView, Object[] views) {
        super(null, rootView, (Button)views[6],
                (ComposeView)views[2],
                (TextView)views[7],
                (ProfileImageView)views[1],
                (TextView)views[4],
                (TextView)views[3],
                (TextView)views[5]);
        ((ConstraintLayout)views[0]).setTag(null);
        // Tags the root with this binding so lookups from the view find it.
        setRootTag(rootView);

        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131363223, 1);
        viewIds.put(2131362620, 2);
        viewIds.put(2131363622, 3);
        viewIds.put(2131363534, 4);
        viewIds.put(2131363838, 5);
        viewIds.put(2131362104, 6);
        viewIds.put(2131362651, 7);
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
            // 1 makes hasPendingBindings true until the next executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
