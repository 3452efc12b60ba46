package app.ui.verification;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.RestApiService;
import app.repository2.SessionMarker;
import app.ui.compose2.ComposeUtils;
import app.ui.conversation.ConversationScreensKt;
import app.ui2.BuildersKt;
import app.util4.CountryRepository;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

/**
 * Drives identity verification. Loading results go to eventLiveData, and the coroutines it
 * launches do the remaining work.
 */
public final class IdentityVerificationViewModel extends ViewModel {
    public final FlagHolder analytics;
    public final RestApiService restAdapter;
    public final MutableLiveData stateLiveData;
    public final Context context;
    public final SessionMarker userInfoRepo;
    public final MutableLiveData eventLiveData;

    public IdentityVerificationViewModel(RestApiService restApiService, Context context, SessionMarker sessionMarker, FlagHolder flagHolder) {
        super();
        ConversationScreensKt.checkParameterNotNull(restApiService, "restAdapter");
        ConversationScreensKt.checkParameterNotNull(sessionMarker, "userInfoRepo");
        ConversationScreensKt.checkParameterNotNull(flagHolder, "analytics");
        this.restAdapter = restApiService;
        // context is stored without the null check the other arguments get.
        this.context = context;
        this.userInfoRepo = sessionMarker;
        this.analytics = flagHolder;
        this.eventLiveData = new MutableLiveData();
        this.stateLiveData = new MutableLiveData();
    }

    /**
     * Only the start and completed actions are acted on; any other action is ignored.
     */
    public final void handleEvent(CountryRepository countryRepository) {
        boolean z = countryRepository instanceof VerificationStartAction;
        VerificationLoadingResult verificationLoadingResult = VerificationLoadingResult.instance;
        MutableLiveData mutableLiveData = this.eventLiveData;
        if (z) {
            // The loading result is pushed before launching, so observers see it before any
            // coroutine result.
            mutableLiveData.i(verificationLoadingResult);
            // Work runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
            BuildersKt.launch(ComposeUtils.viewModelScope(this), null, null, new HandleVerificationResponseCoroutine(null, this), 3);
        } else if (countryRepository instanceof VerificationCompletedAction) {
            mutableLiveData.i(verificationLoadingResult);
            BuildersKt.launch(ComposeUtils.viewModelScope(this), null, null, new UserInfoSyncCoroutine(null, this), 3);
        }
    }
}
