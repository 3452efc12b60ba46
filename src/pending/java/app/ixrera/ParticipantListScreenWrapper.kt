/*
 * Captures the arguments of a participant list screen and forwards them unchanged to
 * ParticipantListScreen when invoked inside a composition. It adds no logic of its own, so any
 * behaviour comes from the target composable.
 */
package app.ixrera

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.call.ui.SelectableParticipantItem
import app.ui.callbacks.CategoryItem
import app.ui.list.ConnectionsModel

/**
 * Every argument is a val fixed at construction, so showing different lists or callbacks needs a
 * new wrapper instance.
 */
internal class ParticipantListScreenWrapper(
        private val modifier: Modifier,
        private val isSelectedMode: Boolean,
        private val selectedList: List<SelectableParticipantItem>,
        private val connectionsModel: ConnectionsModel?,
        private val columns: Int,
        private val suggestionList: List<ParticipantCategoryItem>,
        private val categoryList: List<CategoryItem>,
        private val onItemClick: (SelectableParticipantItem, Boolean) -> Unit,
        private val onToggle: (Int, Boolean) -> Unit,
        private val onDismiss: (SelectableParticipantItem) -> Unit
) {
    /**
     * This must be called from a composable context, since it emits ParticipantListScreen
     * directly.
     */
    @Composable
    operator fun invoke() {
        ParticipantListScreen(
            modifier = modifier,
            isSelectedMode = isSelectedMode,
            selectedList = selectedList,
            connectionsModel = connectionsModel,
            columns = columns,
            suggestionList = suggestionList,
            categoryList = categoryList,
            onItemClick = onItemClick,
            onToggle = onToggle,
            onDismiss = onDismiss
        )
    }
}
