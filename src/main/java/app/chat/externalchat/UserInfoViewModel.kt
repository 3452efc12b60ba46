package app.chat.externalchat

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.database.SuspendTask
import app.database.UserInfoDao
import kotlinx.coroutines.flow.map
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel

/**
 * The view model the graph builds over the user info store (ViewModelFactory2, index 78: the
 * graph's `suspendTask`, the UserInfoDao). The main screen reads it as its app state
 * (appstate.AppStateViewModel) for the signed-in user's info.
 */
class UserInfoViewModel(val userInfoStore: SuspendTask) : ViewModel() {
    /** The stored user info, re-emitted on every change; null while none is stored. */
    val userInfo: LiveData<UserInfo?> =
        (userInfoStore as UserInfoDao).loadAllUserInfo().map { it?.toDomainModel() }.asLiveData()
}
