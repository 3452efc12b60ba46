/*
 * Saves setMentionNotificationEnabled's state across suspensions; invokeSuspend stores the resumed
 * value in argument and calls the method again on owner with this object.
 */
package app.repository2;

// Suspend state of UserInfoRepositoryImpl.setMentionNotificationEnabled.
public final class SetMentionNotificationEnabledContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object argument;
    public Object result;
    /**
     * flag and result are not assigned by this class; the resume value goes to argument.
     */
    public boolean flag;
    public int state;
    public final UserInfoRepositoryImpl owner;

    public SetMentionNotificationEnabledContinuation(UserInfoRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.argument = outcome;
        this.state |= Integer.MIN_VALUE;
        return owner.setMentionNotificationEnabled(false, this);
    }
}
