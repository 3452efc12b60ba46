/*
 * Continuation frame for VideoCallService.leaveCallAndReset. On resumption it stores the result,
 * sets the top bit of label with Integer.MIN_VALUE and calls leaveCallAndReset again, passing this
 * object, which then carries both values along with L$0 and L$1.
 */
package app.videocall.support;

import app.coroutines.internal.ContinuationImpl;

import coroutine.context.Continuation;

import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService;

public final class ServiceFContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public final VideoCallService service;
    public int label;

    public ServiceFContinuation(VideoCallService videoCallService, Continuation continuation) {
        super(continuation);
        this.service = videoCallService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return service.leaveCallAndReset(this);
    }
}
