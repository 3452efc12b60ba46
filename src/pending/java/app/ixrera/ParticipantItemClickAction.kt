/*
 * Click callback for a participant row: for any caseIndex it calls viewModel.updateItemAt with the
 * clicked position and the shared ParticipantItemUpdate.INSTANCE.
 */
package app.ixrera

import kotlin.Unit

class ParticipantItemClickAction(val viewModel: IxreRaViewModel, val caseIndex: Int) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val update = ParticipantItemUpdate.INSTANCE
        when (caseIndex) {
            0 -> {viewModel.updateItemAt(p1, update)}
            1 -> {viewModel.updateItemAt(p1, update)}
            2 -> {viewModel.updateItemAt(p1, update)}
            else -> {viewModel.updateItemAt(p1, update)}
            }
    }
}
