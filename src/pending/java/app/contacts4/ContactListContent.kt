/*
 * Builds the contact list as lazy-list sections, appended to a LazyListScope each time the object
 * is invoked as a function. All inputs are fixed constructor values except two MutableState flags,
 * isExpandedMyNetworks and isExpandedConnections, whose current values are read during each call
 * to choose which rows to emit. Each header goes in through ComposeHelpers under a string id. Each
 * group of rows goes in with a count plus key and content objects built from the same list, so
 * they index the same elements. The header objects receive the same state objects that decide
 * whether their rows appear.
 */
package app.contacts4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.consent.compose.ComposeHelpers
import app.consent.compose.SwitchingLambda
import app.consent5.ConsentChoiceContent
import app.consent5.IndexedListItem
import app.ixrera.CategoryHeaderContent
import app.ixrera.ContentSlot
import app.ixrera.DepartmentParticipantsItem
import app.ixrera.EmptyTitleItemContent
import app.ixrera.NetworkTitleContent
import app.ixrera.ParticipantCategoryItem
import app.ixrera.ParticipantKeyProvider
import functions.StatementBinder
import app.ui.callbacks.MultiLambda
import app.ui.list.ConnectionsModel
import app.ui.list.LazyItemContentLambda
import app.ui.list.PagedListItems
import app.ui.scroll.CaseGroupButtonsContent
import logging.AppLogger

/**
 * Keeps no state beyond its constructor values, so one instance emits different rows when either
 * MutableState changes between invocations. currentPageName is a Boolean and only gates the team
 * rows.
 */
