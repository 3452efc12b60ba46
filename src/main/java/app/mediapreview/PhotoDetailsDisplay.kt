package app.mediapreview

import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.utils.formatDate
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import java.util.TimeZone

/**
 * Shows a photo's details on its page: the badge, subtitle and banner flags, the description, and
 * (for a photo without overlay) the date, the source and the patient details. This is the body of
 * the launch that PhotoDetailsUpdate (its R8 frame, which stays as it is) decompiles; a null
 * binding skips each step.
 */
internal fun ImagePageFragment.showMediaDetails(details: MediaDetailsModel) {
    val hasOverlay = details.hasOverlay
    val patientData = details.patientData
    val hasPatientData = patientData != null && !patientData.isEmpty()
    // The context is read once, before the views are updated.
    val context = context
    binding?.setShowBadge(hasOverlay)
    binding?.setShowSubtitle(hasPatientData)
    // The banner is shown only for a non-empty description.
    binding?.setShowBanner(!details.description.isNullOrEmpty())
    binding?.descriptionText?.text = details.description
    binding?.descriptionText?.let { descriptionText ->
        // Only a description whose second line is ellipsized opens the whole text on a tap
        // (DispatchingClickListener 28); the layout is null until the text has been measured.
        val layout = descriptionText.layout
        if (layout != null && layout.getEllipsisCount(1) > 0) {
            descriptionText.setOnClickListener {
                showAlertDialog(requireContext(), message = details.description.orEmpty())
            }
        }
    }
    // With an overlay, or once the context is gone, the date, source and patient text keep their
    // previous values.
    if (!hasOverlay && context != null) {
        val binding = binding ?: return
        val name = PersonNameFormatter.formatName(details.creator, false)
        binding.dateText.text = formatDate(details.createdOn, "dd MMM yyyy h:mm:ss a", TimeZone.getDefault())
        binding.sourceText.text = if (details.isImported) {
            getString(R.string.photo_taken_by, name)
        } else {
            getString(R.string.photo_uploaded_by, name)
        }
        if (hasPatientData) {
            binding.overlayText.text = getString(R.string.photo_overlay_details, patientData?.getPatientDataOverlayDetails())
        }
    }
}
