/*
 * Runs one action chosen by kind, where flag either picks between two outcomes or decides whether
 * anything happens at all. The secondary constructor fixes kind 1, so its flag goes straight to
 * EnabledCallback.setEnabled, and invoke only delegates to perform.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import callbacks.EnabledCallback
import calls.VideoCallHost
import fragments.ClosableFragment
import nz.co.dravonia.app.ui.camera.CameraActivity
import sheets.ClosableSheet

/**
 * Applies [flag] to [target]; [kind] selects what the target is and what is done with it.
 */
class FlagAction(
    private val flag: Boolean,
    private val target: Any?,
    private val kind: Int,
) : Function0<Unit> {
    constructor(callback: EnabledCallback, flag: Boolean) : this(flag, callback, 1)

    override fun invoke() {
        perform()
    }

    fun perform() {
        when (kind) {
            // Kind 0 runs the target Function0 only when flag is true; false does nothing.
            0 ->
                if (flag) {
                    (target as Function0<*>).invoke()
                }
            1 -> (target as EnabledCallback).setEnabled(flag)
            2 -> {
                val view: View = target as AndroidComposeView
                if (flag) {
                    view.clearFocus()
                } else {
                    view.requestFocus()
                }
            }
            // Kinds 3 and 4 hand flag to their host's permission requester, calling onGranted for
            // true and onDenied for false.
            3 ->
                if (flag) {
                    (target as VideoCallHost).videoCallPermissionRequester.onGranted()
                } else {
                    (target as VideoCallHost).videoCallPermissionRequester.onDenied()
                }
            4 ->
                if (flag) {
                    (target as CameraActivity).cameraPermissionRequester.onGranted()
                } else {
                    (target as CameraActivity).cameraPermissionRequester.onDenied()
                }
            // Kind 5 and the else branch finish the host activity only when flag is false. When
            // the fragment or sheet has no activity, the safe call makes this a no-op.
            5 ->
                if (!flag) {
                    (target as ClosableFragment).activity?.finish()
                }
            else ->
                if (!flag) {
                    (target as ClosableSheet).activity?.finish()
                }
        }
    }
}
