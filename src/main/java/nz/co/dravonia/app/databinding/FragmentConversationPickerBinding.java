/*
 * Binds fragment_conversation_picker so callers get the picker's seven child views plus the root
 * as typed fields. Both inflate overloads end in bind: the one-argument form inflates without a
 * parent, and the three-argument form optionally adds the new tree to parent. bind checks each
 * child right after looking it up and throws on the first absent one, in declaration order, before
 * the root is cast and the instance built.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nz.co.dravonia.app.R;

/**
 * View binding of layout fragment_conversation_picker: the picker instructions, the send-to-new-chat row, the conversation list with its empty and loading states, and the send button.
 */
public final class FragmentConversationPickerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView instructionsText;
    public final LinearLayout sendToNewChat;
    public final TextView sendToNewChatText;
    public final RecyclerView conversationListView;
    public final TextView emptyStateView;
    public final ProgressBar loadingAnimation;
    public final Button sendButton;

    /**
     * Public and does no null checks; bind is the checked path.
     */
    public FragmentConversationPickerBinding(LinearLayout rootView, TextView instructionsText, LinearLayout sendToNewChat, TextView sendToNewChatText, RecyclerView conversationListView, TextView emptyStateView, ProgressBar loadingAnimation, Button sendButton) {
        this.rootView = rootView;
        this.instructionsText = instructionsText;
        this.sendToNewChat = sendToNewChat;
        this.sendToNewChatText = sendToNewChatText;
        this.conversationListView = conversationListView;
        this.emptyStateView = emptyStateView;
        this.loadingAnimation = loadingAnimation;
        this.sendButton = sendButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means no layout params come from one, and the root is left detached for the caller
     * to place.
     */
    public static FragmentConversationPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentConversationPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root; parent, when given, only
        // supplies layout params until the addView below. attachToParent true with a null parent
        // throws there.
        View root = inflater.inflate(R.layout.fragment_conversation_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentConversationPickerBinding bind(View rootView) {
        // Each lookup is followed at once by its own check, so the exception names exactly the
        // view that failed; e.g. a layout lacking loadingAnimation passes the first five checks
        // and throws naming loadingAnimation, never reaching sendButton.
        TextView instructionsText = ViewBindings.findChildViewById(rootView, R.id.instructionsText);
        if (instructionsText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.instructionsText));
        }
        // findChildViewById is generic, so a view of another type under this id throws
        // ClassCastException at the assignment rather than failing the null check.
        LinearLayout sendToNewChat = ViewBindings.findChildViewById(rootView, R.id.sendToNewChat);
        if (sendToNewChat == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sendToNewChat));
        }
        TextView sendToNewChatText = ViewBindings.findChildViewById(rootView, R.id.sendToNewChatText);
        if (sendToNewChatText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sendToNewChatText));
        }
        RecyclerView conversationListView = ViewBindings.findChildViewById(rootView, R.id.conversationListView);
        if (conversationListView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.conversationListView));
        }
        TextView emptyStateView = ViewBindings.findChildViewById(rootView, R.id.emptyStateView);
        if (emptyStateView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.emptyStateView));
        }
        ProgressBar loadingAnimation = ViewBindings.findChildViewById(rootView, R.id.loadingAnimation);
        if (loadingAnimation == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loadingAnimation));
        }
        Button sendButton = ViewBindings.findChildViewById(rootView, R.id.sendButton);
        if (sendButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sendButton));
        }
        // Reached only when all seven lookups succeeded; the cast needs the root to be a
        // LinearLayout.
        return new FragmentConversationPickerBinding((LinearLayout) rootView, instructionsText, sendToNewChat, sendToNewChatText, conversationListView, emptyStateView, loadingAnimation, sendButton);
    }
}
