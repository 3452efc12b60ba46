/*
 * Abstract base holding a title and a time TextView plus an ObservableViewState variable; the
 * super call reserves one observable slot for that variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.messages.ObservableViewState;

public abstract class TwoLabelBindingBase extends ViewDataBinding {
    public final TextView timeText;
    public final TextView titleView;
    public ObservableViewState viewModel;

    public TwoLabelBindingBase(Object _bindingComponent, View _root, TextView titleView2, TextView timeText2) {
        super(_bindingComponent, _root, 1);
        this.titleView = titleView2;
        this.timeText = timeText2;
    }
}
