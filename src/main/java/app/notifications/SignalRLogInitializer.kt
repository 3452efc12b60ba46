package app.notifications

import nz.co.dravonia.app.ui.profile.settings.SignalRLogActivity

/**
 * Creates the [SignalRLogController] for the [activity], or checks that its log manager is initialised
 */
class SignalRLogInitializer(val activity: SignalRLogActivity, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> SignalRLogController(activity)
        else -> {
            // Read only so that an uninitialised manager fails here.
            activity.logService
            Unit
        }
    }

}
