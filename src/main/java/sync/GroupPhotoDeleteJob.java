/*
 * Deletes one file at a fixed path inside a coroutine and logs whether the delete worked. create
 * makes a fresh job with the same path and stores the scope argument on it. invoke calls create
 * and then runs invokeSuspend with Unit. invokeSuspend makes one blocking File.delete call, never
 * suspends, and always returns Unit.
 */
package sync;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

public final class GroupPhotoDeleteJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set once in the constructor; create passes it unchanged to each new job.
     */
    public final String filePath;

    /**
     * Written only by create; invokeSuspend casts it to CoroutineScope but makes no further use of
     * it.
     */
    public Object scope;

    public GroupPhotoDeleteJob(String str, Continuation continuation) {
        super(2, continuation);
        this.filePath = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GroupPhotoDeleteJob groupPhotoDeleteJob = new GroupPhotoDeleteJob(this.filePath, continuation);
        groupPhotoDeleteJob.scope = obj;
        return groupPhotoDeleteJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new job for these arguments and runs invokeSuspend on it with Unit.
        return ((GroupPhotoDeleteJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in the resume value is rethrown here, before any file is touched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        File file = new File(this.filePath);
        // File.delete reports a missing or undeletable file by returning false, not by throwing,
        // so a failed delete only shows as false in the log line.
        boolean deleted = file.delete();
        StringBuilder message = new StringBuilder("delete group photo at ");
        message.append(this.filePath);
        message.append(" : ");
        message.append(deleted);
        Timber.d(message.toString());
        return Unit.INSTANCE;
    }
}
