package nz.co.dravonia.app.ui.emr

import android.os.Bundle
import androidx.activity.viewModels
import app.conversation4.ActivityInjector
import app.ui.export.MediaExportViewModel
import nz.co.dravonia.app.databinding.MediaExportActivityBinding

class MediaExportActivity : ActivityInjector() {

    companion object {
        private const val EXTRA_GALLERY_MEDIA_ID = "extra.photoId"
        private const val EXTRA_PATIENT_DATA = "extra.patientData"
        private const val EXTRA_CONSENT_FORM = "extra.consentForm"
        private const val EXTRA_EXPORTED_IDS = "extra.exportedIds"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activity-scoped, so every fragment using activityViewModels() gets this same instance.
        val viewModel: MediaExportViewModel by viewModels { defaultViewModelProviderFactory }

        // Runs on every onCreate, including recreation, so the intent values overwrite what the
        // view model held. A missing exported-ids extra becomes an empty list.
        intent.run {
            viewModel.photoId = getStringExtra(EXTRA_GALLERY_MEDIA_ID)
            viewModel.patientData = getParcelableExtra(EXTRA_PATIENT_DATA)
            viewModel.consentForm = getParcelableExtra(EXTRA_CONSENT_FORM)
            viewModel.exportedIds = getStringArrayListExtra(EXTRA_EXPORTED_IDS) ?: ArrayList()
        }
        val binding = MediaExportActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
