/*
 * Signs a user in through the LoginStatusRepository from the app's dependency graph, then starts
 * LearnMoreActivity and checks its text view. The text must be the heading string followed by the
 * body string, with exactly one ClickableSpan covering the body. Clicking that span must start a
 * chooser that wraps an ACTION_VIEW intent, whose data is the URI parsed from a string resource.
 */
package nz.co.dravonia.app.ui.company.directory.contact

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.test.core.app.ApplicationProvider
import app.inject.AppComponent
import app.repository2.LoginStatusRepository
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Learn more: the screen shows the directory explanation, and its link opens the help page in a browser.
 * The user is signed in, as the screen requires.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class LearnMoreActivityTest {
    @Test
    fun explanationLinksToTheHelpPage() {
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        val login = graph.loginStatusRepositoryProvider.get() as LoginStatusRepository
        login.login(UserInfo("u1", features = null), Token("access-1", 3600, "Bearer", "refresh-1"))
        val controller = Robolectric.buildActivity(LearnMoreActivity::class.java)
        val activity = controller.setup().get()

        val text = activity.binding.learnMoreTextView.text as Spanned
        val heading = activity.getString(R.string.cc_learnMore_whatAllow)
        assertEquals(heading + activity.getString(R.string.cc_learnMore_body), text.toString())
        // single() fails the test if there are no clickable spans or more than one.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        // Compared as pairs: with a heading of length 10 and a text of length 50, the span must
        // run from 10 to 50, which is the body alone.
        assertEquals(heading.length to text.length, text.getSpanStart(link) to text.getSpanEnd(link))

        link.onClick(activity.binding.learnMoreTextView)
        // No browser is installed here, so the page is offered through the chooser.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // This typed getParcelableExtra overload exists from API 33, so the Robolectric SDK used
        // here must be at least that level.
        val opened = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(activity.getString(2132017454)), opened.data)
    }
}
