/*
 * Declares the views of a search screen: a SearchView, two RecyclerViews, a Compose host, a
 * swipe-refresh container, a Lottie animation, and assorted rows and labels. It registers no
 * observable fields (count 0) and declares no variables. A subclass must resolve every view and
 * pass them in the constructor's order, which differs from field declaration order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SearchScreenBinding extends ViewDataBinding {
    /**
     * Constant 0, assigned in the static block below.
     */
    public static final int NONE;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final LinearLayout filterRow;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView iconImage;

    /**
     * A ComposeView despite the list name, so its content is supplied through Compose rather than
     * an adapter.
     */
    @NonNull
    public final ComposeView itemList;

    @NonNull
    public final LinearLayout layoutEmptyText;

    @NonNull
    public final NestedScrollView layoutSearch;

    @NonNull
    public final RecyclerView messagesList;

    /**
     * Typed LottieAnimationView, so ProgressBar methods are not available on it.
     */
    @NonNull
    public final LottieAnimationView progressBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final LinearLayout sortRow;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout toolbarRow;

    @NonNull
    public final TextView txtEmpty;

    @NonNull
    public final TextView txtTitle;

    static {
        NONE = 0;
    }

    public SearchScreenBinding(Object _bindingComponent, View _root, TextView txtTitle, TextView subtitleText, ImageView iconImage, RelativeLayout headerLayout, ComposeView itemList, LinearLayout layoutEmptyText, RecyclerView messagesList, NestedScrollView layoutSearch, LottieAnimationView progressBar, TextView txtEmpty, RecyclerView resultsList, LinearLayout bottomBar, LinearLayout actionBar, TextView footerText, SwipeRefreshLayout refreshLayout, SearchView searchView, TextView counterText, TextView statusText, LinearLayout filterRow, LinearLayout sortRow, LinearLayout toolbarRow) {
        super(_bindingComponent, _root, 0);
        this.txtTitle = txtTitle;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.layoutEmptyText = layoutEmptyText;
        this.messagesList = messagesList;
        this.layoutSearch = layoutSearch;
        this.progressBar = progressBar;
        this.txtEmpty = txtEmpty;
        this.resultsList = resultsList;
        this.bottomBar = bottomBar;
        this.actionBar = actionBar;
        this.footerText = footerText;
        this.refreshLayout = refreshLayout;
        this.searchView = searchView;
        this.counterText = counterText;
        this.statusText = statusText;
        this.filterRow = filterRow;
        this.sortRow = sortRow;
        this.toolbarRow = toolbarRow;
    }
}
