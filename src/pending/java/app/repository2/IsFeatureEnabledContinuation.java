package app.repository2;

import nz.co.dravonia.app.infrastructure.models.FeatureType;

// Suspend state of TokenRepository.isFeatureEnabled.
public final class IsFeatureEnabledContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final TokenRepository repository;
    public FeatureType feature;
    public TokenRepository owner;

    public IsFeatureEnabledContinuation(TokenRepository repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object j(Object outcome) {
        this.result = outcome;
        this.state |= Integer.MIN_VALUE;
        // Re-enters through the final repository field. Feature and the mutable owner field are
        // not changed on resume.
        return repository.isFeatureEnabled(null, this);
    }
}
