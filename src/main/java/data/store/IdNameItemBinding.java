package data.store;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.id_name_item: a ConstraintLayout root holding one label (R.id.id_label).
 */
public final class IdNameItemBinding implements ViewBinding {
    public final View root;
    // R.id.id_label
    public final View content;

    public IdNameItemBinding(ConstraintLayout root, TextView content) {
        this.root = root;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
