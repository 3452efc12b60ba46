/*
 * Checks that the mute choices round-trip: each display name from getDisplayNames is turned back
 * into an option and its minutes, those minutes are turned into a list position, and a name that
 * is not a choice gives null.
 */
package nz.co.dravonia.app.infrastructure.models

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Muting a conversation from the list: each choice of the mute dialog gives its mute length. */
@RunWith(RobolectricTestRunner::class)
class ConversationMuteOptionTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun eachShownChoiceMapsBackToItsMinutesAndPosition() {
        val shown = ConversationMuteOption.getDisplayNames(context)
        // The !! means a shown name that does not map back fails the test with a null error rather
        // than with an assertion.
        val minutes = shown.map { ConversationMuteOption.getOptionFromDisplayName(context, it)!!.minutes }

        assertEquals(listOf(15, 60, 480, 1440, -1), minutes)
        assertEquals(listOf(0, 1, 2, 3, 4), minutes.map { ConversationMuteOption.getOptionIndex(it) })
        assertNull(ConversationMuteOption.getOptionFromDisplayName(context, "For a week"))
    }
}
