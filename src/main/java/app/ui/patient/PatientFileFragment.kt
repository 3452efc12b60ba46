/*
 * Shows a patient file's details in a list and offers a toolbar item that opens the file in a
 * viewer activity. onCreateView sets up the list and registers a menu provider whose item is
 * visible only while the view model holds a success state. onViewCreated reads the file id from
 * the arguments; when it is present, it collects the loading and state flows while the view is
 * resumed and starts the load, and otherwise it only reports an error. The menu item passes the
 * loaded details to startViewerActivity, which copies them into the viewer's intent.
 */
package app.ui.patient

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapters.ModifiedByAdapter
import app.ui.binding.ProfileDetailsBinding
import reporting.CrashReporter
import decoration.AdapterItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.ui.library.document.viewer.PatientFileViewerActivity

internal class PatientFileFragment : PatientFileHiltFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var crashReport: CrashReporter

    lateinit var fragmentBinding: ProfileDetailsBinding

    /**
     * Scoped to this fragment, so the menu provider, the flow collectors and the load all use one
     * view model instance.
     */
    val viewModelDelegate: PatientFileViewModel by viewModels()

    /**
     * The list and its item decoration both receive this one instance.
     */
    @JvmField
    val adapter = ModifiedByAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        fragmentBinding = ProfileDetailsBinding.inflate(inflater)
        fragmentBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(
                this@PatientFileFragment.context
            )
            adapter = this@PatientFileFragment.adapter
            isNestedScrollingEnabled = true

            addItemDecoration(AdapterItemDecoration(this@PatientFileFragment.adapter))
        }

        // The `as` cast throws ClassCastException if the host activity is not a ComponentActivity.
        val menuHost = requireActivity() as ComponentActivity
        // Because the provider is bound to viewLifecycleOwner with RESUMED, the menu is shown only
        // while the view is resumed, and it is removed when the view is destroyed.
        menuHost.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.toolbar_file_viewer_menu, menu)
                    // Visibility follows the state value at the moment the menu is created.
                    menu.findItem(R.id.menuItemFileInformation).setVisible(
                        viewModelDelegate.state.value is PatientDetailSuccessViewState
                    )
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                    when (menuItem.itemId) {
                        R.id.menuItemFileInformation -> {
                            // The safe cast gives null for any state other than success, such as
                            // empty or error, so in that case no viewer is opened.
                            val file = (viewModelDelegate.state.value as? PatientDetailSuccessViewState)?.patientFileDetails
                            if (file != null) {
                                startViewerActivity(file)
                            }
                            // Returns true whenever this item is selected, even if nothing was
                            // opened, so the event is always treated as handled.
                            true
                        }
                        else -> false
                    }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val patientFileId = arguments?.getString("arg-patient-file-id")
        // Rejects both null and "": in that case no flows are collected and no load runs.
        if (!patientFileId.isNullOrEmpty()) {
            // flowWithLifecycle stops collecting when the view drops below RESUMED and starts
            // again on resume. Because the source is a StateFlow, the current value is delivered
            // again each time collection restarts.
            var flow = viewModelDelegate.isLoading
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            flow = flow.onEach { visible -> ProgressVisibilityCoroutine(this, null).invoke(visible, null) }
            flow.launchIn(viewLifecycleOwner.lifecycleScope)
            var flow1 = viewModelDelegate.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            flow1 = flow1.onEach { state -> PatientFileStateCoroutine(this, null).invoke(state, null) }
            flow1.launchIn(viewLifecycleOwner.lifecycleScope)
            // Launched in the fragment's lifecycleScope, not the view's, so the load can outlive
            // the view. Each time the view is recreated, onViewCreated starts another load.
            lifecycleScope.launch { loadPatientFileCoroutine(this@PatientFileFragment, patientFileId) }
        } else {
            crashReport.recordException2(IllegalArgumentException("The patientFileId must not be null or empty"))
        }
    }


    fun startViewerActivity(details: PatientFileDetails) {

        // If the fragment has no context, for example when it is detached, nothing is started.
        context?.run {
            // Requires the injected navigator before opening the viewer
            navigator
            val conversationId = details.fromConversationId
            val messageMarker = details.fromMessageMarker
            // The extra keys are the same argument names the fragment reads for the conversation
            // id and message marker.
            val intent = Intent(this, PatientFileViewerActivity::class.java)
            intent.putExtra("arg-patient-file-details", details)
            intent.putExtra("arg-conversation-id", conversationId)
            intent.putExtra("arg-message-marker", messageMarker)
            startActivity(intent)
        }
    }
}
