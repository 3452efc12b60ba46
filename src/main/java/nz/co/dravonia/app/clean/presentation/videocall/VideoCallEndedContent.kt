package nz.co.dravonia.app.clean.presentation.videocall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.videocall.ConversationHeaderViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import nz.co.dravonia.app.R

/**
 * Content of [VideoCallEndedActivity]: the header of the call's conversation (its title, loaded
 * through [ConversationHeaderViewModel] as on the call screen) and, when the call had already
 * ended, the "call already ended" line. The activity closes itself a few seconds later.
 */
@Composable
fun VideoCallEndedContent(
    isCallEnded: Boolean,
    conversationId: String,
    viewModel: ConversationHeaderViewModel = viewModel(),
) {
    val header = viewModel.headerState.value
    // Loads again only when another conversation is shown.
    LaunchedEffect(conversationId) {
        viewModel.loadHeader(conversationId)
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        header?.subtitle?.let { Text(text = it) }
        if (isCallEnded) {
            Text(text = stringResource(R.string.call_already_ended))
        }
    }
}
