package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.conversation6.ServiceRefHolder
import app.inject.AppComponent
import app.notifications2.LocalAuthenticationManager
import app.repository2.LoginStatusRepository
import backend.Store
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.ui.main.MainActivity
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import preferences.DeviceSettingsProvider

/**
 * A user of the backend stand-in: signed up through its sign-up calls (as the sign-up screens make them) and signed
 * in with the password. [start] stores the sign-in as the app does after sign-in and PIN set-up (as MainActivityTest
 * does) and starts the launcher, which opens the main screen; [api] calls the backend as this user (what another
 * user does on another phone).
 */
class SignedInUser private constructor(val email: String, val firstName: String, val account: Store.Account, private val tokens: JsonObject) {
    val userId: String get() = account.userId
    val accessToken: String get() = tokens["access_token"].asString

    /** The launcher with this user's sign-in stored: the main screen. */
    fun start(): MainActivity {
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        (graph.loginStatusRepositoryProvider.get() as LoginStatusRepository).login(UserInfo(userId, features = null),
            Token(accessToken, tokens["expires_in"].asLong, "Bearer", tokens["refresh_token"].asString))
        val prefs = graph.deviceSettingsProvider.get() as DeviceSettingsProvider
        prefs.setPinLoginEnabled(true)
        prefs.setFingerprintLoginEnabled(false)
        runBlocking { (graph.serviceRefHolder.get() as ServiceRefHolder).saveFcmToken("1234", userId) }
        (graph.connectivityMonitor.get() as LocalAuthenticationManager).handleAuthentication(true)
        val screen = AppStart.launch()
        assertTrue("reached ${AppStart.screenOf(screen)}", screen is MainActivity)
        return screen as MainActivity
    }

    /**
     * Uploads a photo with [caption] (and the patient's JSON, if any) from this user's other phone, as the app's upload
     * sends it: the data part and the file, a JPEG all of [photoColor] of the caption.
     */
    fun uploadPhoto(caption: String, patientData: String? = null) {
        val file = "${caption.replace(' ', '_')}.jpg"
        val data = """{"description":"$caption",${patientData?.let { "\"patientData\":$it," } ?: ""}"media":{"fileName":"$file","mimeType":"image/jpeg"},"mediaType":"Photo","isImported":false}"""
        call("POST", "api/v2/media", MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("data", data)
            .addFormDataPart("media", file, jpeg(photoColor(caption)).toRequestBody("image/jpeg".toMediaType())).build(), accessToken)
    }

    /** Uploads a signed consent form for patient [uid] (in workspace [companyId]) from this user's other phone, as the app's upload sends it. */
    fun uploadConsentForm(uid: String, firstName: String, companyId: String? = null) {
        val data = """{"uid":"$uid","firstName":"$firstName","lastName":"Doe","dateOfBirth":"1980-02-03","gender":"Female","companyId":${companyId?.let { "\"$it\"" }}}"""
        call("POST", "api/Consents", MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("Data", data)
            .addFormDataPart("pdf", "consenttemplate.pdf", "%PDF-1.4".toByteArray().toRequestBody("application/pdf".toMediaType())).build(), accessToken)
    }

    /** Calls the backend as this user; the answer's JSON. */
    fun api(method: String, path: String, json: String? = null): JsonObject? = call(method, path, json?.toRequestBody(JSON), accessToken)

