/*
 * Lays out the body of the clock-out screen as one column: a scrollable, selectable list of team
 * members, then a submit button and a cancel text button, separated by spacers. Selection and
 * member data come in as Compose State, so the column recomposes when either changes. Every row
 * and button action is passed in as a callback, so this function never touches a view model.
 */
package app.teams

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nz.co.dravonia.app.infrastructure.models.Team
import unnamed.textButton

    @Composable
    fun ClockOutScreenContent(
        paddingValues: PaddingValues,
        selectedIds: State<Set<String>>,
        members: State<List<Team.TeamMember>?>,
        onToggle: (Team.TeamMember) -> Unit,
        onSubmit: () -> Unit,
        onCancel: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
        ) {
            // weight(1f) gives the list all the height left over by the fixed-size controls below
            // it, so the buttons stay at the bottom and a long list scrolls.
            LazyColumn(
                modifier = Modifier.selectableGroup().fillMaxWidth().weight(1f),
                content = TeamMembersListContent(
                    members = members,
                    selectedIds = selectedIds,
                    onToggle = onToggle
                )
            )

            Spacer(modifier = Modifier.height(dimensionResource(2131165295)))

            // Submit stays disabled until at least one member id is selected, and with an empty
            // set it shows the disabled background colour.
            val isEnabled = selectedIds.value.isNotEmpty()

            Button(
                onClick = onSubmit,
                enabled = isEnabled,
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(2131099759),
                    disabledBackgroundColor = colorResource(2131099761)
                )
            ) {
                Text(
                    text = stringResource(2132017233).uppercase(),
                    color = colorResource(2131100651)
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(2131165294)))

            val buttonText = stringResource(2132019005)
            val buttonPadding = dimensionResource(2131165294)
            // The same dimension sets all four sides of the cancel button's padding and the height
            // of the spacer above it.
            textButton(
                text = buttonText,
                padding = PaddingValues(buttonPadding, buttonPadding, buttonPadding, buttonPadding),
                onClick = onCancel
            )

            Spacer(modifier = Modifier.height(dimensionResource(2131165299)))
        }
    }
