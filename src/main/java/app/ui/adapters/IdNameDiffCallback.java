/*
 * Tells a list differ how to compare IDName items. Two rows are the same item when their ids are
 * equal, and two null ids also count as equal. Rows are unchanged when the whole objects are
 * equal. Both arguments are cast to IDName, so this fits only lists of that type, and null items
 * are rejected with an exception.
 */
package app.ui.adapters;

import nz.co.dravonia.app.infrastructure.models.IDName;

public final class IdNameDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Object> {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        IDName iDName = (IDName) obj;
        IDName iDName2 = (IDName) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iDName, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iDName2, "newItem");
        return kotlin.jvm.internal.Intrinsics.areEqual(iDName, iDName2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        IDName iDName = (IDName) obj;
        IDName iDName2 = (IDName) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iDName, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iDName2, "newItem");
        return kotlin.jvm.internal.Intrinsics.areEqual(iDName.getId(), iDName2.getId());
    }
}
