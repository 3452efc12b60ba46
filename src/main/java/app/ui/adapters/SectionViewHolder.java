/*
 * Binds an already inflated team header view, so that ContactListAdapter2 can reach its manage
 * button through the binding.
 */
package app.ui.adapters;

import app.ui.binding.BaseButtonBinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
   public final BaseButtonBinding binding;

   public SectionViewHolder(View view) {
      super(view);
      int noId = BaseButtonBinding.NONE;
      this.binding = (BaseButtonBinding)DataBindingUtil.bind(null, view, 2131558480);
   }
}
