/*
 * Binds a consent-form picker layout that has no variables: it collects the layout's views into
 * slots for the base class and does nothing else at bind time. setVariable accepts any id without
 * storing it, onFieldChange ignores every change, and executeBindings only clears the flag that
 * invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import nz.co.dravonia.app.R;

public final class ConsentFormPickerItemBinding extends ConsentFormPickerBindingBase {
    /**
     * Maps view ids to binding slots 1 to 16; slot 0, the root ConstraintLayout, is not in the
     * map.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public ConsentFormPickerItemBinding(View view) {
        // Seventeen slots: the root plus the sixteen mapped ids.
        this(view, ViewDataBinding.mapBindings(null, view, 17, null, viewIdMap));
    }

    private ConsentFormPickerItemBinding(View view, Object[] bindings) {
        // Slots are handed to the base constructor in its parameter order, not slot order.
        super((Object) null, view, (MaterialButton) bindings[8], (CheckBox) bindings[6], (TextView) bindings[15], (MaterialButton) bindings[7], (ImageView) bindings[1], (LinearLayout) bindings[2], (MaterialButton) bindings[14], (ImageView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (ConstraintLayout) bindings[9], (TextView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (ProgressBar) bindings[16]);
        // Starts with all bits set; invalidateAll then leaves just bit 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.description_button, 1);
        sparseIntArray.put(R.id.description_details, 2);
        sparseIntArray.put(R.id.description_image, 3);
        sparseIntArray.put(R.id.description_title, 4);
        sparseIntArray.put(R.id.description_version, 5);
        sparseIntArray.put(R.id.draft_button, 6);
        sparseIntArray.put(R.id.draft_checkbox, 7);
        sparseIntArray.put(R.id.mark_button, 8);
        sparseIntArray.put(R.id.mark_date, 9);
        sparseIntArray.put(R.id.mark_name, 10);
        sparseIntArray.put(R.id.mark_option, 11);
        sparseIntArray.put(R.id.mark_payload, 12);
        sparseIntArray.put(R.id.mark_rating, 13);
        sparseIntArray.put(R.id.mark_selector, 14);
        sparseIntArray.put(R.id.mark_time, 15);
        sparseIntArray.put(R.id.progress, 16);
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to apply, so a bind only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, including ids this layout does not declare, and stores
        // nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        // No observables are registered, so no field change is handled.
        return false;
    }
}
