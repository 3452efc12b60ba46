/*
 * Wraps a view model as a two-argument click callback; whatever caseIndex holds, the clicked
 * position and category item go to viewModel.onParticipantCategoryClick.
 */
package app.ixrera

import kotlin.Unit

class CategoryItemClickAction(val viewModel: IxreRaViewModel, val caseIndex: Int) : (Int, ParticipantCategoryItem) -> Unit {
    override fun invoke(p1: Int, p2: ParticipantCategoryItem) {
        when (caseIndex) {
            0 -> {viewModel.onParticipantCategoryClick(p1, p2)}
            1 -> {viewModel.onParticipantCategoryClick(p1, p2)}
            2 -> {viewModel.onParticipantCategoryClick(p1, p2)}
            else -> {viewModel.onParticipantCategoryClick(p1, p2)}
            }
    }
}
