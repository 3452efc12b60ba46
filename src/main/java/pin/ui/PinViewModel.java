/*
 * Holds the PIN screen's collaborators and one state flow, which starts at ViewStateNone and moves
 * to a success or error state as results arrive. Results reach the flow here and also through
 * StateUpdateCoroutine, which reads the injected helpers from these fields.
 */
package pin.ui;

import androidx.lifecycle.ViewModel;

import app.auth2.FailureResult;
import app.auth2.FetchResult;

import app.auth2.SignInApi;
import domain.SessionInteractor;
import auth.BiometricUtil;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.storage.NetworkStatusInteractor;
import preferences.DeviceSettingsProvider;
import app.consent.state.ViewStateNone;

public final class PinViewModel extends ViewModel {
    public final DeviceSettingsProvider deviceSettingsProvider;
    public final BiometricUtil biometricUtil;
    public final SessionInteractor profileInteractor;
    public final SignInApi signInInteractor;
    public final NetworkStatusInteractor networkStatusInteractor;
    public final CoroutineDispatcher dispatcher;
    /**
     * stateFlow and stateFlowCopy are the same object, so a value set through either is seen
     * through both.
     */
    public final MutableStateFlow stateFlow;
    public final MutableStateFlow stateFlowCopy;

    public PinViewModel(DeviceSettingsProvider deviceSettingsProvider, BiometricUtil biometricUtil, SessionInteractor profileInteractor, SignInApi signInInteractor, NetworkStatusInteractor networkStatusInteractor, CoroutineDispatcher dispatcher) {
        super();
        this.deviceSettingsProvider = deviceSettingsProvider;
        this.biometricUtil = biometricUtil;
        this.profileInteractor = profileInteractor;
        this.signInInteractor = signInInteractor;
        this.networkStatusInteractor = networkStatusInteractor;
        this.dispatcher = dispatcher;
        MutableStateFlow stateFlow1 = StateFlowKt.MutableStateFlow(ViewStateNone.instance);
        this.stateFlow = stateFlow1;
        this.stateFlowCopy = stateFlow1;
    }

    /**
     * Publishes the outcome of setting the PIN: ErrorState with the server's message, or
     * SuccessState. After a new PIN (create mode) the screen may go on to offer fingerprint
     * sign-in, so the skip option is shown then.
     */
    public final void onSignInResult(FetchResult result, boolean isCreateMode) {
        // Any result that is not a FailureResult, including an empty one, is published as success.
        if (result instanceof FailureResult) {
            stateFlow.setValue(new ErrorState(((FailureResult) result).errorMessage));
        } else {
            // setValue replaces whatever state is current, unlike the compareAndSet loops used in
            // StateUpdateCoroutine.
            stateFlow.setValue(new SuccessState(isCreateMode));
        }
    }
}
