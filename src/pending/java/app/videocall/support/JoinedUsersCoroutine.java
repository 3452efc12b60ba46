/*
 * Coroutine body that runs with each new list of joined users for a VideoCallService. It logs the
 * list, and once more than one user is present it stops the service's dial tone player and cancels
 * its pendingJob. create binds the list to a fresh instance, and invoke runs the body straight
 * through and always returns Unit.
 */
package app.videocall.support;

import android.media.MediaPlayer;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.util4.ResultKt;

import coroutine.context.Continuation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import logging.AppLogger;

import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService;

import scope.Emitter;

public final class JoinedUsersCoroutine extends SuspendLambda implements Function2 {
    public Object joinedUsers;
    public final VideoCallService service;
    public JoinedUsersCoroutine(VideoCallService videoCallService, Continuation continuation) {
        super(2, continuation);
        this.service = videoCallService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        JoinedUsersCoroutine joinedUsersCoroutine = new JoinedUsersCoroutine(service, continuation);
        joinedUsersCoroutine.joinedUsers = obj;
        return joinedUsersCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JoinedUsersCoroutine coroutine = (JoinedUsersCoroutine) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) joinedUsers;
        AppLogger.logger.log("update joinedUsers " + list);
        // More than one entry is required: a list of two users stops the tone, while a list of one
        // leaves it playing.
        if (list.size() > 1) {
            AppLogger.logger.log("cancelCallJoinedTimer");
            ((MediaPlayer) service.dialTonePlayer.getValue()).stop();
            Emitter pendingJob = service.pendingJob;
            // pendingJob may be null, in which case only the tone is stopped.
            if (pendingJob != null) {
                pendingJob.cancel(null);
            }
        }
        return Unit.INSTANCE;
    }
}
