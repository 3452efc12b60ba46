/*
 * Adds the new-chat search result rows to a lazy list: an optional unverified notice, a teams
 * section, then person sections for connections, colleagues and each workspace department, with
 * every person section skipped when empty. All person rows share one callback that works out
 * whether the person can be added, while team rows call their own callback. The private helpers
 * build the headers and rows, and every row ends in ListRow, a clickable title with an optional
 * subtitle.
 */
package app.contacts4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.call.ui.SelectableParticipantItem
import app.call.ui.TeamItem
import app.ui.theme.LocalCeloDimensions
import nz.co.dravonia.app.R

/**
 * The new-chat search results: the unverified notice (while [showUnverified]), then teams,
 * connections, colleagues and one section per workspace department. A team row calls
 * [onTeamClicked]; a person row calls [participantItemClicked] with the person and whether they can
 * be added (not the user themself and not already selected). [query] is the search the lists
 * answer; [incognitoKeyboardEnabled] belongs to the search field and changes nothing in the lists.
 */
fun LazyListScope.ParticipantsListContent(
    teams: List<TeamItem>,
    connectionItems: List<SelectableParticipantItem>,
    workspaceDepartments: Map<String, List<SelectableParticipantItem>>,
    colleagues: List<SelectableParticipantItem>,
    showUnverified: Boolean,
    onTeamClicked: (TeamItem) -> Unit,
    selectedParticipants: List<SelectableParticipantItem>,
    query: String,
    participantItemClicked: (SelectableParticipantItem, Boolean) -> Unit,
    incognitoKeyboardEnabled: Boolean,
    onUnverifiedViewClicked: () -> Unit,
) {
    // The ids go into a set for the per-row check; a person is addable only when they are not the
    // current user and not already selected, so selected ids {a, b} make person b report false.
    val selectedIds = selectedParticipants.map { it.userId }.toSet()
    val onPerson: (SelectableParticipantItem) -> Unit = { item ->
        participantItemClicked(item, !item.isCurrentUser && item.userId !in selectedIds)
    }
    if (showUnverified) {
        item { ListRow(stringResource(R.string.unverified), null, onUnverifiedViewClicked) }
    }
    if (teams.isNotEmpty()) {
        item { SectionHeader(stringResource(R.string.teams)) }
        items(teams) { team -> ListRow(team.teamName, team.workspaceName) { onTeamClicked(team) } }
    }
    personSection(R.string.connections_title, connectionItems, onPerson)
    personSection(R.string.colleagues, colleagues, onPerson)
    // Department sections follow the map's iteration order, and a department with no members gets
    // no header.
    for ((department, members) in workspaceDepartments) {
        if (members.isEmpty()) continue
        item { SectionHeader(department) }
        items(members) { person -> PersonRow(person, onPerson) }
    }
}

private fun LazyListScope.personSection(
    titleId: Int,
    people: List<SelectableParticipantItem>,
    onPerson: (SelectableParticipantItem) -> Unit,
) {
    // An empty list adds nothing, not even its header.
    if (people.isEmpty()) return
    item { SectionHeader(stringResource(titleId)) }
    items(people) { person -> PersonRow(person, onPerson) }
}

@Composable
private fun PersonRow(person: SelectableParticipantItem, onPerson: (SelectableParticipantItem) -> Unit) {
    // Null or blank parts are dropped before joining, and the workspace counts only when
    // showWorkspaceDetails is set; position "Nurse", a blank department and a shown workspace
    // "North" give "Nurse, North".
    val detail = listOfNotNull(person.position, person.department, person.workspace.takeIf { person.showWorkspaceDetails })
        .filter { it.isNotBlank() }
        .joinToString(", ")
    // An empty detail becomes null so ListRow draws no subtitle line; a null name shows as an
    // empty title.
    ListRow(person.fullName.orEmpty(), detail.ifEmpty { null }) { onPerson(person) }
}

@Composable
private fun SectionHeader(title: String) {
    Text(title, modifier = Modifier.fillMaxWidth().padding(LocalCeloDimensions.current.default_space_0_5x))
}

@Composable
private fun ListRow(title: String, subtitle: String?, onClick: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = LocalCeloDimensions.current.default_space, vertical = LocalCeloDimensions.current.default_space_0_5x),
    ) {
        Text(title)
        if (subtitle != null) Text(subtitle)
    }
}
