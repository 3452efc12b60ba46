package app.media2

import app.consent5.NewMediaPatientDetailsAndConsentOutputData
import kotlinx.coroutines.flow.update
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem

/**
 * Adds the media a camera launch of the media manage screen gave (CaptureMedia) to the end of the
 * session and selects the last one; an empty result changes nothing.
 */
fun SecureLibraryViewModel.onMediaResult(items: List<MediaPagerItem>) {
    if (items.isEmpty()) return
    mediaItems.update { it + items }
    mediaCount.value = mediaItems.value.size - 1
}

/**
 * The patient details screen's result (NewMediaPatientDetailsAndConsentContract): the patient and
 * consent it gave go with the media of the session; a result naming a media item selects it;
 * nothing changes when the screen was left without one.
 */
fun SecureLibraryViewModel.onMediaResult(output: NewMediaPatientDetailsAndConsentOutputData?) {
    output?.newMediaPatientData?.let { data ->
        mediaData = mediaData.copy(patientData = data.patientData, consent = data.consent, consentId = data.consentId)
    }
    output?.mediaIndex?.let { selectPage(it) }
}

/** A photo the editor saved takes the place of the item it was made from (EditedItemPredicate). */
fun SecureLibraryViewModel.onMediaEdited(edited: MediaPagerItem) {
    val madeFrom = EditedItemPredicate(edited)
    mediaItems.update { items -> items.map { if (madeFrom(it)) edited else it } }
}
