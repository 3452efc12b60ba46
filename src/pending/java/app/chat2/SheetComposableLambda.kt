package app.chat2

import app.concurrency.ChangedFlags
import app.concurrency.Composer
import app.ui2.ConversationScreens
import app.ui2.ParticipantScreens
import kotlin.jvm.internal.Lambda

/**
 * Function2 implementation that conditionally renders different composable functions based on variant.
 *
 * @param width The caller's changed flags, forwarded with the force bit set.
 * @param variant Determines which composable function to render:
 *   - 0: Renders ConfirmDialogHost
 *   - 1: Renders showText
 *   - Other: Renders leaveExternalChatButton
 * @param content The function handed to the rendered composable.
 */
class SheetComposableLambda(
    val width: Int,
    val variant: Int,
    val content: () -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Variant 0 shows the confirm dialog host, 1 shows the text, and any other value, negative
     * included, shows the leave button. All three ignore the changed argument and forward width
     * with its lowest bit set.
     */
    fun render(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                ParticipantScreens.ConfirmDialogHost(
                    this.content,
                    composer,
                    ChangedFlags.updateChangedFlags(this.width or 1)
                )
            }
            1 -> {
                ConversationScreens.showText(
                    this.content,
                    composer,
                    ChangedFlags.updateChangedFlags(this.width or 1)
                )
            }
            else -> {
                ConversationScreens.leaveExternalChatButton(
                    this.content,
                    composer,
                    ChangedFlags.updateChangedFlags(this.width or 1)
                )
            }
        }
    }

    /**
     * Delegates to render; changed is accepted only to match Function2.
     */
    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
