/*
 * Hosts an edit-details screen: it creates a session view model for the companyID nav argument,
 * binds the layout, and renders the view model's state and events while the view is resumed. The
 * Save menu item is kept in saveMenuItem, with its enabled state seeded from the current state.
 * Two activity-result launchers route results to EditWorkspaceResultCallback, told apart by 0 and
 * 1.
 */
package nz.co.dravonia.app.ui.workspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import databinding.EditWorkspaceDetailsBinding
import workspace.OpenWorkspaceClickListener
import app.inject.SessionFactory
import javax.inject.Inject
import navigation.Navigator2
import app.consent.state.ForgotPasswordEvent
import app.consent.state.ViewState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import workspace.SaveWorkspaceDetailsClickListener
import workspace.EditWorkspaceDetailsFragmentArgs
import workspace.EditWorkspaceDetailsHiltBase
import workspace.EditWorkspaceDetailsRenderer
import workspace.EditWorkspaceDetailsViewModel
import workspace.EditWorkspaceDetailsViewState
import workspace.EditWorkspaceEventHandler
import workspace.EditWorkspaceResultCallback
import workspace.checkWorkspaceName

class EditWorkspaceDetailsFragment : EditWorkspaceDetailsHiltBase() {
    override val layoutResId: Int = R.layout.edit_workspace_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, before onViewCreated collects its flows; each creation of the
        // fragment makes a fresh session keyed by companyID.
        viewModel = viewModelFactory.createSession(navArgs.companyID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.edit_workspace_details, container, false)
        binding = EditWorkspaceDetailsBinding.bind(view)

        binding.changeAvatar.setOnClickListener(OpenWorkspaceClickListener(this))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the view is at least RESUMED, restarts on each resume, and
        // ends with the view's lifecycle scope, so rendering never touches a destroyed view.
        viewModel.stateFlow
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.RESUMED)
            .onEach(EditWorkspaceDetailsRenderer(this, null) as suspend (ViewState) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Events use the same lifecycle gate as state.
        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(EditWorkspaceEventHandler(this, null) as suspend (ForgotPasswordEvent) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Without this the framework never calls onCreateOptionsMenu, and saveMenuItem stays null.
        setHasOptionsMenu(true)

        // Runs in the view's scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { checkWorkspaceName() }
    }


    public override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.save, menu)

        saveMenuItem = menu.findItem(R.id.save)
        if (saveMenuItem != null) {

            // Disabled unless the current state is an EditWorkspaceDetailsViewState with
            // saveEnabled true.
            saveMenuItem!!.isEnabled = (viewModel.stateFlow.value as? EditWorkspaceDetailsViewState)?.saveEnabled ?: false

            saveMenuItem!!.setOnMenuItemClickListener(SaveWorkspaceDetailsClickListener(
                this
            ))
        }
    }

    val navArgs by navArgs<EditWorkspaceDetailsFragmentArgs>()

    /**
     * Registered as a property initializer, during construction, because registerForActivityResult
     * must be called before the fragment is created.
     */
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditWorkspaceResultCallback(this, 0))

    val pickFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditWorkspaceResultCallback(this, 1))

    /**
     * Null until onCreateOptionsMenu finds the save item.
     */
    @JvmField var saveMenuItem: MenuItem? = null

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: EditWorkspaceDetailsBinding

    lateinit var viewModel: EditWorkspaceDetailsViewModel

    @Inject
    lateinit var viewModelFactory: SessionFactory

    @Inject
    lateinit var navigator: Navigator2
}
