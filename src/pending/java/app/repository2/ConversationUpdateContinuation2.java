package app.repository2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.result.Result;
import kotlin.coroutines.Continuation;

public final class ConversationUpdateContinuation2 extends ContinuationImpl {
    public final MediaApi owner;
    public Object result;
    public int label;

    public ConversationUpdateContinuation2(MediaApi mediaApi, Continuation continuation) {
        super(continuation);
        this.owner = mediaApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object uploadMediaChunk = this.owner.uploadMediaChunk(0, 0, null, null, null, this);
        if (uploadMediaChunk == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return uploadMediaChunk;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(uploadMediaChunk);
    }
}
