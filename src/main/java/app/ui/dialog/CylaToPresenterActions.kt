package app.ui.dialog

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/*
 * What CreateConversationFragment hands to its presenter.
 */

/**
 * The patient lookup button: looks up the patient id typed in the form (CylaToPresenter.lookupPatient
 * shows the progress, the confirmation or the picker). Runs in the fragment's lifecycle scope.
 */
fun CylaToPresenter.cylaTo() {
    val fragment = view
    fragment.lifecycleScope.launch {
        lookupPatient(fragment.binding.patientId.text?.toString())
    }
}

/**
 * Back goes back to choosing participants: the screen finishes with RESULT_CANCELED and the current
 * participants under "extra.result", which CreateConversationContract reads back as
 * ReselectParticipants.
 */
fun CylaToPresenter.onBackPressed() {
    val activity = view.activity ?: return
    // The same StateViewModel instance the fragment holds through `by viewModels()`.
    val participants = ViewModelProvider(view)[StateViewModel::class.java].state.value as? List<*>
    val result = ArrayList<Parcelable>(participants.orEmpty().filterIsInstance<Parcelable>())
    activity.setResult(Activity.RESULT_CANCELED, Intent().putParcelableArrayListExtra("extra.result", result))
    activity.finish()
}

/**
 * A new participant list: the action bar shows how many take part (the body of
 * ParticipantCountUpdate; the title stays the one attachView set).
 */
fun CylaToPresenter.onViewStateChanged(state: Any?) {
    val count = (state as? List<*>)?.size ?: 0
    val activity = view.activity as? AppCompatActivity ?: return
    val text = activity.resources.getQuantityString(2131886101, count, count)
    activity.supportActionBar?.subtitle = text
}

/**
 * The patient file card's delete: without [useExistingPF] the attached patient file is dropped, so
 * the conversation is created without it.
 */
fun CylaToPresenter.updatePatientFile(useExistingPF: Boolean) {
    if (!useExistingPF) {
        patientFileDetails = null
    }
}
