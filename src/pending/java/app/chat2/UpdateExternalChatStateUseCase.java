package app.chat2;

import app.chat.externalchat.CreateConversationViewModel;
import app.chat.externalchat.ListStateUpdater;
import app.chat.externalchat.ObserveConversationCoroutine;
import app.chat.externalchat.RefreshCollector;
import app.coroutine.CoroutineState;
import app.coroutines.CoroutineScope;
import app.coroutines.internal.SuspendLambda;
import app.flow.ValueFlow;
import app.interactor.ItemListMessage;
import app.repository2.ConversationRepositoryImpl;
import app.ui.compose2.ComposeUtils;
import app.ui.conversation.ConversationScreensKt;
import app.ui2.BuildersKt;
import app.util4.FlowUtils;
import app.util4.ResultKt;

import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sync.RepeatedCollectorFlow;
import sync.SupportedCountryRepository;

/**
 * A one-shot coroutine body that sets a create-conversation view model's loading flag and starts
 * its background collectors. invokeSuspend sets isLoading to true when the conversation id is null
 * or empty and to false otherwise. Only in the false case does it observe that conversation. In
 * every case it then launches a RefreshCollector and feeds the supported-countries flow into a
 * ListStateUpdater, all in the view model's scope. It returns without waiting for any of them.
 */
public final class UpdateExternalChatStateUseCase extends SuspendLambda implements Function2 {
	public final CreateConversationViewModel viewModel;
	public final String conversationId;

	public UpdateExternalChatStateUseCase(CreateConversationViewModel viewModel, String conversationId, Continuation completion) {
		super(2, completion);
		this.viewModel = viewModel;
		this.conversationId = conversationId;
	}

	@Override
	public final Continuation create(Object scope, Continuation completion) {
		return new UpdateExternalChatStateUseCase(this.viewModel, this.conversationId, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		UpdateExternalChatStateUseCase task = (UpdateExternalChatStateUseCase)this.create((CoroutineScope)scope, (Continuation)completion);
		task.invokeSuspend(Unit.INSTANCE);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure($result);
		CreateConversationViewModel viewModel = this.viewModel;
		String conversationId = this.conversationId;
		boolean missingConversation;
		// For example, an id of null or "" gives true, so the flag shows loading and no
		// conversation is observed, while "c1" gives false.
		if(conversationId != null) {
			viewModel.getClass();
			if(conversationId.length() != 0) {
				missingConversation = false;
			} else {
				missingConversation = true;
			}
		} else {
			missingConversation = true;
		}

		viewModel.isLoading.setValue(missingConversation);
		// an existing conversation is observed only when an id was supplied
		if(!(Boolean)viewModel.isLoading.getValue()) {
			// Reached only when isLoading reads false, which this method sets only for a non-null,
			// non-empty id.
			ConversationScreensKt.checkNotNull(conversationId);
			RepeatedCollectorFlow conversationFlow = ((ConversationRepositoryImpl)((ItemListMessage)viewModel.conversationInteractor).repository).observeConversation(conversationId);
			FlowUtils.launchIn(FlowUtils.onEach(new ObserveConversationCoroutine(viewModel, null), conversationFlow), ComposeUtils.viewModelScope(viewModel));
		}

		// Launched whether or not an id was given, so the refresh and the country list run for a
		// new conversation as well.
		BuildersKt.launch(ComposeUtils.viewModelScope(viewModel), null, null, new RefreshCollector(viewModel, null), 3);
		ValueFlow supportedCountries = ((SupportedCountryRepository)viewModel.supportedCountryInteractor).supportedCountries;
		FlowUtils.launchIn(FlowUtils.onEach(new ListStateUpdater(viewModel, null), supportedCountries), ComposeUtils.viewModelScope(viewModel));
		return Unit.INSTANCE;
	}
}
