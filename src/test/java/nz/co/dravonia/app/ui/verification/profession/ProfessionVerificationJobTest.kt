/*
 * Two tests go through the profession verification screen using the shared SignedInStart helpers,
 * which open screens, follow each started activity and poll until a condition holds. The first
 * starts from an existing profession, fills in the register name and number, and waits for the
 * account's first profession to become pending before waiting for the confirm page. The second
 * marks the identity as verified, adds a profession from My profile, picks a category and waits
 * for exactly one submitted profession. Results are read back from the account object that the
 * helpers create.
 */
package nz.co.dravonia.app.ui.verification.profession

import android.widget.EditText
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.main.SignedInStart
import nz.co.dravonia.app.ui.profile.profession.ProfessionFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The profile's profession opens its screen, whose Verify opens the verification form for it; the register
 * name and number are entered and submitted (the backend's profession update, now pending) and the confirm page shows
 * its words; its Continue closes the verification. From the start of it: a verified user's Add profession (My profile)
 * opens the professions to pick from (the backend's categories); the picked one is submitted with its register details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class ProfessionVerificationJobTest {
    @After
    fun clearQueuedWork() = SignedInStart.clearQueuedWork()

    @Test
    fun professionIsSentForVerification() {
        val account = SignedInStart.user()
        val profile = SignedInStart.openProfession(account)
        (profile.shown() as ProfessionFragment).binding.clearText.performClick()

        val verification = SignedInStart.follow(profile.activity, ProfessionVerificationActivity::class.java)
        // The primary container holds the navigation host, and its child fragment manager's
        // primary navigation fragment is the page currently shown.
        val nav = verification.supportFragmentManager.findFragmentById(R.id.primaryContainer)!!
        // Returns null until the current page is resumed, so a page that is still coming in does
        // not count yet.
        fun page() = nav.childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed }
        fun texts() = SignedInStart.texts(verification.window.decorView)
        // Waits until the profession's name appears, so the form is bound before its fields are
        // filled.
        SignedInStart.waitFor("the verification form", shown = ::texts) { "Registered nurse" in texts() }
        verification.requireViewById<EditText>(R.id.register_name_input_text).setText("Ana Smith")
        verification.requireViewById<EditText>(R.id.register_number_input_text).setText("RN12345")
        SignedInStart.tap(verification.window.decorView, "Submit")
        // The update arrives asynchronously, so the test polls until the status and the number
        // both match.
        SignedInStart.waitFor("the profession to be sent for verifying") {
            account.professions[0].let { it["verificationStatus"].asString == "Pending" && it["registrationNumber"].asString == "RN12345" }
        }
        // The backend update is checked before the confirm page, so the page is only looked for
        // once the submission has landed.
        SignedInStart.waitFor("the confirm page", shown = ::texts) { page() is ProfessionVerificationConfirmFragment }
        assertTrue(texts().containsAll(listOf("Your profession is being verified", "Questions about your verification? Contact us")))
        SignedInStart.tap(verification.window.decorView, "Continue")
        // Continue finishes the activity in the same call, so no wait is needed here.
        assertTrue(verification.isFinishing)
    }

    @Test
    fun professionPickedFromTheListIsSubmitted() {
        // The identity status is set on the account before the profile opens; the test expects Add
        // profession in this verified state.
        val account = SignedInStart.user().apply { identityVerificationStatus = "Verified" }
        val profile = SignedInStart.openProfile(account)
        SignedInStart.waitFor("the profile", shown = profile::texts) { "Add profession" in profile.texts() }
        SignedInStart.tap(profile.activity.window.decorView, "Add profession")

        val verification = SignedInStart.follow(profile.activity, ProfessionVerificationActivity::class.java)
        fun texts() = SignedInStart.texts(verification.window.decorView)
        SignedInStart.waitFor("the professions to pick from", shown = ::texts) { texts().containsAll(listOf("Medical", "Nursing", "Allied health")) }
        SignedInStart.tap(verification.window.decorView, "Nursing")
        // findViewById can return null while the category list is still shown, and comparing with
        // == true treats that as not ready yet.
        SignedInStart.waitFor("the verification form", shown = ::texts) { verification.findViewById<EditText>(R.id.register_name_input_text)?.isShown == true }
        verification.requireViewById<EditText>(R.id.register_name_input_text).setText("Ana Smith")
        verification.requireViewById<EditText>(R.id.register_number_input_text).setText("RN12345")
        SignedInStart.tap(verification.window.decorView, "Submit")
        SignedInStart.waitFor("the picked profession to be submitted") {
            // singleOrNull keeps the wait going while the account has no profession or more than
            // one, so only exactly one Nursing entry passes.
            account.professions.singleOrNull()?.let { it["category"].asString == "Nursing" && it["registrationNumber"].asString == "RN12345" } == true
        }
    }
}
