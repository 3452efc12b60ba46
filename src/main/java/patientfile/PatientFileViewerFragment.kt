/*
 * Shows a patient file as a PDF, and offers sharing it to a conversation plus two menu actions
 * that run the presenter's loadFile. On first creation, onCreate links the presenter to this view
 * and fills its details, conversation id and message id from the arguments. On recreation it fills
 * them from the saved bundle, restoring the loading flag and cached file path too.
 * onSaveInstanceState writes the same five values under the same keys. onViewCreated then either
 * starts a fresh load or reopens the cached copy, and showPatientFile records each delivered file
 * as that cached copy.
 */
package patientfile

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import reporting.CrashReporter
import app.ui.binding.PdfViewerBinding
import com.radaee.pdf.Document
import com.radaee.pdf.Global
import com.radaee.view.PDFViewPager
import com.google.android.material.snackbar.Snackbar
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.ui.library.document.viewer.PatientFileViewerActivity
import nz.co.dravonia.app.ui.messages.conversation.picker.ConversationPickerActivity

/**
 * PatientFileViewerFragment screen for viewing.
 */
class PatientFileViewerFragment : HiltBaseFragment<ContactActionListener>(), ContactActionListener, PatientFileView {
    /**
     * Bound to the layout in onViewCreated; its loading flag also disables a menu item in
     * onPrepareOptionsMenu.
     */
    val viewState: LoadingState = LoadingState()
    /**
     * Resolved once, on first access, so reading it before onViewCreated sets binding would keep
     * null for the fragment's lifetime.
     */
    val pdfViewPager: PDFViewPager? by lazy { binding?.pdfViewPager }
    val pdfDocument: Document = Document()
    /**
     * Must be set before onCreate runs, since onCreate writes to it straight away.
     */
    lateinit var presenter: ProfilePresenter
    lateinit var crashReport: CrashReporter
    var binding: PdfViewerBinding? = null

    override val layoutResId: Int? = 2131558605
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The share action later casts presenter.view back to this fragment, so this link has to
        // exist before any menu item is chosen.
        presenter.view = this

        // No saved bundle means first creation, so state comes from the arguments the fragment was
        // started with.
        if (savedInstanceState == null) {
            // Initialize this fragment and presenter from its arguments.
            presenter.details = arguments?.run {
                // The typed getParcelable is used only above TIRAMISU. On TIRAMISU itself and
                // below, the deprecated call plus a safe cast gives null for a value of another
                // type.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(ARG_PATIENT_FILE_DETAILS, PatientFileDetails::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable<Parcelable>(ARG_PATIENT_FILE_DETAILS) as? PatientFileDetails
                }
            }

            presenter.conversationId = arguments?.getString(ARG_CONVERSATION_ID)
            presenter.messageId = arguments?.getString(ARG_MESSAGE_MARKER)
        } else {

            // Recover this fragment and presenter from a saved bundle.
            presenter.setLoading(savedInstanceState.getBoolean(STATE_LOADING))
            // Restored together with the loading flag so that onViewCreated can choose between
            // refetching, reopening the cached copy, or doing nothing while a load runs.
            presenter.cachedFilePath = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(STATE_CACHED_FILE_PATH, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable<Parcelable>(STATE_CACHED_FILE_PATH) as? Uri
            }

            presenter.details = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(STATE_PATIENT_FILE_DETAILS, PatientFileDetails::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable<Parcelable>(STATE_PATIENT_FILE_DETAILS) as? PatientFileDetails
            }

            presenter.conversationId = savedInstanceState.getString(STATE_CONVERSATION_ID)
            presenter.messageId = savedInstanceState.getString(STATE_MESSAGE_ID)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(2131689481, menu)
    }

    /**
     * Releases the PDF viewer first, then the library's temporary files, then the document, all
     * before the superclass teardown.
     */
    override fun onDestroy() {
        pdfViewPager?.PDFClose()
        Global.RemoveTmp()
        pdfDocument.Close()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        2131361893 -> {
            // Let the user pick a conversation to send the file to.
            val details = presenter.details
            if (details != null) {
                // Assumes the host is a PatientFileViewerActivity; any other attached context
                // fails the cast.
                val listener = (presenter.view as PatientFileViewerFragment).attachedContext
                if (listener != null) {
                    val activity = listener as PatientFileViewerActivity
                    // onBeforeNavigate is called before the picker activity starts, and the
                    // details are passed whole under the picker's sharing key.
                    activity.onBeforeNavigate()
                    val intent = Intent(activity, ConversationPickerActivity::class.java)
                    intent.putExtra(ConversationPickerActivity.sharingContentKey, details)
                    activity.startActivity(intent)
                }
            }
            true
        }

        2131361895 -> {
            // Both load items run the same suspend call in lifecycleScope and differ only in the
            // second argument of DocumentUriAction: 0 here and 1 below.
            lifecycleScope.launch {
                presenter.loadFile(requireContext(), DocumentUriAction(presenter, 0))
            }
            true
        }

        2131361896 -> {
            lifecycleScope.launch {
                presenter.loadFile(requireContext(), DocumentUriAction(presenter, 1))
            }
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(2131362808).isEnabled = !viewState.loading
        super.onPrepareOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.run {
            // These keys match the ones read in the restore branch of onCreate; the ARG_ keys are
            // only read from the arguments.
            outState.putBoolean(STATE_LOADING, isLoading)
            outState.putParcelable(STATE_CACHED_FILE_PATH, cachedFilePath)
            outState.putParcelable(STATE_PATIENT_FILE_DETAILS, details)
            outState.putString(STATE_CONVERSATION_ID, conversationId)
            outState.putString(STATE_MESSAGE_ID, messageId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)

        binding?.setPageInfo(viewState)

        // After recreation, isLoading and cachedFilePath hold the values restored in onCreate. A
        // rotation during a load starts nothing new here, and a finished load reopens its cached
        // file without another fetch.
        lifecycleScope.launch {
            presenter.run {
                // Load the file unless a load is running; reuse the cached copy when there is one.
                if (!isLoading) {
                    if (cachedFilePath == null) {
                        loadPatientFile()
                    } else {
                        showDocument()
                    }
                }
            }
        }
    }

    /** Keeps the downloaded file as the cached copy (restored after recreation) and opens it. */
    override fun showPatientFile(uri: Uri) {
        presenter.cachedFilePath = uri
        presenter.showDocument()
    }

    override fun showError(message: String) {
        showSnackbar(Snackbar.LENGTH_LONG, this, message)
    }

    companion object {
        private const val ARG_PATIENT_FILE_DETAILS = "arg-patient-file-details"
        private const val ARG_CONVERSATION_ID = "arg-conversation-id"
        private const val ARG_MESSAGE_MARKER = "arg-message-marker"

        private const val STATE_LOADING = "state-loading"
        private const val STATE_CONVERSATION_ID = "conversation-id"
        private const val STATE_CACHED_FILE_PATH = "cached-file-path"
        private const val STATE_MESSAGE_ID = "message-id"
        private const val STATE_PATIENT_FILE_DETAILS = "patient-file-details"
    }
}
