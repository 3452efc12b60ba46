/*
 * Shows one tab's list of consent forms. onCreateView reads the tab's isCreatedByMe argument into
 * its own ConsentSearchViewModel, binds four child views by hand and starts two collectors tied to
 * the view lifecycle. Search events from the activity-scoped SearchConsentViewModel are shared by
 * the tab host and every tab, and they trigger searchConsentForms on this tab's view model. The
 * resulting ViewState values then decide which one of the list, empty view, idle text and progress
 * bar is visible. Tapping a form goes through the adapter's callback to the navigator.
 */
package app.consent3

import app.logging.AppLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.adapters.ConsentCallback
import app.ui.adapters.ConsentFormAdapter
import app.consent.state.ViewStateBase
import app.consent.state.ViewStateEmpty
import app.consent.state.ViewStateIdle
import app.consent.state.ViewStateLoading
import app.consent.state.ViewStateNone
import app.holders.FlowHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.ui.widgets.EmptyStateView

@AndroidEntryPoint
class ConsentListFragment : HiltFragmentBaseWithState(), ConsentCallback {

    @Inject
    lateinit var navigator: Navigator2

    companion object {
        /**
         * Pager position treated as the created-by-me tab. ConsentTabsAdapter compares each
         * position with it to set the isCreatedByMe argument, so position 0 gets true and position
         * 1 gets false.
         */
        const val CREATED_BY_ME_TAB = 0
    }
    /**
     * Assigned in onCreateView, and the state collector relies on it being set by then. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FlowHolder

    /**
     * Scoped to the activity, so the tab host and every tab fragment share one instance and see
     * the same search events.
     */
    val viewModel: SearchConsentViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so each tab keeps its own search state and its own createdByMe
     * flag.
     */
    private val consentViewModel: ConsentSearchViewModel by viewModels()

    /**
     * Built at construction with this fragment as its ConsentCallback, so item taps arrive in
     * onConsentSelected; it lives as long as the fragment, not just one view.
     */
    private val adapter: ConsentFormAdapter = ConsentFormAdapter(this)

