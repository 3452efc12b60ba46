/*
 * A single-step coroutine body that writes a bitmap as a JPEG into the app cache directory of
 * LocalMediaFileManager's context. It returns the new file's path, or null. The file name is a
 * random UUID, so each run writes a new file. A null bitmap gives null. A failed write is caught,
 * and any partial file is removed, so the result is null when the file no longer exists.
 */
package app.media2;

import android.graphics.Bitmap;

import java.io.File;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import nz.co.dravonia.app.infrastructure.utils.AppUtils;

public final class SaveBitmapToCacheCoroutine extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final LocalMediaFileManager cache;
    public Object scope;

    public SaveBitmapToCacheCoroutine(Continuation continuation, Bitmap bitmap, LocalMediaFileManager localMediaFileManager) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.cache = localMediaFileManager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveBitmapToCacheCoroutine saveBitmapToCacheCoroutine = new SaveBitmapToCacheCoroutine(continuation, this.bitmap, this.cache);
        saveBitmapToCacheCoroutine.scope = value;
        return saveBitmapToCacheCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Unlike the other coroutine bodies here, this passes on invokeSuspend's result, so the
        // caller receives the path or null.
        return ((SaveBitmapToCacheCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Bitmap bitmap = this.bitmap;
        String path = null;
        if (bitmap != null) {
            // A random UUID string gives each saved bitmap its own file name inside the cache
            // directory.
            String uuid = UUID.randomUUID().toString();
            File file = new File(this.cache.context.getCacheDir(), uuid);
            try {
                AppUtils.saveBitmapAsJpeg(bitmap, file);
            } catch (Exception unused) {
                if (file.exists()) {
                    file.delete();
                }
            }
            // The path is returned only if a file is on disk after the write or the cleanup.
            // Example: a write that throws and whose cleanup delete succeeds returns null.
            if (file.exists()) {
                path = file.getPath();
            }
        }
        return path;
    }
}
