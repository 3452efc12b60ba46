/*
 * Wraps one list row view and binds it with data binding when the holder is created, keeping the
 * generated binding for later use.
 */
package app.ui.adapters;

import app.ui.binding.ItemCheckableBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckableItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemCheckableBinding binding;

    public CheckableItemViewHolder(View view) {
        super(view);
        // DataBindingUtil.bind attaches to the already-inflated view rather than inflating a new
        // one.
        this.binding = (ItemCheckableBinding) androidx.databinding.DataBindingUtil.bind(view);
    }
}
