package app.chat2

import app.chat.externalchat.ExternalChatViewState
import app.concurrency.EqualityPolicy
import app.concurrency.MutableOffsetState
import app.state.MediaFileManager
import app.ui.textfield.TextFieldState
import kotlin.jvm.internal.Lambda

/**
 * Creates the text field state for the owner's first name (variant 0) or last name (other variants).
 *
 * @property owner The view state whose values seed the created state
 * @property name The text passed along with the owner's value to the text field state
 * @property variant The configuration variant that determines which field's state is created
 */
class ParticipantStateSupplier(
    val owner: ExternalChatViewState,
    val name: String,
    val variant: Int,
) : Lambda<MutableOffsetState>(0), Function0<MutableOffsetState> {
    /**
     * Variant 0 uses firstName, and any other value, negative included, uses lastName. The owner's
     * field is read on each call. Both cases pass the same name and equality policy.
     */
    fun create(): MutableOffsetState {
        return when (variant) {
            0 -> MediaFileManager.createState(TextFieldState(owner.firstName, name), EqualityPolicy.INSTANCE)
            else -> MediaFileManager.createState(TextFieldState(owner.lastName, name), EqualityPolicy.INSTANCE)
        }
    }

    override fun invoke(): MutableOffsetState = create()
}
