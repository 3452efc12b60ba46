/*
 * Builds a post-sign-up screen with a search field and a contact list, then routes the user
 * onward. onCreateView assembles AccountSuccessBinding by hand, hides the animation while the
 * search field has focus, and starts lifecycle-bound collectors for search text, the colleagues
 * view-model state and the contacts selection. handleColleaguesAdded logs the count, then opens
 * OnboardingRalnoRelActivity when the navigation arguments carry an email verification, or goes
 * straight to navigateAfterSignup. That method either opens the set-PIN screen, whose result is
 * copied to the host activity before it finishes, or finishes the activity with RESULT_OK at once.
 */
package nz.co.dravonia.app.ui.welcome.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.profile.email.EnabledBackPressCallback
import bindings.AccountSuccessBinding
import app.connections2.AddColleaguesViewModel
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import reactivecircus.flowbinding.appcompat.queryTextChanges
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.AppLogger
import navigation.Navigator
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.ui.welcome.signup.addworkspace.OnboardingRalnoRelActivity
import nz.co.dravonia.app.ui.widgets.EmptyStateView
import preferences.DevicePrefs
import preferences.DeviceSettingsProvider
import app.welcome.signup.AccountSuccessFragmentArgs
import app.welcome.signup.AccountSuccessHiltFragment
import app.welcome.signup.AccountSuccessClickListener
import app.welcome.signup.LifecycleFlowCollectorOne
import app.welcome.signup.LifecycleFlowCollectorThree
import app.welcome.signup.LifecycleFlowCollectorTwo
import views.EmptyStateContentBinding

