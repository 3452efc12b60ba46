/*
 * Handles clicks on the create-conversation fragment, with a fixed action code choosing between
 * submitting the form, going back and looking up a patient. Submission runs in the fragment's
 * lifecycle scope with the presenter as receiver. It checks the subject and, for case
 * conversations, the date of birth. Once both pass, it locks the UI, sets the presenter's
 * hasCylaTo flag and builds a PatientData from the inputs. It then passes that data, the presenter
 * and the current participants to LocalMediaFileManager, and hands the result to withContext
 * together with eventTracker.
 */
package app.ui.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.utils.dateFormat
import nz.co.dravonia.app.infrastructure.utils.setVisible
import Nf.h_2
import Pf.b_2

/**
 * The action value is fixed per listener: 1 submits, 0 goes back, and any other value runs a
 * patient lookup.
 */
class PatientDetailsClickListener(
    private val fragment: CreateConversationFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            1 -> with(fragment) {
                lifecycleScope.launch {
                    with(presenter) {
                        // The participant list is copied from the view model at click time, before
                        // any validation, so later changes to it do not reach this submission.
                        val data = viewModel.participants.value.map { it.participant }
                        // While hasCylaTo is true, further clicks do nothing; it is set
                        // only after the form passes.
                        if (!hasCylaTo) {
                            // A blank subject sets its error but does not stop the method, so a
                            // bad date of birth is flagged in the same click.
                            val subjectHasText = !requireView().subjectText.isBlank()
                            if (!subjectHasText) {
                                with(requireView()) {
                                    binding.subjectInputLayout.setError(getString(R.string.subject_required))
                                }
                            }
                            val fieldsAreFilled = if (isCaseConversation()) {
                                val dateOfBirthText: String = requireView().dateOfBirthText
                                // An empty date of birth is accepted as filled, because the field
                                // is optional.
                                if (dateOfBirthText.isEmpty()) {
                                    true
                                } else {
                                    val isDateOfBirthValid =
                                        try {
                                            // For example, "01 Jan 2000" parses to a past date and
                                            // passes. Today's or a later date fails the strict
                                            // less-than check. Text not matching the pattern makes
                                            // parse throw, and the catch turns that into false.
                                            val date = dateFormat("dd MMM yyyy").parse(dateOfBirthText)
                                            val currentDate = Date()
                                            date != null && date < currentDate
                                        } catch (e: Exception) {
                                            false
                                        }
                                    if (!isDateOfBirthValid) {
                                        with(requireView()) {
                                            binding.dateOfBirthInputLayout.setError(getString(R.string.date_of_birth_required))
                                        }
                                    }
                                    isDateOfBirthValid
                                }
                            } else {
                                true
                            }

                            // Both checks must pass before anything changes. Once they do, the
                            // content is hidden, a progress bar is shown and the create button is
                            // disabled.
                            if (subjectHasText && fieldsAreFilled) {
                                requireView().binding.dateOfBirthInputLayout.setError(null)
                                requireView().binding.dateOfBirthInputLayout
                                    .clearFocus()
                                requireView().binding.contentLayout.setVisible(false)
                                requireView().binding.progressBar.setVisible(true)
                                requireView().binding.createButton.isEnabled = false
                                hasCylaTo = true
                                // For a non-case conversation this stays null, so
                                // LocalMediaFileManager receives no patient data.
                                var patients: PatientData? = null
                                if (isCaseConversation()) {
                                    val patientData = PatientData(
                                        requireView().binding.extraInput.text.toString(),
                                        requireView().binding.thirdInput.text.toString(),
                                        requireView().binding.secondInput.text.toString(),
                                        requireView().dateOfBirthText
                                            .takeIf { it.isNotEmpty() }
                                            ?.let {
                                                // An unparsable date of birth is sent as no date
                                                runCatching {
                                                    b_2.b("dd MMM yyyy")
                                                        .c(it, h_2.g)
                                                }.getOrNull()
                                            },
                                        requireView().binding.fourthInput.text.toString()
                                    )
                                    patients = patientData
                                }

                                // Receives the patient data or null, the presenter as the with
                                // receiver, and the participant snapshot taken at the start of the
                                // click.
                                val tempFiles =
                                    LocalMediaFileManager(patients, this@with, data)
                                withContext(eventTracker, tempFiles)
                            }
                        }
                    }
                }
            }
            0 -> with(fragment) {
                // Action 0 leaves the screen through the activity's back handling.
                requireActivity().onBackPressed()
            }
            else -> with(fragment) {
                lifecycleScope.launch {
                    with(presenter) {
                        // Any other action looks up a patient by the text of extraInput, the same
                        // field passed first to PatientData on submit.
                        val patientSurname = fragment.binding.extraInput.text.toString()
                        lookupPatient(patientSurname)
                    }
                }
            }
        }
    }
}
