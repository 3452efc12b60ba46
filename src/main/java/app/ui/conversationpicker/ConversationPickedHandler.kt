/*
 * Handles a tap on a conversation in the picker. In mode 0 it opens the conversation according to
 * the fragment's picker type, carrying patient media, a patient file, shared media or a forwarded
 * message; otherwise it asks the fragment to select the conversation.
 */
package app.ui.conversationpicker

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

class ConversationPickedHandler(
    private val fragment: ConversationPickerFragment,
    private val mode: Int
) : (Conversation) -> Unit {
    override fun invoke(p1: Conversation) {
        // mode 0 opens the picked conversation for the picker type, any other mode selects it
        when (mode) {
            0 -> {
                // Throws NullPointerException if the picked conversation has no id.
                val id = p1.id!!
                when (val type = fragment.pickerType) {
                    is PatientMediaPicker -> {
                        val activity = fragment.pickerActivity
                        // Without pending patient media data nothing happens, and the picker stays
                        // open.
                        val patientData = activity.newMediaPatientData.value as NewMediaPatientData?
                        if (patientData != null) {
                            // Launched on the activity's lifecycle scope, so the save and open are
                            // cancelled if the activity is destroyed first.
                            activity.lifecycleScope.launch {
                                activity.saveMediaAndOpenConversation(patientData, id)
                            }
                        }
                    }
                    is PatientFilePicker -> {
                        val activity = fragment.pickerActivity
                        activity.navigator.openConversation(activity, id, null, null, type.patientFileDetails)
                        // Each non-media branch closes the picker right after starting navigation.
                        activity.finish()
                    }
                    is ShareMediaPicker -> {
                        val activity = fragment.pickerActivity
                        activity.navigator.openConversation(activity, id, null, type.media, null)
                        activity.finish()
                    }
                    is ForwardMessagePicker -> {
                        val activity = fragment.pickerActivity
                        activity.navigator.openConversation(activity, id, type.forwardedMessageData, null, null)
                        activity.finish()
                    }
                }
            }
            else -> {
                // Runs on the fragment's lifecycle scope because selectConversation suspends.
                fragment.lifecycleScope.launch {
                    fragment.selectConversation(p1)
                }
            }
        }
    }
}