internal class ContactListContent(
    val showActionButtons: Boolean,
    val connectionsResult: ConnectionsModel?,
    val categoryItems: List<ParticipantCategoryItem>,
    val defaultLimit: Int,
    val suggestedItems: List<Any>,
    val isExpandedYourCases: Boolean,
    val onCaseClick: () -> Unit,
    val onDepartmentsClick: () -> Unit,
    val onGroupClick: () -> Unit,
    val isExpandedMyNetworks: MutableState<Boolean>,
    val isExpandedConnections: MutableState<Boolean>,
    val inboxConnectionsPanelHost: List<Any?>,
    val initEmptyView: kotlin.jvm.functions.Function2<Any?, Any?, Unit?>,
    val currentPageName: Boolean,
    val navigateToMyTeam: kotlin.jvm.functions.Function2<Any?, Any?, Unit?>,
    val updateContacts: kotlin.jvm.functions.Function1<Any?, Unit?>,

    ) : kotlin.jvm.functions.Function1<LazyListScope, Unit> {
    /**
     * Sections are appended in a fixed order: action buttons, network title, connections,
     * categories, suggestions. Changing the call order changes the on-screen order.
     */
    override fun invoke(scope: LazyListScope) {
        // When showActionButtons is false, only the "case_group_btns" row is left out; the network
        // title below is still added.
        if (showActionButtons) {
            ComposeHelpers.recordWithDefault(
                scope,
                "case_group_btns",
                CaseGroupButtonsContent(
                    isExpandedYourCases,
                    onCaseClick,
                    onDepartmentsClick,
                    onGroupClick
                )
            )
        }
        // Added even when categoryItems is empty. It gets the same list, limit and expansion state
        // that pick visibleCategories below.
        ComposeHelpers.recordWithDefault(
            scope,
            "my_network_title",
            NetworkTitleContent(
                categoryItems,
                defaultLimit,
                isExpandedMyNetworks,
                1
            )
        )
        // The connections title needs a non-null result with count() > 0. Its rows are added only
        // while isExpandedConnections is true.
        if (connectionsResult != null && connectionsResult.count() > 0) {
            // The title gets isExpandedConnections, the same state that is checked next to decide
            // whether rows follow it.
            ComposeHelpers.addIdAndRequest(
                scope,
                "connections_title",
                ContentSlot(isExpandedConnections, 3)
            )
            // The value is read at invoke time. When it is false, only the title is emitted and no
            // item from connectionsResult is added.
            if (isExpandedConnections.value) {
                // The rows come straight from connectionsResult, keyed by
                // ConnectionFilterState.connectionKey.
                PagedListItems.addItems(
                    scope,
                    connectionsResult,
                    ConnectionFilterState.connectionKey,
                    LazyItemContentLambda(
                        3, inboxConnectionsPanelHost,
                        initEmptyView
                    )
                )
            }
        }

        // While isExpandedMyNetworks is false, at most defaultLimit categories are shown; for
        // example, limit 3 with 5 categories shows 3. A negative defaultLimit makes take throw
        // IllegalArgumentException.
        val visibleCategories: List<ParticipantCategoryItem> =
            (if (isExpandedMyNetworks.value) categoryItems else categoryItems.take(defaultLimit))
        // take keeps a prefix, so index here is also the category's position in categoryItems.
        for ((index, teamItem) in visibleCategories.withIndex()) {
            // It is read once and used for both the header and the branch that decides whether
            // child rows follow.
            val isExpanded = teamItem.isExpanded
            // This logs every visible category on every invocation, whether it is expanded or not.
            AppLogger.instance.log("categoryItem ${teamItem.title} isExpanded $isExpanded")
            // Every id for this category reuses departmentId. For example, workspaceId w1 gives
            // "category_w1", "department_w1", "department_w1_0" and so on.
            val departmentId = teamItem.workspaceId
            // Ids are built from workspaceId, so two categories sharing a workspaceId produce the
            // same "category_" id.
            ComposeHelpers.addIdAndRequest(
                scope,
                "category_$departmentId",
                CategoryHeaderContent(
                    isExpanded,
                    index,
                    teamItem,
                    navigateToMyTeam,
                    1
                )
            )

            // A collapsed category contributes only its header row.
            if (isExpanded) {
                // Team rows appear only when currentPageName is true. Their title is added only
                // for a non-empty teamList.
                if (currentPageName) {
                    // Only the title depends on this check. The team-row group below is still
                    // added when teamList is empty, with a count of 0.
                    if (teamItem.teamList.isNotEmpty()) {
                        // This uses the bare "department_" id. Part headers append "_" and an
                        // index, and the no-result row appends "_no_result".
                        ComposeHelpers.recordWithDefault(
                            scope,
                            "department_$departmentId",
                            ContactActionListener.departmentTitle
                        )
                    }

                    (scope as Z.j_2).e(
                        teamItem.teamList.size,
                        IndexedListItem(
                            4,
                            teamItem.teamList,
                            MultiLambda(
                                16,
                                teamItem
                            ),
                        ),
                        SwitchingLambda(13, teamItem.teamList),
                        ConsentChoiceContent(
                            teamItem.teamList,
                            updateContacts,
                            1
                        )
                    )
                }

                // Checked regardless of currentPageName, so this row can appear alongside team
                // rows.
                if (teamItem.isEmpty) {
                    // The id is joined from departmentId between two fixed parts, in the same form
                    // as the other "department_" ids.
                    ComposeHelpers.recordWithDefault(
                        scope,
                        StatementBinder.concat(
                            "department_",
                            departmentId,
                            "_no_result"
                        ),
                        ContactActionListener.noResultTitle
                    )
                }

                // Each part gets its own header id, for example "department_w1_0" then
                // "department_w1_1". The cast throws ClassCastException for any element of another
                // type.
                teamItem.departmentParticipantsItems.forEachIndexed { partIndex, part ->
                    val headerItem = part as DepartmentParticipantsItem
                    // This one list supplies the count, the keys and the row content below, so all
                    // three cover the same participants.
                    val participants = headerItem.selectableParticipants
                    // A header is added for every part, even one with no participants.
                    ComposeHelpers.recordWithDefault(
                        scope,
                        "department_" + departmentId + "_" + partIndex,
                        EmptyTitleItemContent(
                            headerItem,
                            1
                        )
                    )

                    (scope as Z.j_2).e(
                        participants.size,
                        IndexedListItem(
                            5,
                            participants,
                            ParticipantKeyProvider(
                                teamItem,
                                partIndex,
                                1
                            )
                        ),
                        SwitchingLambda(14, participants),
                        SelectableListItemRenderer(
                            participants,
                            inboxConnectionsPanelHost,
                            initEmptyView,
                            1
                        )
                    )
                }
            }
        }

        // Suggestions come last and are skipped entirely when empty, title included.
        if (suggestedItems.isNotEmpty()) {
            // The title is added only inside this check, so an empty suggestedItems adds neither
            // the title nor the row group that follows. The rows use the same count, key and
            // content pattern as the team rows, here built from suggestedItems.
            ComposeHelpers.addIdAndRequest(
                scope,
                "suggest_participants",
                ContactActionListener.suggestTitle
            )

            (scope as Z.j_2).e(
                suggestedItems.size,
                IndexedListItem(
                    3,
                    suggestedItems,
                    PendingRequest.suggestedKey
                ),
                SwitchingLambda(12, suggestedItems),
                SelectableListItemRenderer(
                    suggestedItems,
                    inboxConnectionsPanelHost,
                    initEmptyView,
                    0
                )
            )
        }
    }
}
