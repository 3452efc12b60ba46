/*
 * Holds the suspended state of VideoCallNotificationBuilder.buildNotification, keeping the
 * builder, context, model, tag, result and label in fields; resuming through j calls
 * buildNotification again with this object.
 */
package app.notifications3;

import android.content.Context;

import app.model2.VideoCallModel;

import coroutine.context.e_2;

import app.coroutines.internal.c_2;

public final class SuspendContinuation extends c_2 {

    public final VideoCallNotificationBuilder this$0;
    public VideoCallNotificationBuilder builder;
    public Context context;
    public VideoCallModel stateHolder;
    public String tag;
    public Object result;
    public int label;

    public SuspendContinuation(VideoCallNotificationBuilder videoCallNotificationBuilder, e_2 continuation) {
        super(continuation);
        this.this$0 = videoCallNotificationBuilder;
    }

    // Stores the resumed result, flags the label and re-enters the suspended call.
    @Override
    public final Object j(Object result) {
        this.result = result;
        // ORs in the sign bit and leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildNotification(null, null, this);
    }
}