    override fun onConsentSelected(consentForm: ConsentForm) {
        // Opens the editor for the tapped form from the hosting activity; requireActivity throws
        // if the fragment is no longer attached.
        navigator.openConsentEditor(requireActivity(), consentForm, null, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Falls back to false both when the key is absent and when there are no arguments at all,
        // so a fragment not built by ConsentTabsAdapter behaves like the second tab.
        val isCreatedByMe = arguments?.getBoolean("isCreatedByMe", false) ?: false
        // Must be set before any search runs, because searchConsentForms passes it to the
        // repository.
        consentViewModel.createdByMe = isCreatedByMe
        // Inflated without a parent; the returned root is attached by the fragment framework. Each
        // lookup below first stores its id in missingId, so a failed lookup can be named in the
        // exception at the end.
        layoutInflater.inflate(R.layout.fragment_consent_list, null, false).run {
            var missingId = R.id.list
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(this, missingId)
            if (recyclerView != null) {
                missingId = R.id.empty
                val emptyStateView = ViewBindings.findChildViewById<EmptyStateView>(this, missingId)
                if (emptyStateView != null) {
                    missingId = R.id.idle
                    val idle = ViewBindings.findChildViewById<TextView>(this, missingId)
                    if (idle != null) {
                        missingId = R.id.loading
                        val loading = ViewBindings.findChildViewById<ProgressBar>(this, missingId)
                        if (loading != null) {
                            // The root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            binding = FlowHolder(
                                this as LinearLayout,
                                recyclerView,
                                emptyStateView,
                                idle,
                                loading,
                                22
                            )
                            recyclerView.adapter = adapter
                            // A LinearLayoutManager with default settings lays the items out as a
                            // vertical list.
                            recyclerView.layoutManager = LinearLayoutManager(this@ConsentListFragment.context)

                            // Collected while the view is at least CREATED, so a search also runs
                            // for a tab that is off screen. Each event is cast to
                            // SearchConsentEvent, which throws ClassCastException for any other
                            // type. searchConsentForms suspends, so this collector handles events
                            // one after another.
                            viewModel.eventFlow
                                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                                .onEach { event ->
                                    event as SearchConsentEvent
                                    AppLogger.log("isCreatedByMe = $isCreatedByMe")
                                    // Call the search function of this tab.
                                    consentViewModel.searchConsentForms(event.queryPatientId)
                                }.launchIn(viewLifecycleOwner.lifecycleScope)

                            // Collected only while RESUMED, and collection restarts on each
                            // resume. Because a StateFlow hands its current value to a new
                            // collector, the views catch up with any state set while the tab was
                            // paused. The when checks its branches top to bottom, so a state that
                            // matches an earlier branch never reaches the ViewStateBase branch.
                            consentViewModel.uiStateFlow
                                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                                .onEach { newState ->
                                AppLogger.log("isCreatedByMe:= $isCreatedByMe ")
                                AppLogger.log("newState: $newState")
                                when (newState) {
                                    is ViewStateIdle -> {
                                        // Idle: only the idle text shows. The view model sets this
                                        // state when there is no network connection.
                                        binding.recyclerView.isVisible = false
                                        binding.emptyStateView.isVisible = false
                                        binding.idleTextView.isVisible = true
                                        binding.progressBar.isVisible = false
                                    }
                                    is ViewStateLoading -> {
                                        // Loading: only the progress bar shows while the
                                        // repository call runs.
                                        binding.recyclerView.isVisible = false
                                        binding.emptyStateView.isVisible = false
                                        binding.idleTextView.isVisible = false
                                        binding.progressBar.isVisible = true
                                    }
                                    is ViewStateNone -> {
                                        // None: every view is hidden. This is the view model's
                                        // starting state and also the result of an empty query,
                                        // such as when the search text is cleared.
                                        binding.recyclerView.isVisible = false
                                        binding.emptyStateView.isVisible = false
                                        binding.idleTextView.isVisible = false
                                        binding.progressBar.isVisible = false
                                    }
                                    is ViewStateEmpty -> {
                                        // Empty: the search succeeded but found no forms. The
                                        // message depends on the tab: message 1 for created-by-me,
                                        // message 2 otherwise.
                                        binding.idleTextView.isVisible = false
                                        binding.progressBar.isVisible = false
                                        if (isCreatedByMe) {
                                            binding.emptyStateView.primaryText = getString(R.string.empty_state_message_1)
                                        } else {
                                            binding.emptyStateView.primaryText = getString(R.string.empty_state_message_2)
                                        }
                                        binding.recyclerView.isVisible = false
                                        binding.emptyStateView.isVisible = true
                                    }
                                    is ViewStateBase -> {
                                        // The view model sets a plain ViewStateBase when the
                                        // repository call fails. It is shown just like the empty
                                        // state, with the same per-tab message.
                                        if (isCreatedByMe) {
                                            binding.emptyStateView.primaryText = getString(R.string.empty_state_message_1)
                                            binding.recyclerView.isVisible = false
                                            binding.emptyStateView.isVisible = true
                                            binding.idleTextView.isVisible = false
                                            binding.progressBar.isVisible = false
                                        } else {
                                            binding.emptyStateView.primaryText = getString(R.string.empty_state_message_2)
                                            binding.recyclerView.isVisible = false
                                            binding.emptyStateView.isVisible = true
                                            binding.idleTextView.isVisible = false
                                            binding.progressBar.isVisible = false
                                        }
                                    }
                                    is SearchConsentSuccess -> {
                                        // consentFormValidDays comes from the config, not from the
                                        // size of the result list.
                                        Timber.d(newState.consentFormValidDays.toString())
                                        AppLogger.log("isCreatedByMe:= $isCreatedByMe ")
                                        // Example: a search that returns three forms passes those
                                        // three to the adapter, and then only the list is shown.
                                        val result = newState.consentForms
                                        adapter.updateItems(result)
                                        AppLogger.log("Success call isCreatedByMe:= $isCreatedByMe ")
                                        binding.recyclerView.isVisible = true
                                        binding.emptyStateView.isVisible = false
                                        binding.idleTextView.isVisible = false
                                        binding.progressBar.isVisible = false
                                    }
                                }
                            }.launchIn(viewLifecycleOwner.lifecycleScope)
                            return binding.root
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. missingId then holds that view's id, so
            // the message names it; for example, the empty view if R.id.empty was missing.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
    }
}
