package app.ui.adapters;

import app.ui.binding.BaseButtonBinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.recyclerview.widget.RecyclerView;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
   public final BaseButtonBinding binding;

   /**
    * Wraps a view already inflated from the section layout. The binding exposes manageButton.
    */
   public SectionViewHolder(View view) {
      super(view);
      int noId = BaseButtonBinding.noId;
      this.binding = (BaseButtonBinding)d_2.a.b(view, 2131558480);
   }
}
