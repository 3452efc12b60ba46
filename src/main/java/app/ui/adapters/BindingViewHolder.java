/*
 * View holder whose item view is the binding's root; it keeps the HeaderItemBinding so bind code
 * can reach its views.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HeaderItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final HeaderItemBinding binding;

    public BindingViewHolder(HeaderItemBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }
}
