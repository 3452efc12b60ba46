/*
 * Hosts a PDF editing screen. It inflates the layout, checks every required view and builds the
 * binding by hand. It then reads a read-only flag, a string id and a consent form from the
 * arguments, and asks the view model to save the form. Three flows each drive their own handler
 * coroutine tied to the view lifecycle: the view model's loading and state flows, and the
 * fragment's own uiState. Collaborators such as the click listener and the save routine work
 * through the public binding, view model, readOnly and uiState members. onDestroy closes the pager
 * and, in one state, the document.
 */
package app.pdf

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.logging.AppLogger
import com.airbnb.lottie.LottieAnimationView
import com.radaee.pdf.Global
import com.radaee.view.PDFInk
import com.radaee.view.PDFViewPager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.ui.library.consent.PDFEditorActivity

class PDFEditorFragment : Hilt_PDFEditorFragment() {
    /**
     * Assigned in onCreateView only after all eight looked-up views are found, so reading it
     * before then throws.
     */
    lateinit var fragmentDataBinding: MessageItemBinding
    val viewModel: PdfViewModel by viewModels()
    /**
     * JvmField exposes readOnly and uiState to Java callers as plain fields rather than through
     * accessors.
     */
    @JvmField
    var readOnly = false
    @JvmField
    val uiState = MutableStateFlow<EditorState>(BrowseState(false))

    /**
     * Falls back to the generic unknown-error text when message is null. With finish true, the
     * dialog cannot be cancelled and its OK button finishes the hosting activity. With finish
     * false, the dialog is cancelable and OK takes no extra action.
     */
    fun showError(message: String?, finish: Boolean) {
        showAlertDialog(
            requireContext(),
            message = message ?: getString(R.string.unknown_error),
            positiveButton = ActionItem(getString(R.string.ok), {
                if (finish) {
                    requireActivity().finish()
                }
            }),
            cancelable = !finish,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent. The root is later cast to FrameLayout for the binding, so the
        // layout's root must be one.
        val root = inflater.inflate(R.layout.message_item, null, false)
        // Records the first absent view in a fixed check order (cancelationPanel, doneBtn,
        // formPanel, noFormConstraint, saveBtn, signProgress, sign, signView) so the exception can
        // name it.
        val missingId: Int
        val cancelationPanel = root.findViewById<ConstraintLayout?>(R.id.cancelationPanel)
        if (cancelationPanel != null) {
            val doneBtn = root.findViewById<Button?>(R.id.doneBtn)
            if (doneBtn != null) {
                val formPanel = root.findViewById<LinearLayout?>(R.id.formPanel)
                if (formPanel != null) {
                    val noFormConstraint = root.findViewById<View?>(R.id.noFormConstraint)
                    if (noFormConstraint != null) {
                        val saveBtn = root.findViewById<Button?>(R.id.saveBtn)
                        if (saveBtn != null) {
                            val signProgress = root.findViewById<LottieAnimationView?>(R.id.signProgress)
                            if (signProgress != null) {
                                val sign = root.findViewById<PDFInk?>(R.id.sign)
                                if (sign != null) {
                                    val signView = root.findViewById<PDFViewPager?>(R.id.signView)
                                    if (signView != null) {
                                        // Arguments are positional and must stay in the binding
                                        // constructor's order.
                                        fragmentDataBinding = MessageItemBinding(
                                            root as FrameLayout,
                                            cancelationPanel,
                                            doneBtn,
                                            formPanel,
                                            noFormConstraint,
                                            saveBtn,
                                            signProgress,
                                            sign,
                                            signView,
                                        )

                                        return root
                                    } else {
                                        missingId = R.id.signView
                                    }
                                } else {
                                    missingId = R.id.sign
                                }
                            } else {
                                missingId = R.id.signProgress
                            }
                        } else {
                            missingId = R.id.saveBtn
                        }
                    } else {
                        missingId = R.id.noFormConstraint
                    }
                } else {
                    missingId = R.id.formPanel
                }
            } else {
                missingId = R.id.doneBtn
            }
        } else {
            missingId = R.id.cancelationPanel
        }

        // getResourceName gives the full "package:id/name" form, for example ending in id/saveBtn,
        // so the message identifies the missing view.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        // Closes the pager's PDF and calls Global.RemoveTmp before the document itself is
        // considered.
        fragmentDataBinding.pdfViewPager.PDFClose()
        Global.RemoveTmp()
        AppLogger.log("closeDocument")
        // The view model's document is closed only when the state is ConsentEditorDocumentState.
        // In every other state it is left untouched.
        if (viewModel.state.value is ConsentEditorDocumentState) {
            viewModel.document.Close()
        }
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key defaults to editable.
        readOnly = arguments?.getBoolean(PDFEditorActivity.pdfEditExtraKey) ?: false
        val studyId = arguments?.getString(PDFEditorActivity.companyIdExtraKey)
        val consentForm = arguments?.let {
            // Uses the typed getParcelable only when the SDK level is above 33. Otherwise it uses
            // the deprecated call with a safe cast, so a value of another type becomes null.
            if (Build.VERSION.SDK_INT > 33) {
                it.getParcelable(PDFEditorActivity.pdfFormExtraKey, ConsentForm::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(PDFEditorActivity.pdfFormExtraKey) as? ConsentForm
            }
        } ?: run {
            // Without a form, the error is shown without finishing and setup stops. No menu, save
            // call or flow collection is started.
            showError(null, finish = false)
            return
        }

        (requireActivity() as ComponentActivity).addMenuProvider(
            PdfEditorMenuProvider(this),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
        // Runs in the fragment's lifecycleScope rather than the view's, so the call continues
        // across view recreation until the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.saveForm(studyId, consentForm)
        }
        // Now that the arguments are read, this replaces the initial state with browsing that
        // carries the actual read-only flag.
        uiState.update { BrowseState(readOnly) }

        // Loading updates are handled only while the view is at least RESUMED. flowWithLifecycle
        // cancels collection below that state and restarts it on return.
        viewModel.loading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { ProgressVisibilityCoroutine(this, null).invoke(it, null) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Collected from CREATED rather than RESUMED, so document state changes keep being handled
        // while the view is stopped.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .onEach { DocumentOpenCoroutine(this, null).invoke(it, null) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each UI state is applied with the consent form captured above. Because uiState is a
        // StateFlow, its latest value is re-delivered when collection restarts on resume.
        uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { ConsentUiUpdate(this, consentForm, null).invoke(it, null) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
