/*
 * Final export step: shows the chosen record and its company, lets the user pick a service when
 * any exist, and runs the export. A fragment-scoped MediaDetailsViewModel performs the export and
 * reports events. A success event closes the whole activity. The export button is enabled only
 * when an option exists and either no services exist or one is selected.
 */
package nz.co.dravonia.app.ui.emr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.export.HiltMediaExportFragmentBase
import app.ui.export.MediaDetailsViewModel
import app.ui.export.MediaExportViewModel
import app.ui.export.export
import app.consent.state.ViewEventSuccess
import nz.co.dravonia.app.R
import app.ui.binding.ToolbarLayoutBinding
import nz.co.dravonia.app.infrastructure.utils.setVisible

class MediaExportFragment : HiltMediaExportFragmentBase() {
    override val layoutResId: Int? = R.layout.fragment_media_export
    /**
     * Scoped to this fragment, unlike viewModel, which the whole activity shares.
     */
    private val exportViewModel: MediaDetailsViewModel by viewModels()
    val viewModel: MediaExportViewModel by activityViewModels()

    private lateinit var binding: ToolbarLayoutBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout must produce a ToolbarLayoutBinding, because that is the type this generic
        // inflate is assigned to.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_media_export, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        binding.contentLayout.setOnClickListener {
            activity?.finish()
        }
        // The service row (header layout) opens the service picker.
        binding.headerLayout.setOnClickListener {
            findNavController().navigate(R.id.exportServiceFragment)
        }

        // The option is captured once per view creation, while the photo id and service are read
        // again on each click.
        val mediaExportOption = viewModel.mediaExportOption
        binding.actionButton.setOnClickListener {
            exportViewModel.export(viewModel.photoId, mediaExportOption, viewModel.selectedService)
        }
        exportViewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { exported -> if (exported is ViewEventSuccess) activity?.finish() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // For an option named X-ray at City Clinic, the title reads "X-ray - City Clinic".
        mediaExportOption?.let { option ->
            "${option.name} - ${option.company.name}".also { binding.titleText.text = it }

            // With no services the export needs none and runs with whatever selectedService holds.
            if (viewModel.mediaOptions.isEmpty()) {
                binding.actionButton.isEnabled=true
                binding.headerLayout.setVisible(false)
            } else {
                binding.headerLayout.setVisible(true)
                binding.subtitleText.text = viewModel.selectedService?.name ?: getString(R.string.select_service)
                // With services, export stays disabled until one has been picked on the service
                // screen.
                binding.actionButton.isEnabled=viewModel.selectedService!=null
            }
        } ?: run {
            // Without an option there is nothing to export, so the service row is hidden and the
            // button is disabled.
            binding.headerLayout.setVisible(false)
            binding.actionButton.isEnabled=false
        }
    }
}
