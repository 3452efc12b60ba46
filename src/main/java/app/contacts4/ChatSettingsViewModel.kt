/*
 * Holds a Compose state flag that loadAllowExternal fills from the current login user's setting.
 * It must be called from a coroutine, and with no login user the flag is set to false.
 */
package app.contacts4

import androidx.lifecycle.ViewModel
import androidx.compose.runtime.mutableStateOf
import app.storage.GetCurrentLoginUserInteractor

class ChatSettingsViewModel(getCurrentLoginUserInteractor: GetCurrentLoginUserInteractor) : ViewModel() {
    val loginUserInteractor: GetCurrentLoginUserInteractor = getCurrentLoginUserInteractor
    /**
     * Starts false, so UI reading it shows false until loadAllowExternal has run.
     */
    val allowExternalConversations = mutableStateOf(false )
    suspend fun loadAllowExternal() {
        val info = (loginUserInteractor).getCurrentLoginUser()
        val allow = info != null && info.isAllowExternalConversations()
        this.allowExternalConversations.value = allow
    }

}
