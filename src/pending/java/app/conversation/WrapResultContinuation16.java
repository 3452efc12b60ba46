/*
 * Resumption state for ConversationRemoteDataSource.uploadConversationPhoto. j stores the incoming
 * value in result, sets the sign bit of label, and calls uploadConversationPhoto with two nulls
 * and itself. If that call suspends, the marker is returned unchanged; any other answer is wrapped
 * in a new ob.f_2 and returned.
 */
package app.conversation;

public final class WrapResultContinuation16 extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation16(final ConversationRemoteDataSource conversationRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object j(Object uploadConversationPhoto) {
        this.result = uploadConversationPhoto;
        this.label |= Integer.MIN_VALUE;
        uploadConversationPhoto = this.this$0.uploadConversationPhoto(null, null, this);
        if (uploadConversationPhoto == tb.a_2.COROUTINE_SUSPENDED) {
            return uploadConversationPhoto;
        }
        return new ob.f_2(uploadConversationPhoto);
    }
}
