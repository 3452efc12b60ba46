/*
 * Tells ListAdapter how to diff MediaExportOption lists. Two items are the same row when their ids
 * are equal, and the row is left untouched only when the whole objects are equal. For example, an
 * option whose exported flag flips keeps its id, so its row is rebound in place rather than
 * removed and re-added.
 */
package app.ui.export;

import androidx.recyclerview.widget.DiffUtil;

import nz.co.dravonia.app.infrastructure.models.MediaExportOption;

import kotlin.jvm.internal.Intrinsics;

public final class MediaExportOptionDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areContentsTheSame(Object oldValue, Object newValue) {
        MediaExportOption oldItem = (MediaExportOption) oldValue;
        MediaExportOption newItem = (MediaExportOption) newValue;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Relies on MediaExportOption.equals to compare contents.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter((MediaExportOption) oldValue, "oldItem");
        Intrinsics.checkNotNullParameter((MediaExportOption) newValue, "newItem");
        // Matches rows by id alone, even if other fields differ.
        return Intrinsics.areEqual(((MediaExportOption) oldValue).getId(), ((MediaExportOption) newValue).getId());
    }
}
