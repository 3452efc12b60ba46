package app.team.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import nz.co.dravonia.app.infrastructure.models.Team

/**
 * Top bar of the team screen (TeamScreenScaffold): the team's name and a back arrow that calls
 * [onClose]; the arrow takes clicks only while [isEnabled].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamTopBar(isEnabled: Boolean, team: Team, onClose: () -> Unit) {
    TopAppBar(
        title = { Text(text = team.name.orEmpty()) },
        navigationIcon = {
            IconButton(onClick = onClose, enabled = isEnabled) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}
