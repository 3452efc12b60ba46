/*
 * Flow that passes each value of an upstream StateFlow through a ContactGroupBuilder before it
 * reaches the downstream collector. The builder is bound to the given team id, team, view model
 * and current user. Collecting this flow collects the upstream with that builder.
 */
package addmembers;

import app.contacts.sync.ContactGroupBuilder;
import app.coroutine.CoroutineState;
import app.flow2.Flow;
import app.flow2.FlowCollector;
import app.flow2.StateFlow;
import coroutine.context.Continuation;

import kotlin.Unit;

import nz.co.dravonia.app.infrastructure.models.Team;

public final class MembersFlow implements Flow {
    public final Flow upstream;
    public final String teamId;
    public final Team team;
    public final AddMembersViewModel viewModel;
    public final String currentUserId;

    public MembersFlow(StateFlow upstream, String teamId, Team team, AddMembersViewModel viewModel, String currentUserId) {
        this.upstream = upstream;
        this.teamId = teamId;
        this.team = team;
        this.viewModel = viewModel;
        this.currentUserId = currentUserId;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A new builder is made for each collect call, so separate collectors never share builder
        // state.
        ContactGroupBuilder contactGroupBuilder = new ContactGroupBuilder(flowCollector, this.teamId, this.team, this.viewModel, this.currentUserId, 1);
        Object collect = this.upstream.collect(contactGroupBuilder, continuation);
        // The suspension marker is passed back unchanged so the caller suspends too. Any other
        // result becomes Unit.
        return collect == CoroutineState.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
