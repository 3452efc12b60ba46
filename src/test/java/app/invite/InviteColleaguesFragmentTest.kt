/*
 * Exercises InviteColleaguesFragment.submitInvites without a fragment host. Its binding is built
 * by reflection from plain views. Its view model comes from ContactsViewModelFactory over a proxy
 * CeloApiService that records each inviteColleagues request, and over a network status that always
 * reports connected. The view model's events are collected on the main dispatcher while the main
 * looper is idled. The test checks that invalid and repeated addresses are dropped before one
 * request goes out, and that a RequestsSent event carries the count.
 */
package app.invite

import android.os.Looper
import android.view.ContextThemeWrapper
import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.chip.ChipGroup
import androidx.test.core.app.ApplicationProvider
import app.di.ContactsViewModelFactory
import app.network.CeloApiService
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import nz.co.dravonia.app.databinding.FragmentInviteColleaguesBinding
import nz.co.dravonia.app.infrastructure.models.request.ContactData
import nz.co.dravonia.app.infrastructure.models.request.InviteColleaguesRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Invite colleagues by email: valid, distinct addresses go to the invite endpoint and the screen hears how many. */
@RunWith(RobolectricTestRunner::class)
class InviteColleaguesFragmentTest {
    /**
     * Each request the proxy receives, in order.
     */
    private val sent = mutableListOf<InviteColleaguesRequest>()
    /**
     * Any method other than inviteColleagues fails the check, so the submission path may make no
     * other API call; the proxy answers Unit.
     */
    private val api = Proxy.newProxyInstance(CeloApiService::class.java.classLoader, arrayOf(CeloApiService::class.java)) { _, m, args ->
        check(m.name == "inviteColleagues") { "unexpected ${m.name}" }
        sent += args[0] as InviteColleaguesRequest
        Unit
    } as CeloApiService

    /** By hand: the layout's ConstraintLayout can't inflate here (constraintlayout-core is not on the class path). */
    private fun binding(context: Context): FragmentInviteColleaguesBinding =
        FragmentInviteColleaguesBinding::class.java.declaredConstructors.single().let { c ->
            c.isAccessible = true
            // Arguments go in the declared constructor's parameter order, with null as the first.
            c.newInstance(null, LinearLayout(context), ChipGroup(context), EditText(context), TextView(context),
                TextView(context), ProgressBar(context), Button(context)) as FragmentInviteColleaguesBinding
        }

    @Test
    fun submittedEmailsAreInvitedOnce() {
        // The network is always connected, and its state flow never emits.
        val network = object : NetworkStatusInteractor {
            override fun isConnected() = true
            override fun getState() = emptyFlow<app.auth.session.ConnectionChecker.Status>()
        }
        val fragment = InviteColleaguesFragment()
        // A Material Components theme, which Material widgets such as ChipGroup check for when
        // built.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light)
        fragment.binding = binding(context)
        // The factory's trailing callback ignores both of its arguments.
        fragment.viewModel = ContactsViewModelFactory(api, network) { _, _ -> }.create(UserDestination.INSTANCE)
        val events = mutableListOf<Any>()
        // Main.immediate starts collecting before submitInvites runs, so no event from the
        // submission is missed.
        val collecting = CoroutineScope(Dispatchers.Main.immediate).launch { fragment.viewModel.events.collect { events += it } }

        // The input holds one repeated address and one without an @; only the two distinct valid
        // addresses are expected, in first-seen order.
        fragment.submitInvites(listOf("ana@ward.nz", "not an email", "bo@ward.nz", "ana@ward.nz"))
        // Runs the queued main-thread work, including the request and its event, before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // One request, with each address in its own ContactData.
        assertEquals(listOf(InviteColleaguesRequest(listOf(ContactData(listOf("ana@ward.nz")), ContactData(listOf("bo@ward.nz"))))), sent)
        // The last event counts two, the addresses sent, not the four submitted.
        assertEquals(RequestsSent(2), events.last())
        // Stops the collector, which would otherwise keep running on the main dispatcher.
        collecting.cancel()
    }
}
