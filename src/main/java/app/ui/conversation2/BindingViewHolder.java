/*
 * Wraps an IconRowBinding, using its root as the item view and keeping the binding so its child
 * views stay reachable.
 */
package app.ui.conversation2;

import app.ui.binding.IconRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final IconRowBinding binding;

    public BindingViewHolder(IconRowBinding iconRowBinding) {
        super(iconRowBinding.getRoot());
        this.binding = iconRowBinding;
    }
}
