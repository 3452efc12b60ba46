/*
 * Renders a four-field form (first name, last name, date of birth, phone) whose text lives in
 * remembered Compose state, and saves it through CreateConversationViewModel.createConversation
 * for the given conversation id. The date text is parsed again on every recomposition. Save is
 * enabled only when the id is present, both names and the phone are non-blank, the date parses and
 * the view model state is not loading. On success the returned id is opened through the activity's
 * navigator. On failure nothing navigates, and an ErrorState message, if there is one, shows above
 * the button.
 */
package app.chat.externalchat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.consent.state.ViewStateLoading
import app.ui.compose.parseDateOfBirth
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.messages.conversation.create.EditExternalUserDetailsActivity

/**
 * The content of [EditExternalUserDetailsActivity] (the R8-merged `screens.ScreenLambda` branch 19,
 * written on its own): the external user's first name, last name, date of birth and phone for the
 * conversation [conversationId]. Save runs [CreateConversationViewModel.createConversation], which
 * passes them on to `createExternalChat`; the chat id it returns is opened as the activity's
 * ActionCallback 0 does (navigator.openConversation). A failure leaves the form as it is, with the
 * error message the view model's state carries.
 */
class EditExternalUserDetailsContent(
    private val conversationId: String?,
    private val activity: EditExternalUserDetailsActivity,
) {
    /** The activity's content (a composable lambda, as NewChatContent hands its content over). */
    val content: @Composable () -> Unit = { Content() }

    @Composable
    private fun Content() {
        // Taken from the nearest view model store owner, so recompositions get the same instance
        // and its state.
        val viewModel: CreateConversationViewModel = viewModel()
        val scope = rememberCoroutineScope()
        // Plain remember keeps the typed text across recompositions but not across a configuration
        // change.
        var firstName by remember { mutableStateOf("") }
        var lastName by remember { mutableStateOf("") }
        var dateOfBirth by remember { mutableStateOf("") }
        var phone by remember { mutableStateOf("") }
        val state = viewModel.uiState.value
        // A null result disables Save. When the text is not blank, null also marks the date field
        // as being in error.
        val dob = parseDateOfBirth(dateOfBirth)
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            OutlinedTextField(
                value = firstName,
                onValueChange = { firstName = it },
                label = { Text(stringResource(R.string.first_name)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = lastName,
                onValueChange = { lastName = it },
                label = { Text(stringResource(R.string.last_name)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = dateOfBirth,
                onValueChange = { dateOfBirth = it },
                label = { Text(stringResource(R.string.date_of_birth)) },
                isError = dateOfBirth.isNotBlank() && dob == null,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = phone,
                onValueChange = { phone = it },
                label = { Text(stringResource(R.string.phone)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // Shown only for an ErrorState that carries a message. Any other state, or an error
            // without text, shows nothing here.
            if (state is ErrorState && state.message != null) {
                Text(state.message)
            }
            // The click handler checks the id and the parsed date again and returns without
            // launching if either is null. This gives it non-null values even though enabled
            // already requires them.
            Button(
                onClick = {
                    val id = conversationId ?: return@Button
                    val date = dob ?: return@Button
                    scope.launch {
                        // Values are trimmed before sending, while enabled only checks isNotBlank,
                        // so "  Ann " is sent as "Ann".
                        viewModel.createConversation(id, firstName.trim(), lastName.trim(), date, phone.trim())
                            .onSuccess { newId ->
                                activity.navigator.openConversation(activity, newId, null, null, null)
                            }
                    }
                },
                enabled = conversationId != null && firstName.isNotBlank() && lastName.isNotBlank() &&
                    dob != null && phone.isNotBlank() && state !is ViewStateLoading,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.save))
            }
        }
    }
}
