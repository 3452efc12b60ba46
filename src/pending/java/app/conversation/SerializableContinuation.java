package app.conversation;

import java.io.Serializable;

public final class SerializableContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;

    public final MediaRemoteDataSource mediaRemoteDataSource;

    public SerializableContinuation(MediaRemoteDataSource mediaRemoteDataSource, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mediaRemoteDataSource = mediaRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters getExportOptions with this same frame rather than a new one.
        Serializable exportOptions = this.mediaRemoteDataSource.getExportOptions(this);
        // The suspended marker passes through as is so the caller keeps suspending. Any other
        // value is wrapped in a Result.
        return exportOptions == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? exportOptions : nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(exportOptions);
    }
}
