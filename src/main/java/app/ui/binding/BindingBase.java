/*
 * Abstract data-binding base whose constructor forwards view, count and tag to ViewDataBinding,
 * passing the tag first.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BindingBase extends ViewDataBinding {
    public static final int ROOT_ID = 0;

    public BindingBase(View view, int numViews, Object tag) {
        super(tag, view, numViews);
    }
}
