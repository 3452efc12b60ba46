/*
 * Holds a ringtone row's binding so the adapter can set its name and radio button; the binding's
 * root becomes the item view.
 */
package app.notifications;

import nz.co.dravonia.app.databinding.ItemRingtoneBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RingtoneViewHolder extends RecyclerView.ViewHolder {
    public final ItemRingtoneBinding binding;

    public RingtoneViewHolder(ItemRingtoneBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
