package nz.co.dravonia.app.ui.emr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import di.ConfirmMediaExportViewModelFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.export.ConfirmMediaExportViewModel
import app.ui.export.HiltClinicalRecordFragmentBase
import app.ui.export.MediaExportOptionAdapter
import app.ui.export.MediaExportViewModel
import app.di.AppModule
import nz.co.dravonia.app.R
import nz.co.dravonia.app.databinding.ClinicalRecordLayoutBinding
import nz.co.dravonia.app.infrastructure.models.MediaExportOption
import javax.inject.Inject

class ClinicalRecordFragment : HiltClinicalRecordFragmentBase() {
    override val layoutId = R.layout.clinical_record_layout
    /**
     * Scoped to the activity, so the option stored here is the same value MediaExportFragment
     * reads after navigation.
     */
    private val mediaExportViewModel: MediaExportViewModel by activityViewModels()
    lateinit var viewModel: ConfirmMediaExportViewModel
    @Inject
    lateinit var viewModelFactory: ConfirmMediaExportViewModelFactory
    private lateinit var binding: ClinicalRecordLayoutBinding
    private lateinit var adapter: MediaExportOptionAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ClinicalRecordLayoutBinding.inflate(inflater,container,false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        adapter = MediaExportOptionAdapter{
                option : MediaExportOption ->
            mediaExportViewModel.mediaExportOption = option
            findNavController().navigate(R.id.mediaExportFragment)
        }
        binding.recyclerView.adapter = adapter
        val singletonComponent = viewModelFactory.component.singletonComponent
        // This is built directly rather than through a provider, so each view creation makes a new
        // instance and fetches companies again.
        viewModel = ConfirmMediaExportViewModel(
            mediaExportViewModel.services,
            singletonComponent.chatInteractor.get(),
            singletonComponent.sessionMarker.get(),
            AppModule.provideIoDispatcher(singletonComponent.serviceComponent)
            )
        // Collection stops below RESUMED and restarts on resume, so the current list is
        // resubmitted each time the screen returns.
        viewModel
            .stateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { options -> adapter.submitList(options) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Loading visibility follows each event only while the view is resumed.
        viewModel
            .eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { isLoading -> binding.loadingAnimation.isVisible = isLoading }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.let { vm -> vm.launchWithState({ vm.fetchCompanies() }, null) }
    }


}
