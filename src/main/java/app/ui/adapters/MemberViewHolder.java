/*
 * Wraps a team row by binding its already inflated view to the data-binding class that
 * ContactListAdapter2 uses to fill the name and on-call label.
 */
package app.ui.adapters;

import app.ui.binding.AbstractCounterCardBinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public final class MemberViewHolder extends RecyclerView.ViewHolder {
   public final AbstractCounterCardBinding binding;

   public MemberViewHolder(View view) {
      super(view);
      int bindingVersion = AbstractCounterCardBinding.bindingVersion;
      this.binding = (AbstractCounterCardBinding)DataBindingUtil.bind(null, view, 2131558672);
   }
}
