/*
 * Holds the profession screen's state: a LiveData of state objects, a separate LiveData of verify
 * events, the current profession and a verified flag. The constructor rejects null dependencies,
 * keeps three of them, and passes the user-info repository only to ProfessionStateCollector. It
 * then launches that collector in the view model's scope with this view model, so collection
 * starts as soon as the instance exists.
 */
package app.profession;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.storage.NetworkStatusInteractor;

import app.repository2.Source;
import app.repository2.SessionMarker;

import app.ui.compose2.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.infrastructure.models.Profession;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

public final class ProfessionViewModel extends ViewModel {
    public final FlagHolder analytics;
    public boolean isVerified;
    public final NetworkStatusInteractor networkStatusInteractor;
    public final Source professionRepository;
    public final MutableLiveData stateLiveData = new MutableLiveData();
    /**
     * Left unset by the constructor; the verify click throws UninitializedPropertyAccessException
     * if it reads this field before it has been assigned.
     */
    public Profession profession;
    public final MutableLiveData verifyEvents;

    public ProfessionViewModel(SessionMarker userInfoRepo, Source professionRepo, NetworkStatusInteractor networkStatusInteractor, FlagHolder analytics) {
        Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        Intrinsics.checkNotNullParameter(professionRepo, "professionRepo");
        Intrinsics.checkNotNullParameter(networkStatusInteractor, "networkStatusInteractor");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.professionRepository = professionRepo;
        this.networkStatusInteractor = networkStatusInteractor;
        this.analytics = analytics;
        // Assigned before the launch below, so the started coroutine never sees this field null;
        // stateLiveData is already set by its initializer.
        this.verifyEvents = new MutableLiveData();
        BuildersKt.launch(ComposeUtils.viewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfessionStateCollector(userInfoRepo, this, null));
    }
}
