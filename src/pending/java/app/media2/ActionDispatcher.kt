/*
 * Routes calls from many callback interfaces through one class, where the constructor's kind picks
 * the behaviour inside each override and target is cast to the type that branch expects. Both
 * values are fixed at construction, so a kind paired with the wrong target type fails with
 * ClassCastException on the first call. A hands a completer to camera objects and returns a label
 * string; apply_2 configures the camera provider, sends an HTTP POST or groups cursor rows; c runs
 * pull-to-refresh actions; execute runs store and upload work. The remaining overrides forward a
 * value to the target or store it there.
 */
package app.media2

import android.content.Context
import android.database.Cursor
import android.hardware.camera2.CaptureRequest
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.camera.core.CameraControl
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.encoders.EncodingException
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.mynetwork.workspace.WorkspaceProfileFragment
import nz.co.dravonia.app.ui.profile.ProfileFragment
import nz.co.dravonia.app.ui.workspace.EditWorkspaceActivity

/**
 * Implements several unrelated callback interfaces; [kind] selects which behaviour
 * applies and [target] is the object the callback acts on.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any,
) : W2.j_2, W6.m_2, androidx.fragment.app.b0_2, q1.k_2<Any?>, m.a_2<Any?, Any?>, app.ui.compose2.A_2, w.u0_2,
    F4.a_2<Any?>, E4.i_2<Any?, Any?>, A5.k_2<Any?> {

    /**
     * Used by kind 7 of A; the completer is written to k while holding the lock object h.
     */
    private fun setPipelineCloseCompleter(completer: q1.j_2<Any?>) {
        val pipeline = target as w.v_2
        synchronized(pipeline.h) {
            pipeline.k = completer
        }
    }

    /**
     * Used by kind 11 of A; same pattern, locking on a and writing m.
     */
    private fun setImageReaderCloseCompleter(completer: q1.j_2<Any?>) {
        val reader = target as w.j0_2
        synchronized(reader.a) {
            reader.m = completer
        }
    }

    /**
     * Used by kind 12 of A; writes d under lock a, and the returned label embeds the surface's
     * toString, so labels differ per surface.
     */
    private fun setTerminationCompleter(completer: q1.j_2<Any?>): String {
        val surface = target as androidx.camera.core.impl.F_2
        synchronized(surface.a) {
            surface.d = completer
        }
        return "DeferrableSurface-termination($surface)"
    }

    /**
     * Each branch passes the completer to the target (stores it, schedules it or wraps it in a
     * request) and returns a String label. Any kind not listed, such as 2, 5 or 8, reaches the
     * else branch and casts target to A.m_2.
     */
    override fun A(completer: q1.j_2<Any?>): Any? {
        when (kind) {
            0 -> {
                val session = target as q.l_2
                // The completer is wrapped in Q_2 with selector 2 and run on the session's
                // executor b, so this call returns before that work runs.
                val task = app.dialog2.Q_2(2, session, completer)
                session.b.execute(task)
                return "updateSessionConfigAsync"
            }
            1 -> {
                val owner = target as app.core.E_2
                val control = owner.a.h
                // When flag c is false, the completer fails with OperationCanceledException and
                // nothing is submitted; owner.b.b is still set to true afterwards in both cases.
                if (!control.c) {
                    completer.d(CameraControl.OperationCanceledException("Camera is not active."))
                } else {
                    // Builds one request from template control.d with b set, an option entry
                    // CONTROL_AE_PRECAPTURE_TRIGGER = 1 (CONTROL_AE_PRECAPTURE_TRIGGER_START), and
                    // a callback holding the completer, then submits it as a one-element list.
                    val builder = androidx.camera.core.impl.x_2()
                    builder.c = control.d
                    builder.b = true
                    val options = androidx.camera.core.impl.V_2.b()
                    val key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
                    options.k(p.a_2.l0(key), 1)
                    builder.f(p.a_2(4, androidx.camera.core.impl.Z_2.a(options)))
                    builder.e(q.n0_2(completer, 1))
                    control.a.n(Collections.singletonList(builder.g()))
                }
                owner.b.b = true
                return "AePreCapture"
            }
            3 -> {
                val result = target as app.core.L_2
                result.a = completer
                return "waitFor3AResult"
            }
            4 -> {
                val torch = target as app.core.M_2
                // Passes the completer with true to the object reached through torch.a.k.
                torch.a.k.a(completer, true)
                return "TorchOn"
            }
            6 -> {
                val request = target as u.e_2
                // Only stores the completer; completing it is left to whoever reads e.
                request.e = completer
                return "WaitForRepeatingRequestStart[$request]"
            }
            7 -> {
                setPipelineCloseCompleter(completer)
                return "CaptureProcessorPipeline-close"
            }
            11 -> {
                setImageReaderCloseCompleter(completer)
                return "ProcessingImageReader-close"
            }
            12 -> return setTerminationCompleter(completer)
            13 -> {
                val fetcher = target as m4.a_2
                // The label includes SystemClock.uptimeMillis(), so repeated calls give distinct
                // labels, for example "fetcher [fetch@123456]".
                r3.i_2.i().execute(app.dialog2.Q_2(12, fetcher, completer))
                return "$fetcher [fetch@${SystemClock.uptimeMillis()}]"
            }
            14 -> {
                val future = target as ListenableFuture<*>
                // Passes false, the future, the completer and the executor from r3.i_2.a().
                z.f_2.g(false, future, completer, r3.i_2.a())
                return "nonCancellationPropagating[$future]"
            }
            else -> {
                val processor = target as A.m_2
                synchronized(processor.b) {
                    processor.i = completer
                }
                return "YuvToJpegProcessor-close"
            }
        }
    }

    /**
     * Kind 2 maps positions 0, 1 and 2 to the today, tomorrow and upcoming strings; position 3
     * throws "Unknown position 3". Every other kind gives position 0 all_all and any other
     * position filters_filter_group.
     */
    override fun a(tab: W6.g_2, position: Int) {
        when (kind) {
            2 -> {
                val fragment = target as feed.FeedTabsFragment
                val string = when (position) {
                    0 -> fragment.requireContext().getString(R.string.feeditem_time_sorting_today)
                    1 -> fragment.requireContext().getString(R.string.feeditem_time_sorting_tomorrow)
                    2 -> fragment.requireContext().getString(R.string.feeditem_time_sorting_upcoming)
                    else -> throw IllegalArgumentException("Unknown position $position")
                }
                tab.b(string)
            }
            else -> {
                val fragment = target as filters.FilterTabsFragment
                val title = fragment.getString(if (position == 0) R.string.all_all else R.string.filters_filter_group)
                tab.b(title)
            }
        }
    }

    override fun apply_2(o: Any?): Any? {
        when (kind) {
            16 -> {
                val context = target as Context
                val config = o as w.r_2
                // Writes config into field e of the shared instance ProcessCameraProvider.f and
                // returns that same instance, so each kind-16 call reconfigures one shared object.
                val provider = ProcessCameraProvider.f
                provider.e = config
                Mb.F_2.c(context)
                return provider
            }
            21 -> {
                val backend = target as w4.d_2
                val request = o as w4.b_2
                // Kind 21 POSTs request.b as gzipped JSON to request.a and returns w4.c_2 holding
                // the status code, an optional redirect URL and a long read from the response.
                val url = request.a
                if (Log.isLoggable(com.bumptech.glide.d_2.o("CctTransportBackend"), 4)) {
                    String.format("Making request to: %s", url)
                }
                val connection = request.a.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30 seconds, the read timeout comes from
                // backend.g, and redirects are not followed here but handed back below.
                connection.connectTimeout = 30_000
                connection.readTimeout = backend.g
                connection.doOutput = true
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.c
                // The API key header is only sent when request.c is non-null.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // Connection failures answer 500, encoding and other I/O failures 400.
                try {
                    val os = connection.outputStream
                    try {
                        val gzip = GZIPOutputStream(os)
                        // Closing the GZIPOutputStream through use writes the gzip trailer before
                        // the finally block closes os; os is closed even when encoding throws.
                        gzip.use { stream ->
                            val encoder = backend.a
                            val body = request.b
                            val writer = BufferedWriter(OutputStreamWriter(stream))
                            encoder.g(body, writer)
                        }
                    } finally {
                        os.close()
                    }
                } catch (e: ConnectException) {
                    com.bumptech.glide.d_2.o("CctTransportBackend")
                    return w4.c_2(500, null, 0L)
                } catch (e: UnknownHostException) {
                    com.bumptech.glide.d_2.o("CctTransportBackend")
                    return w4.c_2(500, null, 0L)
                } catch (e: EncodingException) {
                    com.bumptech.glide.d_2.o("CctTransportBackend")
                    return w4.c_2(400, null, 0L)
                } catch (e: IOException) {
                    com.bumptech.glide.d_2.o("CctTransportBackend")
                    return w4.c_2(400, null, 0L)
                }
                // Reading responseCode waits for the server's reply after the body has been sent.
                val responseCode = connection.responseCode
                if (Log.isLoggable(com.bumptech.glide.d_2.o("CctTransportBackend"), 4)) {
                    String.format("Status Code: %d", responseCode)
                }
                com.bumptech.glide.d_2.m(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
                com.bumptech.glide.d_2.m(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
                // For a 301, 302 or 307, the Location header becomes the URL in the result and the
                // body is not read.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val headerField = connection.getHeaderField("Location")
                    return w4.c_2(responseCode, URL(headerField), 0L)
                }
                if (responseCode != 200) {
                    // Any other non-200 code, e.g. 404, gives w4.c_2(404, null, 0L) without
                    // reading the body.
                    return w4.c_2(responseCode, null, 0L)
                }
                return connection.inputStream.use { inputStream ->
                    val input = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                    input.use { stream ->
                        val reader = BufferedReader(InputStreamReader(stream))
                        // The field a of the parsed response becomes the result's third value.
                        val parsed = x4.o_2.a(reader).a
                        w4.c_2(responseCode, null, parsed)
                    }
                }
            }
            else -> {
                // Reads the cursor from its current position to the end, grouping columns 1 and 2
                // as E4.j_2 entries under the long in column 0; rows (5,"a","x") and (5,"b","y")
                // both land in map[5]. The cursor is left open and null is returned.
                val map = target as MutableMap<Long, MutableSet<Any>>
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val key = cursor.getLong(0)
                    var set = map[key]
                    if (set == null) {
                        set = HashSet()
                        map[key] = set
                    }
                    val second = cursor.getString(1)
                    val third = cursor.getString(2)
                    set.add(E4.j_2(second, third))
                }
                return null
            }
        }
    }

    override fun b(image: w.m0_2) {
        val analyzer = target as app.ui.compose2.A_2
        analyzer.b(image)
    }

    override fun d(value: w.i_2) {
        val processor = target as F.E_2
        // Overwrites the processor's q with the latest value.
        processor.q = value
    }

    /**
     * Kind 1 clears the items before loading them again. Kinds 3, 5, 6, 7 and 8 launch a refresh
     * task in the fragment's scope with 3 as the last argument. Kind 9 sends RefreshPulled and
     * kind 10 launches a reload task. Other kinds, including 0, 2 and 4, reach the profile branch.
     */
    override fun c() {
        when (kind) {
            1 -> {
                val fragment = target as listing.ListingFragment
                fragment.viewModel.clearItems()
                fragment.viewModel.loadItems()
            }
            3 -> {
                val fragment = target as browse.BrowseFragment
                c6.x_2.k(kotlin.jvm.internal.j_2.t(fragment), null, null, browse.RefreshBrowseTask(fragment, null), 3)
            }
            5 -> {
                val fragment = target as search.SearchFragment
                c6.x_2.k(kotlin.jvm.internal.j_2.t(fragment), null, null, search.RefreshSearchTask(fragment, null), 3)
            }
            6 -> {
                val fragment = target as recent.RecentFragment
                c6.x_2.k(kotlin.jvm.internal.j_2.t(fragment), null, null, recent.RefreshRecentTask(fragment, null), 3)
            }
            7 -> {
                val fragment = target as saved.SavedFragment
                c6.x_2.k(kotlin.jvm.internal.j_2.t(fragment), null, null, saved.RefreshSavedTask(fragment, null), 3)
            }
            8 -> {
                val fragment = target as overview.OverviewFragment
                c6.x_2.k(kotlin.jvm.internal.j_2.t(fragment), null, null, overview.RefreshOverviewTask(fragment, null), 3)
                // isRefreshing is cleared straight after launching, not when the refresh task
                // finishes.
                val binding = fragment.binding
                (binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
            }
            9 -> {
                val fragment = target as timeline.TimelineFragment
                fragment.viewModel.onEvent(timeline.TimelineEvent.RefreshPulled)
            }
            10 -> {
                val fragment = target as WorkspaceProfileFragment
                val viewModel = fragment.viewModel
                viewModel.launchTask(workspaceprofile.ReloadWorkspaceTask(viewModel, null))
            }
            else -> {
                val fragment = target as ProfileFragment
                val viewModel = fragment.viewModel
                val refreshTask = profile.RefreshProfileTask(viewModel, null)
                // The profile refresh task is wrapped in RunProfileTask and launched on
                // viewModel.dispatcher with 2 as the last argument.
                val scope = w.d_2.i(viewModel)
                val runTask = profile.RunProfileTask(viewModel, refreshTask, null, null)
                c6.x_2.k(scope, viewModel.dispatcher, null, runTask, 2)
            }
        }
    }

    override fun h(bundle: Bundle, s: String) {
        val activity = target as EditWorkspaceActivity
        // Ignores the bundle and key; -1 is Activity.RESULT_OK.
        activity.setResult(-1)
        activity.finish()
    }

    fun toPixels(f: Float): Float {
        val view = target as r1.x_2
        val metrics = view.k
        // With density 2.0 and f = 8, the result is 16.
        return metrics.density * f
    }

    override fun execute(): Any? {
        when (kind) {
            22 -> {
                val scheduler = target as D4.i_2
                val store = scheduler.i as E4.k_2
                // Runs E4.g_2 (selector 0) through store.c and returns null.
                store.c(E4.g_2(store, 0))
                return null
            }
            23 -> {
                val store = target as E4.c_2 as E4.k_2
                val handler = m3.h_2(6)
                val map = HashMap<Any, Any>()
                // Passes an empty map and handler m3.h_2(6) with the query text, and casts the
                // store's result to B4.a_2.
                val query = q.x0_2(store, "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", map, handler, 1)
                return store.c(query) as B4.a_2
            }
            24 -> {
                val store = target as E4.d_2 as E4.k_2
                val clock = store.b as G4.c_2
                val currentTimeMillis = clock.a()
                val config = store.d
                // With a clock reading of 100_000 and config.d of 40_000, the cutoff is 60_000; it
                // goes to q.i_2 with selector 2, and store.c's result is returned as an Int.
                val cutoff = currentTimeMillis - config.d
                val cleanup = q.i_2(2, cutoff, store)
                val count = store.c(cleanup) as Int
                return count
            }
            else -> {
                val uploader = target as D4.k_2
                val store = uploader.b as E4.k_2
                val query = A7.j_2(4)
                // Calls a(context, 1, false) on the scheduler once for each context the store
                // returns; no contexts means no calls.
                val contexts = store.c(query) as Iterable<y4.i_2>
                for (context in contexts) {
                    val scheduler = uploader.c
                    (scheduler as D4.c_2).a(context, 1, false)
                }
                return null
            }
        }
    }

    override fun invoke(o: Any?) {
        val value = target as I4.M_2
        val listener = o as I4.a0_2
        // Hands the target value to the listener through its A method.
        listener.A(value)
    }
}
