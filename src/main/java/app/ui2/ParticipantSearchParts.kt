package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalCeloDimensions
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter

/** One person found by the participant search (a connection or a colleague). */
typealias SearchResultItem = Contact

/** How many colleagues the results show before "load more" is pressed. */
private const val COLLEAGUES_SHOWN = 5

/**
 * The participant search results: connections, then colleagues (the first few until [showAll] is
 * set), then one section per workspace department. Each row is a contact with a check box;
 * ticking or unticking it calls [onParticipantSelected] with the contact and the new value.
 */
fun LazyListScope.participantSearchResultItems(
    isSearching: Boolean,
    connectionItems: List<SearchResultItem>,
    workspaceDepartments: Map<String, List<Contact>>,
    colleagues: List<Contact>,
    selectedParticipants: List<Contact>,
    onParticipantSelected: (Contact, Boolean) -> Unit,
    showAll: MutableState<Boolean>,
    searchQuery: String,
) {
    val selectedIds = selectedParticipants.map { it.id }.toSet()
    if (connectionItems.isNotEmpty()) {
        item { SectionHeader(stringResource(R.string.connections_title)) }
        items(connectionItems) { contact ->
            SearchResultRow(contact, contact.id in selectedIds, onParticipantSelected)
        }
    }
    if (colleagues.isNotEmpty()) {
        item { SectionHeader(stringResource(R.string.colleagues)) }
        // While searching every match is listed; otherwise only the first few until "load more".
        val shown = if (isSearching || showAll.value) colleagues else colleagues.take(COLLEAGUES_SHOWN)
        items(shown) { contact ->
            SearchResultRow(contact, contact.id in selectedIds, onParticipantSelected)
        }
        if (shown.size < colleagues.size) {
            item {
                TextButton(onClick = { showAll.value = true }) {
                    Text(stringResource(R.string.load_more))
                }
            }
        }
    }
    for ((department, members) in workspaceDepartments) {
        if (members.isEmpty()) continue
        item { SectionHeader(department) }
        items(members) { contact ->
            SearchResultRow(contact, contact.id in selectedIds, onParticipantSelected)
        }
    }
}

@Composable
private fun SectionHeader(title: String) {
    Text(
        title,
        modifier = Modifier.fillMaxWidth().padding(LocalCeloDimensions.current.default_space_0_5x),
    )
}

@Composable
private fun SearchResultRow(contact: Contact, isSelected: Boolean, onParticipantSelected: (Contact, Boolean) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onParticipantSelected(contact, !isSelected) }
            .padding(horizontal = LocalCeloDimensions.current.default_space),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            PersonNameFormatter.formatFullName(contact),
            modifier = Modifier.weight(1f),
        )
        Checkbox(checked = isSelected, onCheckedChange = { onParticipantSelected(contact, it) })
    }
}

/** One page of the users pager: the user's name, or nothing for an empty page. */
@Composable
fun UsersPage(item: SearchResultItem?) {
    if (item == null) return
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(PersonNameFormatter.formatFullName(item))
    }
}

/** The participant's profile picture, or their initials when there is none. */
@Composable
fun ParticipantAvatar(modifier: Modifier = Modifier, participant: Participant) {
    ProfileAvatar(
        modifier = modifier,
        imageUrl = participant.profilePic,
        defaultProfileImage = { InitialsAvatar(participant.firstName, participant.lastName) },
    )
}
