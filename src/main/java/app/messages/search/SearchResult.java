/*
 * UI state holding the query text and the paged list of results for it; both must be non-null.
 */
package app.messages.search;

import kotlin.jvm.internal.Intrinsics;

import app.contacts2.ContactsUiState;

public final class SearchResult extends ContactsUiState {
    public final String query;
    /**
     * A Paging library list, which loads further pages as its items are read.
     */
    public final androidx.paging.PagedList result;

    public SearchResult(String query2, androidx.paging.PagedList result2) {
        Intrinsics.checkNotNullParameter(query2, "query");
        Intrinsics.checkNotNullParameter(result2, "result");
        this.query = query2;
        this.result = result2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchResult)) {
            return false;
        }
        SearchResult searchResult = (SearchResult) other;
        if (!Intrinsics.areEqual((Object) this.query, (Object) searchResult.query)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.result, (Object) searchResult.result);
    }

    @Override
    public final int hashCode() {
        // Computes query.hashCode() * 31 + result.hashCode(), consistent with equals, which uses
        // both fields.
        return this.result.hashCode() + (this.query.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SearchResult(query=" + this.query + ", result=" + this.result + ")";
    }
}
