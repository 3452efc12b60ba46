/*
 * Performs one PIN-screen action chosen by the id given at construction: ids 0 and 1 return an
 * animation duration as a Long, 2 enables fingerprint login and then closes the activity with an
 * OK result, 3 only closes it that way, and any other id turns PIN login off, requests the set-PIN
 * screen after login and finishes authentication.
 */
package app.login

import nz.co.dravonia.app.R
import preferences.DevicePrefs

internal class PinFragmentAction(
    private val pinFragment: PinFragment,
    private val id: Int,
) : () -> Any {
    override fun invoke(): Any = when (id) {
        0 -> animationDuration()
        1 -> animationDuration()
        2 -> {
            (pinFragment.presenter.deviceSettingsProvider as DevicePrefs).setFingerprintLoginEnabled(
                true,
            )

            pinFragment.requireActivity().let {
                it.setResult(RESULT_OK)
                it.finish()
            }
        }

        3 -> pinFragment.requireActivity().let {
            it.setResult(RESULT_OK)
            it.finish()
        }

        else -> {
            val devicePrefs = pinFragment.presenter.deviceSettingsProvider as DevicePrefs

            devicePrefs.setShowSetPinAfterLogin(true)
            devicePrefs.setPinLoginEnabled(false)

            pinFragment.finishAuth()
        }
    }

    private fun animationDuration() = when (id) {
        0 -> pinFragment.resources.getInteger(android.R.integer.config_longAnimTime)
        else -> pinFragment.resources.getInteger(R.integer.animation_delayed_fade_duration)
    }.toLong()

    companion object {
        // The Long literal truncates to -1 as an Int.
        private const val RESULT_OK = 0xFFFFFFFF.toInt()
    }
}
