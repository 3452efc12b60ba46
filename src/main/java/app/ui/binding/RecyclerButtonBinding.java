/*
 * Holds a RecyclerView and a Button for a list-and-button layout. It passes an observable-slot
 * count of 0, so subclasses register no observables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerButtonBinding extends ViewDataBinding {

    public final Button button;
    public final RecyclerView recyclerView;


    public RecyclerButtonBinding(
            final Object obj, final View view, final RecyclerView recyclerView, final Button button) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.button = button;
    }
}
