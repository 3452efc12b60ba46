/*
 * Holds the thirteen views of the search_screen layout and is built in one of two ways: inflate
 * creates the layout and hands its root to bind, or bind takes a tree that already exists. bind
 * looks up each view in a fixed order and stops at the first one it cannot find, so a holder that
 * bind returns has every field set. The fields are final, so a holder stays tied to one view tree
 * for its whole life.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import nz.co.dravonia.app.R;

/**
 * View binding of layout search_screen: the network screen (ConnectionsFragment) with its status
 * banner, search field, header rows and the two lists under pull-to-refresh.
 */
public final class SearchScreenBinding implements ViewBinding {
    /**
     * The root of the bound tree, returned by getRoot; bind fills it by casting the tree's root to
     * LinearLayout.
     */
    public final LinearLayout rootView;
    public final ComposeView connectionStatusBannerBanner;
    public final SearchView searchView;
    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final TextView counterText;
    public final LinearLayout sortRow;
    public final TextView statusText;
    public final LinearLayout contentLayout;
    public final TextView footerText;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView itemList;
    public final RecyclerView messagesList;

    /**
     * Stores the views exactly as given and checks none of them; bind is the path that confirms
     * each one exists before it calls this.
     */
    public SearchScreenBinding(LinearLayout rootView, ComposeView connectionStatusBannerBanner, SearchView searchView,
                               LinearLayout headerLayout, TextView titleText, TextView counterText, LinearLayout sortRow,
                               TextView statusText, LinearLayout contentLayout, TextView footerText,
                               SwipeRefreshLayout refreshLayout, RecyclerView itemList, RecyclerView messagesList) {
        this.rootView = rootView;
        this.connectionStatusBannerBanner = connectionStatusBannerBanner;
        this.searchView = searchView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.counterText = counterText;
        this.sortRow = sortRow;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.refreshLayout = refreshLayout;
        this.itemList = itemList;
        this.messagesList = messagesList;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the layout type without
     * a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * If attachToParent is true, parent must not be null, because the view is added to it by hand;
     * if it is false, parent may be null and the view stays detached for the caller to place.
     */
    public static SearchScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from the parent's type without adding the view; with attach set to true, inflate would
        // return the parent, so attaching happens below and bind always gets the inflated root.
        View root = inflater.inflate(R.layout.search_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the whole tree under root, root included. Before each lookup, id is
     * set to the id being tried, so when a lookup returns null the nested checks fall through with
     * that id still set for the error at the end.
     */
    public static SearchScreenBinding bind(View root) {
        int id = R.id.connection_status_banner_banner;
        ComposeView banner = root.findViewById(id);
        if (banner != null) {
            id = R.id.search_view;
            SearchView searchView = root.findViewById(id);
            if (searchView != null) {
                id = R.id.header_layout;
                LinearLayout headerLayout = root.findViewById(id);
                if (headerLayout != null) {
                    id = R.id.title_text;
                    TextView titleText = root.findViewById(id);
                    if (titleText != null) {
                        id = R.id.counter_text;
                        TextView counterText = root.findViewById(id);
                        if (counterText != null) {
                            id = R.id.sort_row;
                            LinearLayout sortRow = root.findViewById(id);
                            if (sortRow != null) {
                                id = R.id.status_text;
                                TextView statusText = root.findViewById(id);
                                if (statusText != null) {
                                    id = R.id.content_layout;
                                    LinearLayout contentLayout = root.findViewById(id);
                                    if (contentLayout != null) {
                                        id = R.id.footer_text;
                                        TextView footerText = root.findViewById(id);
                                        if (footerText != null) {
                                            id = R.id.refresh_layout;
                                            SwipeRefreshLayout refreshLayout = root.findViewById(id);
                                            if (refreshLayout != null) {
                                                id = R.id.item_list;
                                                RecyclerView itemList = root.findViewById(id);
                                                if (itemList != null) {
                                                    id = R.id.messages_list;
                                                    RecyclerView messagesList = root.findViewById(id);
                                                    if (messagesList != null) {
                                                        // Reached only when all twelve lookups succeed; the
                                                        // cast throws ClassCastException if the tree's root
                                                        // is not a LinearLayout.
                                                        return new SearchScreenBinding((LinearLayout) root, banner, searchView,
                                                                headerLayout, titleText, counterText, sortRow, statusText,
                                                                contentLayout, footerText, refreshLayout, itemList, messagesList);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first view that is missing, in the form package:id/entry. For example, if
        // search_view is absent, the banner was found, id was set to R.id.search_view, and no
        // later view was looked up, so the message names search_view.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
