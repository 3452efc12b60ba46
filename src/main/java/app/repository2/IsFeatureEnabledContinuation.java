/*
 * Saves isFeatureEnabled's state across suspensions; invokeSuspend stores the resumed value in
 * result and re-enters isFeatureEnabled through repository with itself.
 */
package app.repository2;

import nz.co.dravonia.app.infrastructure.models.FeatureType;

// Suspend state of TokenRepository.isFeatureEnabled.
public final class IsFeatureEnabledContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final TokenRepository repository;
    /**
     * feature and owner are not written by this class; only repository is set, in the constructor.
     */
    public FeatureType feature;
    public TokenRepository owner;

    public IsFeatureEnabledContinuation(TokenRepository repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.state |= Integer.MIN_VALUE;
        return repository.isFeatureEnabled(null, this);
    }
}
