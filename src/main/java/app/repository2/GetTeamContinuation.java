/*
 * Resume state for TeamRepositoryImpl.getTeam: team, teamName and owner2 keep values across a
 * suspension, and invokeSuspend records the resumed value before re-entering getTeam with this
 * object.
 */
package app.repository2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import nz.co.dravonia.app.infrastructure.models.Team;

public final class GetTeamContinuation extends ContinuationImpl {
    public final TeamRepositoryImpl owner;
    public TeamRepositoryImpl owner2;
    public Object result;
    public int label;
    public Team team;
    public String teamName;

    public GetTeamContinuation(TeamRepositoryImpl teamRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = teamRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, which lets getTeam reuse this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getTeam(null, this);
    }
}
