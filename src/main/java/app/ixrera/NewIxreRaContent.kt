package app.ixrera

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.call.ui.SelectableParticipantItem
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.ixrera.NewIxreRaActivity
import nz.co.dravonia.app.infrastructure.models.Participant

/**
 * The content of [NewIxreRaActivity] (the R8-merged `ContactListContent` branch 1, written on its
 * own in its plainest form): the participant picker. [selectedParticipants] are the user ids already
 * chosen (NewIxreRaContract's "extra.selected.participants"); they go to
 * [IxreRaViewModel.loadParticipants], which marks their items preselected. The suggested
 * participants and those of each workspace department are listed once each, with a check box;
 * preselected rows and the current user cannot be toggled. Done returns the participants picked
 * here as RESULT_OK with "extra.result.selected.participant", the extra NewIxreRaContract reads.
 */
class NewIxreRaContent(
    private val selectedParticipants: List<String>,
    private val activity: NewIxreRaActivity,
) {
    /** The activity's content (a composable lambda, as NewChatContent hands its content over). */
    val content: @Composable () -> Unit = { Content() }

    @Composable
    private fun Content() {
        val viewModel: IxreRaViewModel = viewModel()
        // Keyed on Unit: the picker loads once when the screen enters composition.
        LaunchedEffect(Unit) {
            viewModel.loadParticipants(selectedParticipants, false)
        }
        // The picker's search (IxreRaViewModel2): while a query is typed, its results are listed instead.
        val search: IxreRaViewModel2 = viewModel()
        var query by remember { mutableStateOf("") }
        val picked = remember { mutableStateMapOf<String, Participant>() }
        val state = viewModel.uiState as? IxreRaViewState
        val items = if (query.isBlank()) participantItems(state) else searchItems(search.uiState as? IxreRaSearchResultViewState)
        Column(Modifier.fillMaxSize()) {
            OutlinedTextField(
                value = query,
                onValueChange = {
                    query = it
                    search.onQueryChanged(it.trim())
                },
                label = { Text(stringResource(R.string.hint_search)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )
            LazyColumn(Modifier.weight(1f)) {
                items(items, key = { it.userId }) { item ->
                    val preselected = item.isPreselected || item.userId in selectedParticipants
                    val locked = preselected || item.isCurrentUser
                    val toggle = {
                        if (!locked) {
                            if (picked.containsKey(item.userId)) {
                                picked.remove(item.userId)
                            } else {
                                picked[item.userId] = item.participant
                            }
                        }
                    }
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable(enabled = !locked, onClick = toggle)
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Checkbox(
                            checked = preselected || picked.containsKey(item.userId),
                            onCheckedChange = { toggle() },
                            enabled = !locked,
                        )
                        Text(item.fullName)
                    }
                }
            }
            Button(
                onClick = {
                    val result = Intent().putParcelableArrayListExtra(
                        "extra.result.selected.participant",
                        ArrayList(picked.values),
                    )
                    activity.setResult(-1, result)
                    activity.finish()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                Text(stringResource(R.string.done))
            }
        }
    }

    /** What the search found: connections, colleagues, then each department's members, each user once. */
    private fun searchItems(result: IxreRaSearchResultViewState?): List<SelectableParticipantItem> {
        if (result == null) return emptyList()
        val departments = result.workspaceDepartments.orEmpty().values.flatMap { (it as List<*>).filterIsInstance<SelectableParticipantItem>() }
        return (result.connections.orEmpty().filterIsInstance<SelectableParticipantItem>() +
            result.colleagues.orEmpty().filterIsInstance<SelectableParticipantItem>() + departments).distinctBy { it.userId }
    }

    /** The suggested participants, then each category's department participants, each user once. */
    private fun participantItems(state: IxreRaViewState?): List<SelectableParticipantItem> {
        if (state == null) return emptyList()
        val suggested = state.suggestParticipants.orEmpty().filterIsInstance<SelectableParticipantItem>()
        val departments = state.participantCategoryItems.orEmpty()
            .filterIsInstance<ParticipantCategoryItem>()
            .flatMap { category -> category.departmentParticipantsItems.orEmpty().filterIsInstance<DepartmentParticipantsItem>() }
            .flatMap { department -> department.selectableParticipants.filterIsInstance<SelectableParticipantItem>() }
        return (suggested + departments).distinctBy { it.userId }
    }
}
