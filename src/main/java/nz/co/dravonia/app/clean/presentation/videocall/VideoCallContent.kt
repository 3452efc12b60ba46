package nz.co.dravonia.app.clean.presentation.videocall

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.videocall.VideoCallViewModel
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R

/**
 * Content of [VideoCallActivity] around the call's video (which the call SDK draws): the
 * participants shown (VideoCallViewModel.state.visibleParticipants), the waiting line while fewer
 * than two are in the call, and the leave button. Leaving marks the state as ended, which
 * finishes the activity.
 */
@Composable
fun VideoCallContent(viewModel: VideoCallViewModel) {
    val state by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize()) {
        if (state.isLoading) {
            Text(text = stringResource(R.string.call_waiting))
        }
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
            items(state.visibleParticipants) { participant ->
                // The display name, or the first and last names when it is missing.
                Text(
                    text = participant.displayName
                        ?: listOfNotNull(participant.firstName, participant.lastName).joinToString(" ")
                )
            }
        }
        TextButton(onClick = { scope.launch { viewModel.leaveCall() } }) {
            Text(text = stringResource(R.string.video_call_confirm_leave))
        }
    }
}
