/*
 * Binds a conversation row whose root layout embeds a profile header as an included binding. It
 * has no variables of its own: bit 2 marks a pending full pass and bit 1 marks a change reported
 * by the header. Each pass, invalidation and pending check is passed on to the header.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ConversationDao extends TextRowBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_BY_ID;
    public long mDirtyFlags = -1L;

    static {
        // Ties slot 1 to the included layout named here, and the constructor reads that slot as a
        // ProfileHeaderBinding.
        INCLUDES = new IncludedLayouts(new int[]{1}, new int[]{2131558704}, new String[]{"list_item_conversation_profile"});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(2131363395, 2);
        VIEWS_BY_ID.put(2131362298, 3);
        VIEWS_BY_ID.put(2131362851, 4);
    }

    public ConversationDao(final View root) {
        // Five slots: 0 is the root LinearLayout, 1 the header, and 2 to 4 the time, title and
        // subtitle texts found through VIEWS_BY_ID.
        this(root, mapBindings(null, root, 5, INCLUDES, VIEWS_BY_ID));
    }

    private ConversationDao(final View root,
                            final Object[] bindings) {
        super(null, root, (TextView) bindings[3],
                (TextView) bindings[4], (ProfileHeaderBinding) bindings[1],
                (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        ProfileHeaderBinding viewBinding = this.includedRow;
        // The header is linked as a contained binding only when slot 1 holds one.
        if (viewBinding != null) {
            setContainedBinding(viewBinding);
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets no view of this row; it only clears its own flags and runs the header's pending work.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags=0;
        }
        includedRow.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates the header too, so both rebind on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags=2;
        }
        includedRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object o) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        switch(n) {
            case 0:
                // Only field 0 of slot 0 counts as a header change; every other case reports no
                // change.
                return n2 == 0 ? onChangeIncludedRow(n, o, n2) : false;

            case 1:
                return false;

            default:
                return false;

        }
    }

    /**
     * Bit 1 keeps hasPendingBindings true until the next executeBindings clears it.
     */
    private boolean onChangeIncludedRow(int n, Object o, int n2) {
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        return true;
    }
}
