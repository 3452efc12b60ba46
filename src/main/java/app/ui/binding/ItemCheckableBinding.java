/*
 * Holds the five views of a checkable list row: a check box, title, detail and status texts, and
 * the row's ConstraintLayout, each assigned once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemCheckableBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView statusText;

    public ItemCheckableBinding(Object _bindingComponent, View _root, CheckBox checkBox,
      TextView titleText, ConstraintLayout rootLayout, TextView detailText, TextView statusText) {
        // Passes zero local fields, so the superclass observes nothing; the row views come
        // ready-made from the caller.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.detailText = detailText;
        this.statusText = statusText;
    }
}
