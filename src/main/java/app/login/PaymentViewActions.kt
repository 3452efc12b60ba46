package app.login

import android.view.View
import auth.FingerprintAuth
import nz.co.dravonia.app.ui.lock.LockDialogActivity

/**
 * Hides the fingerprint icon of the PIN screen the presenter drives: the PIN fragment's own
 * hideFingerprint, or the same icon of the lock dialog's biometric helper.
 */
internal fun PaymentView.hideFingerprint() {
    when (this) {
        is PinFragment -> hideFingerprint()
        is LockDialogActivity -> (biometricUtil as FingerprintAuth).views.iconView?.visibility = View.INVISIBLE
    }
}

/**
 * Shows the network error [errorMessage] (a string resource) as the screen shows its messages:
 * the PIN fragment's snackbar, the lock dialog's snackbar, else the view's error message.
 */
internal fun PaymentView.showNetworkError(errorMessage: Int) {
    when (this) {
        is PinFragment -> showNetworkError(errorMessage)
        is LockDialogActivity -> showSnackbarRes(errorMessage)
        else -> showErrorMessage(context.getString(errorMessage))
    }
}
