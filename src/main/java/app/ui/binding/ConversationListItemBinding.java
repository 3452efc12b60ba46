/*
 * Keeps the seven views of one conversation list row in public final fields, so code filling the
 * row reads them directly instead of searching the view tree again. The constructor stores each
 * argument unchanged, and getRoot returns the ConstraintLayout that serves as the row itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of layout conversation_list_item (the new-chat row of the conversation list),
 * built by ConversationListAdapter.onCreateViewHolder from the views it looks up, in its order.
 */
public final class ConversationListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View workspaceDivider;
    public final TextView textView;
    public final ImageView imageView;
    public final TextView textView2;
    public final LinearLayout linearLayout;
    public final TextView expandableTitle;

    /**
     * The arguments go into the fields in the same order they are declared. Nothing is checked, so
     * a null passed in stays null in its field.
     */
    public ConversationListItemBinding(ConstraintLayout rootView, View workspaceDivider, TextView textView,
            ImageView imageView, TextView textView2, LinearLayout linearLayout, TextView expandableTitle) {
        this.rootView = rootView;
        this.workspaceDivider = workspaceDivider;
        this.textView = textView;
        this.imageView = imageView;
        this.textView2 = textView2;
        this.linearLayout = linearLayout;
        this.expandableTitle = expandableTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The ViewBinding contract hands out this view as the whole row, typed as ConstraintLayout
        // rather than plain View.
        return rootView;
    }
}
