package app.chat2

import app.chat.externalchat.ExternalChatViewState
import app.concurrency.EqualityPolicy
import app.concurrency.MutableOffsetState
import app.state.MediaFileManager
import kotlin.jvm.internal.Lambda

/**
 * Creates the mutable state of one of the owner's input fields.
 *
 * @property owner The view state whose values seed the created state.
 * @property variant The index determining which field's state is created.
 */
class StateSupplier(
    val owner: ExternalChatViewState,
    val variant: Int
) : Lambda<MutableOffsetState>(0), Function0<MutableOffsetState> {
    /**
     * Variant 0 seeds phone-number state from countryCode and phoneNumber. Any other value, negative
     * included, seeds date-picker state from dateOfBirth. Owner fields are read at
     * call time, so later changes to owner are not reflected in the created state.
     */
    fun create(): MutableOffsetState {
        return when (variant) {
            0 -> MediaFileManager.createState(
                PhoneNumberInputState(owner.countryCode, owner.phoneNumber),
                EqualityPolicy.INSTANCE
            )
            else -> MediaFileManager.createState(
                DatePickerInputState(owner.dateOfBirth, true),
                EqualityPolicy.INSTANCE
            )
        }
    }

    override fun invoke(): MutableOffsetState = create()
}
