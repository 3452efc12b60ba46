package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.l_2;

public abstract class SingleTextBindingBase extends l_2 {
    public static final int defaultId = 0;
    public final TextView mainLabel;

    /**
     * The title argument is stored as mainLabel, the only view this class holds.
     */
    public SingleTextBindingBase(Object _bindingComponent, View _root, TextView title) {
        super(_root, 0, _bindingComponent);
        this.mainLabel = title;
    }
}
