/*
 * View model for the privacy screen that holds the blocked-users repository, the
 * ConversationObserver kept as privacyRepo, and the network status interactor. It passes its
 * dispatcher to BaseViewModel and also returns it from getDispatcher.
 */
package privacy;

import kotlinx.coroutines.CoroutineDispatcher;

import app.storage.NetworkStatusInteractor;

import app.repository2.ConversationObserver;

import app.device.error.BlockedUsersRepository;

import app.ui.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyViewModel extends BaseViewModel {
    public final BlockedUsersRepository blocklistRepo;
    public final NetworkStatusInteractor networkStatusInteractor;
    public final ConversationObserver privacyRepo;
    /**
     * Same dispatcher given to the superclass; getDispatcher returns it.
     */
    public final CoroutineDispatcher scope;

    public PrivacyViewModel(BlockedUsersRepository blocklistRepo, ConversationObserver privacyRepo, NetworkStatusInteractor networkStatusInteractor, CoroutineDispatcher coroutineDispatcher) {
        super(coroutineDispatcher);
        // The three repositories fail fast with an exception naming the parameter if null; the
        // dispatcher is not checked here.
        Intrinsics.checkNotNullParameter(blocklistRepo, "blocklistRepo");
        Intrinsics.checkNotNullParameter(privacyRepo, "privacyRepo");
        Intrinsics.checkNotNullParameter(networkStatusInteractor, "networkStatusInteractor");
        this.blocklistRepo = blocklistRepo;
        this.privacyRepo = privacyRepo;
        this.networkStatusInteractor = networkStatusInteractor;
        this.scope = coroutineDispatcher;
    }

    @Override
    public final CoroutineDispatcher getDispatcher() {
        return this.scope;
    }
}
