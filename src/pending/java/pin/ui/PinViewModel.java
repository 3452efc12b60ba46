package pin.ui;

import androidx.lifecycle.ViewModel;

import auth.ProfileInteractor;
import auth.SignInInteractor;
import biometric.BiometricUtil;
import coroutines.Dispatcher;
import app.flow2.MutableStateFlow;
import app.flow2.StateFlowKt;
import app.storage.NetworkStatusInteractor;
import preferences.DeviceSettingsProvider;
import scheduling.SchedulerDispatcher;
import app.consent.state.ViewStateNone;

/**
 * Holds the PIN screen state, starting at ViewStateNone.
 */
public final class PinViewModel extends ViewModel {
    public final DeviceSettingsProvider deviceSettingsProvider;
    public final BiometricUtil biometricUtil;
    public final ProfileInteractor profileInteractor;
    public final SignInInteractor signInInteractor;
    public final NetworkStatusInteractor networkStatusInteractor;
    public final Dispatcher dispatcher;
    public final MutableStateFlow stateFlow;
    public final MutableStateFlow stateFlowCopy;

    public PinViewModel(DeviceSettingsProvider deviceSettingsProvider, BiometricUtil biometricUtil, ProfileInteractor profileInteractor, SignInInteractor signInInteractor, NetworkStatusInteractor networkStatusInteractor, SchedulerDispatcher dispatcher) {
        super();
        this.deviceSettingsProvider = deviceSettingsProvider;
        this.biometricUtil = biometricUtil;
        this.profileInteractor = profileInteractor;
        this.signInInteractor = signInInteractor;
        this.networkStatusInteractor = networkStatusInteractor;
        this.dispatcher = dispatcher;
        MutableStateFlow stateFlow1 = StateFlowKt.createStateFlow(ViewStateNone.instance);
        this.stateFlow = stateFlow1;
        // Same instance as stateFlow, not a copy, so an update through either field is seen
        // through both.
        this.stateFlowCopy = stateFlow1;
    }
}
