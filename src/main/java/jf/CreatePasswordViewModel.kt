package jf

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ConfigProvider
import app.config.ConfigProviderImpl
import app.either.Either
import app.either.Left
import app.either.None
import app.either.Option
import app.either.Right
import app.either.Some
import app.repository2.ChangePasswordUseCase
import app.repository2.ConnectionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.UiEvent

/**
 * The create-password screen's view model (CreatePasswordFragment, shared with its activity), as the
 * graph builds it (ViewModelFactory2, index 19): over the password change (the graph binds
 * ChangePasswordUseCase as ConnectionCallback), the app configuration and the UI event marker.
 */
class CreatePasswordViewModel(
    connectionCallback: ConnectionCallback,
    val configProvider: ConfigProvider,
    val uiEvent: UiEvent,
) : ViewModel() {
    /** The password change the screen calls. */
    val authRepository: ChangePasswordUseCase = connectionCallback as ChangePasswordUseCase

    /** The new password as typed; null until the first edit. */
    var newPassword: String? = null

    /** The confirmation as typed; null until the first edit. */
    var confirmPassword: String? = null

    /** True while the change is being sent. */
    val loading = MutableLiveData<Boolean>()

    /** Posted once the new password is saved. */
    val passwordSaved = MutableLiveData<Unit>()

    /** Posted when the session is no longer valid and the user has to sign in again. */
    val logoutEvent = MutableLiveData<Unit>()

    /**
     * The error shown under the form: None, or Some of its message (Left: a string resource of the
     * validation, Right: the server's text).
     */
    val errorOption = MutableLiveData<Option<*>>(None.INSTANCE)

    /** The server's password rules (Right of their text); left unset while the settings have none. */
    val validationResult: MutableLiveData<Either> =
        (configProvider as? ConfigProviderImpl)?.passwordSettings
            ?.let { MutableLiveData<Either>(Right(it.hintMessage)) }
            ?: MutableLiveData()

    /**
     * Checks the two fields and, when they pass, sends the change from [oldPassword] (the temporary
     * password the screen was opened with). Until both fields hold text the message is
     * "password required"; then the length (at least 8) is checked before equality, so a short
     * password that also mismatches reports the length. The error is posted on every call, so a
     * passing check clears an earlier one. The save runs on the IO dispatcher inside the view
     * model's job, so it is cancelled when the view model is cleared.
     */
    fun save(oldPassword: String) {
        var error: Int? = R.string.password_required
        val password = newPassword
        if (!password.isNullOrEmpty()) {
            val confirm = confirmPassword
            if (confirm != null && !confirm.isBlank()) {
                error = when {
                    password.length < 8 -> R.string.password_too_short
                    password != confirm -> R.string.password_mismatch
                    else -> null
                }
            }
        }
        errorOption.value = if (error != null) Some(Left(error)) else None.INSTANCE
        if (error == null) {
            loading.value = true
            CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO).launch {
                savePassword(this@CreatePasswordViewModel, oldPassword)
            }
        }
    }
}
