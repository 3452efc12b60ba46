/*
 * When invoked, starts local authentication in the lock dialog's presenter with the empty PIN
 * state.
 */
package app.lock

import app.notifications2.EmptyPinState
import nz.co.dravonia.app.ui.lock.LockDialogActivity

internal class ShowLockJob(private val activity: LockDialogActivity) {

    suspend operator fun invoke() {
        activity.presenter.authenticateLocally(EmptyPinState.INSTANCE)
    }
}
