/*
 * Compares the current and new consent form lists for DiffUtil. Two rows are the same form when
 * their ids are equal, and unchanged when the whole forms are equal. A changed row carries a
 * ConsentChange with both versions as its payload. The caller must set both list fields before
 * calculateDiff runs.
 */
package app.ui.adapters;

import java.util.List;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;

public final class ConsentFormDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    public List newItems;
    public List oldItems;

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        return kotlin.jvm.internal.Intrinsics.areEqual(this.oldItems.get(i), this.newItems.get(i2));
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        return kotlin.jvm.internal.Intrinsics.areEqual(((ConsentForm) this.oldItems.get(i)).getId(), ((ConsentForm) this.newItems.get(i2)).getId());
    }

    @Override
    public final Object getChangePayload(int i, int i2) {
        ConsentForm consentForm = (ConsentForm) this.oldItems.get(i);
        ConsentForm consentForm2 = (ConsentForm) this.newItems.get(i2);
        return new ConsentChange(consentForm, consentForm2);
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }
}
