/*
 * Row holder for a media export option. It keeps the item binding and the callback that the
 * adapter's click listener invokes with the chosen option.
 */
package app.ui.export;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemLabelBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class MediaExportOptionViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VALUE;
    public final ItemLabelBinding binding;
    public final Function1 onOptionSelected;

    static {
        DEFAULT_VALUE = 0;
    }

    public MediaExportOptionViewHolder(ItemLabelBinding binding, Function1 onOptionSelected) {
            // Reads the root before the null check below, so a null binding throws here.
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(onOptionSelected, "onOptionSelected");

    this.binding = binding;
    this.onOptionSelected = onOptionSelected;
    }
}
