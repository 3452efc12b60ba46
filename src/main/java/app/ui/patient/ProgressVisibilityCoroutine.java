/*
 * Applies the fragment's loading flag to its progress bar. create makes a new instance per boolean
 * emission. invokeSuspend then shows the bar for true and removes it for false, without
 * suspending.
 */
package app.ui.patient;

import app.coroutine.CoroutineState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.binding.ProfileDetailsBinding;
import app.ui.conversation.ConversationScreensKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean visible;
    public final PatientFileFragment fragment;

    public ProgressVisibilityCoroutine(PatientFileFragment patientFileFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = patientFileFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProgressVisibilityCoroutine progressVisibilityCoroutine = new ProgressVisibilityCoroutine(this.fragment, continuation);
        // Unboxes the emitted value, so a null Boolean would throw here rather than in
        // invokeSuspend.
        progressVisibilityCoroutine.visible = ((Boolean) obj).booleanValue();
        return progressVisibilityCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressVisibilityCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.visible;
        ProfileDetailsBinding binding = this.fragment.fragmentBinding;
        // Throws when fragmentBinding is unset; throw null makes this certain even if
        // throwUninitialized returns.
        if (binding == null) {
            ConversationScreensKt.throwUninitialized("fragmentBinding");
            throw null;
        }
        View progressbar = binding.loadingBar;
        ConversationScreensKt.requireNotNullConcat(progressbar, "progressBar");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden bar takes no layout space.
        progressbar.setVisibility(z ? 0 : 8);
        return Unit.INSTANCE;
    }
}
