package app.connections2;

import androidx.lifecycle.ViewModel;

import Pb.K0_2;
import Pb.x0_2;

import app.consent.state.ViewStateEmpty;
import app.network.RestApiService;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

/**
 * Holds the add-colleagues screen state, which starts as ViewStateEmpty.
 */
public final class AddColleaguesViewModel extends ViewModel {
    public final FlagHolder analytics;
    public final K0_2 mutableState;
    public final RestApiService restAdapter;
    public final K0_2 state;

    public AddColleaguesViewModel(RestApiService restApiService, FlagHolder flagHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(restApiService, "restAdapter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flagHolder, "analytics");
        this.restAdapter = restApiService;
        this.analytics = flagHolder;
        this.mutableState = x0_2.c(ViewStateEmpty.INSTANCE);
        // state and mutableState are the same object, so anyone reading state sees every value
        // written through mutableState.
        this.state = this.mutableState;
    }
}
