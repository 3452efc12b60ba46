/*
 * Gathers the conversation list screen's views into one object whose public final fields the
 * fragment reads directly: the list under pull-to-refresh, the empty and loading states, two
 * warning cards and the create button. Nothing here looks views up or validates them, and getRoot
 * returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/**
 * The view binding of layout fragment_conversation_list (the conversation list screen), built by
 * ConversationListFragment.onViewCreated from the views it looks up, in the layout's order.
 */
public final class LayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView emptyTextView;
    public final ConstraintLayout emptyView;
    public final ImageView createConversationFab;
    /** The empty state shown in place of the announcements (empty_view_for_announcements). */
    public final LinearLayout announcementsLayout;
    public final RecyclerView recyclerView;
    public final MaterialCardView signalResetWarning;
    public final TextView signalResetTextView;
    public final LottieAnimationView loadingAnimationView;
    public final MaterialCardView connectivityError;
    /**
     * Held as a plain View, so only View methods such as visibility are available on it without a
     * cast.
     */
    public final View viewEmptyKeyboardDebugEnabled;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stores each argument unchanged. Order matters because several parameters share a type: two
     * ConstraintLayouts (the root and emptyView), two MaterialCardViews and two TextViews. A swap
     * between any such pair compiles but binds the wrong view.
     */
    public LayoutBinding(ConstraintLayout rootView, TextView emptyTextView, ConstraintLayout emptyView,
            ImageView createConversationFab, LinearLayout announcementsLayout, RecyclerView recyclerView,
            MaterialCardView signalResetWarning, TextView signalResetTextView,
            LottieAnimationView loadingAnimationView, MaterialCardView connectivityError,
            View viewEmptyKeyboardDebugEnabled, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyTextView = emptyTextView;
        this.emptyView = emptyView;
        this.createConversationFab = createConversationFab;
        this.announcementsLayout = announcementsLayout;
        this.recyclerView = recyclerView;
        this.signalResetWarning = signalResetWarning;
        this.signalResetTextView = signalResetTextView;
        this.loadingAnimationView = loadingAnimationView;
        this.connectivityError = connectivityError;
        this.viewEmptyKeyboardDebugEnabled = viewEmptyKeyboardDebugEnabled;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Returns the ConstraintLayout type rather than View, so callers avoid a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
