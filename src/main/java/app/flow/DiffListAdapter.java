package app.flow;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a paged list (the paging-2 PagedListAdapter's part the screens use):
 * each submitted list is diffed with the given callback against the one shown, and reading a row
 * with getItem asks the paged list to load around it, so scrolling to the end fetches the next
 * page. The rows shown are a copy of the submitted list, so a later page shows once the list is
 * submitted again.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class DiffListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    private List pagedList;

    protected DiffListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public void submitList(List list) {
        this.pagedList = list;
        super.submitList(list == null ? null : new ArrayList<Object>(list));
    }

    @Override
    protected Object getItem(int position) {
        if (pagedList instanceof PagedList) {
            ((PagedList) pagedList).loadAround(position);
        }
        return super.getItem(position);
    }
}
