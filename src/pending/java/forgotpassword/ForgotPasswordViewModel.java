package forgotpassword;

import Mb.z_2;

import app.storage.NetworkStatusInteractor;

import app.repository2.ConnectionCallback;

import app.ui.viewmodel.BaseViewModel;

/**
 * The scope given to the constructor goes to the base class and is also kept as the dispatcher.
 */
public final class ForgotPasswordViewModel extends BaseViewModel {
    public final ConnectionCallback repository;
    public final NetworkStatusInteractor networkStatusInteractor;
    public final z_2 viewModelScope;

    public ForgotPasswordViewModel(ConnectionCallback repository, NetworkStatusInteractor networkStatusInteractor, Sb.e_2 viewModelScope) {
        super(viewModelScope);
        H5.j_2.l(repository, "repository");
        H5.j_2.l(networkStatusInteractor, "networkStatusInteractor");
        this.repository = repository;
        this.networkStatusInteractor = networkStatusInteractor;
        this.viewModelScope = viewModelScope;
    }

    /**
     * Returns the very object the constructor received.
     */
    @Override
    public final z_2 getDispatcher() {
        return this.viewModelScope;
    }
}
