/*
 * Carries the thirteen views of the contact-picking screen as public final fields, so callers read
 * them directly instead of searching the view tree again. The constructor fills the fields once,
 * in the same order as its parameters. Nothing here inflates or checks the views: whoever builds
 * the binding supplies each reference. getRoot returns the outer LinearLayout, to be attached as
 * the screen's content.
 */
package nz.co.dravonia.app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import nz.co.dravonia.app.ui.widgets.EmptyStateView;

/**
 * View binding of layout fragment_search_colleagues: AddColleaguesFragment, the device contacts
 * to pick colleagues from. AddColleaguesFragment looks the views up itself and passes them here in
 * id order. done is the view with id 0x7f0a0243 (pinned as search_colleagues_button): the button
 * that returns the picked contacts.
 */
public final class FragmentSearchColleaguesBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button done;
    public final EmptyStateView emptyView;
    public final Button emptyButton;
    public final ImageView conversationListItemImageView;
    public final LinearLayout loadingLayout;
    public final LinearLayout mainView;
    public final TextView messageView;
    public final ProgressBar progressBar;
    public final RecyclerView recycler;
    public final LinearLayout resultsLayoutView;
    public final SearchView searchView;
    public final MaterialToolbar toolbar;

    /**
     * Takes the views by position. Four parameters are LinearLayouts (rootView, loadingLayout,
     * mainView, resultsLayoutView) and two are Buttons (done, emptyButton). Swapping two arguments
     * of the same type still compiles but binds the wrong view, so callers must keep the declared
     * order.
     */
    public FragmentSearchColleaguesBinding(LinearLayout rootView, Button done, EmptyStateView emptyView,
            Button emptyButton, ImageView conversationListItemImageView, LinearLayout loadingLayout,
            LinearLayout mainView, TextView messageView, ProgressBar progressBar, RecyclerView recycler,
            LinearLayout resultsLayoutView, SearchView searchView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.done = done;
        this.emptyView = emptyView;
        this.emptyButton = emptyButton;
        this.conversationListItemImageView = conversationListItemImageView;
        this.loadingLayout = loadingLayout;
        this.mainView = mainView;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.resultsLayoutView = resultsLayoutView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed in as rootView, with the narrower return type, so
        // callers need no cast.
        return rootView;
    }
}
