/*
 * Keeps an AddRoleBinding for one row and passes its root view to the ViewHolder base, so the
 * adapter can reach the row's views.
 */
package app.conversations;

import app.ui.binding.AddRoleBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class AddRoleViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final AddRoleBinding binding;

    public AddRoleViewHolder(AddRoleBinding addRoleBinding) {
        super(addRoleBinding.getRoot());
        this.binding = addRoleBinding;
    }
}
