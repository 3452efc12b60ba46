package app.repository2;

import nz.co.dravonia.app.clean.data.model.response.BlockResponse;

/**
 * Resume state for handleBlockResponse. j re-enters it and returns its result unwrapped, including
 * the suspension marker.
 */
public final class BlockUserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BlockEventHandler blockEventHandler;
    public BlockResponse blockResponse;
    public BlockEventHandler handlerCopy;
    public Object result;
    public int labelState;

    public BlockUserContinuation(BlockEventHandler blockEventHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.blockEventHandler = blockEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.blockEventHandler.handleBlockResponse(null, this);
    }
}
