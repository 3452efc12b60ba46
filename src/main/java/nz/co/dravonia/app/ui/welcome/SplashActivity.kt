/*
 * Shows the splash screen, asks for notification permission where the platform needs it, and then
 * starts the welcome view model, whose events drive navigation to the destination in the launching
 * intent. onCreate binds the layout by hand and builds a DeepLinkNavigationJob from the intent
 * extras, then feeds it each event while the activity is resumed. onResume and onPause keep a
 * connection indicator current through SignalIndicatorUpdater. On Wi-Fi the level is computed once
 * per resume, while on cellular a SignalStrengthListener is registered and kept in
 * SignalStrengthHolder. The listener is removed on pause and before each new registration, so at
 * most one registration made here is active.
 */
package nz.co.dravonia.app.ui.welcome

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.analytics.NetworkType
import app.analytics.SignalQuality
import app.analytics.SignalStrengthHolder
import app.analytics.SignalStrengthListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.consent.state.ForgotPasswordEvent
import app.permissions.PermissionsService
import app.welcome.DeepLinkNavigationJob
import app.welcome.SignalIndicatorUpdater
import app.welcome.WelcomeViewModel2
import nz.co.dravonia.app.databinding.ActivitySplashBinding
import nz.co.dravonia.app.ui.widgets.AutoSignInTextDisplayView
import videocall.InjectableActivity
import androidx.viewbinding.ViewBindings

class SplashActivity : InjectableActivity(3) {

    /**
     * Must be assigned before onCreate runs; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionsService: PermissionsService

    /**
     * Holds the active cellular listener between onResume and onPause; a null signalListener means
     * none is registered from here.
     */
    lateinit var networkStrengthHelper: SignalStrengthHolder

    /**
     * Assigned in onCreate only after every child view is found; if one is missing, the property
     * stays unset and onCreate throws.
     */
    lateinit var binding: ActivitySplashBinding

    private val viewModel: WelcomeViewModel2 by viewModels()

    /**
     * Built at construction and shared by the Wi-Fi update and each SignalStrengthListener, so
     * both paths write to the same indicator.
     */
    private val signalIndicatorUpdater = SignalIndicatorUpdater(this)

    /** Set once DeepLinkNavigationJob has navigated away, so a later READY does nothing. */
    var hasNavigated = false

    /**
     * onCreate inflates and sets its own content view.
     */
    override fun getLayoutResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558472, null, false)
        // missingViewId is moved to each id just before that id is looked up. When a lookup fails,
        // the nested checks stop there and the exception below names that first missing view.
        var missingViewId = 2131361968
        val container = ViewBindings.findChildViewById<android.view.View>(view, 2131361968) as LinearLayout?
        if (container != null) {
            missingViewId = 2131361969
            val autoSignInView = ViewBindings.findChildViewById<android.view.View>(view, 2131361969) as AutoSignInTextDisplayView?
            if (autoSignInView != null) {
                missingViewId = 2131362866
                val textView = ViewBindings.findChildViewById<android.view.View>(view, 2131362866) as TextView?
                if (textView != null) {
                    missingViewId = 2131363163
                    val secondTextView = ViewBindings.findChildViewById<android.view.View>(view, 2131363163) as TextView?
                    if (secondTextView != null) {
                        val root = view as FrameLayout
                        binding = ActivitySplashBinding(root, container, autoSignInView, textView, secondTextView)
                        setContentView(root)
                        val conversationId = intent.getStringExtra("extra.conversation.id")
                        val callId = intent.getStringExtra("extra.call.id")
                        val userId = intent.getStringExtra("extra.user.id")
                        val notificationType = intent.getStringExtra("extra.notification.type")
                        val data = intent.data
                        // flowWithLifecycle collects only while the activity is at least RESUMED,
                        // cancelling below that and restarting on the next resume, so events are
                        // not handled while paused.
                        val events = viewModel.events
                            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                        val navigationJob = DeepLinkNavigationJob(
                            this,
                            notificationType,
                            conversationId,
                            callId,
                            userId,
                            data
                        )
                        // The job receives each event as a ForgotPasswordEvent, together with the
                        // intent values captured above.
                        events.onEach { navigationJob.onEvent(it as ForgotPasswordEvent) }
                            .launchIn(lifecycleScope)

                        // startUp is reached only through this callback, either at once on older
                        // platforms or from the permission path.
                        val onPermissionsHandled: () -> Unit = { viewModel.startUp() }
                        // Notification permission only has to be requested on API 33+
                        if (Build.VERSION.SDK_INT >= 33) {
                            // Registering inside onCreate still happens before the activity is
                            // started. The result map is ignored, so startUp runs whether or not
                            // the permission was granted.
                            val launcher = registerForActivityResult(
                                ActivityResultContracts.RequestMultiplePermissions(),
                            ) { onPermissionsHandled() }
                            permissionsService.requestPermissions(
                                this,
                                null,
                                launcher,
                                arrayOf("android.permission.POST_NOTIFICATIONS"),
                                onPermissionsHandled
                            )
                        } else {
                            onPermissionsHandled()
                        }
                        return
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingViewId)
        )
    }

    override fun onPause() {
        super.onPause()
        // Stops signal-strength updates by listening with LISTEN_NONE, then clears the holder so
        // onResume starts with no listener.
        val helper = networkStrengthHelper
        val listener = helper.signalListener
        if (listener != null) {
            (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .listen(listener, PhoneStateListener.LISTEN_NONE)
        }
        helper.signalListener = null
    }

    override fun onResume() {
        super.onResume()
        val helper = networkStrengthHelper
        val updater = signalIndicatorUpdater
        // A listener left from an earlier resume is removed first, so re-entering onResume does
        // not stack a second registration.
        val listener = helper.signalListener
        if (listener != null) {
            (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .listen(listener, PhoneStateListener.LISTEN_NONE)
        }
        helper.signalListener = null
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Wi-Fi is checked first. A null capabilities result, for example with no active network,
        // falls through to the cellular branch.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Five levels give values 0 to 4. For example, level 3 maps to GOOD, and level 0 falls
            // through to no level (null).
            val level = WifiManager.calculateSignalLevel(wifiManager.connectionInfo.rssi, 5)
            // Map the Wi-Fi level (0-4) to a signal quality bucket
            val quality = when (level) {
                1, 2 -> SignalQuality.poor
                3 -> SignalQuality.good
                4 -> SignalQuality.excellent
                else -> null
            }
            // The Wi-Fi strength is read once per resume and no listener is registered, so the
            // indicator stays fixed until the next resume.
            updater.update(NetworkType.WIFI, quality)
        } else {
            val cellularConnectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val cellularCapabilities =
                cellularConnectivityManager.getNetworkCapabilities(cellularConnectivityManager.activeNetwork)
            // When the active network is neither Wi-Fi nor cellular, the updater is not called and
            // no listener is left registered.
            if (cellularCapabilities != null &&
                cellularCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            ) {
                // The listener is stored in the holder before it is registered, so onPause can
                // find it and remove it.
                helper.signalListener = SignalStrengthListener(updater)
                (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                    .listen(helper.signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
            }
        }
    }
}
