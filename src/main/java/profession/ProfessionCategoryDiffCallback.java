/*
 * Tells ListAdapter how to match profession categories between two lists: by name for identity,
 * and by full equality for content.
 */
package profession;

import androidx.recyclerview.widget.DiffUtil;

import nz.co.dravonia.app.infrastructure.models.ProfessionCategory;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class is used to calculate the diff between two non-null items in a list.
 */
public final class ProfessionCategoryDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        ProfessionCategory oldItem = (ProfessionCategory) obj;
        ProfessionCategory newItem = (ProfessionCategory) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        ProfessionCategory oldItem = (ProfessionCategory) obj;
        ProfessionCategory newItem = (ProfessionCategory) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
    }
}
