package app.notifications;

import data.store.ItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the row binding so onBindViewHolder reaches the title and radio button directly.
 */
public final class RingtoneViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public RingtoneViewHolder(ItemBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.binding = binding;
    }
}
