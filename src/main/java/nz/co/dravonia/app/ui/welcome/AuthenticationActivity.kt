/*
 * Shows a splash layout while authentication is started, then sends the user to the deep-link
 * destination carried by the launching intent. onCreate copies the conversation, call, user,
 * notification-type and URI values from the intent into fields. It then subscribes
 * DeepLinkEventHandler to the view model's navigation events and starts AuthenticationInitializer
 * in the lifecycle scope. When a sign-in or sign-up result reaches handleAuthResult, the
 * fingerprint state is read from it. navigate then uses the stored fields to pick a route and
 * closes the task.
 */
package nz.co.dravonia.app.ui.welcome

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import app.conversations.events.RefreshEvent
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import app.welcome.AuthResultCallback
import app.welcome.AuthenticationInitializer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.welcome.DeepLinkEventHandler
import app.welcome.WelcomeViewModel
import navigation.navigateDeepLink
import nz.co.dravonia.app.R
import pin.ui.FingerPrintState
import videocall.InjectableActivity

class AuthenticationActivity : InjectableActivity(2) {

    /**
     * Extras from the launching intent, copied once in onCreate. Each stays null when the intent
     * lacks it, and navigate passes them on as they are.
     */
    private var conversationId: String? = null
    private var callId: String? = null
    private var userId: String? = null
    private var notificationType: String? = null
    private var data: Uri? = null

    val viewModel: WelcomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_splashscreen)

        conversationId = intent.getStringExtra("extras.conversation.id")
        callId = intent.getStringExtra("extra.call.id")
        userId = intent.getStringExtra("extras.user.id")
        notificationType = intent.getStringExtra("extra.notificationType")
        data = intent.data

        val logger = Timber.Forest
        // Timber's tag applies only to the next log call, so it is set again before each message
        // in this class.
        logger.tag("deepLinkTracking")
        logger.d(
            "${AuthenticationActivity::class.simpleName} " +
                    "$notificationType, $conversationId, $callId"
        )

        // The collector runs in lifecycleScope, so it stops when the activity is destroyed. The
        // handler is cast to the function type that onEach expects.
        @Suppress("UNCHECKED_CAST")
        viewModel.navigationEvents
            .onEach(DeepLinkEventHandler(this, null) as suspend (Any?) -> Unit)
            .launchIn(lifecycleScope)

        // Runs as a coroutine tied to the activity's lifecycle, so onCreate returns without
        // waiting for initialization to finish.
        lifecycleScope.launch { AuthenticationInitializer(this@AuthenticationActivity).initialize() }
    }

    /**
     * Picks a route from notificationType. With no type, the plain deep link including the intent
     * URI is opened. With any type, the notification route is opened with userId and direct back
     * navigation, and the URI is not passed. Either way the exit transition is set and the whole
     * affinity is finished afterwards.
     */
    private fun navigate(fingerPrintState: FingerPrintState?) {
        when (notificationType) {
            null -> {
                val logger = Timber.Forest
                logger.tag("deepLinkTracking")
                logger.d(
                    "a ${AuthenticationActivity::class.simpleName} " +
                            "$notificationType, $conversationId, $callId"
                )
                navigator.navigateDeepLink(
                    context = this,
                    conversationId = conversationId,
                    callId = callId,
                    data = data,
                    fingerPrintState = fingerPrintState
                )
            }
            else -> {
                val logger = Timber.Forest
                logger.tag("deepLinkTracking")
                logger.d(
                    "b ${AuthenticationActivity::class.simpleName} " +
                            "$notificationType, $conversationId, $callId"
                )
                navigator.navigateDeepLink(
                    context = this,
                    conversationId = conversationId,
                    callId = callId,
                    shouldOpenBackDirectlyForNavigation = true,
                    userId = userId,
                    fingerPrintState = fingerPrintState
                )
                // Only the connection-request type also posts RefreshEvent on the default
                // EventBus, so its subscribers reload; every other type just navigates.
                if (notificationType == "type.open.connection.request") {
                    EventBus.getDefault().post(RefreshEvent.INSTANCE)
                }
            }
        }

        // The exit transition has to be set before finishAffinitySafely tears the stack down, so
        // this activity leaves with slide_up and no enter animation.
        overridePendingTransition(0, R.anim.slide_up)
        finishAffinitySafely()
    }

    /**
     * The fingerprint state stays null when the result carries no intent, or when the extra is
     * missing or of another type. navigate still runs with that null, and this activity is
     * finished afterwards.
     */
    fun handleAuthResult(result: ActivityResult) {
        val resultData = result.data
        var fingerPrintState: FingerPrintState? = null
        if (resultData != null) {
            // API 33+ needs the typed serializable lookup
            fingerPrintState = if (Build.VERSION.SDK_INT >= 33) {
                resultData.getSerializableExtra("extra.result.fingerprint.status", FingerPrintState::class.java)
            } else {
                // as? yields null instead of throwing when the stored extra is not a
                // FingerPrintState.
                resultData.getSerializableExtra("extra.result.fingerprint.status") as? FingerPrintState
            }
        }
        navigate(fingerPrintState)
        finish()
    }

    /**
     * Created as a field initializer, so registration happens before the activity is started, as
     * the Activity Result API requires. The two launchers differ only in the number handed to
     * AuthResultCallback.
     */
    @JvmField
    val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AuthResultCallback(this, 0))

    @JvmField
    val signUpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AuthResultCallback(this, 1))

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
