/*
 * Lets a coroutine scope start the fragment presenter's password submission.
 */
package app.account.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ViewSubmitContinuation(fragment: PasswordFragment) {
    fragment.presenter.submit()
}
