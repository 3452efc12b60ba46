/*
 * Handles one ForgotPasswordEvent per invocation by showing a snackbar on the given fragment, with
 * the message chosen by the event's type. create copies the lambda with the event stored in value,
 * invoke runs the copy straight through invokeSuspend, and no branch suspends.
 */
package app.ui.actions;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.consent.state.ForgotPasswordEvent;
import app.consent.state.ViewEventSuccess;
import app.conversation4.ConversationDetailsSheet;
import app.conversation4.ConversationInviteSheet;
import app.conversation4.ConversationParticipantsSheet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

import nz.co.dravonia.app.infrastructure.utils.AppUtils;

public final class VerifyErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The event passed to create; read back and cast in invokeSuspend.
     */
    public Object value;
    public final GroupInviteFragment fragment;

    public VerifyErrorCoroutine(GroupInviteFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        VerifyErrorCoroutine coroutine = new VerifyErrorCoroutine(this.fragment, continuation);
        coroutine.value = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        // Each call works on a fresh copy, so this instance's value is never overwritten;
        // non-ForgotPasswordEvent input throws ClassCastException here.
        VerifyErrorCoroutine coroutine = (VerifyErrorCoroutine) this.create((ForgotPasswordEvent) event, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any event is read.
        ResultKt.throwOnFailure(result);
        ForgotPasswordEvent event = (ForgotPasswordEvent) this.value;
        // ConversationDetailsSheet matches by type while ConversationInviteSheet matches its
        // single instance by equality; both share one message, the next two types share another,
        // and any other event shows nothing.
        if (event instanceof ConversationDetailsSheet || Intrinsics.areEqual(event, ConversationInviteSheet.instance)) {
            AppUtils.showSnackbarRes(this.fragment, 2132017594);
        } else if (event instanceof ConversationParticipantsSheet) {
            AppUtils.showSnackbarRes(this.fragment, 2132018087);
        } else if (event instanceof ViewEventSuccess) {
            AppUtils.showSnackbarRes(this.fragment, 2132018087);
        }

        return Unit.INSTANCE;
    }
}
