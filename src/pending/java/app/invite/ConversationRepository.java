/*
 * View-model holding the destination it was opened for, together with the REST service, the
 * analytics flags and the network status. It exposes the dispatcher passed in as its coroutine
 * dispatcher.
 */
package app.invite;

import app.storage.NetworkStatusInteractor;

import app.ui.viewmodel.BaseViewModel;

import app.network.RestApiService;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

public final class ConversationRepository extends BaseViewModel {
	public final NavigationDestination parent;
	public final RestApiService restAdapter;
	public final FlagHolder analytics;
	public final NetworkStatusInteractor networkStatus;
	public final Mb.z_2 dispatcher;

	/**
	 * destination is stored without a null check, so parent may be null. The dispatcher goes both
	 * to the superclass and to the field that getDispatcher returns.
	 */
	public ConversationRepository(NavigationDestination destination, RestApiService restApiService, FlagHolder analytics, NetworkStatusInteractor networkStatusInteractor, Sb.e_2 dispatcher) {
		super(dispatcher);
		ConversationScreensKt.checkParameterNotNull(restApiService, "restAdapter");
		ConversationScreensKt.checkParameterNotNull(analytics, "analytics");
		ConversationScreensKt.checkParameterNotNull(networkStatusInteractor, "networkStatusInteractor");
		this.parent = destination;
		this.restAdapter = restApiService;
		this.analytics = analytics;
		this.networkStatus = networkStatusInteractor;
		this.dispatcher = dispatcher;
	}

	@Override
	public final Mb.z_2 getDispatcher() {
		return this.dispatcher;
	}
}
