/*
 * Runs the change-password screen for a PasswordFragment. submit first compares the new and
 * confirm fields, then marks the form busy and runs the change call off the main path through
 * withIo and RepositoryCallContinuation. It either finishes the activity with a success message or
 * writes the failure back into the form. onPasswordChanged recomputes whether all three password
 * fields are filled and clears shown errors. Form values live on the fragment's formState, and
 * writes to it are followed by notifyPropertyChanged so the bindings refresh.
 */
package app.account.ui

import android.app.Activity
import android.content.Intent
import app.repository2.ChangePasswordUseCase
import app.util3.ErrorResult
import app.util3.LoadingResult
import com.google.android.material.snackbar.Snackbar
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.interactors.ApiCallException
import nz.co.dravonia.app.infrastructure.utils.ConnectionError
import nz.co.dravonia.app.infrastructure.utils.HttpError
import nz.co.dravonia.app.infrastructure.utils.Success
import nz.co.dravonia.app.infrastructure.utils.withIo

// The numbers passed to notifyPropertyChanged are generated data-binding property ids.
class PasswordPresenter(val passwordRepository: ChangePasswordUseCase) {

    /**
     * Must be assigned a PasswordFragment before submit or onPasswordChanged runs: reading an
     * unset lateinit throws, and every method casts this value.
     */
    lateinit var view: ResourcesProvider

    suspend fun submit() {
        val view = this.view as PasswordFragment

        // A mismatch stops here without calling the repository; the error text is written after
        // resetForm and then published.
        if (view.formState.newPassword != view.formState.confirmPassword) {
            view.resetForm()
            view.formState.errorMessage = view.resources.getString(R.string.passwords_dont_match)
            view.formState.notifyPropertyChanged(24)

            return
        }

        val formState = (this.view as PasswordFragment).formState
        // isBusy is raised before the call and lowered only on the error path, because on success
        // the activity finishes instead.
        formState.isBusy = true
        formState.notifyPropertyChanged(21)

        val result = withIo { RepositoryCallContinuation(this@PasswordPresenter) }
        // Success maps to LoadingResult.INSTANCE, which the next when treats as completion; an
        // HttpError keeps its message and subCode inside an ApiCallException so the status can be
        // checked below.
        val loadState = when (result) {
            is Success -> LoadingResult.INSTANCE
            is HttpError -> ErrorResult(ApiCallException(result.message, result.subCode))
            is ConnectionError -> ErrorResult(result.cause)
            else -> ErrorResult(null)
        }

        // Fallback text used when an API error carries no message.
        val errorMsg: String = this.view.resources.getString(R.string.unknown_error_message)
        when (loadState) {
            is LoadingResult -> view.activity?.let {
                it.setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra("extra-success-msg", view.resources.getString(R.string.res_result_change_password))
                )
                it.finish()
            }
            is ErrorResult -> {
                val formState = (this.view as PasswordFragment).formState
                formState.isBusy = false
                formState.notifyPropertyChanged(21)

                val err = loadState.throwable
                when {
                    err is ApiCallException -> {

                        // statusCode holds the HttpError subCode. For 401801 the message goes into
                        // the email field, the email input gets focus and only the current
                        // password is cleared.
                        when (err.statusCode) {
                            401801 -> {
                                val message = err.message ?: errorMsg
                                val view = this.view as PasswordFragment
                                val formState = view.formState
                                formState.email = message
                                formState.notifyPropertyChanged(7)
                                view.binding.emailInput.requestFocus()

                                val view2 = this.view as PasswordFragment
                                view2.formState.currentPassword = ""
                                view2.formState.notifyPropertyChanged(6)
                            }
                            else -> {
                                // Any other API status shows the message as the form error,
                                // focuses the password input and resets the form.
                                val message = err.message ?: errorMsg
                                val view = this.view as PasswordFragment
                                view.binding.passwordInput.requestFocus()
                                val formState = view.formState
                                formState.errorMessage = message
                                formState.notifyPropertyChanged(24)
                                val view2 = this.view as PasswordFragment
                                view2.resetForm()
                            }
                        }
                    }
                    else -> {
                        // Connection failures and non-API errors hide the keyboard and show a long
                        // Snackbar on the fragment root instead of an inline message.
                        val view = this.view as PasswordFragment
                        view.hideKeyboard()

                        val root = view.binding.root
                        Snackbar.make(root, root.resources.getText(R.string.password_update_failure), Snackbar.LENGTH_LONG).show()
                        val view2 = this.view as PasswordFragment
                        view2.resetForm()
                    }
                }
            }
        }
    }


    /**
     * pw is the text just typed. isValid is true only when current, new and confirm are all
     * non-blank, so a new password of only spaces keeps it false.
     */
    fun onPasswordChanged(pw: String) {
        (view as PasswordFragment).formState.isValid = (view as PasswordFragment).formState.currentPassword.isNotBlank() &&
                (view as PasswordFragment).formState.newPassword.isNotBlank() &&
                (view as PasswordFragment).formState.confirmPassword.isNotBlank()
        (view as PasswordFragment).formState.notifyPropertyChanged(1)

        // Non-blank input clears both the email error and the form error; emptying a field leaves
        // them shown.
        if (pw.isNotBlank()) {
            (view as PasswordFragment).formState.email = ""
            (view as PasswordFragment).formState.notifyPropertyChanged(7)

            (view as PasswordFragment).formState.errorMessage = ""
            (view as PasswordFragment).formState.notifyPropertyChanged(24)
        }
    }
}
