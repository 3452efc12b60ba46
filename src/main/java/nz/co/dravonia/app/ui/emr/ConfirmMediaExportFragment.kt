/*
 * Shows the patient details and consent company from the shared MediaExportViewModel so the user
 * can confirm them, then moves on to the clinical record list. It only reads values that
 * MediaExportActivity copies from its intent before the navigation graph is set. This is the
 * graph's start screen.
 */
package nz.co.dravonia.app.ui.emr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import videocall.BaseFragment
import app.ui.export.MediaExportViewModel
import nz.co.dravonia.app.R
import nz.co.dravonia.app.databinding.ConfirmMediaExportBinding
import org.threeten.bp.format.DateTimeFormatter

class ConfirmMediaExportFragment : BaseFragment() {
    override val layoutResId: Int? = R.layout.confirm_media_export
    private val viewModel: MediaExportViewModel by activityViewModels()
    lateinit var binding: ConfirmMediaExportBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ConfirmMediaExportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        // Throws NullPointerException when the activity was started without patient data; every
        // header line below depends on it.
        val patientData = viewModel.patientData!!

        binding.uidText.text = getString(R.string.header_uid, patientData.uid)
        binding.lastNameText.text = getString(R.string.header_last_name, patientData.lastName)
        binding.firstNameText.text = getString(R.string.header_first_name, patientData.firstName)
        // A date prints in the default locale, for example 05 Mar 1980. A null date gives an empty
        // value, so the label still shows.
        binding.dobText.text = getString(
            R.string.header_dob,
            patientData.dateOfBirth?.format(DateTimeFormatter.ofPattern("dd MMM yyyy")) ?: ""
        )
        binding.genderText.text = getString(R.string.header_gender, patientData.gender)


        // The inner run returns Unit after the assignment, so the hide branch runs only when there
        // is no consent form. A form without a company name shows the unknown string instead.
        binding.companyText.run {
            viewModel.consentForm?.run {
                text = getString(
                    R.string.company,
                    companyName ?: getString(R.string.unknown)
                )
            } ?: run { visibility = View.GONE }
        }

        // Nothing is written to the model here; confirming only advances the flow.
        binding.confirmButton.setOnClickListener {
            findNavController().navigate(R.id.clinicalRecordFragment)
        }
    }
}
