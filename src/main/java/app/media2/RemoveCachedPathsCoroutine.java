/*
 * A single-step coroutine body that stops tracking a list of cached paths in LocalMediaFileManager
 * and deletes their files. One removeAll and one savePreferences cover the whole list, and then
 * each file is deleted in list order. A null list does nothing. An empty list still calls
 * savePreferences but deletes nothing. Nothing suspends.
 */
package app.media2;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RemoveCachedPathsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final LocalMediaFileManager cache;
    public final List paths;

    public RemoveCachedPathsCoroutine(Continuation continuation, List list, LocalMediaFileManager localMediaFileManager) {
        super(2, continuation);
        this.paths = list;
        this.cache = localMediaFileManager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RemoveCachedPathsCoroutine removeCachedPathsCoroutine = new RemoveCachedPathsCoroutine(continuation, this.paths, this.cache);
        removeCachedPathsCoroutine.scope = value;
        return removeCachedPathsCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        RemoveCachedPathsCoroutine removeCachedPathsCoroutine = (RemoveCachedPathsCoroutine) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        removeCachedPathsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        List list = this.paths;
        if (list != null) {
            LocalMediaFileManager localMediaFileManager = this.cache;
            // The set is updated and persisted once for the whole list before any file is deleted.
            // Paths that were not in savedFiles are simply not found by removeAll.
            localMediaFileManager.savedFiles.removeAll(list);
            localMediaFileManager.savePreferences();
            Iterator it = list.iterator();
            // Every listed path is deleted, even one that savedFiles never held, and a duplicate
            // is deleted twice. A non-String element throws ClassCastException after the save, so
            // the earlier removals stay persisted.
            while (it.hasNext()) {
                LocalMediaFileManager.deleteFile((String) it.next());
            }
        }
        return unit;
    }
}
