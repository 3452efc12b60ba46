// Stand-in for androidx.databinding.DataBinderMapper (data binding runtime, not served): turns an inflated
// layout into its binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id for a root tag such as "layout/item_label_0", or 0 when the tag is not known. */
    public abstract int getLayoutId(String tag);

    /** Other mappers whose layouts this one also serves. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
