package bindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import views.EmptyStateContentBinding;

/**
 * View binding of layout fragment_account_success (AccountSuccessFragment), built by the fragment from
 * the views it looks up. AccountSuccessViewStateCollector reads some of them under the names the
 * screen gives them: the next button (invite or continue) is the add button, the progress bar the
 * loader, the empty text the empty state's first line and the selection text the toolbar's title.
 * The last constructor argument is the layout's number in the shared binding class it was merged
 * into; nothing reads it.
 */
public final class AccountSuccessBinding {
    public final RelativeLayout root;
    public final AppBarLayout appBar;
    public final ImageView animationView;
    public final EmptyStateContentBinding content;
    public final Button skipButton;
    public final ProgressBar loader;
    public final SearchView searchView;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final Button addButton;
    public final TextView subtitle;
    public final TextView title;

    public final Button nextButton;
    public final ProgressBar progressBar;
    public final TextView emptyText;
    public final TextView selectionText;

    public AccountSuccessBinding(RelativeLayout root, AppBarLayout appBar, ImageView animationView, EmptyStateContentBinding content,
                                 Button skipButton, ProgressBar loader, SearchView searchView, Toolbar toolbar, TextView toolbarTitle,
                                 Button addButton, TextView subtitle, TextView title, int layoutKind) {
        this.root = root;
        this.appBar = appBar;
        this.animationView = animationView;
        this.content = content;
        this.skipButton = skipButton;
        this.loader = loader;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.addButton = addButton;
        this.subtitle = subtitle;
        this.title = title;
        this.nextButton = addButton;
        this.progressBar = loader;
        this.emptyText = content.emptyStateView.primaryTextView;
        this.selectionText = toolbarTitle;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
