/*
 * Holds the identity verification screen's state and turns user actions into background work.
 * handleEvent posts VerificationLoadingResult to eventLiveData, then launches a coroutine in the
 * view model scope. VerificationStartAction launches HandleVerificationResponseCoroutine,
 * VerificationCompletedAction launches UserInfoSyncCoroutine, and any other action is ignored.
 * Both coroutines take this view model, giving them its API service, session marker, analytics and
 * LiveData fields.
 */
package app.ui.verification;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.network.CeloApiService;
import app.repository2.SessionMarker;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ui.conversation.ConversationScreensKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

public final class IdentityVerificationViewModel extends ViewModel {
    public final FlagHolder analytics;
    public final CeloApiService restAdapter;
    public final MutableLiveData stateLiveData;
    public final Context context;
    public final SessionMarker userInfoRepo;
    public final MutableLiveData eventLiveData;

    /**
     * The three service dependencies are null-checked; context is not checked and may be null.
     */
    public IdentityVerificationViewModel(CeloApiService restApiService, Context context, SessionMarker sessionMarker, FlagHolder flagHolder) {
        super();
        ConversationScreensKt.checkParameterNotNull(restApiService, "restAdapter");
        ConversationScreensKt.checkParameterNotNull(sessionMarker, "userInfoRepo");
        ConversationScreensKt.checkParameterNotNull(flagHolder, "analytics");
        this.restAdapter = restApiService;
        this.context = context;
        this.userInfoRepo = sessionMarker;
        this.analytics = flagHolder;
        this.eventLiveData = new MutableLiveData();
        this.stateLiveData = new MutableLiveData();
    }

    public final void handleEvent(VerificationAction countryRepository) {
        boolean z = countryRepository instanceof VerificationStartAction;
        VerificationLoadingResult verificationLoadingResult = VerificationLoadingResult.instance;
        MutableLiveData mutableLiveData = this.eventLiveData;
        if (z) {
            // Posting loading first lets observers show progress before the launched work reports
            // back. postValue delivers on the main thread, so handleEvent can be called from any
            // thread.
            mutableLiveData.postValue(verificationLoadingResult);
            // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleVerificationResponseCoroutine(this));
        } else if (countryRepository instanceof VerificationCompletedAction) {
            mutableLiveData.postValue(verificationLoadingResult);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserInfoSyncCoroutine(this));
        }
    }
}
