/*
 * Binds the fragment_chat layout. inflate creates the view tree, optionally adds it to parent and
 * passes it to bind, which looks up the toolbar, send_button, root_layout and
 * message_recycler_view under the root in that order and builds the instance only when all four
 * exist.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;

/**
 * View binding of layout fragment_chat (the search-in-conversation screen, app.conversation5's
 * ConversationFragment): the toolbar, the retry button, the load-more row and the results list.
 */
public final class FragmentChatBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final Button sendButton;
    public final LinearLayout rootLayout;
    public final RecyclerView messageRecyclerView;

    /**
     * Public and unchecked, unlike bind; callers passing views themselves must supply non-null
     * ones.
     */
    public FragmentChatBinding(ConstraintLayout rootView, Toolbar toolbar, Button sendButton, LinearLayout rootLayout,
            RecyclerView messageRecyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.sendButton = sendButton;
        this.rootLayout = rootLayout;
        this.messageRecyclerView = messageRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so root is the layout's top view; it is added
        // to parent only on request, and a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views of the layout in root; a missing one throws, naming its id. */
    public static FragmentChatBinding bind(View root) {
        // One id variable follows the nesting: if send_button is absent, id is still
        // R.id.send_button when the code falls through to the throw, so the message ends with its
        // resource name.
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.send_button;
            Button sendButton = ViewBindings.findChildViewById(root, id);
            if (sendButton != null) {
                id = R.id.root_layout;
                LinearLayout rootLayout = ViewBindings.findChildViewById(root, id);
                if (rootLayout != null) {
                    id = R.id.message_recycler_view;
                    RecyclerView messageRecyclerView = ViewBindings.findChildViewById(root, id);
                    if (messageRecyclerView != null) {
                        // The root cast requires the layout's top view to be a ConstraintLayout.
                        return new FragmentChatBinding((ConstraintLayout) root, toolbar, sendButton, rootLayout,
                                messageRecyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
