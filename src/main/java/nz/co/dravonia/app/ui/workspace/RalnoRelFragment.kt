/*
 * Binds the email-entry layout and renders the AddPrimaryEmailViewModel's uiState and events
 * through JoinRenderer (0 for state, 1 for events). It also starts EmailInputCollector in the
 * view's scope and sends button clicks to JoinCodeClickListener.
 */
package nz.co.dravonia.app.ui.workspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import workspace.JoinCodeClickListener
import app.profile.email.AddPrimaryEmailViewModel
import app.inject.FunctionObserver
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import app.ui.binding.AddPrimaryEmailBinding
import workspace.EmailInputCollector
import workspace.JoinRenderer
import workspace.RalnoRelHiltBase

/** This screen asks the user for an email address. */
class RalnoRelFragment : RalnoRelHiltBase() {

    override val layoutResId: Int = R.layout.join_workspace

    lateinit var binding: AddPrimaryEmailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = layoutInflater.inflate(R.layout.join_workspace, container, false)
        binding = AddPrimaryEmailBinding.bind(view)

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again on each onCreateView.
        viewModel.uiState.observe(
            viewLifecycleOwner,
            FunctionObserver(
                23,
                JoinRenderer(0, this)
            )
        )
        viewModel.events.observe(
            viewLifecycleOwner,
            FunctionObserver(
                23,
                JoinRenderer(1, this)
            )
        )

        // Cancelled with the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch(block = EmailInputCollector(this))

        binding.button.setOnClickListener(JoinCodeClickListener(this))

        (requireActivity() as AppCompatActivity).supportActionBar?.run {
            // Set only when the host activity has a support action bar.
            title = getString(R.string.enter_email_title)
        }

        return binding.root
    }

    /**
     * Created lazily on first access and scoped to this fragment; onCreateView is its first
     * reader.
     */
    val viewModel: AddPrimaryEmailViewModel by viewModels()
}
