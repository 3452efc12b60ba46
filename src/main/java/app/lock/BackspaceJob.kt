/*
 * When invoked, asks the lock dialog's presenter to show the fingerprint prompt.
 */
package app.lock

import nz.co.dravonia.app.ui.lock.LockDialogActivity

internal class BackspaceJob(private val activity: LockDialogActivity) {

    suspend operator fun invoke() {
        activity.presenter.showFingerprintPrompt()
    }
}
