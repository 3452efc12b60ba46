/*
 * Logs a wave button click to analytics, then sends a fixed message text through the view model's
 * default send path, tagged sendWave.
 */
package app.conversation3

import androidx.core.os.bundleOf
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel

suspend fun SendWaveCoroutine(viewModelState: ConversationViewModel) {
    viewModelState.analytics.logEvent(
        AnalyticsEvent.BUTTON_CLICK,
        bundleOf(AnalyticsParam.BUTTON_ID.id to "wave"),
    )
    // The analytics event is recorded before the send is attempted.
    viewModelState.sendMessageWithDefaults(
        message = "\ud83d\udc4b",
        source = "sendWave",
    )
}
