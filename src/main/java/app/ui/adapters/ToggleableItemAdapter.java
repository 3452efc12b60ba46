/*
 * Adapter holding at most one item, shown while visible is true. setVisible notifies only on an
 * actual change, reporting an insertion or a removal at position 0.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ToggleableItemAdapter extends RecyclerView.Adapter {
   public boolean visible = true;

   public final void setVisible(boolean visible) {
      if (this.visible != visible) {
         this.visible = visible;
         if (visible) {
            this.notifyItemInserted(0);
         } else {
            this.notifyItemRemoved(0);
         }
      } else {
         this.visible = visible;
      }
   }

   @Override
   public final int getItemCount() {
      int count;
      if (this.visible) {
         count = 1;
      } else {
         count = 0;
      }

      return count;
   }
}
