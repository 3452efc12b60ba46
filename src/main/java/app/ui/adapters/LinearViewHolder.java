package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;


/**
 * Holder for a row whose root view is a LinearLayout.
 */
public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout root;

    public LinearViewHolder(LinearLayout root) {
        super(root);
        this.root = root;
    }
}
