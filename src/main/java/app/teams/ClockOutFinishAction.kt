/*
 * Closes the clock-out activity when invoked, with no other effect.
 */
package app.teams

import nz.co.dravonia.app.ui.team.clockout.ClockOutActivity

class ClockOutFinishAction(private val activity: ClockOutActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
