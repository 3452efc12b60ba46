/*
 * Defines the fixed set of conversation mute durations, each pairing a minute count with a string
 * resource for its label. The companion converts between label text, list position and minutes.
 * The label order in getDisplayNames must match the indices that getOptionIndex returns.
 */
package nz.co.dravonia.app.infrastructure.models

import android.content.Context
import nz.co.dravonia.app.R

sealed class ConversationMuteOption private constructor(val minutes: Int, val display: Int) {

    object MuteOption1 : ConversationMuteOption(15, R.string.mute_until_fifteen_mins)
    object MuteOption2 : ConversationMuteOption(60, R.string.mute_until_an_hour)
    object MuteOption3 : ConversationMuteOption(480, R.string.mute_until_eight_hours)
    object MuteOption4 : ConversationMuteOption(1440, R.string.mute_until_twentyfour_hours)
    /**
     * Uses -1 minutes for the option labelled with mute_indefinitely.
     */
    object MuteOption5 : ConversationMuteOption(
        -1,
        R.string.mute_indefinitely
    )

    companion object {
        const val UNDEFINED_MUTE_VALUE = -2
        const val UNMUTE_VALUE = 0
        const val OPTION_DEFAULT_INDEX = 2
        /**
         * Compares the text against each label resolved through context and returns null when none
         * matches. The result therefore depends on the strings context resolves.
         */
        fun getOptionFromDisplayName(context: Context, displayName: String): ConversationMuteOption? {
            return when (displayName) {
                context.getString(MuteOption1.display) -> MuteOption1
                context.getString(MuteOption2.display) -> MuteOption2
                context.getString(MuteOption3.display) -> MuteOption3
                context.getString(MuteOption4.display) -> MuteOption4
                context.getString(MuteOption5.display) -> MuteOption5
                else -> null
            }
        }

        /**
         * Index 0 to 4 holds the labels of MuteOption1 to MuteOption5.
         */
        fun getDisplayNames(context: Context): Array<String> {
            return arrayOf(
                context.getString(MuteOption1.display),
                context.getString(MuteOption2.display),
                context.getString(MuteOption3.display),
                context.getString(MuteOption4.display),
                context.getString(MuteOption5.display)
            )
        }

        /**
         * Any other minute value falls back to index 2, the 480-minute option. This includes
         * UNMUTE_VALUE 0 and UNDEFINED_MUTE_VALUE -2.
         */
        fun getOptionIndex(minutes: Int): Int {
            return when (minutes) {
                MuteOption1.minutes -> 0
                MuteOption2.minutes -> 1
                MuteOption3.minutes -> 2
                MuteOption4.minutes -> 3
                MuteOption5.minutes -> 4
                else -> OPTION_DEFAULT_INDEX
            }
        }

    }

}
