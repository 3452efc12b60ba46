/*
 * RecyclerView holder for a single-view row; it keeps the binding whose root is the item view.
 */
package app.messages.search;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SingleViewBinding;

public final class ConversationRowHolder extends RecyclerView.ViewHolder {
    public final SingleViewBinding binding;

    public ConversationRowHolder(SingleViewBinding binding2) {
        super(binding2.getRoot());
        this.binding = binding2;
    }
}
