package app.conversation5;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchViewHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_VIEW_TYPE;
    public final android.support.v4.media.b_2 binding;

    public SearchViewHolder(android.support.v4.media.b_2 binding) {
        super(binding.b());
        this.binding = binding;
    }

    static {
        // onCreateViewHolder ignores viewType, so every row uses this single type.
        ITEM_VIEW_TYPE = 0;
    }
}
