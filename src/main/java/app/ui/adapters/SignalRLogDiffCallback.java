/*
 * Matches SignalR log entries for DiffUtil by rowId. areContentsTheSame returns true for any pair,
 * so an entry that keeps its rowId is never reported as changed and a list update does not rebind
 * its row. Only insertions, removals and moves are dispatched.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.data.SignalRLogEntity;

import kotlin.jvm.internal.Intrinsics;

public final class SignalRLogDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        SignalRLogEntity oldItem1 = (SignalRLogEntity) oldItem;
        SignalRLogEntity newItem1 = (SignalRLogEntity) newItem;

        Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
        Intrinsics.checkNotNullParameter(newItem1, "newItem");
        return oldItem1.rowId == newItem1.rowId;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        SignalRLogEntity oldItem1 = (SignalRLogEntity) oldItem;
        SignalRLogEntity newItem1 = (SignalRLogEntity) newItem;

        Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
        Intrinsics.checkNotNullParameter(newItem1, "newItem");
        return true;
    }
}
