/*
 * Builds a typed holder for the search screen's views, either by inflating the layout or by
 * binding a root that is already inflated. Both inflate overloads end in bind, which finds each
 * required view below the root by ID, throws on the first one missing, then passes them all to the
 * constructor. After that, callers read the public final fields, and getRoot returns the root
 * LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import nz.co.dravonia.app.R;

/**
 * View binding of layout search_fragment (conversation search): toolbar, connection banner, remote-search label, results list, empty state and progress animation.
 */
public final class SearchFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ComposeView connectionErrorBanner;
    public final TextView remoteSearching;
    public final RecyclerView searchConversationRv;
    public final LinearLayout emptyLayout;
    public final TextView emptyTitle;
    public final TextView emptyDescription;
    public final LottieAnimationView lottieProgressBar;

    public SearchFragmentBinding(LinearLayout rootView, Toolbar toolbar, ComposeView connectionErrorBanner, TextView remoteSearching, RecyclerView searchConversationRv, LinearLayout emptyLayout, TextView emptyTitle, TextView emptyDescription, LottieAnimationView lottieProgressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.connectionErrorBanner = connectionErrorBanner;
        this.remoteSearching = remoteSearching;
        this.searchConversationRv = searchConversationRv;
        this.emptyLayout = emptyLayout;
        this.emptyTitle = emptyTitle;
        this.emptyDescription = emptyDescription;
        this.lottieProgressBar = lottieProgressBar;
    }

    /**
     * Narrows the return type to LinearLayout so callers skip a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and is not
     * attached; use the three-argument form when the parent's params matter.
     */
    public static SearchFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view separately lets the parent supply
        // layout params. It also ensures bind receives the layout's own root; inflate returns the
        // parent instead when it attaches.
        View root = inflater.inflate(R.layout.search_fragment, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchFragmentBinding bind(View rootView) {
        // Each lookup is checked before the next. For example, a layout missing both emptyTitle
        // and emptyDescription fails on emptyTitle alone. The message carries the full resource
        // name of the ID from getResourceName, which identifies the missing view.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        ComposeView connectionErrorBanner = ViewBindings.findChildViewById(rootView, R.id.connectionErrorBanner);
        if (connectionErrorBanner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.connectionErrorBanner));
        }
        TextView remoteSearching = ViewBindings.findChildViewById(rootView, R.id.remoteSearching);
        if (remoteSearching == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.remoteSearching));
        }
        RecyclerView searchConversationRv = ViewBindings.findChildViewById(rootView, R.id.searchConversationRv);
        if (searchConversationRv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.searchConversationRv));
        }
        LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.emptyLayout);
        if (emptyLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.emptyLayout));
        }
        TextView emptyTitle = ViewBindings.findChildViewById(rootView, R.id.emptyTitle);
        if (emptyTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.emptyTitle));
        }
        TextView emptyDescription = ViewBindings.findChildViewById(rootView, R.id.emptyDescription);
        if (emptyDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.emptyDescription));
        }
        LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, R.id.lottieProgressBar);
        if (lottieProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lottieProgressBar));
        }
        // The cast assumes the root itself is a LinearLayout; binding any other root view throws
        // ClassCastException here, after all the lookups have passed.
        return new SearchFragmentBinding((LinearLayout) rootView, toolbar, connectionErrorBanner, remoteSearching, searchConversationRv, emptyLayout, emptyTitle, emptyDescription, lottieProgressBar);
    }
}
