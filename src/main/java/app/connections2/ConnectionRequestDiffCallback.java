/*
 * Tells RecyclerView's list diffing how to compare ContactRequest rows: identity by connectionId,
 * and contents by full equality.
 */
package app.connections2;

import androidx.recyclerview.widget.DiffUtil;

public final class ConnectionRequestDiffCallback extends DiffUtil.ItemCallback {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        ContactRequest contactRequest = (ContactRequest) obj;
        ContactRequest contactRequest2 = (ContactRequest) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactRequest, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactRequest2, "newItem");
        // Full equality decides whether a matched row is rebound, so a change in any field makes
        // DiffUtil rebind it.
        return kotlin.jvm.internal.Intrinsics.areEqual(contactRequest, contactRequest2);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        ContactRequest contactRequest = (ContactRequest) obj;
        ContactRequest contactRequest2 = (ContactRequest) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactRequest, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactRequest2, "newItem");
        // Rows with the same connectionId count as one item, so an updated request is treated as a
        // change rather than as a removal plus an insertion.
        return kotlin.jvm.internal.Intrinsics.areEqual(contactRequest.connectionId, contactRequest2.connectionId);
    }
}
