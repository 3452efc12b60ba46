/*
 * Holds a list screen's root ConstraintLayout, its emptyText TextView and its RecyclerView. It
 * does no lookup, so the caller must pass views it has already found.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentListBinding {
    public final ConstraintLayout root;
    
    public final TextView emptyText;
    
    public final RecyclerView recyclerView;
    
    public ContentListBinding(
            ConstraintLayout root,
            TextView emptyText,
            RecyclerView recyclerView,
            int ignored) {
        this.root = root;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
}
