/*
 * Shows an alert dialog on the owning SearchFragment when a collected ForgotPasswordEvent is an
 * ErrorEvent, and does nothing for any other event. It runs as a two-argument suspend lambda.
 * create copies the fragment reference into a fresh instance and stores the incoming event in
 * state. invoke chains create with invokeSuspend, and invokeSuspend reads state back to decide
 * what to do.
 */
package app.messages.search;

import android.content.Context;

import kotlin.coroutines.Continuation;

import app.ui.conversation.ConversationScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.utils.AppUtils;


import app.consent.state.ErrorEvent;
import app.consent.state.ForgotPasswordEvent;

import app.coroutines.internal.SuspendLambda;

public final class SearchErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the event handed to create. invokeSuspend casts it back to ForgotPasswordEvent, so it
     * must be set before that call.
     */
    public Object state;
    public final SearchFragment this$0;

    public SearchErrorHandler(SearchFragment searchFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = searchFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchErrorHandler searchErrorHandler = new SearchErrorHandler(this.this$0, continuation);
        searchErrorHandler.state = obj;
        return searchErrorHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SearchErrorHandler) create((ForgotPasswordEvent) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ForgotPasswordEvent forgotPasswordEvent = (ForgotPasswordEvent) this.state;
        if (forgotPasswordEvent instanceof ErrorEvent) {
            SearchFragment searchFragment = this.this$0;
            // requireContext throws if the fragment is not attached, so this branch only works
            // while the fragment is attached.
            Context requireContext = searchFragment.requireContext();
            ConversationScreensKt.requireNotNullConcat(requireContext, "requireContext(...)");
            String string = searchFragment.getString(2132017594);
            ConversationScreensKt.requireNotNullConcat(string, "getString(...)");
            AppUtils.showAlertDialog(requireContext, null, string, null, null, null, null, false, 250);
        }
        return Unit.INSTANCE;
    }
}
