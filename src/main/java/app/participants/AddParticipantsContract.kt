package app.participants

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.ixrera.NewIxreRaContract
import app.ixrera.NewIxreRaInputData
import nz.co.dravonia.app.infrastructure.models.Participant

/**
 * Opens the participant picker (the picker's own contract, NewIxreRaContract) with the
 * conversation's current participants already chosen, and gives back the participants picked
 * there (empty when cancelled).
 */
class AddParticipantsContract : ActivityResultContract<List<Participant>, List<Participant>>() {
    private val picker = NewIxreRaContract()

    override fun createIntent(context: Context, input: List<Participant>): Intent =
        picker.createIntent(context, NewIxreRaInputData(input.map { it.userId }))

    override fun parseResult(resultCode: Int, intent: Intent?): List<Participant> =
        (picker.parseResult(resultCode, intent) as List<*>).filterIsInstance<Participant>()
}
