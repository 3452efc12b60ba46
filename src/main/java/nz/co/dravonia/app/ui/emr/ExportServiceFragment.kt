/*
 * Lists the export services held in the shared view model and stores the user's pick as
 * selectedService. It does not navigate back; MediaExportFragment reads the selection when its
 * view is next created.
 */
package nz.co.dravonia.app.ui.emr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import videocall.BaseFragment
import app.ui.export.MediaExportViewModel
import app.ui.export.ServiceAdapter
import nz.co.dravonia.app.R
import nz.co.dravonia.app.databinding.ExportServiceBinding
import nz.co.dravonia.app.infrastructure.models.ExportService

class ExportServiceFragment : BaseFragment() {
    override val layoutResId: Int? = R.layout.export_service
    private val viewModel: MediaExportViewModel by activityViewModels()
    private lateinit var binding: ExportServiceBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ExportServiceBinding.inflate(inflater,container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        // The callback accepts null, which clears the selection. When services exist, that
        // disables the export button on the next visit to the export screen.
        binding.recyclerView.adapter = ServiceAdapter(viewModel.mediaOptions) { service: ExportService? ->
                viewModel.selectedService = service
        }
    }
}
