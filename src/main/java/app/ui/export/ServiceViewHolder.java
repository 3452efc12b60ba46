/*
 * Keeps one row's label binding and the adapter's selection callback, which ServiceAdapter reads
 * on each bind to set the click listener.
 */
package app.ui.export;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import app.ui.binding.ItemLabelBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class ServiceViewHolder extends RecyclerView.ViewHolder {
    public static final int NONE = 0;
    public final ItemLabelBinding binding;
    public final Function1 onServiceSelected;

    public ServiceViewHolder(ItemLabelBinding binding, Function1 onServiceSelected) {
        super(binding.getRoot());
        // A null callback is rejected here, so every holder has a callback to invoke.
        checkNotNullParameter(onServiceSelected, "serviceSelected");
        this.binding = binding;
        this.onServiceSelected = onServiceSelected;
    }
}
