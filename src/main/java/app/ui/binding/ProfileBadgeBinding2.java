/*
 * Shows two strings from an ObservableViewState in a profile row: conversationTitle in nameText
 * and cannotUploadVerb in subtitleText. setVariable(36) registers the state in observable slot 0.
 * Its field changes arrive in onFieldChange() and set 0x2 for field 28 or 0x4 for field 31, a
 * whole-state change sets 0x1, and invalidateAll() sets 0x8. executeBindings() clears the bits
 * under the lock and rewrites only the text views whose mask (0xb or 0xd) is hit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.CursorUtil;
import app.ui.messages.ObservableViewState;
import nz.co.dravonia.app.ui.widgets.ProfileImageWithBadgeView;

public final class ProfileBadgeBinding2 extends ProfileBadgeBinding {

    /**
     * Maps one view id to slot 3, the ProfileImageWithBadgeView.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then narrows it to bit 8.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(2131363225, 3);
    }

    public ProfileBadgeBinding2(final View view) {
        // mapBindings fills a four-slot array: slot 0 is the root LinearLayout, slots 1 and 2 are
        // TextViews, and slot 3 is the badge view.
        this(view,
                ViewDataBinding.mapBindings(null, view, 4, null, ProfileBadgeBinding2.viewIdIndex));
    }

    private ProfileBadgeBinding2(final View view, final Object[] bindings) {
        super(
                null,
                view,
                (TextView) bindings[1],
                (ProfileImageWithBadgeView) bindings[3],
                (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeItemState(final ObservableViewState observableViewState, final int fieldId) {
        // Field id 0 marks the whole state as changed. It sets bit 1, which both text masks in executeBindings()
        // include.
        if (fieldId != 0) {
            // Field 28 sets 0x2, which only the title mask 0xb includes. Field 31 sets 0x4, which
            // only 0xd includes. Other ids return false.
            switch(fieldId) {
                case 28:
                    synchronized(this) {
                        dirtyFlags |= 2L;
                    }
                    break;
                case 31:
                    synchronized(this) {
                        dirtyFlags |= 4L;
                    }
                    break;
                default:
                    return false;
            }
        } else {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeItemState((ObservableViewState) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean z = true;
        // Only id 36 is accepted. The value is cast, so anything other than an ObservableViewState
        // throws ClassCastException. A null state passes null to both text setters on the next
        // pass.
        if (36 != variableId) {
            z = false;
        } else {
            final ObservableViewState viewState = (ObservableViewState) variable;
            this.updateRegistration(0, viewState);
            this.itemState = viewState;
            synchronized(this) {
                this.dirtyFlags |= 0x1l;
            }
            this.notifyPropertyChanged(36);
            requestRebind();
        }
        return z;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0x0l;
        }
        String hintText = null;
        String titleText = null;
        final ObservableViewState observableViewState = this.itemState;
        if ((0xfl & flags) != 0x0l) {
            // Example: with only 0x4 dirty, 0x4 & 0xb is 0, so titleText stays null and nameText
            // is not written either, while hintText gets cannotUploadVerb.
            titleText = (flags & 0xbl) != 0x0l ? observableViewState != null ? observableViewState.conversationTitle : null : null;
            hintText = (flags & 0xdl) != 0x0l ? observableViewState != null ? observableViewState.cannotUploadVerb : null : null;
        }
        if ((0xbl & flags) != 0x0l) {
            CursorUtil.setText(this.nameText, titleText);
        }
        if ((flags & 0xdl) != 0x0l) {
            CursorUtil.setText(this.subtitleText, hintText);
        }
    }
}
