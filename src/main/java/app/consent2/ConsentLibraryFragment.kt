/*
 * Shows the user's consent forms in a list whose screen follows the view model's view state. Each
 * state decides which of the loading animation, content area and offline view are visible, and
 * whether pull-to-refresh is enabled. A pull calls viewModel.refresh(), and any item on
 * viewModel.events stops the refresh spinner. The add button and a tapped form start the
 * new-consent and editor flows, and the search menu item opens a separate search screen. The
 * result launchers must be registered in onCreate, and binding must be set in onCreateView,
 * because onViewCreated reads it.
 */
package app.consent2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.auth.session.ConnectionChecker
import app.consent.state.ViewStateEmpty
import app.consent.state.ViewStateIdle
import app.consent.state.ViewStateLoading
import app.consent.state.ViewStateSuccessWithData
import app.consent4.NewConsentContract
import app.pdf.ConsentEditorContract
import app.ui.adapters.ConsentCallback
import app.ui.adapters.ConsentFormAdapter
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import navigation.IntentNavigator
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import videocall.BaseActivity
import nz.co.dravonia.app.ui.library.consent.search.SearchConsentFormActivity
import nz.co.dravonia.app.ui.widgets.EmptyStateView
import reporting.CrashReporter

/**
 * Implements ConsentCallback because the adapter is built with this fragment and reports a tapped
 * form through onConsentSelected.
 */
class ConsentLibraryFragment : BaseHiltFragment(), ConsentCallback {
    override val layoutResId = R.layout.consent_library
    val viewModel by viewModels<ConsentViewModel>()
    /**
     * Built once with the fragment, so a recreated view reattaches this same adapter and keeps its
     * items.
     */
    val adapter = ConsentFormAdapter(this)
    /**
     * Assigned in onCreateView; reading it earlier throws, since it is lateinit.
     */
    lateinit var binding: ConsentLibraryBinding

    /**
     * Read in onCreate, so injection has to be done before onCreate runs.
     */
    @Inject
    lateinit var crashReport: CrashReporter

    /** Field should be initialised in onCreate() */
    lateinit var firstResultLauncher: ActivityResultLauncher<Any?>

    /** Field should be initialised in onCreate() */
    lateinit var secondResultLauncher: ActivityResultLauncher<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashReport.log2("ConsentLibraryFragment")
        // Without this, the fragment does not receive onCreateOptionsMenu, and the search item
        // never appears.
        setHasOptionsMenu(true)
        // Result launchers have to be registered before the fragment is started, so this happens
        // here and not in a click handler. A new form's patient and workspace open the editor on the consent template;
        // the editor's saved form is put first in the list, which is then loaded again (ConsentFormCallback).
        firstResultLauncher = registerForActivityResult(NewConsentContract(), ConsentFormCallback(this, 0))
        // Both launchers share ConsentFormCallback and differ only in the second argument, 0 for a
        // new consent and 1 for an editor result.
        secondResultLauncher = registerForActivityResult(ConsentEditorContract(), ConsentFormCallback(this, 1))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.consent_library_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the base class's view when it returns one; otherwise it inflates the layout itself
        // with no parent and binds to that view.
        binding = super.onCreateView(inflater, container, savedInstanceState)
            ?.let(ConsentLibraryBinding::bind) ?: ConsentLibraryBinding.bind(inflater.inflate(R.layout.consent_library, null, false))
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the search item; any other id returns false, so other handlers
        // can still take it.
        return when (item.itemId) {
            R.id.action_search -> {
                (requireActivity() as BaseActivity).navigator
                val context = requireContext()
                context.startActivity(Intent(context, SearchConsentFormActivity::class.java))
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.list as RecyclerView).adapter = adapter
        (binding.list as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding.refresh as SwipeRefreshLayout).setOnRefreshListener { viewModel.refresh() }
        (binding.refresh as SwipeRefreshLayout).setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.colourAccent),
            ContextCompat.getColor(requireContext(), R.color.colourAccentPulse)
        )
        (binding.addButton as FloatingActionButton).setOnClickListener {
            // Unit is passed as input because NewConsentContract needs nothing to start.
            requireNotNull(firstResultLauncher).launch(Unit)
        }
        // Collection is tied to the view's lifecycle and runs from CREATED on, so states can
        // arrive before the view is shown.
        viewModel.viewState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .onEach { viewState ->
                AppLogger.debug("viewState = $viewState")
                // The states use one pattern: Loading disables refresh, data and Empty enable it,
                // and Idle shows only the offline view with refresh disabled.
                when (viewState) {
                    ViewStateLoading.instance -> {
                        AppLogger.debug("showLoadingView")
                        ViewUtils2.hideAll(binding.content as FrameLayout, binding.offlineView as EmptyStateView)
                        ViewUtils2.showAll(binding.loading as LottieAnimationView)
                        (binding.refresh as SwipeRefreshLayout).isEnabled = false
                    }
                    is ViewStateSuccessWithData -> {
                        // The list is read straight from the state's data and handed to the
                        // adapter without being copied.
                        val forms = viewState.data as List<ConsentForm>
                        AppLogger.debug("showConsentForms")
                        ViewUtils2.hideAll(binding.loading as LottieAnimationView, binding.offlineView as EmptyStateView)
                        ViewUtils2.showAll(binding.content as FrameLayout, binding.list as RecyclerView)
                        // The empty view sits inside the content area, so it is hidden here and
                        // stays hidden when the list has data.
                        ViewUtils2.hideAll(binding.emptyView as EmptyStateView)
                        (binding.refresh as SwipeRefreshLayout).isEnabled = true
                        // After the items are replaced, the list scrolls to the top so that an
                        // item added first is in view.
                        adapter.updateItems(forms)
                        (binding.list as RecyclerView).smoothScrollToPosition(0)
                    }
                    ViewStateEmpty.instance -> {
                        AppLogger.debug("showEmptyStateView")
                        ViewUtils2.hideAll(binding.loading as LottieAnimationView, binding.offlineView as EmptyStateView)
                        ViewUtils2.showAll(binding.content as FrameLayout, binding.emptyView as EmptyStateView)
                        // The content area stays visible so that the empty view inside it can
                        // show; only the list is hidden.
                        ViewUtils2.hideAll(binding.list as RecyclerView)
                        (binding.refresh as SwipeRefreshLayout).isEnabled = true
                    }
                    ViewStateIdle.instance -> {
                        AppLogger.debug("showOfflineLayout")
                        ViewUtils2.hideAll(binding.loading as LottieAnimationView, binding.content as FrameLayout)
                        ViewUtils2.showAll(binding.offlineView as EmptyStateView)
                        (binding.refresh as SwipeRefreshLayout).isEnabled = false
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Any event, whatever it carries, ends the refresh spinner that the user's pull started.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .onEach { (binding.refresh as SwipeRefreshLayout).isRefreshing = false }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onConsentSelected(consentForm: ConsentForm) {
        // Opening the editor needs a connection; when offline, a snackbar is shown instead of
        // navigating.
        if ((viewModel.connectionChecker as ConnectionChecker).isConnected()) {
            val navigator = (requireActivity() as BaseActivity).navigator
            (navigator as IntentNavigator).openConsentEditor(requireActivity(), consentForm, null, false)
        } else {
            // The first argument passed to showSnackbar is 0.
            showSnackbar(0, this, getString(R.string.consent_library_could_not_open_form))
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
