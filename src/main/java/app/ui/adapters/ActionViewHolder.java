/*
 * Keeps the inflated row binding and passes its root view to RecyclerView as the item view.
 */
package app.ui.adapters;

import app.ui.binding.AbstractRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
   public final AbstractRowBinding binding;

   public ActionViewHolder(AbstractRowBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
