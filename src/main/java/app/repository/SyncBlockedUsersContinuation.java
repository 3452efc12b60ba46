/*
 * Keeps the state of a suspended syncBlockedUsers call. Resuming re-enters it on owner2, the
 * BlockedUsersRepositoryImpl given to the constructor.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of BlockedUsersRepositoryImpl.syncBlockedUsers.
 */
public final class SyncBlockedUsersContinuation extends ContinuationImpl {
    public int label;
    public final BlockedUsersRepositoryImpl owner2;
    /**
     * This field starts as null, and this class never assigns it; only owner2 is set.
     */
    public BlockedUsersRepositoryImpl owner;
    public Object result = null;

    public SyncBlockedUsersContinuation(BlockedUsersRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.owner2 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the re-entered method that it is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.syncBlockedUsers(this);
    }
}
