package nz.co.dravonia.app.ui.mynetwork.addworkspace

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.conversation4.ActivityInjector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import workspace.onboarding.AddWorkspaceViewModel
import workspace.onboarding.CreateWorkspace
import workspace.onboarding.RalnoRelViaEmail
import nz.co.dravonia.app.ui.welcome.signup.addworkspace.RalnoRelActivity
import nz.co.dravonia.app.ui.workspace.CreateWorkspaceActivity
import app.util4.AddWorkspaceScreen

/**
 * Activity to create or join a workspace
 */
class CreateOrRalnoRelActivity : ActivityInjector(21) {
    val viewModel: AddWorkspaceViewModel by viewModels()

    /**
     * Any result from the launched activity, whether success or cancel, finishes this one.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Create and join by e-mail open their screens through resultLauncher, whose result closes
        // this one; any other event closes it. Events are collected only while the activity is resumed.
        viewModel.eventFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                when (it) {
                    is CreateWorkspace -> resultLauncher.launch(Intent(this, CreateWorkspaceActivity::class.java))
                    is RalnoRelViaEmail -> resultLauncher.launch(Intent(this, RalnoRelActivity::class.java))
                    else -> finish()
                }
            }
            .launchIn(lifecycleScope)

        // The screen's back/close actions reach the view model, whose events finish this
        // activity (collected above).
        setContent {
            AddWorkspaceScreen(viewModel)
        }
    }

    companion object

}
