/*
 * Parses a Token from JSON with the app's Gson and checks its versionWarning. FORCE holds only
 * while update_minversion is above the running version, RECOMMEND is reported as recommended, and
 * an empty message gives no warning at all.
 */
package app.data

import app.util3.JsonConfig
import nz.co.dravonia.app.infrastructure.models.Token
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Forced app-update warning: the token's warning counts only while the running 3.1.6 is below its minimum. */
class AppVersionWarningTest {
    /**
     * Only update_action, update_minversion and update_message vary; the other token fields are
     * fixed.
     */
    private fun warningOf(action: String, minVersion: String, message: String = "Please update") =
        JsonConfig.gson.fromJson("{\"access_token\":\"a\",\"expires_in\":3600,\"token_type\":\"Bearer\"," +
            "\"refresh_token\":\"r\",\"update_action\":\"$action\",\"update_minversion\":\"$minVersion\"," +
            "\"update_message\":\"$message\"}", Token::class.java).versionWarning

    @Test
    fun forceAppliesOnlyBelowTheMinimumVersion() {
        val force = warningOf("FORCE", "3.2.0")!!
        assertTrue(force.isForceUpdate)
        assertFalse(force.isRecommendedUpdate)
        assertTrue(warningOf("RECOMMEND", "4.0.0")!!.isRecommendedUpdate)
        // A minimum equal to the running version does not force, so the comparison is strictly
        // below.
        assertFalse(warningOf("FORCE", "3.1.6")!!.isForceUpdate)
        assertFalse(warningOf("FORCE", "3.0.9")!!.isForceUpdate)
        // With an empty message, versionWarning is null even though the action and version would
        // force.
        assertNull(warningOf("FORCE", "4.0.0", message = ""))
    }
}
