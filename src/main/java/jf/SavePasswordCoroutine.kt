/*
 * Changes the password for CreatePasswordViewModel and reports the outcome through its live data:
 * a TokenException raises logoutEvent, any other failure posts a UI error into errorOption, and
 * success posts passwordSaved. loading is reset to false after every outcome.
 */
package jf

import app.either.Left
import app.either.Right
import app.either.Some
import nz.co.dravonia.app.infrastructure.utils.TokenException
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.infrastructure.utils.toUiError

suspend fun savePassword(
    viewModel: CreatePasswordViewModel, oldPassword: String
) {
    val result = safeApiCall {
        viewModel.authRepository.changePassword(oldPassword, viewModel.newPassword!!)
    }

    when (result) {
        is Left -> {
            val error = result.value as Throwable
            when (error) {
                is TokenException -> {
                    // Assigned with value rather than postValue, so this branch must run on the
                    // main thread.
                    viewModel.logoutEvent.value = Unit
                }

                else -> {
                    val uiError = error.toUiError()
                    viewModel.errorOption.postValue(Some(Right(uiError.message)))
                }
            }

        }

        is Right -> {
            viewModel.passwordSaved.postValue(Unit)
        }
    }

    viewModel.loading.postValue(false)
}
