/*
 * Reacts to one-off events from the workspace details screen, as a coroutine block created once
 * per event. Depending on the event type it navigates to the profile destination, finishes the
 * hosting activity, shows an alert with a single button, or shows a snackbar for an error. Any
 * other event is ignored. It uses only the fragment and not its binding, but requireContext and
 * requireActivity throw if the fragment is detached.
 */
package workspace;

import app.ui.conversation.ConversationScreensKt;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.consent.state.ForgotPasswordEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.fragment.NavHostFragment;
import app.consent.state.ErrorEvent;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.ActionItem;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.ui.workspace.EditWorkspaceDetailsFragment;

public final class EditWorkspaceEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The event handed in through create, cast to ForgotPasswordEvent when the block runs.
     */
    public Object event;
    public final EditWorkspaceDetailsFragment fragment;

    public EditWorkspaceEventHandler(EditWorkspaceDetailsFragment editWorkspaceDetailsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = editWorkspaceDetailsFragment;
    }

    /**
     * Each event gets its own instance, so the event field of this one is never overwritten.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EditWorkspaceEventHandler editWorkspaceDetailsEventHandler = new EditWorkspaceEventHandler(this.fragment, continuation);
        editWorkspaceDetailsEventHandler.event = obj;
        return editWorkspaceDetailsEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EditWorkspaceEventHandler) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ForgotPasswordEvent forgotPasswordEvent = (ForgotPasswordEvent) this.event;
        Fragment fragment = this.fragment;
        if (forgotPasswordEvent instanceof WorkspaceDeleteAction) {
            // Navigates with an empty Bundle, so the profile destination receives no arguments.
            NavHostFragment.findNavController(fragment).navigate(R.id.profileFragment, new Bundle());
        } else if (forgotPasswordEvent instanceof WorkspaceDefaultState) {
            // Finishing the activity closes the whole hosting activity, not only this fragment.
            fragment.requireActivity().finish();
        } else if (forgotPasswordEvent instanceof WorkspaceListAction) {
            Context requireContext = fragment.requireContext();
            ConversationScreensKt.checkParameterNotNullExpressionValue(requireContext, "requireContext(...)");
            // The alert title is not null-checked, unlike the message and the button text. The
            // alert's one button carries a NoOpAction, so it starts no app action of its own, and
            // the 240 and the other trailing arguments are passed to showAlertDialog as they are.
            String string = fragment.getString(2132018905);
            String string5 = fragment.getString(2132018903);
            ConversationScreensKt.checkParameterNotNullExpressionValue(string5, "getString(...)");
            String string6 = fragment.getString(2132018317);
            ConversationScreensKt.checkParameterNotNullExpressionValue(string6, "getString(...)");
            NoOpAction noOpAction = new NoOpAction(0);
            AppUtils.showAlertDialog(requireContext, string, string5, new ActionItem(string6, noOpAction), null, null, null, false, 240);
        } else if (forgotPasswordEvent instanceof ErrorEvent) {
            // The snackbar text comes from the event's error, not from a resource; an error without
            // a message shows nothing.
            Throwable error = ((ErrorEvent) forgotPasswordEvent).error;
            if (error != null && error.getMessage() != null) {
                AppUtils.showSnackbar(0, fragment, error.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
