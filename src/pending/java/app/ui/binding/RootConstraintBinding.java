package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.l_2;

/**
 * Keeps a single reference to the root ConstraintLayout passed in.
 */
public abstract class RootConstraintBinding extends l_2 {

    public final ConstraintLayout root;


    public RootConstraintBinding(
            final Object obj, final View view, final ConstraintLayout root) {
        super(view, 0, obj);
        this.root = root;
    }
}
