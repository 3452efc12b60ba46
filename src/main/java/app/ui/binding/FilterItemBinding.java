package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of one filter chip: a single text view, which is both the root and the title. The view
 * is built in code (no layout holds a filter chip).
 */
public final class FilterItemBinding implements ViewBinding {
    public final TextView title;

    public FilterItemBinding(TextView title) {
        this.title = title;
    }

    @Override
    public TextView getRoot() {
        return title;
    }

    public static FilterItemBinding inflate(LayoutInflater inflater) {
        return new FilterItemBinding(new TextView(inflater.getContext()));
    }
}
