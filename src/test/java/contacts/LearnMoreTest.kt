/*
 * Tests the explanation shown on the profile of a connection who has blocked the user. Ben
 * connects with Ana and then blocks her, all through the API before Ana starts. Ana opens his
 * profile from the network tab. The test finds the clickable span in the profile's description,
 * calls it directly, and expects the learn-more page with its text.
 */
package contacts

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.company.directory.contact.ContactDetailsActivity
import nz.co.dravonia.app.ui.company.directory.contact.LearnMoreActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser

/**
 * The profile of a connection who blocked the user explains it with a link to the support article, which
 * opens the learn-more page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class LearnMoreTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun aBlockedProfileLinksToTheLearnMorePage() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val ben = SignedInUser.signUp("ben@ward5.example", "Ben", "Hale")
        val connectionId = ben.api("POST", "api/connections", """{"userId":"${ana.userId}"}""")!!["connection"].asJsonObject["id"].asString
        ana.api("PATCH", "api/connections/$connectionId", """[{"op":"add","path":"/State","value":"Accepted"}]""")
        // The block comes after the connection is accepted, so Ben is still listed in Ana's
        // network while his profile shows her as blocked.
        ben.api("POST", "api/blocks", """{"userId":"${ana.userId}"}""")
        val main = ana.start()
        main.requireViewById<View>(R.id.nav_my_Network).performClick()
        SignedInUser.idle(2000)
        SignedInUser.tapView(main.window.decorView, "Ben Hale")
        val profile = SignedInUser.next(main) as ContactDetailsActivity
        SignedInUser.idle(1000)

        val description = profile.requireViewById<TextView>(R.id.description)
        // The cast only works while the description carries spans.
        val text = description.text as Spanned
        assertTrue(text.toString(), text.toString().endsWith("Learn more"))
        // single() checks there is exactly one link. Its onClick is called directly rather than
        // through a touch at its position.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(description)
        val learnMore = SignedInUser.next(profile) as LearnMoreActivity
        val shown = SignedInUser.shownTexts(learnMore.window.decorView)
        assertTrue(shown.toString(), shown.any { "Colleagues in your workspaces" in it })
    }
}
