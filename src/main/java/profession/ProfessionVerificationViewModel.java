package profession;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Locale;

import nz.co.dravonia.app.infrastructure.models.UserInfo;
import nz.co.dravonia.app.infrastructure.models.request.ProfessionRequest;

import app.repository2.AuthRepositoryImpl;
import app.repository2.LoginStatusRepository;
import app.repository2.Source;
import app.ui.compose2.ComposeUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * [ViewModel] class that submits the profession form through the profession repository and manages
 * exposed data for [ProfessionVerificationFragment].
 *
 * @property professionId Constant used to perform various operations on the profession
 * @property category Constant used to perform various operations on the profession
 * @property name Name of the profession
 * @property professionRepo Repository to perform various operations on the profession
 */
public final class ProfessionVerificationViewModel extends ViewModel {
    public final String professionId;
    public final String category;
    public final String name;
    public final Source professionRepo;

    /**
     * Current state of the profession form.
     */
    public final MutableLiveData<VerificationUiState> state;

    /**
     * One-time events of the profession form.
     */
    public final MutableLiveData events;

    /**
     * Lower-case country code of the user, "nz" when unknown.
     */
    public final String country;

    /**
     * Initializes the viewModel and sets the initial state of the form.
     */
    public ProfessionVerificationViewModel(String str, String str2, String str3, LoginStatusRepository loginStatusRepository, Source source) {
        // professionId is not checked and may be null. Every other argument must be non-null.
        Intrinsics.checkNotNullParameter(str2, "category");
        Intrinsics.checkNotNullParameter(str3, "name");
        Intrinsics.checkNotNullParameter(loginStatusRepository, "loginStatusRepo");
        Intrinsics.checkNotNullParameter(source, "professionRepo");
        this.professionId = str;
        this.category = str2;
        this.name = str3;
        this.professionRepo = source;
        this.state = new MutableLiveData<>();
        this.events = new MutableLiveData();
        // The cast assumes an AuthRepositoryImpl. Any other LoginStatusRepository implementation
        // throws ClassCastException here.
        UserInfo userInfo = ((AuthRepositoryImpl) loginStatusRepository).getUserInfo();
        String countryCode;
        String str4;
        // Falls back to "nz" when there is no user or the user has no country code.
        if (userInfo != null && (countryCode = userInfo.getCountryCode()) != null) {
            // Lower-cases with Locale.US so the result does not depend on the device locale.
            Locale locale = Locale.US;
            str4 = countryCode.toLowerCase(locale);
        } else {
            str4 = "nz";
        }
        this.country = str4;
        // The form starts in a success state with submit disabled, using the resolved country and
        // the given name.
        state.setValue(new FormSuccess(country, str3, false));
    }

    /**
     * This method is used to submit the profession form.
     */
    public final void submitProfession(String str, String str2, String str3, boolean z5) {

        // The request takes category and name from construction, not from the submitted field
        // values.
        String str4 = this.category;
        ProfessionRequest professionRequest = new ProfessionRequest(str, str2, str3, z5, str4, this.name);


        // Loading is posted before the coroutine is launched, so the UI shows it right away.
        state.setValue(LoadingEvent.INSTANCE);

        // Runs in the ViewModel's scope, so the request is cancelled when the ViewModel is
        // cleared. z5 goes both into the request and to the coroutine.
        BuildersKt.launch(ComposeUtils.viewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SpecifyProfessionCoroutineKt.specifyProfession(this, professionRequest, z5, continuation));
    }
}
