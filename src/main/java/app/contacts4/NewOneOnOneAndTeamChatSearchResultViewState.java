/*
 * Holds the view state for a search that lists teams, connections and colleagues together. It also
 * keeps the query that produced them, a map of workspace departments and a flag for showing
 * unverified entries. The object is an immutable value: every field is final and set once in the
 * constructor. Equality, hashing and the text form all cover the same six fields, so two states
 * built from equal inputs compare equal and hash alike.
 */
package app.contacts4;

import app.ui.conversation.ConversationScreensKt;


import java.util.List;
import java.util.Map;

import app.consent.state.ViewState;

public final class NewOneOnOneAndTeamChatSearchResultViewState extends ViewState {
    public final List colleagues;
    public final List connections;
    public final String query;
    public final boolean showUnverified;
    public final List teams;
    public final Map workspaceDepartments;

    /**
     * The query, the three lists and the map are null-checked before any field is assigned. The
     * object then keeps the references it was given, so it sees any later change made to those
     * collections.
     */
    public NewOneOnOneAndTeamChatSearchResultViewState(String query, List teams, List connections, List colleagues, Map workspaceDepartments, boolean showUnverified) {
        ConversationScreensKt.checkParameterNotNull(query, "query");
        ConversationScreensKt.checkParameterNotNull(teams, "teams");
        ConversationScreensKt.checkParameterNotNull(connections, "connections");
        ConversationScreensKt.checkParameterNotNull(colleagues, "colleagues");
        ConversationScreensKt.checkParameterNotNull(workspaceDepartments, "workspaceDepartments");
        this.query = query;
        this.teams = teams;
        this.connections = connections;
        this.colleagues = colleagues;
        this.workspaceDepartments = workspaceDepartments;
        this.showUnverified = showUnverified;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewOneOnOneAndTeamChatSearchResultViewState)) {
            return false;
        }
        NewOneOnOneAndTeamChatSearchResultViewState newOneOnOneAndTeamChatSearchResultViewState = (NewOneOnOneAndTeamChatSearchResultViewState) other;
        // Compares the five object fields through areEqual and the flag with ==. This matches
        // hashCode, which uses the same six fields.
        if (ConversationScreensKt.areEqual(this.query, newOneOnOneAndTeamChatSearchResultViewState.query) && ConversationScreensKt.areEqual(this.teams, newOneOnOneAndTeamChatSearchResultViewState.teams) && ConversationScreensKt.areEqual(this.connections, newOneOnOneAndTeamChatSearchResultViewState.connections) && ConversationScreensKt.areEqual(this.colleagues, newOneOnOneAndTeamChatSearchResultViewState.colleagues) && ConversationScreensKt.areEqual(this.workspaceDepartments, newOneOnOneAndTeamChatSearchResultViewState.workspaceDepartments) && this.showUnverified == newOneOnOneAndTeamChatSearchResultViewState.showUnverified) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration-style order as
        // ((((query*31+teams)*31+connections)*31+colleagues)*31+departments)*31+flag, with int
        // wrap-around on overflow. For example, if each object hash is 1 and the flag is false
        // (Boolean.hashCode gives 1237), the steps are 32, 993, 30784, 954305 and then
        // 954305*31+1237 = 29584692.
        return Boolean.hashCode(this.showUnverified) + ((this.workspaceDepartments.hashCode() + ((((((this.query.hashCode() * 31) + this.teams.hashCode()) * 31) + this.connections.hashCode()) * 31) + this.colleagues.hashCode()) * 31) * 31);
    }

    @Override
    public final String toString() {
        // Builds text such as "NewOneOnOneAndTeamChatSearchResultViewState(query=a, teams=[],
        // ...)", so the collections print through their own toString.
        StringBuilder sb = new StringBuilder("NewOneOnOneAndTeamChatSearchResultViewState(query=");
        sb.append(this.query);
        sb.append(", teams=");
        sb.append(this.teams);
        sb.append(", connections=");
        sb.append(this.connections);
        sb.append(", colleagues=");
        sb.append(this.colleagues);
        sb.append(", workspaceDepartments=");
        sb.append(this.workspaceDepartments);
        sb.append(", showUnverified=");
        sb.append(this.showUnverified);
        sb.append(")");
        return sb.toString();
    }
}
