/*
 * Draws the clock-out screen's Material 3 app bar with a back arrow that is always clickable,
 * unlike TeamTopBar, whose arrow follows isEnabled.
 */
package app.teams

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nz.co.dravonia.app.R

/**
 * Top bar of the clock-out screen: its title and a back arrow that calls onNavigateBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarWrapper(onNavigateBack: () -> Unit) {
    // TopAppBar is experimental API in Material 3, and the function's OptIn annotation covers this
    // call.
    TopAppBar(
        title = { Text(text = stringResource(R.string.clock_out)) },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                // With a null content description, accessibility services read no label for the
                // arrow.
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}
