package app.flow;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView list adapter whose rows are diffed with the given callback on a background thread
 * when a new list is submitted (submitList). Subclasses create and bind the view holders and read
 * their rows with getItem.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    protected BaseListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
