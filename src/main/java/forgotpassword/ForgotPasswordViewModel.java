/*
 * View model for the forgot-password screen. It holds its repository, network status interactor
 * and coroutine dispatcher, and gives the dispatcher both to BaseViewModel and back through
 * getDispatcher.
 */
package forgotpassword;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

import app.storage.NetworkStatusInteractor;

import app.repository2.ConnectionCallback;

import app.ui.viewmodel.BaseViewModel;

public final class ForgotPasswordViewModel extends BaseViewModel {
    public final ConnectionCallback repository;
    public final NetworkStatusInteractor networkStatusInteractor;
    public final CoroutineDispatcher viewModelScope;

    public ForgotPasswordViewModel(ConnectionCallback repository, NetworkStatusInteractor networkStatusInteractor, CoroutineDispatcher viewModelScope) {
        super(viewModelScope);
        // Only the two collaborators are null-checked. A null dispatcher reaches super and the
        // field without a check.
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(networkStatusInteractor, "networkStatusInteractor");
        this.repository = repository;
        this.networkStatusInteractor = networkStatusInteractor;
        this.viewModelScope = viewModelScope;
    }

    @Override
    public final CoroutineDispatcher getDispatcher() {
        return this.viewModelScope;
    }
}
