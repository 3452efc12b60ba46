/*
 * Saves updateTokenEntityInLocalStorage's state across suspensions; invokeSuspend puts the resumed
 * value in result and calls the method again on repository, passing itself.
 */
package app.repository2;

import nz.co.dravonia.app.infrastructure.models.Token;

// Suspend state of TokenRepository.updateTokenEntityInLocalStorage.
public final class UpdateTokenEntityInLocalStorageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final TokenRepository repository;
    /**
     * token and owner are not assigned here; repository, set once in the constructor, is the
     * receiver re-entered on resume.
     */
    public Token token;
    public TokenRepository owner;

    public UpdateTokenEntityInLocalStorageContinuation(TokenRepository repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.state |= Integer.MIN_VALUE;
        return repository.updateTokenEntityInLocalStorage(null, this);
    }
}
