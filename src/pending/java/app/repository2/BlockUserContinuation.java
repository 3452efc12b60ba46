/*
 * Holds the state of a suspended handleBlockResponse call on BlockEventHandler, with fields for a
 * BlockResponse and a second handler reference.
 */
package app.repository2;

import nz.co.dravonia.app.clean.data.model.response.BlockResponse;

public final class BlockUserContinuation extends ub.c_2 {
    public final BlockEventHandler blockEventHandler;
    public BlockResponse blockResponse;
    public BlockEventHandler handlerCopy;
    public Object result;
    public int labelState;

    public BlockUserContinuation(BlockEventHandler blockEventHandler, sb.e_2 continuation) {
        super(continuation);
        this.blockEventHandler = blockEventHandler;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        // The sign bit is set and the lower label bits stay as they are. Then handleBlockResponse
        // runs again with null and this object.
        this.labelState |= Integer.MIN_VALUE;
        return this.blockEventHandler.handleBlockResponse(null, this);
    }
}
