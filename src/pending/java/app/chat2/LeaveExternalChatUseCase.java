/*
 * A one-shot coroutine body that starts watching one conversation for an external-chat view model.
 * invokeSuspend reaches the conversation repository through the view model's interactor and wraps
 * its observeConversation flow in a DelayedFlow. It attaches an ObserveConversationCollector to
 * each emission and launches the collection in the view model's scope. The method returns once the
 * collection is launched, so the watching goes on after this call and ends with that scope. create
 * and invoke copy the view model and id into a fresh instance and run it at once.
 */
package app.chat2;

import app.chat.externalchat.ExternalChatViewModel;
import app.chat.externalchat.ObserveConversationCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.flow.transform.DelayedFlow;
import app.interactor.ExternalChatInteractor;
import app.repository2.ConversationRepositoryImpl;
import app.ui.compose2.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util4.FlowUtils;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sync.RepeatedCollectorFlow;

public final class LeaveExternalChatUseCase extends SuspendLambda implements Function2<Object, Object, Object> {
	public final ExternalChatViewModel viewModel;
	public final String conversationId;

	public LeaveExternalChatUseCase(ExternalChatViewModel viewModel, String conversationId, Continuation completion) {
		super(2, completion);
		this.viewModel = viewModel;
		this.conversationId = conversationId;
	}

	@Override
	public final Continuation create(Object scope, Continuation completion) {
		return new LeaveExternalChatUseCase(this.viewModel, this.conversationId, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		LeaveExternalChatUseCase task = (LeaveExternalChatUseCase)this.create((CoroutineScope)scope, (Continuation)completion);
		task.invokeSuspend(Unit.INSTANCE);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure($result);
		ExternalChatViewModel viewModel = this.viewModel;
		viewModel.getClass();
		String conversationId = this.conversationId;
		// A null id throws here, before any flow is built or launched.
		Intrinsics.checkNotNullParameter(conversationId, "conversationId");
		// The casts require an ExternalChatInteractor backed by a ConversationRepositoryImpl; any
		// other type throws ClassCastException.
		ExternalChatInteractor interactor = (ExternalChatInteractor)viewModel.conversationInteractor;
		interactor.getClass();
		RepeatedCollectorFlow conversationFlow = ((ConversationRepositoryImpl)interactor.repository).observeConversation(conversationId);
		DelayedFlow delayedFlow = new DelayedFlow(conversationFlow, 14);
		FlowUtils.launchIn(FlowUtils.onEach(new ObserveConversationCollector(viewModel, null), delayedFlow), ComposeUtils.viewModelScope(viewModel));
		return Unit.INSTANCE;
	}
}
