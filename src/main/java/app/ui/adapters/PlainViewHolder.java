/*
 * A holder with no bound fields, for rows that need no binding.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {
   public PlainViewHolder(View view) {
      super(view);
   }
}
