package app.teams

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Team

/**
 * One row of the clock-out member list: the member's name and a radio button that is on when the
 * member's contact id is in selectedIds. Tapping the row calls onClick.
 */
@Composable
fun TeamMemberItem(
    member: Team.TeamMember,
    selectedIds: Set<String>,
    onClick: () -> Unit,
) {
    val contact = member.contact
    val selected = contact != null && selectedIds.contains(contact.id)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = onClick, role = Role.RadioButton)
            .padding(dimensionResource(R.dimen.spacing_02)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = contact?.let { "${it.firstName} ${it.lastName}".trim() } ?: "",
            modifier = Modifier.weight(1f),
        )
        RadioButton(selected = selected, onClick = null)
    }
}
