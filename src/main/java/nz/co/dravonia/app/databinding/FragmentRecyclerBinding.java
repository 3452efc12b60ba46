/*
 * Holds the two views of a list screen as public final fields that the constructor sets once.
 * getRoot hands the outer ConstraintLayout to whoever attaches the screen, and callers drive the
 * list through recyclerView.
 */
package nz.co.dravonia.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_recycler: the gallery's directory list.
 */
public final class FragmentRecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public FragmentRecyclerBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
