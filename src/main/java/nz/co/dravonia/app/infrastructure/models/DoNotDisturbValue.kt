/*
 * Fixed set of do-not-disturb choices, each pairing a length in minutes with a string resource to
 * show and a tag string used to look the choice back up from storage.
 */
package nz.co.dravonia.app.infrastructure.models

import androidx.annotation.StringRes
import nz.co.dravonia.app.R

sealed class DoNotDisturbValue(
    val minutes: Int,
    @StringRes val display: Int,
    val tag: String
){
    object Hour1 : DoNotDisturbValue(60, R.string.choice_1_hour, "Hour1")
    object Hour8 : DoNotDisturbValue(8 * 60, R.string.choice_8_hours, "Hour8")
    object Hour48 : DoNotDisturbValue(48*60, R.string.choice_2_days, "Hour48")
    object Days7 : DoNotDisturbValue(7*24*60, R.string.choice_7_days, "Days7")
    /**
     * These two objects do not hold real lengths. UntilITurnItBackOn uses -1 minutes. Disabled
     * uses 0 minutes and display resource 0.
     */
    object UntilITurnItBackOn : DoNotDisturbValue(-1, R.string.choice_until_i_turn_it_back_on, "UntilITurnItBackOn")
    object Disabled : DoNotDisturbValue(0, 0, "Disabled")
    companion object {
        /**
         * Compares the tag with each choice's tag in turn. "Disabled" and any unknown string give
         * null.
         */
        fun getOptionFromTag(tag: String): DoNotDisturbValue? {
            return when(tag){
                Hour1.tag -> Hour1
                Hour8.tag -> Hour8
                Hour48.tag -> Hour48
                Days7.tag -> Days7
                UntilITurnItBackOn.tag -> UntilITurnItBackOn
                else -> null
            }
        }
    }
}
