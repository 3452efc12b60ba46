/*
 * Keeps the binding of a title row so TitleAdapter can reach its subtitle view and root while
 * binding.
 */
package app.conversations;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CameraCallbacks;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final CameraCallbacks binding;

    public TitleViewHolder(CameraCallbacks binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
