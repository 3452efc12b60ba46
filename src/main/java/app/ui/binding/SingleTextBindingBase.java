/*
 * Abstract base holding a single TextView, mainLabel, for a binding with no observable slots; a
 * subclass passes the view in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBindingBase extends ViewDataBinding {
    public static final int defaultId = 0;
    public final TextView mainLabel;

    public SingleTextBindingBase(Object _bindingComponent, View _root, TextView title) {
        super(_bindingComponent, _root, 0);
        this.mainLabel = title;
    }
}
