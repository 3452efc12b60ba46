package app.ui.dialog

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.call.ui.SelectableParticipantItem
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData
import nz.co.dravonia.app.ui.messages.conversation.create.CreateConversationActivity
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import videocall.BaseActivity

/*
 * The create-conversation form's two buttons (CreateConversationFragment: cancelButton, sendButton),
 * as the pending PatientDetailsClickListener (action 0 goes back, action 1 checks the
 * form and creates), SendPatientFileAction (case or group conversation) and forwardMediaToConversation
 * (queue the form's media into it, open it, hand its id back under "extra.result"), on this form's binding
 * and on CreateConversation as the presenter holds it.
 */

/** Cancel goes back, as the system back does: to choosing participants (CylaToPresenter.onBackPressed). */
fun CylaToPresenter.cancelSharing() {
    view.activity?.onBackPressedDispatcher?.onBackPressed()
}

/** The form's "dd MMM yyyy" date of birth, or null when it doesn't parse. */
private fun parseDateOfBirth(text: String): LocalDate? =
    listOf(Locale.ENGLISH, Locale.getDefault()).firstNotNullOfOrNull { locale ->
        runCatching { LocalDate.parse(text, DateTimeFormatter.ofPattern("dd MMM yyyy", locale)) }.getOrNull()
    }

/**
 * Create: the subject is required, and a case's date of birth, when given, must be a date before
 * today (both errors can show at once). Then the send button is disabled (so a second tap does
 * nothing), the conversation is created with the chosen participants, the subject as its title, the
 * patient (case only) and the attached patient file or media, and it is opened; the screen finishes
 * with its id under "extra.result". A failed creation shows the error dialog and enables the button.
 */
fun CylaToPresenter.startConversation() {
    val fragment = view
    val binding = fragment.binding
    val subject = fragment.subjectText.trim()
    val subjectValid = subject.isNotBlank()
    binding.inputLayout.error = if (subjectValid) null else fragment.getString(R.string.subject_required)

    val isCase = isCaseConversation()
    val dateOfBirthText = fragment.dateOfBirthText
    val dateOfBirth = if (isCase && dateOfBirthText.isNotEmpty()) parseDateOfBirth(dateOfBirthText) else null
    val dateValid = !isCase || dateOfBirthText.isEmpty() || (dateOfBirth != null && dateOfBirth.isBefore(LocalDate.now()))
    binding.dateOfBirth.error = if (dateValid) null else fragment.getString(R.string.date_of_birth_required)
    if (!subjectValid || !dateValid) {
        return
    }

    binding.sendButton.isEnabled = false
    val patient = if (isCase) {
        PatientData(
            uid = binding.patientId.text?.toString(),
            firstName = binding.firstName.text?.toString(),
            lastName = binding.lastName.text?.toString(),
            dateOfBirth = dateOfBirth,
            gender = binding.gender.text?.toString(),
        )
    } else {
        null
    }
    // The same StateViewModel instance the fragment holds through `by viewModels()`: the picked rows.
    val rows = ViewModelProvider(fragment)[StateViewModel::class.java].state.value as? List<*>
    val participants = rows.orEmpty().filterIsInstance<SelectableParticipantItem>().map { it.participant }
    val media = mediaModel?.let { listOf(it) }
    val file = patientFileDetails

    fragment.lifecycleScope.launch {
        val conversationId = withContext(eventTracker) {
            if (patient != null) {
                createConversationInteractor.createCaseConversation(participants, subject, patient, file, media)
            } else {
                createConversationInteractor.createGroupConversation(participants, subject, file, media)
            }
        }
        val activity = fragment.activity
        if (conversationId == null || activity == null) {
            binding.sendButton.isEnabled = true
            if (activity != null) {
                fragment.showErrorDialog()
            }
            return@launch
        }
        if (activity is CreateConversationActivity) {
            // Queues the media the form was opened with into the new conversation, opens it, hands its id back.
            activity.forwardMediaToConversation(conversationId)
            return@launch
        }
        (activity as? BaseActivity)?.navigator?.openConversation(
            activity,
            conversationId,
            ForwardedMessageData.getFromIntent(activity.intent),
            null,
            null,
        )
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("extra.result", conversationId))
        activity.finish()
    }
}
