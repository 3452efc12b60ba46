/*
 * Concrete profile-row binding built from views the caller has already found; it only tracks a
 * dirty flag, which invalidateAll() sets and executeBindings() clears, with no view updated by
 * either.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import nz.co.dravonia.app.ui.widgets.ProfileImageView;

public final class ProfileRowBinding extends ProfileItemBinding2 {
    // Maps view ids to their index in the bindings array.
    @NonNull
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Starts at 0 because the constructor never calls invalidateAll(). f() reports nothing pending until invalidateAll()
     * runs.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        VIEWS_WITH_IDS = ids;
        // Five ids at indexes 1 to 5, leaving 0 for the root, so a matching mapBindings array
        // would need six slots.
        ids.put(2131363726, 1);
        VIEWS_WITH_IDS.put(2131363224, 2);
        VIEWS_WITH_IDS.put(2131362917, 3);
        VIEWS_WITH_IDS.put(2131362320, 4);
        VIEWS_WITH_IDS.put(2131362147, 5);
    }

    public ProfileRowBinding(Object bindingComponent, @NonNull View root, CheckBox checkBox, TextView titleText,
      TextView subtitleText, ProfileImageView avatar, ConstraintLayout rootLayout, ImageView iconImage) {
        // Views go to the superclass in the order it declares them; no root tag is set on the view
        // here.
        super(bindingComponent, root, checkBox, titleText, subtitleText, avatar, rootLayout, iconImage);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets exactly 1 under the lock, then calls requestRebind() outside it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so changes to observed objects never mark this row dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Claims every variable id and ignores the value, so setVariable never reports an unknown
        // variable here.
        return true;
    }
}
