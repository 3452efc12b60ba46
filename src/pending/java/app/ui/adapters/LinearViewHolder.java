package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.Z1_2;

/**
 * Holder for a Z1_2 binding. The cast requires binding.b to be a LinearLayout.
 */
public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public final Z1_2 binding;

    public LinearViewHolder(Z1_2 binding) {
        super((LinearLayout) binding.b);
        this.binding = binding;
    }
}
