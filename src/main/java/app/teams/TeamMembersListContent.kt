/*
 * Builds the lazy list of team members: a leading spacer, then one row per member that shows
 * whether it is selected and toggles it on click. Members and selection are read from State when
 * the list content runs, and a null member list is shown as an empty one.
 */
package app.teams

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Team

class TeamMembersListContent(
    private val members: State<List<Team.TeamMember>?>,
    private val selectedIds: State<Set<String>>,
    private val onToggle: (Team.TeamMember) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_02)))
        }
        val memberList = members.value ?: emptyList()
        // Each row gets its own MemberActionInvoker, which binds that row's member so a click
        // passes it to onToggle.
        scope.items(
            items = memberList,
            contentType = NullMemberMapper
        ) { member ->
            TeamMemberItem(
                member = member,
                selectedIds = selectedIds.value,
                onClick = MemberActionInvoker(onToggle, member)
            )
        }
    }
}
