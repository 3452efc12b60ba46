package patientfile

import android.net.Uri

/** The patient file viewer screen as [ProfilePresenter] drives it. */
interface PatientFileView {
    /** Opens the downloaded patient file at [uri] in the PDF viewer. */
    fun showPatientFile(uri: Uri)

    /** Tells the user the file could not be loaded, with [message]. */
    fun showError(message: String)
}
