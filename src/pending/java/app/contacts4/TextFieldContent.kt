/*
 * Composes the participant list screen from plain callbacks, observed state and adapters bound to
 * the view model and the source item. render reads labelState and enabledState while composing, so
 * a change to either recomposes the screen. The incoming padding is applied first, and the
 * modifier then fills the full width.
 */
package app.contacts4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.callbacks.CallbackDispatcher
import app.consent.state.ViewState
import app.flow.CallbackAdapter
import app.ui.lambda.ComposeLambda
import app.ui.screens.ScreenComponents

class TextFieldContent(
    private val source: GenderItemClickListener,
    private val config: ViewState,
    private val onSelected: (ConfigEditState, ConfigFieldValue) -> Unit,
    private val onValueChange: (ConfigFieldValue) -> Unit,
    private val onDismiss: () -> Unit,
    private val onLongPress: () -> Unit,
    private val onRetry: () -> Unit,
    private val onReset: () -> Unit,
    private val labelState: State<String>,
    private val enabledState: State<Boolean>,
    private val scope: NewTeamChatViewModel,
) {
    @Composable
    fun render(padding: PaddingValues) {
        val modifier = Modifier.padding(padding).fillMaxWidth()
        // Only onSelectedChanged is remembered, keyed on onSelected and source; the ComposeLambda
        // and CallbackDispatcher built from scope are created anew on every recomposition, and
        // source.name supplies the default value.
        ScreenComponents.ParticipantListScreen(
            modifier = modifier,
            defaultValue = source.name,
            confirmLabel = labelState.value,
            cancelLabel = config,
            onSelectedChanged = remember(onSelected, source) { CallbackAdapter(17, onSelected, source) },
            onDisable = onValueChange,
            isEnabled = enabledState.value,
            onEnabledChanged = ComposeLambda(15, scope, source),
            onLabelChanged = CallbackDispatcher(12, scope),
            onDismiss = onDismiss,
            onDefaultSelected = onLongPress,
            onConfirm = onRetry,
            onCancel = onReset,
        )
    }
}
