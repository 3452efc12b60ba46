/*
 * Finds the switch settings views under root, hands the rows, switches and animation to
 * SwitchRowsBinding, and schedules one full pass. No pass sets a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding with no variables. Its only state is one pending bit, set by invalidateAll() and cleared by c().
 */
public final class SwitchSettingsBinding extends SwitchRowsBinding {

    public static final SparseIntArray VIEWS_BY_ID;
    /**
     * -1 until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(2131362801, 1);
        VIEWS_BY_ID.put(2131363639, 2);
        VIEWS_BY_ID.put(2131363102, 3);
        VIEWS_BY_ID.put(2131362907, 4);
        VIEWS_BY_ID.put(2131362906, 5);
        VIEWS_BY_ID.put(2131362908, 6);
        VIEWS_BY_ID.put(2131362910, 7);
        VIEWS_BY_ID.put(2131362909, 8);
        VIEWS_BY_ID.put(2131362911, 9);
        VIEWS_BY_ID.put(2131363026, 10);
        VIEWS_BY_ID.put(2131363025, 11);
        VIEWS_BY_ID.put(2131363027, 12);
    }

    public SwitchSettingsBinding(final View root) {
        // 13 slots: 0 is the root FrameLayout and 1 to 12 come from VIEWS_BY_ID.
        this(root, mapBindings(null, root, 13, null, VIEWS_BY_ID));
    }

    private SwitchSettingsBinding(final View root,
                                  final Object[] bindings) {
        // Slot order differs from the parameter order. The rows come from slots 4, 7, 10 and 3,
        // the animation from slot 1, and the switches from slots 6, 9 and 12; component is null.
        super(root, (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[3],
                (LottieAnimationView) bindings[1], (SwitchMaterial) bindings[6],
                (SwitchMaterial) bindings[9], (SwitchMaterial) bindings[12], null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        // There are no observed slots, so this reports no change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the bit is all a pass does.
            mDirtyFlags=0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags=1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object o) {
        // Accepts any id and discards the value.
        return true;
    }
}
