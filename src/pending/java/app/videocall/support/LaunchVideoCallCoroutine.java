/*
 * Coroutine body that starts VideoCallActivity from a VideoCallIntegrationActivity and passes the
 * JoinVideoCallDto as an intent extra. It never suspends: invoke builds a new instance, runs the
 * body straight through and returns Unit.
 */
package app.videocall.support;

import android.content.Intent;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.util4.ResultKt;

import call.model.JoinVideoCallDto;

import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity;
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallIntegrationActivity;

import scope.CoroutineScope;

public final class LaunchVideoCallCoroutine extends SuspendLambda implements Function2 {
    public final JoinVideoCallDto videoCallDto;
    public final VideoCallIntegrationActivity this$0;

    /**
     * The scope argument is ignored; each new instance reuses the activity and call data held by
     * this one.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchVideoCallCoroutine(this$0, videoCallDto, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchVideoCallCoroutine coroutine = (LaunchVideoCallCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result, so a failed resumption never opens the
        // screen.
        ResultKt.throwOnFailure(obj);
        // Opens the video call screen for the given call
        Intent intent = new Intent(this$0, VideoCallActivity.class);
        // Stored under the key "extra.call.dto", so any code reading this intent must use the same
        // key to get the call data.
        intent.putExtra("extra.call.dto", videoCallDto);
        this$0.startActivity(intent);
        return Unit.INSTANCE;
    }

    public LaunchVideoCallCoroutine(VideoCallIntegrationActivity videoCallIntegrationActivity, JoinVideoCallDto joinVideoCallDto, Continuation continuation) {
        super(2, continuation);
        this.this$0 = videoCallIntegrationActivity;
        this.videoCallDto = joinVideoCallDto;
    }
}
