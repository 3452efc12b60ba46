package patientfile

import android.content.Context
import android.net.Uri
import com.radaee.pdf.Global
import com.radaee.view.PDFViewPager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.utils.ErrorResult
import nz.co.dravonia.app.infrastructure.utils.Success
import nz.co.dravonia.app.infrastructure.utils.toResult
import nz.co.dravonia.app.infrastructure.utils.toErrorResult
import nz.co.dravonia.app.ui.library.media.BrokenFileException
import app.documents.UriPdfStream
import patientfile.PatientFileRepository

/**
 * Loads patient files and shows them in the [PatientFileViewerFragment].
 */
class ProfilePresenter constructor(
  val patientFileRepository: PatientFileRepository,
  private val patientFileInteractor: PatientFileInteractor
) {

  var details: PatientFileDetails? = null
  internal var isLoading: Boolean = false
  lateinit var view: PatientFileView
  var cachedFilePath: Uri? = null

  fun setLoading(loading: Boolean) {
    isLoading = loading
    val fragment = view as PatientFileViewerFragment
    fragment.viewState.loading = loading
    // Tell the data binding that the loading flag changed
    fragment.viewState.notifyPropertyChanged(21)
    fragment.requireActivity().invalidateOptionsMenu()
  }

  var patientId: String? = null
  var patientName: String? = null

  /** Where the file was opened from: the conversation and message it was shared in, if any. */
  var conversationId: String? = null
  var messageId: String? = null

  /**
   * Downloads the current patient file and hands its [Uri] to [fileReader].
   */
  suspend fun loadFile(activity: Context, fileReader: DocumentUriAction) {
    // The loading state goes on before the id check, so a null patientFile clears it again
    // before returning.
    val view = view as PatientFileViewerFragment
    view.viewState.loading = true
    view.viewState.notifyPropertyChanged(21)
    view.requireActivity().invalidateOptionsMenu()
    val id = details?.id ?: return setLoading(false)
    patientFileInteractor.fetchFile(id, "", "")
      .onSuccess { uri ->
        withContext(Dispatchers.Main) {
          setLoading(false)
          // The action runs only on success, after loading is cleared.
          fileReader(uri)
        }
      }
      .onFailure {
        AppLogger.error(it)
        withContext(Dispatchers.Main) {
          setLoading(false)
          view.showError(toErrorResult(it).message())
        }
      }
  }

  suspend fun loadPatientFile() {
    setLoading(true)
    val patientFileId = details?.id ?: return setLoading(false)
    val result = toResult { patientFileInteractor.fetchPatientFile(patientFileId) }
    withContext(Dispatchers.Main) {
      when (result) {
        is Success -> {
          view.showPatientFile(result.value as Uri)
          setLoading(false)
        }

        is ErrorResult -> {
          view.showError(result.message())
          setLoading(false)
        }
      }
    }
  }
  fun showDocument() {
    // A local copy lets the null check hold for the mutable property.
    val pageUri = this.cachedFilePath
    if (pageUri != null) {
      val view = this.view as PatientFileViewerFragment
      val pdf = view.pdfDocument

      val ctx = view.requireContext()

      // A result of 0 counts as opened; only then is the cache file set.
      if (0 == pdf.OpenStream(UriPdfStream(ctx, pageUri), null)) {

        // With index 0 this gives "<tmp_path>/temp00000000.dat".
        pdf.SetCache(String.format("%s/temp%08x.dat", Global.tmp_path, 0))
      } else {
        val crashReport = view.crashReport
        val exception = BrokenFileException("file ${pageUri.lastPathSegment}")
        AppLogger.error(exception)
        crashReport.recordException2(exception)
        return
      }

      // PDFOpen runs only after a successful open and is skipped while the pager value is null.
      val currentView: PDFViewPager? = view.pdfViewPager
      currentView?.PDFOpen(pdf, 1)
    }
  }
}
