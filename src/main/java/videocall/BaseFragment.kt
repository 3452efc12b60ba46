package videocall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import nz.co.dravonia.app.ui.warning.AppVersionWarningActivity
import org.greenrobot.eventbus.EventBus
import app.repository2.AppVersionWarningRepository
import app.repository2.LoginStatusRepository
import app.conversations.events.ConversationActionType

@AndroidEntryPoint
abstract class BaseFragment : HiltFragmentBase() {
    @Inject
    lateinit var analytics: FlagHolder

    @Inject
    lateinit var sessionManager: LoginStatusRepository

    @Inject
    lateinit var appVersionWarningRepository: AppVersionWarningRepository

    /**
     * NONE skips both calls. CREATE_DESTROY ties them to view creation and destruction, START_STOP
     * to onStart and onStop. The value must stay the same for the fragment's whole life, or register
     * and unregister calls will not pair up.
     */
    open val trackingMode: ConversationActionType = ConversationActionType.NONE

    init {
        // Lazy value created with the fragment; it is never read
        lazy { requireContext() }
    }

    /**
     * The layout resource
     */
    @LayoutRes
    open val layoutResId: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null layoutResId yields no view, so subclasses set it or override this. The fragment
        // manager attaches the view, hence attachToRoot false.
        return layoutResId?.let { resId ->
            inflater.inflate(resId, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (trackingMode == ConversationActionType.CREATE_DESTROY) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStart() {
        super.onStart()
        if (trackingMode == ConversationActionType.START_STOP) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (trackingMode == ConversationActionType.START_STOP) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (trackingMode == ConversationActionType.CREATE_DESTROY) {
            EventBus.getDefault().unregister(this)
        }
    }

    // region Keyboard Helpers

    /**
     * Hide the keyboard.
     */
    fun hideKeyboard() {
        activity?.let { baseActivity ->
            val imm = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Falls back to a new View when nothing has focus, so a window token source always
            // exists.
            imm.hideSoftInputFromWindow((baseActivity.currentFocus ?: View(baseActivity)).windowToken, 0)
            imm.isActive
        }
    }

    // endregion

    /**
     * Shows the app version warning screen if there is an active warning.
     */
    suspend fun showAppVersionWarning() {
        // Returns quietly when detached; the context is taken before suspending and reused for
        // startActivity.
        val context = context ?: return
        appVersionWarningRepository.getActiveWarning()?.let { warning ->
            val intent = AppVersionWarningActivity.createAppVersionWarningIntent(warning, context)
            context.startActivity(intent)
        }
    }

    /**
     * Sets toolbar as the host activity's support action bar (see the companion's setupToolbar).
     */
    fun setupToolbar(toolbar: Toolbar) {
        setupToolbar(this, toolbar)
    }

    companion object {

        /**
         * Sets the toolbar as the activity's support action bar
         * @param fragment fragment to use
         * @param toolbar target toolbar
         */
        @JvmStatic
        fun setupToolbar(fragment: BaseFragment, toolbar: Toolbar) {
            // Does nothing unless the host activity is an AppCompatActivity.
            val baseActivity = fragment.activity as? AppCompatActivity ?: return
            baseActivity.setSupportActionBar(toolbar)
            baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }
}
