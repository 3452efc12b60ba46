/*
 * Holds the view binding for one search result row so that onBindViewHolder can reach its child
 * views; ITEM_VIEW_TYPE is fixed at 0.
 */
package app.conversation5;

import androidx.recyclerview.widget.RecyclerView;

import nz.co.dravonia.app.databinding.ItemSearchInConversationBinding;

public final class SearchViewHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_VIEW_TYPE;
    public final ItemSearchInConversationBinding binding;

    public SearchViewHolder(ItemSearchInConversationBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    static {
        ITEM_VIEW_TYPE = 0;
    }
}
