/*
 * Resumption frame for TeamRepositoryImpl.fetchTeamId: it keeps the repository, the resumed value
 * and the label, and each resume re-enters fetchTeamId with this frame.
 */
package app.repository2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchTeamIdContinuation extends ContinuationImpl {
    public final TeamRepositoryImpl owner;
    public Object result;
    public int label;

    public FetchTeamIdContinuation(TeamRepositoryImpl teamRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = teamRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the label's low 31 bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchTeamId(null, this);
    }
}
