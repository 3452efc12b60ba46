package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemBinding;

/**
 * Holder whose item view is the binding's root. The binding is kept so later binds can reach its
 * views.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;

    public BindingViewHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
