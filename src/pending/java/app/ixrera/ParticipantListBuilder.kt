/*
 * Fills a lazy list with the participant picker sections in a fixed order. The order is: selected
 * participants, the network title, connections, workspace categories with their departments, and
 * then suggestions. Several sections appear only under a condition: hasSelected, a non-empty
 * connections model, a non-empty suggestions list. Three shared MutableState flags are read while
 * the list is built, so the set of emitted items depends on their values at that moment. Every
 * header and item gets a string or computed key, and those keys must stay unique across the whole
 * list.
 */
package app.ixrera

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.call.ui.SelectableParticipantItem
import app.ui.callbacks.CategoryItem
import app.ui.list.ConnectionsModel

class ParticipantListBuilder(
        private val hasSelected: Boolean,
        private val connections: ConnectionsModel?,
        private val categories: List<CategoryItem>,
        private val maxVisible: Int,
        private val suggestions: List<ParticipantCategoryItem>,
        private val selected: List<SelectableParticipantItem>,
        private val onSelect: (SelectableParticipantItem, Boolean) -> Unit,
        private val selectedExpanded: MutableState<Boolean>,
        private val categoriesExpanded: MutableState<Boolean>,
        private val connectionsExpanded: MutableState<Boolean>,
        private val onParticipantClick: (SelectableParticipantItem, Boolean) -> Unit,
        private val onDepartmentClick: (Int, Boolean) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The selected-participants header is emitted only in selection mode, and that header
        // holds the selected list itself.
        if (hasSelected) {
            scope.addHeader("selected_participants") {
                ParticipantListItemContent(selected, onSelect = onSelect, isExpanded = selectedExpanded)
            }
        }

        // The network title is always emitted, even when the categories list is empty.
        scope.addHeader("my_network_title") {
            ParticipantCategoryContent(categories, maxVisible, categoriesExpanded)
        }

        val connectionsSafe = connections
        // A null model and an empty model are treated the same way: neither the connections header
        // nor its items are added.
        if (connectionsSafe != null && connectionsSafe.size() > 0) {
            scope.addHeaderNoPadding("connections_title") {
                ConnectionsContent(connectionsExpanded)
            }
            // The header stays visible while collapsed, but the connection rows are added only
            // while connectionsExpanded is true.
            if (connectionsExpanded.value) {
                scope.addItems(
                        connections = connectionsSafe,
                        connectionKey = ItemFunction.connectionItemKey,
                        contentFactory = ParticipantListItemContent2Builder.ParticipantItemContent(hasSelected, selected, onParticipantClick)
                )
            }
        }

        // While categoriesExpanded is false, at most maxVisible categories are emitted; otherwise
        // all are. For example, 5 categories with maxVisible 3 give the first 3. take throws on a
        // negative count.
        val categoriesItem = if (categoriesExpanded.value) categories else categories.take(maxVisible)
        for ((index, categoryItem) in categoriesItem.withIndex()) {
            // The expanded flag is read from each category item, not from shared state, so
            // categories expand independently of one another.
            val isExpanded = categoryItem.isExpanded
            CategoryLogger.log("categoryItem ${categoryItem.title} isExpanded ${categoryItem.isExpanded}")
            val workspaceId = categoryItem.workspaceId
            // The header key is built from workspaceId, so two categories with the same workspace
            // id would produce duplicate keys in one list.
            scope.addHeaderNoPadding("category_$workspaceId") {
                CategoryHeaderContent(isExpanded, index, categoryItem, onDepartmentClick)
            }
            if (isExpanded) {
                categoryItem.departmentParticipantsItems.forEachIndexed { departmentIndex, departmentParticipants ->
                    scope.addHeader("department_${workspaceId}_$departmentIndex") {
                        EmptyTitleItemContent(departmentParticipants)
                    }
                    // Keys are scoped to the category and department so the same participant can appear in several departments
                    scope.items(
                            items = departmentParticipants.selectableParticipants,
                            key = DepartmentParticipantKey(categoryItem, departmentIndex),
                            itemContent = ParticipantListItemContent3Builder.ParticipantListItemContent3(
                                    hasSelected,
                                    selected,
                                    onParticipantClick
                            )
                    )
                }
            }
        }
        // Suggestions always come last, after every category section, and are skipped entirely
        // when the list is empty.
        if (suggestions.isNotEmpty()) {
            scope.addHeaderNoPadding("suggest_participants") {
                SuggestParticipantsTitle()
            }
            scope.items(
                    items = suggestions,
                    key = SuggestedParticipantKey,
                    itemContent = ParticipantListItemContent3Builder.SuggestedParticipantContent(
                            hasSelected,
                            selected,
                            onParticipantClick
                    )
            )
        }
    }
}
