/*
 * Runs the create-conversation screen's patient handling. attachView must run first: it stores the
 * fragment, sets the title, hint and patient section by conversation type, and picks up patient
 * data from the media model or patient file details. It also fills the patient fields and shows
 * the lookup control when a cached feature flag allows it. lookupPatient trims the typed
 * identifier and asks the interactor for matches. One match opens a confirm dialog that sets
 * patientData, several go to the fragment's launcher, and none or a failure shows an error dialog.
 */
package app.ui.dialog

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.auth2.CreateConversation
import app.auth2.StickyLoadSession
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.setVisible
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import nz.co.dravonia.app.ui.messages.conversation.create.CreateConversationActivity
import org.threeten.bp.format.DateTimeFormatter

/**
 * lookupPatientInteractor is used twice: for lookups, and in attachView to reach
 * userInfoRepository for the feature flag.
 */
class CylaToPresenter(
    val createConversationInteractor: CreateConversation,

    val lookupPatientInteractor: StickyLoadSession,

    val eventTracker: CoroutineDispatcher,
) {
    /**
     * Reads the lateinit view, so calling it before attachView throws
     * UninitializedPropertyAccessException.
     */
    fun isCaseConversation(): Boolean {
        return (ConversationType.Case == view.conversationType)
    }
    suspend fun lookupPatient(input: String?) {

        // Null or empty input returns before any UI change, so the spinner is never shown.
        // Whitespace-only input such as "  " passes here and is sent as "" after the trim.
        if (input.isNullOrEmpty()) {
            return
        }
        // Hides the lookup control and shows the spinner for the length of the suspended call;
        // both are restored at the end of the method.
        view.showCylaTo(false)
        view.binding.cylaToProgress.setVisible(true)
        val patientIdentifier = input.trim()

        val result =
            lookupPatientInteractor.lookupPatients(
                patientIdentifier,
            )

            // The result holds either a patient list or an exception, and the two let blocks below
            // handle each side.
            result.getOrNull()?.let { patients ->
                if (patients.size == 1) {
                    val patientData: PatientData = patients.first()
                    (view as CreateConversationFragment).let { view ->
                        val context: Context = view.requireContext()

                        val message: String = view.getString(
                            2132018816,
                            patientData.uid,
                        )

                        // A missing date of birth becomes an empty string rather than "null" in
                        // the formatted text; a date is shown like "05 Mar 1980".
                        val title: String = view.getString(
                            2132018815,
                            patientData.lastName,
                            patientData.firstName,
                            patientData.dateOfBirth?.format(
                                DateTimeFormatter.ofPattern(
                                    "dd MMM yyyy",
                                ),
                            )?:"",
                            patientData.gender,
                        )

                        val confirmBtn: ActionItem = ActionItem(
                            view.getString(2132019051),
                            {
                                // Qualified assignment targets the presenter property, since the
                                // local val has the same name.
                                this@CylaToPresenter.patientData = patientData
                            },
                        )

                        val cancelBtn: ActionItem = ActionItem(
                            view.getString(2132017330),
                            {},
                        )

                        showAlertDialog(
                            context = context,
                            title = message,
                            message = title,
                            positiveButton = confirmBtn,
                            negativeButton = cancelBtn,
                        )

                    }
                } else if (patients.size > 1) {
                    // The full list is copied into an ArrayList and handed to the fragment's
                    // launcher for the user to choose from.
                    view.let { view ->
                        val launcher = view.cylaToLauncher
                        launcher.launch(ArrayList(patients))
                    }
                } else {
                    // An empty list of matches counts as an error, not a silent no-op.
                    view.let { view ->
                        view.showErrorDialog()
                    }
                }
            }

            result.exceptionOrNull()?.let {
                // A missing connection gets its own message; every other failure falls through to
                // the generic error dialog.
                when (it) {
                    is NoInternetException -> {
                        (view as CreateConversationFragment).let { view ->
                            val context: Context = view.requireContext()
                            val message = view.getString(
                                2132017598,
                            )
                            showAlertDialog(
                                context = context,
                                message = message,
                            )
                        }
                    }

                    else -> {
                        view.let { view ->
                            view.showErrorDialog()
                        }
                    }
                }
            }

        // Runs after both the success and failure paths, but an exception thrown out of
        // lookupPatients itself would leave the spinner showing.
        view.binding.cylaToProgress.setVisible(false)
        view.showCylaTo(true)
    }

    /**
     * Assigned only in attachView; lookupPatient and isCaseConversation depend on it.
     */
    lateinit var view: CreateConversationFragment

    suspend fun attachView(
        view: CreateConversationFragment,
    ) {
        this.view = view

        val isCase = (ConversationType.Case == view.conversationType)

        view.binding.patientDetailsContent.setVisible(isCase)

        val resId = if (isCaseConversation()) {
            2132017935
        } else {
            2132017937
        }

        // A null attachedContext skips the title, while a non-null context of another type throws
        // ClassCastException.
        val activity = view.attachedContext as CreateConversationActivity?

        activity?.run {
            val title = getString(resId)
            supportActionBar?.setTitle(title)
        }

            view.binding.inputLayout.setHint(view.getString(
                if (isCaseConversation()) {
                    2132017933
                } else {
                    2132017934
                },
            ))

        val isCaseType = isCaseConversation()
        // categoryItem runs in the fragment's lifecycle scope, so it finishes after attachView
        // returns and is cancelled with that lifecycle.
        view.lifecycleScope.launch { categoryItem(view, isCaseType) }

        // Take over the patient attached to the media unless one is already set
        (mediaModel?.patientData)?.also { patientData_ ->
            if (!patientData_.isEmpty()) {
                // Media is checked before file details, and file details only fill a still-empty
                // value, so media wins when both carry a patient.
                val current = patientData
                if (current == null || current.isEmpty()) {
                    this.patientData = mediaModel?.patientData
                }
            }
        }

        (patientFileDetails?.patientData)?.also { patientData_ ->
            if (!patientData_.isEmpty()) {
                val current = patientData
                if (current == null || current.isEmpty()) {
                    this.patientData = patientFileDetails?.patientData
                }
            }
        }

        // Fallback chain for display only: if patientData is still empty, media, then file
        // details, then the "extras.NewMediaPatientData" argument is tried, and the result is not
        // written back to patientData.
        var patient: PatientData? = this.patientData
        if (isCaseConversation()) {
            if (patient == null || patient.isEmpty()) {
                patient = mediaModel?.patientData
                    ?: patientFileDetails?.patientData
                    ?: view.arguments?.getParcelable<NewMediaPatientData>(
                        "extras.NewMediaPatientData",
                    )?.patientData
            }
            val shownPatient = patient
            if (shownPatient != null) {
                view.binding.run {
                    // Each field is set only when its value is non-null, so any existing text in
                    // the other fields stays.
                    shownPatient.firstName?.let { firstName.setText(it) }
                    shownPatient.lastName?.let { lastName.setText(it) }
                    shownPatient.uid?.let { patientId.setText(it) }
                    shownPatient.dateOfBirth?.let {
                        dateOfBirth.setText(
                            it.format(
                                DateTimeFormatter.ofPattern(
                                    "dd MMM yyyy",
                                ),
                            ),
                        )
                    }
                    shownPatient.gender?.let { gender.setText(it) }
                }
            }
        }

        // The keyboard observer is wired only for case conversations whose root view exists; it
        // holds the view weakly and is triggered on every global layout pass.
        if (isCaseConversation()) view.view?.let { rootView ->
            val keyboardObserver = view.lazyKeyboard.value
            keyboardObserver.listener = KeyboardStateHandler(view)
            keyboardObserver.viewRef = WeakReference(rootView)
            rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardObserver.updateRunnable)
        }

        // A null anywhere in the chain counts as disabled; this only ever shows the control and
        // never hides it.
        val lookupEnabled = this.lookupPatientInteractor.userInfoRepository
            .getCachedUserInfo()?.features?.cylaTo
        if (lookupEnabled ?: false) {
            view.showCylaTo(true)
        }


    }

    var patientData: PatientData? = null
    var mediaModel: MediaModel? = null
        private set

    var patientFileDetails: PatientFileDetails? = null

    var patientConfirmed: Boolean = false

    /**
     * A non-null model also clears patientFileDetails, while passing null leaves both fields
     * unchanged.
     */
    fun setMediaModel(model: MediaModel?) {
        mediaModel = model?.also { mediaModel_ ->
            patientFileDetails = null
        }
    }
}
