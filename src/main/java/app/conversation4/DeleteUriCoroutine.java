/*
 * A coroutine body that deletes the content at a captured Uri through the Context's
 * ContentResolver and logs the result. It runs start to finish in one call without suspending:
 * invoke builds a fresh copy through create and runs invokeSuspend at once. Any Throwable from the
 * delete becomes a Result failure and is logged to Timber at debug level. A success is logged
 * through AppLogger with the number of rows deleted, and the body returns Unit either way.
 */
package app.conversation4;

import app.logging.AppLogger;
import android.content.Context;
import android.net.Uri;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import timber.log.Timber;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Uri $uri;

    /**
     * Holds the receiver passed to create, which invokeSuspend reads back as the CoroutineScope.
     */
    public Object L$0;

    public DeleteUriCoroutine(Context $context, Uri $uri, Continuation $completion) {
        super(2, $completion);
        this.$context = $context;
        this.$uri = $uri;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        DeleteUriCoroutine $continuation = new DeleteUriCoroutine(this.$context, this.$uri, $completion);
        $continuation.L$0 = value;
        return $continuation;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        DeleteUriCoroutine deleteUriCoroutine = (DeleteUriCoroutine)
                create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        deleteUriCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object result;
        CoroutineScope coroutineScope;
        Throwable throwable;
        Object obj = Unit.INSTANCE;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any delete is attempted.
        ResultKt.throwOnFailure($result);
        coroutineScope = (CoroutineScope) this.L$0;
        try {
            // Passes no selection and no selection arguments, so the Uri alone decides which rows
            // are removed. The return value is the deleted row count, for example 1 for a single
            // item.
            int deletedRows = $context.getContentResolver().delete($uri, null, null);
            Integer deletedRows2 = new Integer(deletedRows);
            result = deletedRows2;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        throwable = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (throwable != null) {
            String localizedMessage = throwable.getLocalizedMessage();
            Timber.Forest.d("failed to delete with " + $uri + ": " + localizedMessage);
        }
        // Exactly one of the two log lines runs: either the failure message above or the row count
        // here.
        if (!(result instanceof kotlin.Result.Failure)) {
            AppLogger.instance.log("deleted with " + $uri + ",  rows: " + ((Number) result).intValue());
        }
        return obj;
    }
}
