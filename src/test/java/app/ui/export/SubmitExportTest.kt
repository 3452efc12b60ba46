package app.ui.export

import app.auth2.ChatListener
import app.consent.state.ViewEventLoading
import app.consent.state.ViewEventSuccess
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.Confirmation
import nz.co.dravonia.app.infrastructure.models.ExportService
import nz.co.dravonia.app.infrastructure.models.MediaExportOption
import nz.co.dravonia.app.infrastructure.models.Workspace
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** Export media to the clinical record (job 73): confirming sends the export request between loading and success. */
@RunWith(RobolectricTestRunner::class)
class SubmitExportTest {
    private val requests = mutableListOf<List<String?>>()
    private val interactor = Proxy.newProxyInstance(ChatListener::class.java.classLoader, arrayOf(ChatListener::class.java)) { _, m, args ->
        check(m.name == "requestExport") { "unexpected ${m.name}" }
        requests += args.take(4).map { it as String? }
        Unit
    } as ChatListener

    @Test
    fun confirmingSendsTheExportRequest() = runBlocking {
        val viewModel = MediaDetailsViewModel(interactor, Dispatchers.Unconfined)
        val events = mutableListOf<Any>()
        val collecting = launch(start = CoroutineStart.UNDISPATCHED) { viewModel.eventFlow.collect { events += it } }
        val option = MediaExportOption("opt1", Workspace(id = "w1", name = "Auckland DHB"), "Clinical photos", null, "emr")
        val service = ExportService("Dermatology", "DERM", Confirmation("Export?", "To dermatology"))

        SubmitExport(viewModel, "media9", option, service).submit()
        collecting.cancel()

        assertEquals(listOf(listOf("media9", "w1", "opt1", "DERM")), requests)
        assertEquals(listOf(ViewEventLoading.instance, ViewEventSuccess.instance), events)
    }
}
