/*
 * View model holding a repository, a network-status interactor and a dispatcher. saveSettings
 * wraps the given map in a SaveSettingsAction and runs it through withState.
 */
package app.ui.privacy;

import kotlinx.coroutines.CoroutineDispatcher;

import app.ui.viewmodel.BaseViewModel;

import app.storage.NetworkStatusInteractor;

import app.repository2.ConversationObserver;

import java.util.Map;

import nz.co.dravonia.app.infrastructure.models.PrivacyKey;

public final class PrivacySettingsViewModel extends BaseViewModel {
    public final ConversationObserver repo;

    public final NetworkStatusInteractor networkStatus;

    public final CoroutineDispatcher _dispatcher;

    public PrivacySettingsViewModel(ConversationObserver repo, NetworkStatusInteractor networkStatusInteractor, CoroutineDispatcher dispatcher) {
        // The same dispatcher goes to BaseViewModel and is also returned by getDispatcher.
        super(dispatcher);
        this.repo = repo;
        this.networkStatus = networkStatusInteractor;
        this._dispatcher = dispatcher;
    }

    @Override
    public final CoroutineDispatcher getDispatcher() {
        return _dispatcher;
    }

    public final void saveSettings(Map<PrivacyKey, Boolean> paramMap) {
        SaveSettingsAction action = new SaveSettingsAction(this, paramMap);
        withState(action);
    }
}
