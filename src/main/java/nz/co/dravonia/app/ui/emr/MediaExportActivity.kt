/*
 * Starts the media export flow by copying the launch intent's extras into an activity-scoped
 * MediaExportViewModel, which every fragment in the flow shares. It then builds the navigation
 * graph in code. The fragments only read or update that shared model, so the extras must be in
 * place before the graph starts its first screen.
 */
package nz.co.dravonia.app.ui.emr

import android.os.Bundle
import androidx.activity.viewModels
import app.conversation4.ActivityInjector
import app.ui.export.MediaExportViewModel
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import nz.co.dravonia.app.R
import nz.co.dravonia.app.databinding.MediaExportActivityBinding

class MediaExportActivity : ActivityInjector(13) {

    companion object {
        const val NONE = 0
        /**
         * The extra keys are private to this class and are read only in onCreate.
         */
        private const val EXTRA_GALLERY_MEDIA_ID = "extra.photoId"
        private const val EXTRA_PATIENT_DATA = "extra.patientData"
        private const val EXTRA_CONSENT_FORM = "extra.consentForm"
        private const val EXTRA_EXPORTED_IDS = "extra.exportedIds"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity's viewModels delegate yields the same instance the fragments get through
        // activityViewModels.
        val viewModel: MediaExportViewModel by viewModels { defaultViewModelProviderFactory }

        // This runs on every onCreate, including recreation, and overwrites the model's values
        // with the intent's. Missing extras leave the values null, except exported ids, which
        // default to an empty list so contains checks still work.
        intent.run {
            viewModel.photoId = getStringExtra(EXTRA_GALLERY_MEDIA_ID)
            viewModel.patientData = getParcelableExtra(EXTRA_PATIENT_DATA)
            viewModel.consentForm = getParcelableExtra(EXTRA_CONSENT_FORM)
            viewModel.exportedIds = getStringArrayListExtra(EXTRA_EXPORTED_IDS) ?: ArrayList<String>()
        }
        // The content must be set first, because the NavHostFragment is found inside this layout.
        val binding = MediaExportActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The export flow: the patient's details to confirm first, then the clinical record list,
        // then the export options, from which the export service can be changed.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        // The graph is set after the model is filled, so the start screen reads populated patient
        // data.
        navController.graph = navController.createGraph(startDestination = R.id.confirmMediaExportFragment) {
            fragment<ConfirmMediaExportFragment>(R.id.confirmMediaExportFragment)
            fragment<ClinicalRecordFragment>(R.id.clinicalRecordFragment)
            fragment<MediaExportFragment>(R.id.mediaExportFragment)
            fragment<ExportServiceFragment>(R.id.exportServiceFragment)
        }
    }
}
