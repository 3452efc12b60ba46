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
import app.dialog.OnClickDispatcher
import app.inject.SessionFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import profile.MenuClickListener
import services.AppServices
import workspace.EditWorkspaceDetailsFragmentArgs
import workspace.EditWorkspaceDetailsHiltBase
import workspace.EditWorkspaceDetailsRenderer
import workspace.EditWorkspaceDetailsViewModel
import workspace.EditWorkspaceDetailsViewState
import workspace.EditWorkspaceEventHandler
import workspace.EditWorkspaceResultCallback
import workspace.WorkspaceNameCheck

class EditWorkspaceDetailsFragment : EditWorkspaceDetailsHiltBase() {
    override val layoutResId: Int = R.layout.edit_workspace_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs navArgs, which is only readable once the fragment has its arguments, so this runs
        // in onCreate rather than at construction.
        viewModel = viewModelFactory.createSession(navArgs.companyID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.edit_workspace_details, container, false)
        binding = EditWorkspaceDetailsBinding.bind(view)

        binding.changeAvatar.setOnClickListener(OnClickDispatcher(27, this))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection stops below RESUMED and restarts on resume, so the renderer only runs while
        // the screen is in front.
        viewModel.stateFlow
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.RESUMED)
            .onEach(EditWorkspaceDetailsRenderer(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(EditWorkspaceEventHandler(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Without this, onCreateOptionsMenu is never called and no save item appears.
        setHasOptionsMenu(true)

        viewLifecycleOwner.lifecycleScope.launch(block = WorkspaceNameCheck(this))
    }


    public override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.save, menu)

        // Kept so the enabled state can be changed after the menu is built.
        saveMenuItem = menu.findItem(R.id.save)
        if (saveMenuItem != null) {

            // The menu may be built before any state is rendered, so it reads the current value.
            // Any other state type leaves save disabled.
            saveMenuItem!!.isEnabled = (viewModel.stateFlow.value as? EditWorkspaceDetailsViewState)?.saveEnabled ?: false

            saveMenuItem!!.setOnMenuItemClickListener(MenuClickListener(
                3,
                this
            ))
        }
    }

    private val navArgs by navArgs<EditWorkspaceDetailsFragmentArgs>()

    /**
     * registerForActivityResult must be called before the fragment is created, which a property
     * initializer guarantees. Index 0 and 1 select which result handling the callback runs.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), EditWorkspaceResultCallback(this, 0))

    private val pickFileLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), EditWorkspaceResultCallback(this, 1))

    private var saveMenuItem: MenuItem? = null

    lateinit var binding: EditWorkspaceDetailsBinding

    private lateinit var viewModel: EditWorkspaceDetailsViewModel

    @Inject
    lateinit var viewModelFactory: SessionFactory

    @Inject
    lateinit var appServices: AppServices
}
