/*
 * Coroutine block that handles one-shot screen events for the contact conversation fragment. Each
 * event comes in through invoke, which builds a fresh copy holding the event and runs it at once.
 * invokeSuspend then acts on the event's type: it opens a conversation and closes the activity,
 * shows an error snackbar, or switches the block label between text and progress bar. Events of
 * any other type are ignored, and no branch suspends.
 */
package app.contactdetails;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.consent.state.ErrorEvent;
import app.consent.state.ForgotPasswordEvent;

import app.coroutine.CoroutineState;

import app.coroutines.internal.SuspendLambda;

import app.ui.binding.ContactDetailBinding;

import app.ui.conversation.ConversationScreensKt;

import app.util4.ResultKt;

import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.IntentNavigator;
import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

public final class ContactDetailsEffectHandler extends SuspendLambda implements Function2 {
    public Object event;
    public final ContactConversationFragment fragment;

    public ContactDetailsEffectHandler(ContactConversationFragment contactConversationFragment, Continuation continuation) {
        // Arity 2: the event plus the continuation.
        super(2, continuation);
        this.fragment = contactConversationFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContactDetailsEffectHandler contactDetailsEffectHandler = new ContactDetailsEffectHandler(this.fragment, continuation);
        contactDetailsEffectHandler.event = obj;
        return contactDetailsEffectHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object forgotPasswordEvent, Object continuation) {
        // A new instance is made for each event, so each event is held in its own object.
        ContactDetailsEffectHandler contactDetailsEffectHandler = (ContactDetailsEffectHandler) create((ForgotPasswordEvent) forgotPasswordEvent, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        contactDetailsEffectHandler.invokeSuspend(unit);
        // Returns Unit no matter what invokeSuspend returns; invokeSuspend itself returns Unit
        // whenever it does not throw.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState continuation = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the value handed in carries a failure; invoke passes Unit.
        ResultKt.throwOnFailure(result);
        ForgotPasswordEvent event = (ForgotPasswordEvent) this.event;
        if (event instanceof NavigateToConversation) {
            // With finishWhenSent set, the conversation is not opened; either way the host
            // activity is finished afterwards, if there still is one.
            if (!this.fragment.finishWhenSent) {
                Navigator2 navigator2 = this.fragment.navigator;
                if (navigator2 == null) {
                    ConversationScreensKt.throwUninitialized("navigator");
                    throw null;
                }
                FragmentActivity fragmentActivityRequireActivity = this.fragment.requireActivity();
                ConversationScreensKt.requireNotNullConcat(fragmentActivityRequireActivity, "requireActivity(...)");
                String conversationId = ((NavigateToConversation) event).conversationId;
                ((IntentNavigator) navigator2).openConversation(fragmentActivityRequireActivity, conversationId, null, null, null);
            }
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (event instanceof ErrorEvent) {
            ErrorEvent errorEvent = (ErrorEvent) event;
            Throwable th = errorEvent.error;
            // An error event with no throwable shows nothing; otherwise the error is mapped to a
            // message before the snackbar is shown.
            if (th != null) {
                AppUtils.showSnackbar(0, this.fragment, AppUtilsKt.mapError(th).getMessage());
            }
        } else if (event instanceof BlockLoadingState) {
            boolean loading = ((BlockLoadingState) event).loading;
            ContactDetailBinding contactDetailBinding = this.fragment.binding;
            if (contactDetailBinding == null) {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
            ProgressBar blockViewLoading = contactDetailBinding.blockViewLoading;
            ConversationScreensKt.requireNotNullConcat(blockViewLoading, "blockViewLoading");
            // The progress bar and the block label are always in opposite states: loading true
            // shows the progress bar and hides the label, and false does the reverse.
            ViewUtils2.setVisible(blockViewLoading, loading);
            ContactDetailBinding contactDetailBinding2 = this.fragment.binding;
            if (contactDetailBinding2 == null) {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
            TextView blockView = contactDetailBinding2.blockView;
            ConversationScreensKt.requireNotNullConcat(blockView, "blockView");
            ViewUtils2.setVisible(blockView, !loading);
        }
        return Unit.INSTANCE;
    }
}
