/*
 * Builds a flow that, when collected, collects the upstream flow. Each upstream value passes
 * through a PartnerWorkspaceCollector bound to the view model, the query and the team list before
 * it reaches the caller's collector.
 */
package app.contacts4;

import coroutine.context.Continuation;

import app.coroutine.CoroutineState;

import app.flow2.Flow2;
import flow.FlowCollector;

import java.util.List;

import kotlin.Unit;

public final class SearchQueryCollector implements Flow2 {
    public final Flow2 upstream;
    public final NewTeamChatViewModel owner;
    public final String query;
    public final List teams;

    public SearchQueryCollector(Flow2 upstream, NewTeamChatViewModel newTeamChatViewModel, String query, List teams) {
        this.upstream = upstream;
        this.owner = newTeamChatViewModel;
        this.query = query;
        this.teams = teams;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        String currentQuery = this.query;
        List currentTeams = this.teams;
        Flow2 source = this.upstream;
        // A new wrapper is made for each collect call, so separate collectors do not share state.
        PartnerWorkspaceCollector partnerWorkspaceCollector = new PartnerWorkspaceCollector(flowCollector, this.owner, currentQuery, currentTeams);
        Object collected = source.collect(partnerWorkspaceCollector, continuation);
        // The suspended marker is passed back so the caller suspends too. Any other completed
        // result becomes Unit.
        return collected == CoroutineState.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
    }
}
