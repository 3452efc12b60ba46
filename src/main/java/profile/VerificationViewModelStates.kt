package profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.repository2.UserInfoRepository
import nz.co.dravonia.app.infrastructure.models.UserInfo

/**
 * The signed-in user's stored info, updated on every change, as the full-name screen observes it.
 * The graph hands the user info repository to this view model as its SessionMarker (as it does for
 * UserStateViewModel), so the cast reaches the repository's flow.
 */
val VerificationViewModel.userInfoState: LiveData<UserInfo?>
    get() = (userInfoRepo as UserInfoRepository).getAllUserInfoFlow().asLiveData()

/**
 * Whether a name change is being saved, which the full-name screen shows as its loading dialog (its Save shows it;
 * the view model's save ends it).
 */
val VerificationViewModel.verificationState: LiveData<Boolean>
    get() = saving

/** The name the app shows for the user: the full name with title, as UserInfoUseCase.getUser gives it. */
val UserInfo.displayName: String
    get() = fullName