    companion object {
        private val JSON = "application/json".toMediaType()
        private val http = OkHttpClient()

        /** The colour (opaque RGB) of the photo [uploadPhoto] uploads with [caption]. */
        fun photoColor(caption: String): Int = 0xFF000000.toInt() or (caption.hashCode() and 0xFFFFFF)

        /** A 64 x 64 JPEG all of [color], as a camera would write it. */
        private fun jpeg(color: Int): ByteArray {
            val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, color)
            return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "jpg", it) }.toByteArray()
        }

        /** The colour [view] draws at its centre, as the screen shows it. */
        fun drawnColor(view: android.view.View): Int {
            val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
            view.draw(android.graphics.Canvas(bitmap))
            return bitmap.getPixel(view.width / 2, view.height / 2)
        }

        /** Whether two colours are the same to the eye (a JPEG's colours are off by a few levels). */
        fun sameColor(expected: Int, actual: Int): Boolean = (0..24 step 8).all {
            Math.abs((expected shr it and 0xFF) - (actual shr it and 0xFF)) <= 8
        }

        /** Signs up with the e-mail (the code read from the backend's outbox) and signs in with the password. */
        fun signUp(email: String, firstName: String, lastName: String): SignedInUser {
            val store = TestBackend.get().store
            val verificationId = call("POST", "api/Onboard/Email/Verify", """{"email":"$email"}""".toRequestBody(JSON))!!["verificationId"].asString
            val token = call("POST", "api/Onboard/EmailVerifyCode/check",
                """{"verificationId":"$verificationId","code":"${store.lastCodeSentTo(email)}","email":"$email"}""".toRequestBody(JSON))!!["token"].asString
            call("POST", "api/Onboard/RegisterUser", """{"verificationId":"$verificationId","token":"$token","email":"$email",
                "password":"Secret-pass1","firstName":"$firstName","lastName":"$lastName","legalFirstName":"$firstName","countryCode":"NZ"}""".toRequestBody(JSON))
            val tokens = call("POST", "connect/token", FormBody.Builder().add("grant_type", "password")
                .add("username", email).add("password", "Secret-pass1").build())!!
            return SignedInUser(email, firstName, store.accountByEmail(email), tokens)
        }

        private fun call(method: String, path: String, body: RequestBody?, accessToken: String? = null): JsonObject? {
            val request = Request.Builder().url(TestBackend.get().url() + path)
                .method(method, body ?: if (method == "GET") null else ByteArray(0).toRequestBody(JSON))
            accessToken?.let { request.header("Authorization", "Bearer $it") }
            http.newCall(request.build()).execute().use { response ->
                val text = response.body!!.string()
                check(response.isSuccessful) { "$method $path: ${response.code} $text" }
                return if (text.isEmpty()) null else JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else null }
            }
        }

        /** The activity [from] started (for a result or not), launched as the system would; null when none. */
        fun next(from: Activity): Activity? {
            val intent: Intent = AppStart.waitForNextStartedActivity(from, 3000) ?: return null
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
        }

        /** The workspace's details (edit-workspace screen): its profile opened from [main], then its "Details". */
        fun workspaceDetails(main: MainActivity, workspaceId: String): Activity {
            main.navigator.openWorkspaceProfile(main, workspaceId)
            val profile = next(main)!!
            idle(1500)
            tapView(profile.window.decorView, "Details")
            return next(profile)!!.also { idle(1500) }
        }

        /** Hands the result [child] finished with to [parent], which started it for a result (the system's part). */
        fun returnResult(child: Activity, parent: Activity) {
            shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
            idle()
        }

        /**
         * Lets the app's background work answer (the backend calls), then runs what it posted to the main thread; the
         * main thread's clock moves on with the wait (frames run also while the choreographer is paused).
         */
        fun idle(millis: Long = 300) {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Waits (up to 15 s) until [shown] holds, the app's work answering meanwhile; whether it came to hold. */
        fun waitUntil(shown: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + 15000
            while (!shown()) {
                if (System.currentTimeMillis() > end) return false
                idle(100)
            }
            return true
        }

        /** The texts shown in the activity's window once all of [texts] show (or after 15 s). */
        fun shownOnceAll(activity: Activity, vararg texts: String): List<String> {
            waitUntil { shownTexts(activity.window.decorView).let { shown -> texts.all { it in shown } } }
            return shownTexts(activity.window.decorView)
        }

        /** The texts shown in the view tree (text views and the semantics of Compose views), in order. */
        @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
        fun shownTexts(view: android.view.View): List<String> {
            val out = ArrayList<String>()
            fun walk(v: android.view.View) {
                if (!v.isShown) return
                if (v is android.widget.TextView && v.text.isNotEmpty()) out += v.text.toString()
                if (v is androidx.compose.ui.platform.ViewRootForTest) {
                    v.measureAndLayoutForTest()
                    collect(v.semanticsOwner.rootSemanticsNode, out)
                }
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view)
            return out
        }

        private fun collect(node: androidx.compose.ui.semantics.SemanticsNode, out: MutableList<String>) {
            node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }?.forEach { out += it.text }
            node.children.forEach { collect(it, out) }
        }

        /** The Compose semantics nodes (merged) shown in the activity's window. */
        @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
        fun composeNodes(activity: Activity): List<androidx.compose.ui.semantics.SemanticsNode> {
            val out = ArrayList<androidx.compose.ui.semantics.SemanticsNode>()
            fun walk(v: android.view.View) {
                if (v is androidx.compose.ui.platform.ViewRootForTest) {
                    // The semantics as a frame would leave them (a list lays out its new rows on measure).
                    v.measureAndLayoutForTest()
                    fun add(node: androidx.compose.ui.semantics.SemanticsNode) { out += node; node.children.forEach { add(it) } }
                    add(v.semanticsOwner.rootSemanticsNode)
                }
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.window.decorView)
            return out
        }

        private fun textOf(node: androidx.compose.ui.semantics.SemanticsNode): String =
            node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }.orEmpty().joinToString(" ") { it.text }

        /** Taps the Compose element showing [text] (a button, a row), as a user's tap would. */
        fun tap(activity: Activity, text: String) {
            waitUntil { composeNodes(activity).any { textOf(it) == text } }
            val node = composeNodes(activity).firstOrNull {
                textOf(it) == text && it.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)
            } ?: throw AssertionError("nothing to tap showing '$text' in ${composeNodes(activity).map(::textOf).filter { it.isNotEmpty() }}")
            node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
            idle()
        }

        /** Types [value] into the Compose text field labelled [label]. */
        fun type(activity: Activity, label: String, value: String) {
            val node = composeNodes(activity).first {
                label in textOf(it) && it.config.contains(androidx.compose.ui.semantics.SemanticsActions.SetText)
            }
            node.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
            idle()
        }

        /** Whether the Compose element showing [text] can be tapped now (enabled). */
        fun enabled(activity: Activity, text: String): Boolean = composeNodes(activity).first { textOf(it) == text }
            .config.let { !it.contains(androidx.compose.ui.semantics.SemanticsProperties.Disabled) }

        /** Taps the shown view with [text] (or its clickable row). */
        fun tapView(root: android.view.View, text: String) {
            fun find(v: android.view.View): android.view.View? {
                if (!v.isShown) return null
                if (v is android.widget.TextView && v.text.toString() == text) return v
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
                return null
            }
            waitUntil { find(root) != null }
            var view = find(root) ?: throw AssertionError("nothing showing '$text' in ${shownTexts(root)}")
            while (!view.isClickable && view.parent is android.view.View) view = view.parent as android.view.View
            view.performClick()
            idle()
        }

        /** WorkManager's instance is process-wide: what the main screen queued is cancelled and pruned (as MainActivityTest does). */
        fun clearQueuedWork() {
            val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext<CoreApplication>())
            workManager.cancelAllWork().result.get()
            workManager.pruneWork().result.get()
        }
    }
}
