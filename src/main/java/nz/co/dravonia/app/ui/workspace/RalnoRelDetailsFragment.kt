/*
 * Shows a details form. It binds the layout, fills in the email from the nav arguments, and feeds
 * the WorkspaceDetailsViewModel's view state and events to JoinDetailsRenderer (0 for state, 1 for
 * events) through FunctionObserver. Clicks on the workspace, department and save views go to
 * RalnoRelClickListener with 0, 1 and 2. Two launchers return results to RalnoRelResultCallback,
 * told apart by 0 and 1.
 */
package nz.co.dravonia.app.ui.workspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.flow.MessageItemBinding
import app.inject.FunctionObserver
import javax.inject.Inject
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import navigation.Navigator2
import app.welcome.workspace.WorkspaceDetailsViewModel
import workspace.JoinDetailsRenderer
import workspace.RalnoRelClickListener
import workspace.RalnoRelDetailsFragmentArgs
import workspace.RalnoRelDetailsHiltBase
import workspace.RalnoRelResultCallback
import workspace.PositionObserver

class RalnoRelDetailsFragment : RalnoRelDetailsHiltBase() {

    override val layoutResId: Int = R.layout.join_workspace_details

    lateinit var binding: MessageItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = layoutInflater.inflate(R.layout.join_workspace_details, container, false)
        binding = MessageItemBinding.bindJoinWorkspaceDetails(view)

        // View state and events both stop with the view's
        // lifecycle.
        viewModel.viewState.observe(
            viewLifecycleOwner,
            FunctionObserver(
                22,
                JoinDetailsRenderer(0, this)
            )
        )
        viewModel.events.observe(
            viewLifecycleOwner,
            FunctionObserver(
                22,
                JoinDetailsRenderer(1, this)
            )
        )

        // Prefills the email field from the emailVerification nav argument each time the view is
        // created.
        binding.email.setText(navArgs.emailVerification.email)

        binding.workspaceEditText.setOnClickListener(RalnoRelClickListener(this, 0))
        binding.departmentEditText.setOnClickListener(RalnoRelClickListener(this, 1))

        // Launched in the view's lifecycle scope, so PositionObserver's work is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = PositionObserver(this))

        binding.save.setOnClickListener(RalnoRelClickListener(this, 2))

        (requireActivity() as AppCompatActivity).supportActionBar?.run {
            // Only set if the host activity has a support action bar; the cast fails if the host
            // is not an AppCompatActivity.
            title = getString(R.string.enter_workspace_details_title)
        }

        return binding.root
    }

    /**
     * Scoped to this fragment, so it outlives configuration changes and is shared by each
     * recreated view.
     */
    val viewModel: WorkspaceDetailsViewModel by viewModels()



    val navArgs by navArgs<RalnoRelDetailsFragmentArgs>()


    /**
     * Both launchers are registered during construction, as registerForActivityResult requires
     * before the fragment is created.
     */
    @JvmField
    val launcherA = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        RalnoRelResultCallback(
        this,
        0
    )
    )

    @JvmField
    val launcherB = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        RalnoRelResultCallback(
        this,
        1
    )
    )

    @Inject
    lateinit var navigator: Navigator2

    companion object {
        /** The flag value the click listeners read first (RalnoRelClickListener); nothing else reads it. */
        const val DEFAULT_FLAG = 0
    }
}
