/*
 * Holds a label row's ConstraintLayout and its TextView as final fields set once in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemLabelBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView labelText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemLabelBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView labelText) {
        // Zero local fields, so no observable objects are tracked for this row.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }
}
