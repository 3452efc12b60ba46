/*
 * Lists the clinical records this media can be exported to and passes the one the user picks on to
 * the export screen. It shares the activity-scoped MediaExportViewModel with the other export
 * screens. It reads that model's services and exported ids, and writes the chosen option into it
 * before navigating. A ConfirmMediaExportViewModel is built by hand from the injected cache
 * provider's component. Its state flow drives both the list and the loading animation. The company
 * fetch is started last, after both collectors are registered.
 */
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
import app.auth2.ChatListener
import app.inject.CacheProvider
import app.repository2.UserInfoRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.consent.state.ViewStateLoading
import app.ui.export.ClinicalRecordViewState
import app.ui.export.ConfirmMediaExportViewModel
import app.ui.export.FetchCompanies
import app.ui.export.HiltClinicalRecordFragmentBase
import app.ui.export.MediaExportOptionAdapter
import app.ui.export.MediaExportViewModel
import app.di.AppModule
import nz.co.dravonia.app.R
import nz.co.dravonia.app.databinding.ClinicalRecordLayoutBinding
import nz.co.dravonia.app.infrastructure.models.MediaExportOption
import javax.inject.Inject

class ClinicalRecordFragment : HiltClinicalRecordFragmentBase() {
    override val layoutResId: Int? = R.layout.clinical_record_layout
    private val mediaExportViewModel: MediaExportViewModel by activityViewModels()
    /**
     * Public and assigned only in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ConfirmMediaExportViewModel
    @Inject
    lateinit var cacheProvider: CacheProvider
    private lateinit var binding: ClinicalRecordLayoutBinding
    private lateinit var adapter: MediaExportOptionAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The parent is not attached here because the fragment manager adds the returned root
        // itself.
        binding = ClinicalRecordLayoutBinding.inflate(inflater,container,false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        // The chosen option is stored in the shared model before navigating, so the export screen
        // finds it when its own view is created.
        adapter = MediaExportOptionAdapter{
                option : MediaExportOption ->
            mediaExportViewModel.mediaExportOption = option
            findNavController().navigate(R.id.mediaExportFragment)
        }
        binding.recyclerView.adapter = adapter
        // The singleton component supplies the chat listener, session marker and dispatcher module
        // used by the view model below.
        val singletonComponent = cacheProvider.component.component
        // A new instance is created on every onViewCreated, so its state does not survive the view
        // being recreated, for example when coming back from the export screen.
        viewModel = ConfirmMediaExportViewModel(
            mediaExportViewModel.services,
            singletonComponent.chatListener.get() as ChatListener,
            singletonComponent.sessionMarker.get() as UserInfoRepository,
            AppModule.provideIoDispatcher(singletonComponent.dispatcherModule)
            )
        // Collection stops below RESUMED and restarts on resume, so the current list is
        // resubmitted each time the screen returns. The records this media was already exported to
        // (the screen's exported ids) are marked exported, so their rows can't be picked again.
        viewModel
            .stateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { state -> if (state is ClinicalRecordViewState) adapter.submitList(state.mediaExportOptions.onEach { option ->
                with(option as MediaExportOption) { exported = mediaExportViewModel.exportedIds.contains(id) } }) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Loading visibility follows the state only while the view is resumed.
        viewModel
            .stateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { state -> binding.loadingAnimation.isVisible = state is ViewStateLoading }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The fetch is wrapped as a suspend lambda so that launchWithState can run it in place of
        // a one-argument function.
        viewModel.let { vm ->
            val fetchCompanies: suspend () -> Unit = { FetchCompanies(vm).fetch() }
            // On the JVM a parameterless suspend lambda also implements Function1, taking its
            // continuation as the argument, so the cast holds at runtime; the suppression only
            // silences the warning.
            @Suppress("UNCHECKED_CAST")
            vm.launchWithState(fetchCompanies as Function1<Any?, Any?>, null)
        }
    }


}
