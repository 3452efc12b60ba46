/*
 * Holds every argument for the participant list screen and passes each one through unchanged when
 * invoked, unlike TextFieldContent, which derives labels from state and builds adapters.
 */
package app.contacts4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.consent.state.ViewState
import app.ui.screens.ScreenComponents

class TextFieldFullRestart(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val dataSource: ViewState,
    private val onItemSelect: (GetURLUseCase) -> Unit,
    private val onItemLongSelect: (ConfigFieldValue) -> Unit,
    private val enabled: Boolean,
    private val onQuery: (GetURLUseCase, UrlInfo) -> Unit,
    private val onChange: (GetURLUseCase) -> Unit,
    private val onClose: () -> Unit,
    private val onOpen: () -> Unit,
    private val onRetry: () -> Unit,
    private val onHelp: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments are matched to parameters whose names differ from their own: title becomes
        // defaultValue, subtitle the confirmLabel and dataSource the cancelLabel, while onOpen,
        // onRetry and onHelp become onDefaultSelected, onConfirm and onCancel.
        ScreenComponents.ParticipantListScreen(
            modifier = modifier,
            defaultValue = title,
            confirmLabel = subtitle,
            cancelLabel = dataSource,
            onSelectedChanged = onItemSelect,
            onDisable = onItemLongSelect,
            isEnabled = enabled,
            onEnabledChanged = onQuery,
            onLabelChanged = onChange,
            onDismiss = onClose,
            onDefaultSelected = onOpen,
            onConfirm = onRetry,
            onCancel = onHelp,
        )
    }
}
