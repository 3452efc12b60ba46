/*
 * A single-step coroutine body that stops tracking one cached path in LocalMediaFileManager and
 * deletes that file. The path is acted on only if it is non-null and present in savedFiles. It is
 * removed from the set, the set is persisted with savePreferences, and then the file is deleted.
 * The scope is stored by create but never used, and nothing suspends.
 */
package app.media2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RemoveCachedPathCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final LocalMediaFileManager cache;
    public final String path;

    public RemoveCachedPathCoroutine(Continuation continuation, String path, LocalMediaFileManager localMediaFileManager) {
        super(2, continuation);
        this.path = path;
        this.cache = localMediaFileManager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RemoveCachedPathCoroutine removeCachedPathCoroutine = new RemoveCachedPathCoroutine(continuation, this.path, this.cache);
        removeCachedPathCoroutine.scope = value;
        return removeCachedPathCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        RemoveCachedPathCoroutine removeCachedPathCoroutine = (RemoveCachedPathCoroutine) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        removeCachedPathCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        String path = this.path;
        if (path != null) {
            LocalMediaFileManager localMediaFileManager = this.cache;
            // A path that is not in savedFiles is left alone, file included. The set is changed
            // and saved before deleteFile, so if deletion throws, the path is already gone from
            // the saved set.
            if (localMediaFileManager.savedFiles.contains(path)) {
                localMediaFileManager.savedFiles.remove(path);
                localMediaFileManager.savePreferences();
                LocalMediaFileManager.deleteFile(path);
            }
        }
        return Unit.INSTANCE;
    }
}
