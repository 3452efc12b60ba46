/*
 * Connects a SearchView to SearchFragment's view model. Typing only toggles the submit button, and
 * submitting may start a new search through SearchSubmit.loadQuery.
 */
package app.messages.search;

import androidx.appcompat.widget.SearchView;

import app.ui.conversation.ConversationScreensKt;

import kotlin.text.StringsKt;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SearchFragment fragment;
    public final SearchView searchView;

    public SearchQueryListener(SearchFragment fragment, SearchView searchView) {
        this.fragment = fragment;
        this.searchView = searchView;
    }

    @Override
    public boolean onQueryTextChange(String str) {
        // Null text or whitespace-only text such as "   " disables submit.
        boolean b = str != null ? !StringsKt.isBlank(str) : false;
        this.searchView.setSubmitButtonEnabled(b);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        SearchViewModel viewModel = this.fragment.viewModelLazy.getValue();
        if (str == null) {
            str = "";
        }
        // Null input has already become "". A search starts only when
        // ConversationScreensKt.areEqual reports that the text and viewModel.query differ.
        if (!ConversationScreensKt.areEqual(str, viewModel.query)) {
            SearchSubmit.loadQuery(viewModel, str);
        }
        return true;
    }
}
