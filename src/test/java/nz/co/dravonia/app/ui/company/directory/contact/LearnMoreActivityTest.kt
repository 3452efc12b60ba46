package nz.co.dravonia.app.ui.company.directory.contact

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Learn more (job 96): the screen shows the directory explanation, and its link opens the help page in a browser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class LearnMoreActivityTest {
    @Test
    fun explanationLinksToTheHelpPage() {
        val activity = Robolectric.buildActivity(LearnMoreActivity::class.java).setup().get()

        val text = activity.binding.learnMoreTextView.text as Spanned
        val heading = activity.getString(R.string.cc_learnMore_whatAllow)
        assertEquals(heading + activity.getString(R.string.cc_learnMore_body), text.toString())
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals(heading.length to text.length, text.getSpanStart(link) to text.getSpanEnd(link))

        link.onClick(activity.binding.learnMoreTextView)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(activity.getString(2132017454)), opened.data)
    }
}
