/*
 * Resume hook for UserInfoRepositoryImpl.updateProfileById that saves the result, marks label, and
 * calls updateProfileById again with a null argument and itself.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class UpdateProfileByIdContinuation extends ContinuationImpl {

    public final UserInfoRepositoryImpl repository;

    /**
     * parent and profileId are public mutable slots that this class leaves untouched.
     */
    public UserInfoRepositoryImpl parent;
    public String profileId;
    public Object result;
    public int label;

    public UpdateProfileByIdContinuation(UserInfoRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateProfileById(null, this);
    }
}
