/*
 * Immutable view state that carries a search query with its matching connections, its colleagues
 * and a map of workspace departments. It is compared and hashed by value over all four fields, so
 * two equal results compare equal.
 */
package app.ixrera;

import app.consent.state.ViewState;
import app.ui.conversation.ConversationScreensKt;

import java.util.List;
import java.util.Map;

public final class IxreRaSearchResultViewState extends ViewState {
    public final List colleagues;
    public final List connections;
    public final String query;
    public final Map workspaceDepartments;

    /**
     * query, colleagues and workspaceDepartments must be non-null and are checked here;
     * connections may be null and is stored as given.
     */
    public IxreRaSearchResultViewState(String query, List connections, List colleagues, Map workspaceDepartments) {
        ConversationScreensKt.checkParameterNotNull(query, "query");
        ConversationScreensKt.checkParameterNotNull(colleagues, "colleagues");
        ConversationScreensKt.checkParameterNotNull(workspaceDepartments, "workspaceDepartments");
        this.query = query;
        this.connections = connections;
        this.colleagues = colleagues;
        this.workspaceDepartments = workspaceDepartments;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise fields are compared in declaration order,
        // stopping at the first mismatch.
        if (this == other) {
            return true;
        } else if (!(other instanceof IxreRaSearchResultViewState)) {
            return false;
        }
        IxreRaSearchResultViewState state = (IxreRaSearchResultViewState)other;
        String query2 = state.query;
        if (!ConversationScreensKt.areEqual(this.query, query2)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.connections, state.connections)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.colleagues, state.colleagues)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.workspaceDepartments, state.workspaceDepartments)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with factor 31, and a null connections list
        // counts as 0. For example, with every field hash equal to 1: 1*31=31, (31+1)*31=992,
        // (992+1)*31=30783, and 30783+1=30784.
        int hashCode = this.query.hashCode() * 31;
        int combine = (hashCode + (this.connections == null ? 0 : this.connections.hashCode())) * 31;
        int combine2 = (combine + this.colleagues.hashCode()) * 31;
        return this.workspaceDepartments.hashCode() + combine2;
    }

    @Override
    public final String toString() {
        return "IxreRaSearchResultViewState(query=" + this.query + ", connections=" + this.connections + ", colleagues=" + this.colleagues + ", workspaceDepartments=" + this.workspaceDepartments + ")";
    }
}