@AndroidEntryPoint
class AccountSuccessFragment :
    AccountSuccessHiltFragment() {
    /**
     * Assigned in onCreateView; reading it, or contentBinding, before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AccountSuccessBinding
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var deviceSettingsProvider: DeviceSettingsProvider

    /**
     * Evaluated once, on first use, from whatever binding holds at that moment; the getters below
     * hand the base class the views found inside the content container.
     */
    private val contentBinding by lazy { binding.content as EmptyStateContentBinding }
    override fun getActionButton(): Button = contentBinding.emptyStateButton
    override fun getRecyclerView(): RecyclerView = contentBinding.emptyStateRecyclerView
    override fun getFooterLayout(): LinearLayout = contentBinding.resultsLayout
    override fun getEmptyStateView(): EmptyStateView = contentBinding.emptyStateView
    override fun getContentLayout(): LinearLayout = contentBinding.emptyStateMainView
    override fun getProgressBar(): ProgressBar = contentBinding.emptyStateProgressBar
    override fun getLoadingLayout(): LinearLayout = contentBinding.emptyStateLoadingLayout
    override fun getMessageView(): TextView = contentBinding.emptyStateMessage

    /**
     * A Lazy from the viewModels delegate; reading value gives the instance scoped to this
     * fragment, created on the first read.
     */
    val viewModel: Lazy<AddColleaguesViewModel> = viewModels<AddColleaguesViewModel>()

    /**
     * The result of OnboardingRalnoRelActivity is ignored: any outcome, including a cancel,
     * continues to navigateAfterSignup. Registering as a property means it exists before the
     * fragment is created, as the result API requires.
     */
    private val ralnoRelLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { navigateAfterSignup() }

    /**
     * Copies the set-PIN screen's result code and data onto the host activity and finishes it, so
     * whoever started the activity receives that result.
     */
    private val setPinLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        requireActivity().apply {
            setResult(result.resultCode, result.data)
            finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppLogger.log("onCreateView start")
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without attaching; the fragment manager adds the returned root to container.
        val root = inflater.inflate(2131558548, container, false)

        // Same failure as generated view binding when a required view is absent
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Views from here on are searched under root, except the empty-state views, which are
        // searched under content.
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(root, 2131361955)
            ?: missingView(root, 2131361955)
        val animationView = ViewBindings.findChildViewById<ImageView>(root, 2131362645)
            ?: missingView(root, 2131362645)
        val content = ViewBindings.findChildViewById<View>(root, 2131362795)
            ?: missingView(root, 2131362795)
        val emptyView = ViewBindings.findChildViewById<EmptyStateView>(content, 2131362434)
            ?: missingView(content, 2131362434)
        val emptyButton = ViewBindings.findChildViewById<Button>(content, 2131362540)
            ?: missingView(content, 2131362540)
        val loadingLayout = ViewBindings.findChildViewById<LinearLayout>(content, 2131362964)
            ?: missingView(content, 2131362964)
        val mainView = ViewBindings.findChildViewById<LinearLayout>(content, 2131362970)
            ?: missingView(content, 2131362970)
        val messageView = ViewBindings.findChildViewById<TextView>(content, 2131363092)
            ?: missingView(content, 2131363092)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(content, 2131363238)
            ?: missingView(content, 2131363238)
        val resultsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(content, 2131363264)
            ?: missingView(content, 2131363264)
        val resultsLayoutView = ViewBindings.findChildViewById<LinearLayout>(content, 2131363265)
            ?: missingView(content, 2131363265)
        // Groups the views found under content; contentBinding later reads them back through
        // binding.content.
        val emptyStateContent = EmptyStateContentBinding(
            emptyView, emptyButton, loadingLayout, mainView, messageView, progressBar,
            resultsRecyclerView, resultsLayoutView
        )
        val skipButton = ViewBindings.findChildViewById<Button>(root, 2131362957)
            ?: missingView(root, 2131362957)
        val loader = ViewBindings.findChildViewById<ProgressBar>(root, 2131363238)
            ?: missingView(root, 2131363238)
        val searchBar = ViewBindings.findChildViewById<SearchView>(root, 2131363365)
            ?: missingView(root, 2131363365)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, 2131363388)
            ?: missingView(root, 2131363388)
        val toolbarTitle = ViewBindings.findChildViewById<TextView>(root, 2131363389)
            ?: missingView(root, 2131363389)
        val addButton = ViewBindings.findChildViewById<Button>(root, 2131363454)
            ?: missingView(root, 2131363454)
        val subtitle = ViewBindings.findChildViewById<TextView>(root, 2131363534)
            ?: missingView(root, 2131363534)
        val title = ViewBindings.findChildViewById<TextView>(root, 2131363622)
            ?: missingView(root, 2131363622)

        // root must be a RelativeLayout, or this cast throws ClassCastException.
        binding = AccountSuccessBinding(
            root as RelativeLayout, appBar, animationView, emptyStateContent, skipButton, loader,
            searchBar, toolbar, toolbarTitle, addButton, subtitle, title, 2
        )

        (binding.searchView as SearchView).setOnQueryTextFocusChangeListener { _, hasFocus ->
            (binding.animationView as ImageView).visibility = if (hasFocus) View.GONE else View.VISIBLE
        }

        (binding.skipButton as Button).setOnClickListener(AccountSuccessClickListener(this, 0))

        val searchView = binding.searchView as SearchView
        // skipInitialValue drops the query emitted when collection starts, so only later text
        // changes reach the collector.
        val queryFlow = searchView.queryTextChanges().skipInitialValue()
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the fragment drops below STARTED and reruns
            // it on the next start, so search text is collected only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                LifecycleFlowCollectorTwo(queryFlow, viewLifecycleOwner, Lifecycle.State.STARTED, this@AccountSuccessFragment).run()
            }
        }

        val colleaguesAdded = viewModel.value.state
        lifecycleScope.launch {
            // CREATED keeps this collection running while the fragment is stopped, unlike the two
            // STARTED collectors.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                LifecycleFlowCollectorOne(colleaguesAdded, viewLifecycleOwner, Lifecycle.State.CREATED, this@AccountSuccessFragment).run()
            }
        }

        // contactsViewModel comes from the base class; its state is collected only while started.
        val selectionFlow = contactsViewModel.contactsStateFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The contact list: the next button reads invite (with a selection) or continue.
                LifecycleFlowCollectorThree(selectionFlow, viewLifecycleOwner, Lifecycle.State.STARTED, this@AccountSuccessFragment).run()
            }
        }

        val enabled = EnabledBackPressCallback(true)
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // added again on the next onCreateView.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, enabled)

        // One page-view event with two parameters: flow signing_up, then page name
        // welcome_screen_page added to the same bundle.
        analytics.logEvent(
            AnalyticsEvent.PAGE_VIEW,
            bundleOf(AnalyticsParam.FLOW.getId() to "signing_up").apply {
            putString(AnalyticsParam.PAGE_NAME.getId(), "welcome_screen_page")
        })

        AppLogger.log("onCreateView end")
        return binding.root as RelativeLayout
    }

    /** The invited contacts' count (AccountSuccessViewStateCollector): the next step, as after skipping. */
    fun onContactsAdded(count: Int) = handleColleaguesAdded(count)

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Picks the last step from a device preference; both branches end by finishing the host
     * activity, the first only once the set-PIN screen returns.
     */
    fun navigateAfterSignup() {
        // An absent key reads as true: on a device that never stored it, set-PIN opens; only a
        // stored false skips it.
        if ((deviceSettingsProvider as DevicePrefs).prefs.getBoolean("key-show-set-pin-after-login", true)) {
            val context = requireContext()
            // setPinLauncher receives the set-PIN result and forwards it to the activity.
            navigator.openSetPin(context, true, setPinLauncher)
        } else {
            val activity = requireActivity()
            val intent = Intent()
            // The key is put with a null value, so the result intent holds it with no status.
            intent.putExtra("extra.result.fingerprint.status", null as Serializable?)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    /**
     * Reached through onContactsAdded; logs FIND_COLLEAGUES_ACTION with the count, e.g. 3 yields
     * colleagues-added 3 in the signing_up flow, then routes onward.
     */
    fun handleColleaguesAdded(colleaguesAdded: Int) {
        analytics.logEvent(AnalyticsEvent.FIND_COLLEAGUES_ACTION, bundleOf(
            AnalyticsParam.FLOW.getId() to "signing_up").apply {
                putInt(AnalyticsParam.COLLEAGUES_ADDED.getId(), colleaguesAdded)
        } )
        // Read from this fragment's arguments at call time; a null emailVerification skips the
        // onboarding step.
        val emailVerification = navArgs<AccountSuccessFragmentArgs>().value.emailVerification

        if (emailVerification != null) {
            val intent = Intent(requireContext(), OnboardingRalnoRelActivity::class.java)
                .putExtra("EmailVerification", emailVerification)
            // Its result, whatever it is, reaches navigateAfterSignup through ralnoRelLauncher.
            ralnoRelLauncher.launch(intent)
        } else {
            navigateAfterSignup()
        }
    }
}
